package androidx.compose.ui.graphics

// Adapter: SolidColor(color) from a packed colour.
fun Z_2(color: Long): Brush = SolidColor(Color(color.toULong()))
