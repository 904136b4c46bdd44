/*
 * Draws a button's label according to kind. Kind 0 is a padded row holding the text, a flexible
 * spacer and a right-arrow icon. Kind 1 is white 17 sp text. Any other kind is 16 sp text with a
 * 24 sp line height. Each branch first checks the changed flags and lets the composer skip the
 * group, and only then renders through invokeComposable.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import app.ui.compose.invokeComposable

/**
 * Both fields are fixed at construction, so kind picks the same branch on every recomposition.
 */
class ButtonContent(

    val text: String,

    val kind: Int

    ) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {

        // scope is never read; only text, kind and changed affect the output.
        when (kind) {

            0 -> {

                // Nothing changed and the composer may skip: jump over this group
                if ((changed and 0x51) == 0x10 && composer.skipping) {

                    composer.skipToGroupEnd()

                    return

                }

                // This is the same color value as in the fallback branch, so kind 0 text matches
                // the text of other kinds.
                val color = Color(4279375653L)

                val style = TextStyle(
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )

                invokeComposable(composer, 0) { Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = text,
                        style = style
                    )

                    // A weight of 1 takes all leftover row width, which pushes the icon to the far
                    // end.
                    Spacer(modifier = Modifier.weight(1f))

                    val painter = painterResource(com.drabeto.app.DrawableResources.icon_right_arrow)

                    // With no content description and an unspecified tint, the icon is decorative
                    // and keeps its drawable's own colors.
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )

                } }

            }

            1 -> {

                // This is the same skip check as kind 0, so an unchanged label is not redrawn.
                if ((changed and 0x51) == 0x10 && composer.skipping) {

                    composer.skipToGroupEnd()

                    return

                }

                // Only the size is set here, because the white color is passed to Text directly.
                val style = TextStyle(

                    fontSize = 17.sp

                )

                invokeComposable(composer, 0) { Text(text = text, color = Color.White, style = style) }

            }

            else -> {

                // Every kind other than 0 and 1, including negative ones, lands here.
                if ((changed and 0x51) == 0x10 && composer.skipping) {

                    composer.skipToGroupEnd()

                    return

                }

                val color = Color(4279375653L)

                invokeComposable(composer, 0) { Text(text = text, style = TextStyle(color = color, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)) }

            }

        }

    }

}
