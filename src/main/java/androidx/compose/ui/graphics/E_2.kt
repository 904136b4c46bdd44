package androidx.compose.ui.graphics


// Adapter: ColorKt + RectangleShapeKt; colours travel as their packed Long, as in R8's signatures.
object E_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()

    @JvmStatic
    fun c(color: Int): Long = Color(color).value.toLong()

}
