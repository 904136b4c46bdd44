package coil3.util

import J3.d_2
import l1.f_2

internal class PairListProvider(private val pair: Pair<f_2, d_2>) : () -> List<Pair<f_2, d_2>> {
    /**
     * Each call builds a new one-element list holding the same pair.
     */
    override fun invoke(): List<Pair<f_2, d_2>> {
        return listOf(pair)
    }
}
