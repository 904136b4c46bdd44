/*
 * Runs the wrapped callback; kinds 0, 1 and 2 need it non-null, while other kinds allow null.
 */
package app.ui

class ActionCallback(val callback: (() -> Unit)?, val kind: Int) : () -> Unit {

    override fun invoke(): Unit {

        when (kind) {

            0 -> callback!!.invoke()

            1 -> callback!!.invoke()

            2 -> callback!!.invoke()

            else -> callback?.invoke()

        }

    }

}
