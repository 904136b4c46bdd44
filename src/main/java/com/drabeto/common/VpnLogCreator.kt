/*
 * Casts three untyped values, in the order id, date, message, into a VpnLog. A null or mistyped
 * value throws.
 */
package com.drabeto.common

internal class VpnLogCreator : (kotlin.Any?, kotlin.Any?, kotlin.Any?) -> VpnLog {
  override fun invoke(
    id: kotlin.Any?,
    date: kotlin.Any?,
    logMessage: kotlin.Any?
  ): VpnLog {
    return VpnLog(
        id as kotlin.Long,
        date as kotlin.Long,
        logMessage as kotlin.String
        )
  }
}
