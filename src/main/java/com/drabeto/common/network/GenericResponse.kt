/*
 * Serializable response envelope; the empty constructor sets every field to null, and success
 * means the code is exactly 1000.
 */
package com.drabeto.common.network

import kotlinx.serialization.Serializable

@Serializable
data class GenericResponse<T>(
    var code: Int?,
    var message: String?,
    var desc: String?,
    var data: T?,
    var isFreshToken: Boolean?
) {
    constructor() : this(null, null, null, null, null)

    val isSuccess get() = code != null && code == 1000
}
