package androidx.compose.runtime

// Adapter: Composer.Companion (a = Composer.Empty).
object h_2 {
    @JvmField
    val a: Any = Composer.Empty
}
