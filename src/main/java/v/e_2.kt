package v

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Adapter: RoundedCornerShapeKt (a(dp) = RoundedCornerShape, field a = CircleShape).
object e_2 {
    @JvmField
    val a: Shape = CircleShape

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
