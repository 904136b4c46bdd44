/*
 * Fills the Mine destination by calling UiSupport.MineScreen with the NavHostController and the
 * fixed flags value 8, ignoring the animated scope, back stack entry and incoming changed bits.
 */
package com.drabeto.app.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.support.UiSupport

class MineDestination(private val navController: NavHostController): (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val flags = 8
        UiSupport.MineScreen(
            navController,
            composer,
            flags
        )
    }
}
