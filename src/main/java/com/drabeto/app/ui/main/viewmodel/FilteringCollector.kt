package com.drabeto.app.ui.main.viewmodel

import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only Success results downstream. Errors never reach the downstream collector.
 */
class FilteringCollector(private val downstream: FlowCollector<NetworkBase>) :
    FlowCollector<NetworkBase> {
    override suspend fun emit(value: NetworkBase) {
        if (value is Success<*>) {
            downstream.emit(value)
        }
        // Any other result is dropped and the flow stays alive
    }
}
