/*
 * Network result wrapping optional data, printed as Data(data=...).
 */
package com.drabeto.common.network

data class Success<T> (
    val data: T?
): NetworkBase() {
    override fun toString() = "Data(data=$data)"
}
