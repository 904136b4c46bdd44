package v

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp

// Adapter: DpCornerSize(dp).
fun b_2(size: Float): CornerSize = CornerSize(Dp(size))
