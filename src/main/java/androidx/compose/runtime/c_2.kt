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
}
