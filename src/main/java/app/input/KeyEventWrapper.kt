/*
 * Wraps a KeyEvent and hands equals and hashCode to it, so wrappers of equal events are equal and
 * hash alike.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(
    @JvmField val nativeKeyEvent: KeyEvent,
) {
    override fun equals(other: Any?): Boolean =
        other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent

    override fun hashCode(): Int =
        nativeKeyEvent.hashCode()

    override fun toString(): String =
        "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
