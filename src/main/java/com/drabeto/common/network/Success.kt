package com.drabeto.common.network

data class Success (
    val data: Any?
): NetworkBase() {
    /**
     * Printed as Data(...) rather than Success(...).
     */
    override fun toString() = "Data(data=$data)"
}
