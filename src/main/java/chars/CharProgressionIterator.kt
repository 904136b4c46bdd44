/*
 * Walks characters from first toward last by step, keeping the next code as an Int and a flag that
 * says whether anything remains.
 */
package chars

internal class CharProgressionIterator(first: Char, last: Char, step: Int) : Iterator<Char> {
    private val step = step
    private val last = last
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(
        last
    ) >= 0
    private var next = if (hasNext) first.code else last.code
    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun next(): Char {
        val next = next
        // Reaching last yields it once and clears the flag, so 'a' to 'c' by 1 gives a, b, c.
        if (next == last.code) {
            if (!hasNext) throw java.util.NoSuchElementException()
            hasNext = false
        } else {
            this.next += step
        }
        return next.toChar()
    }
}
