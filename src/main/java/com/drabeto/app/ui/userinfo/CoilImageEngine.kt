/*
 * Bridges PictureSelector's loading callbacks to Coil's ImageView.load extension: each variant
 * loads the url straight into the target view, and Coil ties the request to that view.
 */
package com.drabeto.app.ui.userinfo

import android.content.Context
import android.widget.ImageView
import coil3.load
import com.luck.picture.lib.engine.ImageEngine

/** The avatar picker's image loader (PictureSelector ImageEngine), drawing through Coil. */
class CoilImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * size sets the request size to maxWidth by maxHeight pixels rather than taking it from the
     * view.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * Empty, so the picker's pause and resume calls leave Coil's requests running.
     */
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
