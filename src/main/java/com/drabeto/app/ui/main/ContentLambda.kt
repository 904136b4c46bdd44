package com.drabeto.app.ui.main

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.lambdas.TaggedFunction1
import navigation.NavTarget

// Kind 0 draws a bottom bar icon, kind 1 its label, any other kind the bottom bar itself.
class ContentLambda(
    private val extra: Any?,
    private val kind: Int,
    private val item: Any?
): (Composer, Int) -> Unit {

    /**
     * Builds the label kind: extra holds the current destination, item the nav target.
     */
    constructor(
        nav: NavTarget,
        destination: NavDestination?
    ) : this(destination, 1, nav)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when the caller reports no change and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val destination = extra as NavDestination?
                    val route = destination?.route
                    val nav = item as NavTarget
                    val painter = android.support.v4.media.session.i.W(
                        composer,
                        if (route == nav.destination.route as String) nav.activeIcon else nav.icon
                    )
                    val tint = androidx.compose.ui.graphics.v_2.h
                    androidx.compose.material3.n_2.a(
                        painter,
                        null,
                        androidx.compose.foundation.layout.Q_2.g(androidx.compose.ui.l_2.c, 24),
                        tint,
                        composer,
                        3512,
                        0
                    )
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val nav = item as NavTarget
                    val label = d4.d_2.O(composer, nav.label)
                    val fontSize = K.d_2.D(10)
                    val destination = extra as NavDestination?
                    val route = destination?.route
                    val navDestination = nav.destination
                    // Weight and color below use the same route test; the first value of each is
                    // the selected style.
                    val fontWeight = if (route == navDestination.route as String)
                        androidx.compose.ui.text.font.l_2.c else androidx.compose.ui.text.font.l_2.b
                    val color = androidx.compose.ui.graphics.E_2.d(
                        if (destination?.route == navDestination.route as String) 4282815231L
                        else 4284838273L
                    )
                    androidx.compose.material3.I_2.a(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        androidx.compose.ui.text.I_2(color, fontSize, fontWeight, 0L, 0, 0L, 16777208),
                        composer, 0, 0, 65534
                    )
                }
            }

            else -> {
                // For this kind, extra must be a NavHostController and item the event callback, or
                // the casts throw.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val event = item as TaggedFunction1
                    BottomBar(extra as NavHostController, event, composer, 8)
                }
            }
        }
    }
}
