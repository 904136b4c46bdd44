/*
 * Maps a list index to a content type by applying contentType to the server at that index.
 */
package com.drabeto.app.ui.nodelist

import app.dto.ServerInfo

class ItemContentTypeLambda(
    private val contentType: (ServerInfo) -> Any?,
    private val items: List<ServerInfo>
): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
