/*
 * Network result carrying an error code and an optional message.
 */
package com.drabeto.common.network

data class ErrorResult(
    val code: Int,
    val message: String?,
) : NetworkBase() {
    override fun toString() = "Error(code=$code, msg=$message)"
}
