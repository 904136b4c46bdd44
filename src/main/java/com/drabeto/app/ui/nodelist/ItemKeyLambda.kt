/*
 * Maps a list index to a key by applying key to the server at that index.
 */
package com.drabeto.app.ui.nodelist

import app.dto.ServerInfo

class ItemKeyLambda(
    private val key: (ServerInfo) -> Any,
    private val items: List<ServerInfo>
): (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
