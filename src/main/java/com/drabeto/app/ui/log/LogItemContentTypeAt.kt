/*
 * Adapts a per-item content-type function into a lookup by index.
 */
package com.drabeto.app.ui.log

class LogItemContentTypeAt(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
