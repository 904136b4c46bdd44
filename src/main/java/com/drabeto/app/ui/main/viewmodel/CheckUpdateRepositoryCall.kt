package com.drabeto.app.ui.main.viewmodel

import com.drabeto.common.network.NetworkBase

/**
 * Ignores the incoming result and returns the repository's update check.
 */
internal class CheckUpdateRepositoryCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: NetworkBase): Any {
        return viewModel.repository.checkUpdate()
    }
}
