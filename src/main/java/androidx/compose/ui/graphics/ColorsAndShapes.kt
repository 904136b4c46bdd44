package androidx.compose.ui.graphics


// Adapter: Color(argb) and RectangleShape; colours travel as their packed Long, as in R8's
// signatures.
object ColorsAndShapes {
    @JvmField
    val rectangleShape: Shape = RectangleShape

    @JvmStatic
    fun color(color: Long): Long = Color(color).value.toLong()

    @JvmStatic
    fun color(color: Int): Long = Color(color).value.toLong()

}
