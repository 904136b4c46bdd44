package androidx.compose.ui.graphics

// Adapter: Color constants as packed Long values.
object v_2 {
    @JvmField val d: Long = Color.White.value.toLong()
    @JvmField val g: Long = Color.Transparent.value.toLong()
    @JvmField val h: Long = Color.Unspecified.value.toLong()
}
