package androidx.compose.ui.graphics

// Adapter: ColorKt + RectangleShapeKt. Colours are their packed Long value, as in the JVM
// signatures the decompiled code was written against.
object E_2 {
    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()

    @JvmStatic
    fun c(color: Int): Long = Color(color).value.toLong()

    @JvmField
    val a: Shape = RectangleShape
}
