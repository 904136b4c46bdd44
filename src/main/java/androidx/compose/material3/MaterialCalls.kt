/*
 * Rebuilds Material 3 Card, IconButton, Button and OutlinedButton calls from flat argument lists.
 * A set bit in default selects that argument's library default, and a clear bit takes the argument
 * as given. Where the argument carries !!, a null with a clear bit throws a NullPointerException.
 * Each call runs on the caller's composer through callComposable. Content arrives as Any and is
 * retyped to the slot the component expects before it is passed on.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.composableAs
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Adapter: clickable Card, IconButton, Button and OutlinedButton as R8 merged them; the last Int
// is the default mask, contents are composable lambdas.
object MaterialCalls {
    /**
     * onClick may return a value. The bits are: 2 modifier, 4 enabled, 8 shape, 16 colors, 32
     * elevation.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Card(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        // Wrapping onClick in a new lambda turns it into the () -> Unit that Card expects, and its
        // result is dropped. The content becomes a ColumnScope lambda through composableAs.
        Card(
            { onClick() },
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) CardDefaults.shape else shape!!,
            if (default and 16 != 0) CardDefaults.cardColors() else colors!!,
            if (default and 32 != 0) CardDefaults.cardElevation() else elevation!!,
            content = composableAs<@Composable ColumnScope.() -> Unit>(content)
        )
    }

    /**
     * The bits are: 2 modifier, 4 enabled, 8 colors, 16 interactionSource.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        // A set bit 16 or a null interactionSource both pass null on. The content becomes a plain
        // composable lambda.
        IconButton(
            { onClick() },
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default and 16 != 0) null else interactionSource,
            composableAs<@Composable () -> Unit>(content)
        )
    }

    // Button and OutlinedButton; the mask bits pick each default.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        // Bits 2 to 256 cover modifier through interactionSource. elevation and border have no !!,
        // so a null with a clear bit is passed on as null. For example, default 64 leaves the
        // button with no border.
        Button(
            onClick,
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) ButtonDefaults.shape else shape!!,
            if (default and 16 != 0) ButtonDefaults.buttonColors() else colors!!,
            if (default and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
            if (default and 64 != 0) null else border,
            if (default and 128 != 0) ButtonDefaults.ContentPadding else contentPadding!!,
            if (default and 256 != 0) null else interactionSource,
            rowContent(content)
        )
    }

    /**
     * Uses the same bit layout as Button, but with the outlined defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OutlinedButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        // The default border is outlinedButtonBorder for the enabled argument as passed. The
        // default elevation is null, and a clear bit passes elevation through even when it is
        // null.
        OutlinedButton(
            onClick,
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) ButtonDefaults.outlinedShape else shape!!,
            if (default and 16 != 0) ButtonDefaults.outlinedButtonColors() else colors!!,
            if (default and 32 != 0) null else elevation,
            if (default and 64 != 0) ButtonDefaults.outlinedButtonBorder(enabled) else border,
            if (default and 128 != 0) ButtonDefaults.ContentPadding else contentPadding!!,
            if (default and 256 != 0) null else interactionSource,
            rowContent(content)
        )
    }

    // A generic cast: a composable lambda is a Function2 to Function21 at once, which Kotlin's
    // arity check on a function-type cast rejects for a RowScope content.
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T

    /**
     * The content's static type changes with no check here, so a lambda of the wrong shape fails
     * only when Button or OutlinedButton calls it.
     */
    private fun rowContent(content: Any): @Composable RowScope.() -> Unit = uncheckedCast(content)

}
