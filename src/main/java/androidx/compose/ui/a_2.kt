package androidx.compose.ui

import androidx.compose.runtime.Composer

// Adapter: ComposedModifierKt (d = materializeModifier).
object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier!!)
}
