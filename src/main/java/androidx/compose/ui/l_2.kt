package androidx.compose.ui


// Adapter: Modifier.Companion (c = the Modifier companion).
object l_2 {
    @JvmField
    val c: Modifier = Modifier

}
