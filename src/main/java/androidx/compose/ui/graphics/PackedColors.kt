/*
 * Exposes fixed Color constants as packed Longs.
 */
package androidx.compose.ui.graphics


// Adapter: Color statics, packed.
object PackedColors {
    /**
     * Color.value (a ULong) is reinterpreted as a Long; toULong reverses it exactly.
     */
    @JvmField
    val White: Long = Color.White.value.toLong()

    @JvmField
    val Transparent: Long = Color.Transparent.value.toLong()

    @JvmField
    val Unspecified: Long = Color.Unspecified.value.toLong()

}
