package androidx.compose.ui.text.font

// Adapter: FontWeight constants.
object l_2 {
    @JvmField val b: FontWeight = FontWeight.Normal
    @JvmField val c: FontWeight = FontWeight.Medium
    @JvmField val d: FontWeight = FontWeight.SemiBold
}
