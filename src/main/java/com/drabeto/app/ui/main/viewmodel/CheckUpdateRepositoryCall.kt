package com.drabeto.app.ui.main.viewmodel

import com.drabeto.app.repo.getUpdate
import com.drabeto.common.network.NetworkBase
import kotlinx.coroutines.flow.Flow

/**
 * Ignores the incoming result (checkUpdate's Success) and returns the repository's update info.
 */
internal class CheckUpdateRepositoryCall(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: NetworkBase): Flow<NetworkBase> {
        return viewModel.repository.getUpdate()
    }
}
