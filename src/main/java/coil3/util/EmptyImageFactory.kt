package coil3.util

import coil3.request.i

internal object EmptyImageFactory : (i) -> Void? {

    /**
     * Always returns null, whatever the request holds.
     */
    override fun invoke(request: i): Void? {
        return null
    }

}
