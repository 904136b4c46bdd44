/*
 * Scaffold body that draws HomeScreen with the stored state, event callback and controller plus
 * the padding the scaffold provides. It skips recomposition when the padding is unchanged and the
 * composer allows it.
 */
package com.drabeto.app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.drabeto.app.ui.main.viewmodel.MainState
import app.ui.compose.invokeComposable
import com.drabeto.app.ui.main.viewmodel.MainEvent

class ScaffoldContent(
    private val state: MainState,
    private val event: (MainEvent) -> Unit,
    private val navController: NavHostController
): (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // The composer is asked about innerPadding only when bits 1 to 3 of changed are all clear;
        // dirty then records 4 if the padding changed and 2 if not.
        when (dirty and 14) {
            0 -> dirty = dirty or if (composer.changed(
                    innerPadding
                )
            ) 4 else 2
        }
        if (dirty and 91 != 18 || !composer.skipping) {
            // Shifts the padding bits up by 12, keeps bits 13 to 15, then adds 520. For example,
            // dirty 2 gives 8192, and then 8712.
            invokeComposable(composer, dirty shl 12 and 57344 or 520) {
                HomeScreen(
                    state,
                    event,
                    navController,
                    innerPadding
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
