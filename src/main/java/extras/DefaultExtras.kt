package extras

/**
 * A mutable [Extras] that can be prefilled from another [Extras].
 */
class DefaultExtras : Extras {
    /**
     * Default constructor. Creates empty [DefaultExtras].
     */
    constructor() : super()

    /**
     * Creates a [DefaultExtras], prefilled with the given [Extras].
     *
     * @param initialExtras a set of [Extras] to prefill from
     */
    constructor(initialExtras: Extras) : super() {
        // Prefill happens once, at construction, into an empty map, so no existing keys get
        // overwritten.
        map.putAll(initialExtras.map)
    }
}
