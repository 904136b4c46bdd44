package chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    /**
     * All empty ranges are equal whatever their bounds, and all hash to -1.
     */
    override fun equals(other: Any?): Boolean = if (other is CharRange) {
        first > last && other.first > other.last || first == other.first && last == other.last
    } else false

    override fun hashCode(): Int =
        if (first > last) -1 else 31 * first.hashCode() + last.hashCode()

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // An empty range (first > last) is built once when the class is loaded
            CharRange('\u0001', '\u0000')
        }
    }
}
