package androidx.compose.ui.graphics

// Adapter: SolidColor(color) from a packed colour.
fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))
