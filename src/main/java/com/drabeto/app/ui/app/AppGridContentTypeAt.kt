package com.drabeto.app.ui.app

// Maps a grid index to the content type of the item at that index.
class AppGridContentTypeAt(
    private val contentTypeProvider: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // index must lie within items or this throws. A null result is passed through as the
        // content type.
        return contentTypeProvider(items[index])
    }
}
