package androidx.compose.ui.layout

// Adapter: ContentScale.Companion values.
object g_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val e: ContentScale = ContentScale.FillBounds
}
