/*
 * A key function that returns null for every item.
 */
package com.drabeto.app.ui.log

object LogItemNoKey : (Any) -> Nothing? {
    override fun invoke(it: Any): Nothing? = null
}
