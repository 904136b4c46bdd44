package com.drabeto.app.ui.log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs composable [content] on a composer handed in by hand, as the hand-driven composables need. */
@Suppress("UNCHECKED_CAST")
fun Composer.draw(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 1)
