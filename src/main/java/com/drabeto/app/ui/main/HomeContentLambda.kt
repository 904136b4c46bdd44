/*
 * Draws HomeScreen with the stored state, event callback, NavHostController and padding. It passes
 * its stored flags with the lowest bit forced on, instead of the incoming changed value.
 */
package com.drabeto.app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.drabeto.app.ui.main.viewmodel.MainState
import app.ui.compose.invokeComposable
import com.drabeto.app.ui.main.viewmodel.MainEvent

class HomeContentLambda(
    private val state: MainState,
    private val event: (MainEvent) -> Unit,
    private val navController: NavHostController,
    private val padding: PaddingValues,
    private val flags: Int
): (Composer, Int) -> Unit {
    private val startDestination = "Home"

    override fun invoke(composer: Composer, changed: Int) {
        // flags or 1 sets bit 0 whatever flags holds: 8 becomes 9, and 9 stays 9.
        invokeComposable(
            composer,
            flags or 1
        ) {
            HomeScreen(
                state,
                event,
                navController,
                padding
            )
        }
    }
}
