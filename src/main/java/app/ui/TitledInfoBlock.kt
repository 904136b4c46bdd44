/*
 * Captures an info row's title, divider flag, value and color so it can run later as a (Composer,
 * Int) function.
 */
package app.ui

import androidx.compose.runtime.Composer

class TitledInfoBlock(

    val title: String,

    val showDivider: Boolean,

    val value: String,

    val color: Long,

    val changedFlags: Int,

    val defaultMask: Int

    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // Forwards the stored flags with the lowest bit set and ignores the incoming changed
        // value.
        com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(

            title,

            showDivider,

            value,

            color,

            composer,

            changedFlags or 1,

            defaultMask

        )

    }

}
