/*
 * Same fields as ApplicationInfoDto, but non-nullable, with no defaults and not serializable.
 */
package app.dto

data class ApplicationModel(
  val appName: String,
  val packageName: String,
  val appType: Int,
  val jumpTo: String,
  val urlSchema: String,
  val clientOs: String,
  val iconBase64: String,
)
