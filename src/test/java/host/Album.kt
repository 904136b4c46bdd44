package host

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.awt.image.BufferedImage
import java.io.File
import java.io.OutputStream
import javax.imageio.ImageIO

/**
 * The start command's device album (the media provider, authority `media`): one small picture made at start
 * in the app's cache, and the pictures a camera writes to the rows inserted for it. Every query answers every
 * picture (one bucket, "Camera"), or the one its uri names.
 */
class Album : ContentProvider() {
    private val pictures = ArrayList<File>()
    private lateinit var dir: File

    override fun onCreate(): Boolean {
        dir = File(context!!.cacheDir, "album").apply { mkdirs() }
        pictures += File(dir, "IMG_1.jpg").apply { outputStream().use { picture(0x2E7D32, it) } }
        return true
    }

    companion object {
        /** A real JPEG of one colour (over the 1 KB the picker takes as the least), made by the JVM: Robolectric's legacy Bitmap.compress writes no image. */
        fun picture(rgb: Int, out: OutputStream) {
            val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color(rgb); fillRect(0, 0, 640, 480) }
            ImageIO.write(image, "jpg", out)
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = query(uri, projection, null, null)

    /** A page of the pictures (from the offset of the SQL limit a paging query gives), or the one the uri names. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.DATE_ADDED)
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        val offset = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.substringAfter("offset ", "0")?.trim()?.toInt() ?: 0
        return MatrixCursor(columns).apply {
            pictures.forEachIndexed { i, f ->
                if ((id < 0 && i >= offset) || id == i + 1L) addRow(columns.map { column(it, i + 1L, f) })
            }
        }
    }

    private fun column(name: String, id: Long, f: File): Any? = when (name) {
        MediaStore.MediaColumns._ID -> id
        MediaStore.MediaColumns.DATA -> f.path
        MediaStore.MediaColumns.DISPLAY_NAME -> f.name
        MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
        MediaStore.MediaColumns.WIDTH -> 640
        MediaStore.MediaColumns.HEIGHT -> 480
        MediaStore.MediaColumns.SIZE -> f.length()
        MediaStore.MediaColumns.BUCKET_ID -> 1L
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
        MediaStore.MediaColumns.DATE_ADDED -> f.lastModified() / 1000
        MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.ORIENTATION -> 0
        MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        else -> null
    }

    /** A row for a picture still to be written (a camera's output). */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        pictures += File(dir, "IMG_${pictures.size + 1}.jpg")
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri) = "image/jpeg"
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
