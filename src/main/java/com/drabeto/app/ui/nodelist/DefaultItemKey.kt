package com.drabeto.app.ui.nodelist

/**
 * Default mapping that returns null for every item.
 */
object DefaultItemKey : (Any?) -> Nothing? {

    /**
     * Returns null for any input, so every item maps to the same absent key.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
