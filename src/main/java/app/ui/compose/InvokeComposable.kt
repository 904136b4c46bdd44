package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content on a Composer that code drives by hand (restart and content
 * lambdas): a composable lambda is, at run time, a function of (Composer, changed flags).
 */
fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
