/*
 * Log row holding an id, a timestamp and a message; its overridden toString prints the prefix
 * "Vpnlog".
 */
package com.drabeto.common

/**
 * 日志db对象
 */
public data class VpnLog(
  /**
   * id
   */
  public val id: Long,
  /**
   * 添加日志时的时间
   */
  public val date: Long,
  /**
   * 日志信息
   */
  public val log_message: String,
) {
  override fun toString(): String = "Vpnlog(id=$id, date=$date, log_message=$log_message)"
}
