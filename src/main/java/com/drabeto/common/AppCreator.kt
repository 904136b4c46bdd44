package com.drabeto.common

/**
 * Maps eight values in column order to App; a null or wrongly typed value throws at its cast.
 */
internal class AppCreator : (kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?) -> App {
  override fun invoke(
    appName: kotlin.Any?,
    packageName: kotlin.Any?,
    appType: kotlin.Any?,
    jumpTo: kotlin.Any?,
    urlSchema: kotlin.Any?,
    clientOs: kotlin.Any?,
    iconBase64: kotlin.Any?,
    lastUsed: kotlin.Any?
  ): App {
    return App(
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
