/*
 * Captures a settings row's arguments so it can run later as a (Composer, Int) function.
 */
package app.ui

import androidx.compose.runtime.Composer

class ClickableTitle(

    val title: String,

    val showDivider: Boolean,

    val onClick: () -> Unit,

    val changedFlags: Int,

    val defaultMask: Int

    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // The stored flags, with their lowest bit forced on, replace the changed argument, which
        // is ignored.
        com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(

            title,

            showDivider,

            onClick,

            composer,

            changedFlags or 1,

            defaultMask

        )

    }

}
