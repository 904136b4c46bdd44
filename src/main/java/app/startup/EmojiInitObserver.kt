/*
 * Implements e_2. Callback b schedules EmojiCompatInitTask(0) on the main looper 500 ms later and
 * then passes itself to lifecycle.c. Callback g forwards its owner to j_2.c, and the other
 * callbacks do nothing.
 */
package app.startup

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.j_2
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.e_2
import androidx.lifecycle.o_2
import androidx.lifecycle.t_2

class EmojiInitObserver(
    @JvmField val emojiInitializer: EmojiCompatInitializer,
    @JvmField val lifecycle: o_2,
) : e_2 {

    override fun C(owner: t_2) {}

    override fun b(owner: t_2) {
        // On Android P (API 28) and above the handler comes from HandlerApi28.create; older
        // versions build a plain Handler on the main looper.
        val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HandlerApi28.create(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
        // Run the delayed task on the main looper, then stop observing.
        handler.postDelayed(EmojiCompatInitTask(0), 500)
        lifecycle.c(this)
    }

    override fun f(owner: t_2) {}
    override fun o(owner: t_2) {}
    override fun s(owner: t_2) {}
    override fun g(owner: t_2) {
        j_2.c(owner)
    }
}
