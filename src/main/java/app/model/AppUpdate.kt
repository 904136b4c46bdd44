/*
 * Immutable record of one app update, with flags kept as raw Ints and times as raw Strings.
 */
package app.model

data class AppUpdate(
	val id: Int,
	val appType: String,
	val appVersion: String,
	val appDesc: String,
	val stat: Int,
	val isForce: Int,
	val srcDomain: String,
	val downUrl: String,
	val addTime: String,
	val updateTime: String,
	val appResetVersion: String,
	val pkgUrl: String,
	val isNew: Int
)
