@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

// Adapter for the merged runtime statics (Updater.set, invalidApplier, CompositionLocalProvider,
// updateChangedFlags).
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(block: Any, composer: Composer, value: Any?) =
        Updater<Any>(composer).set(value, block as Any.(Any?) -> Unit)

    @JvmStatic
    fun J() = invalidApplier()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.callComposable { CompositionLocalProvider(value, composableAs<@Composable () -> Unit>(content)) }

    @JvmStatic
    fun a0(flags: Int): Int = updateChangedFlags(flags)
}
