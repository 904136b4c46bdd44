package com.drabeto.app.ui.app

// Maps a grid index to the key of the item at that index.
class AppGridKeyAt(
    private val keyProvider: (Any?) -> Any,
    private val items: List<*>,
) : kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // index must lie within items or this throws. The lazy grid rejects duplicate keys, so
        // keyProvider must give each item a distinct key.
        return keyProvider(items[index])
    }
}
