/*
 * Captcha holder whose three properties are all mutable vars with no defaults.
 */
package app.dto

data class Captcha(
  var ttl: Int,
  var uuid: String,
  var blob: String
)
