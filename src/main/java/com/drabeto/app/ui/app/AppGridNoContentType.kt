package com.drabeto.app.ui.app

// Default content type of the grid items: none.
class AppGridNoContentType : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The item is ignored, so every item gets the same null content type.
     */
    override fun invoke(it: Any?): Any? = null
}
