/*
 * Supplies composable content for one of three roles picked by kind: a bottom navigation icon, its
 * text label, or the main navigation host. The two untyped fields are cast back on each call, so
 * their meaning depends on kind. For 0 and 1, extra is the current NavDestination and item the
 * NavTarget; otherwise extra is the NavHostController and item the event callback. The icon and
 * label compare only the destination's own route with the target's, unlike the hierarchy check
 * BottomNavigationContent uses for selection.
 */
package com.drabeto.app.ui.main

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.ui.compose.invokeComposable
import com.drabeto.app.ui.main.viewmodel.MainEvent
import navigation.NavTarget

// Kind 0 draws a bottom bar icon, kind 1 its label, any other kind the bottom bar itself.
class ContentLambda(
    private val extra: Any?,
    private val kind: Int,
    private val item: Any?
): (Composer, Int) -> Unit {

    /**
     * Builds a label instance by swapping the argument order into the primary constructor and
     * fixing kind at 1.
     */
    constructor(
        nav: NavTarget,
        destination: NavDestination?
    ) : this(destination, 1, nav)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked changed bits equal 2 and the composer is skipping, the group is
                // skipped and the earlier icon is kept.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else invokeComposable(composer, changed) {
                    val destination = extra as NavDestination?
                    val route = destination?.route
                    val nav = item as NavTarget
                    // A matching route loads the target's activeIcon; any other route loads its
                    // plain icon.
                    val painter = painterResource(
                        if (route == nav.destination.route) nav.activeIcon else nav.icon
                    )
                    // Color.Unspecified applies no tint, so the painter keeps its own colours.
                    val tint = Color.Unspecified
                    Icon(
                        painter,
                        null,
                        Modifier.size(24.dp),
                        tint
                    )
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else invokeComposable(composer, changed) {
                    val nav = item as NavTarget
                    val label = stringResource(nav.label)
                    val fontSize = 10.sp
                    val destination = extra as NavDestination?
                    val route = destination?.route
                    val navDestination = nav.destination
                    // When the routes match, the label uses Medium weight and the first of two
                    // fixed ARGB colours; otherwise it uses Normal weight and the second colour.
                    val fontWeight = if (route == navDestination.route)
                        FontWeight.Medium else FontWeight.Normal
                    val color = Color(
                        if (destination?.route == navDestination.route) 4282815231L
                        else 4284838273L
                    )
                    Text(
                        label,
                        style = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else invokeComposable(composer, 8) {
                    @Suppress("UNCHECKED_CAST")
                    val event = item as (MainEvent) -> Unit
                    // Both casts throw ClassCastException if this instance was built with other
                    // field types for this kind.
                    MainNavHost(extra as NavHostController, event)
                }
            }
        }
    }
}
