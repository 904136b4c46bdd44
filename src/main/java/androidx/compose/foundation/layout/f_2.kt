package androidx.compose.foundation.layout

// Adapter: Arrangement.
object f_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.Center
}
