package androidx.compose.ui.graphics.painter

// Adapter: R8's name for Painter.
typealias c_2 = Painter
