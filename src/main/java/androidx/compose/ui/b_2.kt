package androidx.compose.ui

// Adapter: Alignment.Companion, fields in declaration order.
object b_2 {
    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
