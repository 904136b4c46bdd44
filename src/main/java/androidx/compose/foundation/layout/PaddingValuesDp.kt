package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

// Adapter: PaddingValues(start, top, end, bottom) in dp.
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
