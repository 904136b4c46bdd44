package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.composableAs
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Adapter: merged CardKt (b = clickable Card) and IconButtonKt (c = IconButton); the last Int is
// the default mask, contents are composable lambdas.
object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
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

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        IconButton(
            { onClick() },
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default and 16 != 0) null else interactionSource,
            composableAs<@Composable () -> Unit>(content)
        )
    }
}
