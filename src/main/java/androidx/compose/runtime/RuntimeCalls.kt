/*
 * Static entry points into the Compose runtime: node updates, the invalid-applier error, local
 * providers and changed-flag adjustment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime


// Adapter: R8's merged runtime statics (Updater.set, invalidApplier, CompositionLocalProvider,
// updateChangedFlags).
object RuntimeCalls {
    // Updater.set(composer, value, block), arguments in R8's order.
    @JvmStatic
    fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) {
        // The block runs on first insertion, or when the remembered value no longer equals value.
        // A value that equals the remembered one leaves the node untouched.
        if (composer.inserting || composer.rememberedValue() != value) {
            // The new value is stored first, so the next comparison is made against it.
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * Always throws IllegalStateException("Invalid applier").
     */
    @JvmStatic
    fun invalidApplier(): Nothing = error("Invalid applier")

    /**
     * The untyped overload casts block and hands the work to the runtime's Updater.set.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(block: Any, composer: Composer, value: Any?) =
        Updater<Any>(composer).set(value, block as Any.(Any?) -> Unit)

    /**
     * content is cast through composableAs and provided with value, on the given composer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.callComposable { CompositionLocalProvider(value, composableAs<@Composable () -> Unit>(content)) }

    /**
     * Fully qualified so that the call reaches the runtime's top-level function; an unqualified
     * call would resolve to this member and recurse forever.
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

}
