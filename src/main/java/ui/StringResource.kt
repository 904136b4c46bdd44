package ui

import androidx.compose.runtime.Composer

/** stringResource(id) for code that holds the composer by hand. */
fun stringResource(composer: Composer, id: Int): String = d4.d_2.O(composer, id)
