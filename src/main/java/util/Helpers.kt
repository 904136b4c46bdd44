package util

import androidx.compose.runtime.Composable

/** Compose stringResource. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
