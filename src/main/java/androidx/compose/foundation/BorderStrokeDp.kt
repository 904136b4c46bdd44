package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

// Adapter: BorderStroke(width in dp, brush).
fun borderStroke(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)
