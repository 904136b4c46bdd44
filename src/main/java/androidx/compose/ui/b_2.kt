package androidx.compose.ui


// Adapter: Alignment.Companion, fields in declaration order.
object b_2 {
    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField val a: Alignment = Alignment.TopStart

    @JvmField val b: Alignment = Alignment.TopCenter

    @JvmField val c: Alignment = Alignment.TopEnd

    @JvmField val e: Alignment = Alignment.Center

    @JvmField val h: Alignment = Alignment.BottomCenter

    @JvmField val j: Alignment.Vertical = Alignment.Top

    @JvmField val l: Alignment.Vertical = Alignment.Bottom

}
