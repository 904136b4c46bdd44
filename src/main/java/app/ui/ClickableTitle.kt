package app.ui

import androidx.compose.runtime.Composer

class ClickableTitle(

    val title: String,

    val showDivider: Boolean,

    val onClick: () -> Unit,

    val changedFlags: Int,

    val defaultMask: Int

    ) : (Composer, Int) -> Unit {

    /**
     * Ignores the incoming changed argument and uses stored changedFlags with the lowest bit
     * forced on.
     */
    override fun invoke(composer: Composer, changed: Int) {

        android.support.v4.media.session.i.d(

            title,

            showDivider,

            onClick,

            composer,

            changedFlags or 1,

            defaultMask

        )

    }

}
