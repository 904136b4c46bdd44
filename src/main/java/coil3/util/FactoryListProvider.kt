package coil3.util

import coil3.decode.i

internal class FactoryListProvider(private val factory: i) : () -> List<i> {
    /**
     * Each call builds a new one-element list holding the same factory.
     */
    override fun invoke(): List<i> {
        return listOf(factory)
    }
}
