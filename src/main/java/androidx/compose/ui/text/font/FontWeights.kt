package androidx.compose.ui.text.font


// Adapter: FontWeight.Companion.
object FontWeights {
    @JvmField
    val Normal: FontWeight = FontWeight.Normal

    @JvmField
    val Medium: FontWeight = FontWeight.Medium

    @JvmField val SemiBold: FontWeight = FontWeight.SemiBold

}
