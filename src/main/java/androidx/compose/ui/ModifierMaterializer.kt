/*
 * Gives static access to modifier materialization.
 */
package androidx.compose.ui

import androidx.compose.runtime.Composer

// Adapter: materializeModifier.
object ModifierMaterializer {
    /**
     * A null modifier throws a NullPointerException at the !!.
     */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier!!)
}
