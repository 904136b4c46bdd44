package androidx.compose.ui

// Adapter: Modifier.Companion (c = the empty Modifier).
object l_2 {
    @JvmField
    val c: Modifier = Modifier
}
