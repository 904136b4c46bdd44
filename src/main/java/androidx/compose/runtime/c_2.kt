@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime


// Adapter: R8's merged runtime statics (Updater.set, invalidApplier).
object c_2 {
    // Updater.set(composer, value, block), arguments in R8's order.
    @JvmStatic
    fun <T, V> W(block: T.(V) -> Unit, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun J(): Nothing = error("Invalid applier")

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(block: Any, composer: Composer, value: Any?) =
        Updater<Any>(composer).set(value, block as Any.(Any?) -> Unit)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.callComposable { CompositionLocalProvider(value, composableAs<@Composable () -> Unit>(content)) }

    @JvmStatic
    fun a0(flags: Int): Int = updateChangedFlags(flags)

}
