package com.drabeto.common

/**
 * Maps eight values in column order to App2; a null or wrongly typed value throws at its cast.
 */
internal class AppCreator : (kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?) -> App2 {
  override fun invoke(
    appName: kotlin.Any?,
    packageName: kotlin.Any?,
    appType: kotlin.Any?,
    jumpTo: kotlin.Any?,
    urlSchema: kotlin.Any?,
    clientOs: kotlin.Any?,
    iconBase64: kotlin.Any?,
    lastUsed: kotlin.Any?
  ): App2 {
    return App2(
        appName as kotlin.String,
        packageName as kotlin.String,
        appType as kotlin.Long,
        jumpTo as kotlin.String,
        urlSchema as kotlin.String,
        clientOs as kotlin.String,
        iconBase64 as kotlin.String,
        lastUsed as kotlin.Long
        )
  }
}
