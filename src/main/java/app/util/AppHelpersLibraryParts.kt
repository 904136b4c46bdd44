package app.util

import actions.EntityClickAction
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.provider.Settings
import android.support.v4.media.session.i
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Base64
import android.view.Window
import android.widget.EdgeEffect
import androidx.compose.foundation.M_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.lazy.grid.z_2
import androidx.compose.material3.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.s0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.I_2
import androidx.core.widget.f_2
import apps.AppEntity
import cards.PainterContent
import chunks.Chunk
import chunks.ChunkUtils
import com.drabeto.app.R
import com.drabeto.app.repo.datasource.AppGridContent
import com.drabeto.app.ui.app.AppScreenContent
import com.drabeto.app.ui.app.EventForwarder
import com.drabeto.app.ui.main.viewmodel.MainUiState
import com.drabeto.common.AppManager
import compat.PermissionCompat
import de.blinkt.openvpn.VpnProfile
import decoding.ValueDecoder
import device.DeviceIds
import drawable.OutlinePathApi30
import drawable.OutlinePathCompat
import drawable.SizedDrawable
import encoding.ValueEncoder
import files.FilePath
import files.FileSystemAccess
import geometry.Radius
import geometry.RoundedRectangle
import helpers.Helpers
import insets.WindowFitCompat
import io.ktor.utils.io.core.InsufficientSpaceException
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Collections
import java.util.Vector
import jsonformat.JsonValueDecoder
import layers.LayerCompat
import memory.MemoryCopy
import messages.Messages
import metadata.MetadataTable
import org.koin.core.component.inject
import packets.PacketInput
import packets.PacketOutput
import packets.PacketSource
import res.Images
import shapes.CornerShapes
import shared.SharedHolder
import support.ComposeSupport
import support.UnitSupport
import tint.TintCompat

/**
 * Static helpers for byte I/O, drawables, windows, request headers and Compose screens. Subclasses
 * supply the enabled, all-caps, transformation, filter and active hooks declared at the end.
 */
abstract class AppHelpersLibraryParts {
    companion object {
        @JvmField
        var holder: SharedHolder? = null

        /**
         * True only when all eight corner radius components equal the top-left x radius. Any
         * elliptical or mixed corner returns false.
         */
        @JvmStatic
        fun isUniformRadius(e: RoundedRectangle): Boolean {
            val radius = e.topLeftRadius
            return Radius.getX(radius) == Radius.getY(radius) &&
                Radius.getX(radius) == Radius.getX(e.topRightRadius) &&
                Radius.getX(radius) == Radius.getY(e.topRightRadius) &&
                Radius.getX(radius) == Radius.getX(e.bottomRightRadius) &&
                Radius.getX(radius) == Radius.getY(e.bottomRightRadius) &&
                Radius.getX(radius) == Radius.getX(e.bottomLeftRadius) &&
                Radius.getX(radius) == Radius.getY(e.bottomLeftRadius)
        }

        /**
         * Returns an immutable one-element list. A null element is allowed and counts as the
         * single entry.
         */
        @JvmStatic
        fun listOf(element: Any?): List<Any?> = Collections.singletonList(element)

        /**
         * On API 31+ the result of f_2.c is returned. Below that, the effect goes through e_2.a
         * and the requested pull is returned unchanged.
         */
        @JvmStatic
        fun pullEdgeEffect(edgeEffect: EdgeEffect, pull: Float, overscroll: Float): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                f_2.c(edgeEffect, pull, overscroll)
            } else {
                androidx.core.widget.e_2.a(edgeEffect, pull, overscroll)
                pull
            }

        @JvmStatic
        fun throwPrematureEnd(required: Int) {
            throw EOFException("Premature end of stream: expected $required bytes")
        }

        /**
         * Finds the 'meta' table in an OpenType font buffer and returns the FlatBuffers table
         * stored under an 'Emji' or 'emji' data map. More than 100 table records, no meta table or
         * no matching map throws IOException.
         */
        @JvmStatic
        fun parseMetadataBox(fileBuffer: MappedByteBuffer): MetadataTable {
            // Works on a duplicate so the caller's buffer keeps its position and byte order. The
            // content itself is shared.
            val byteBuffer = fileBuffer.duplicate()
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte sfnt version. The table count that follows is an unsigned 16-bit
            // value.
            byteBuffer.position(byteBuffer.position() + 4)
            val count = byteBuffer.getShort().toInt() and 65535
            if (count > 100) throw IOException("Cannot read metadata.")
            // Skips searchRange, entrySelector and rangeShift (2 bytes each) to reach the first
            // 16-byte table record.
            byteBuffer.position(byteBuffer.position() + 6)
            var offset = -1L
            for (index in 0 until count) {
                val signature = byteBuffer.getInt()
                // Each record is tag, checksum, offset, length. The checksum and length are
                // skipped, and the offset is read as unsigned 32-bit.
                byteBuffer.position(byteBuffer.position() + 4)
                val tableOffset = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                byteBuffer.position(byteBuffer.position() + 4)
                // 'meta' table tag
                if (1835365473 == signature) {
                    offset = tableOffset
                    break
                }
            }
            if (offset == -1L) throw IOException("Cannot read metadata.")
            // Net effect is an absolute seek to the start of the meta table.
            byteBuffer.position(byteBuffer.position() + (offset - byteBuffer.position()).toInt())
            // Skips the meta header's version, flags and reserved words. The next word is the data
            // map count.
            byteBuffer.position(byteBuffer.position() + 12)
            val dataCount = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
            for (index in 0 until dataCount) {
                val signature = byteBuffer.getInt()
                val dataOffset = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                // The data map length is read only to advance to the next map.
                byteBuffer.getInt()
                // 'Emji' / 'emji' entry tags
                if (1164798569 == signature || 1701669481 == signature) {
                    // Data map offsets are relative to the meta table start, not to the file.
                    byteBuffer.position((offset + dataOffset).toInt())
                    val item = MetadataTable()
                    // The payload is little-endian FlatBuffers, unlike the big-endian font tables,
                    // so the order must flip before any of its ints are read.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val offsetPosition = byteBuffer.position()
                    // The first int is the root table offset relative to its own position. The
                    // table's first int is a signed back-offset to its vtable, whose first short
                    // is the vtable size.
                    val rootOffset = byteBuffer.getInt(offsetPosition)
                    val vtablePosition = offsetPosition + rootOffset
                    item.buffer = byteBuffer
                    item.position = vtablePosition
                    val vtable = vtablePosition - byteBuffer.getInt(vtablePosition)
                    item.vtableStart = vtable
                    item.vtableSize = byteBuffer.getShort(vtable).toInt()
                    // The returned table keeps a reference to this little-endian duplicate.
                    return item
                }
            }
            // Reached when the meta table holds no Emji or emji map.
            throw IOException("Cannot read metadata.")
        }

        /**
         * A zero count returns the shared ChunkUtils.EMPTY array instead of allocating.
         */
        @JvmStatic
        fun readBytes(input: PacketInput, count: Int): ByteArray = if (count == 0) {
            ChunkUtils.EMPTY
        } else {
            ByteArray(count).also { output -> i.Y(input, output, 0, count) }
        }

        @JvmStatic
        fun readRemainingBytes(input: PacketInput): ByteArray {
            // The remaining size can exceed what a ByteArray holds, so sizes above Int.MAX_VALUE
            // are rejected before narrowing.
            val remaining = input.remaining
            if (remaining > Int.Companion.MAX_VALUE) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }
            return readBytes(input, remaining.toInt())
        }

        /**
         * Copies count bytes from the chunk's read position into destination at offset, then
         * consumes them. With fewer readable bytes than count, EOFException is thrown before
         * anything is copied or consumed.
         */
        @JvmStatic
        fun copyBytesFrom(input: Chunk, destination: ByteArray, offset: Int, count: Int) {
            val position = input.readPosition
            if (input.writePosition - position < count) {
                throw EOFException("Not enough bytes to read a byte array of size $count.")
            }
            val byteBuffer = input.memory
            // array() is only usable on a writable heap buffer. Read-only or direct memory takes
            // the duplicate path, which leaves the memory buffer's own position untouched.
            if (byteBuffer.hasArray() && !byteBuffer.isReadOnly) {
                java.lang.System.arraycopy(
                    byteBuffer.array(),
                    byteBuffer.arrayOffset() + position,
                    destination,
                    offset,
                    count
                )
            } else {
                byteBuffer.duplicate().get(destination, offset, count)
            }
            // The read position advances only after the copy succeeded.
            input.discard(count)
        }

        /**
         * Decodes the whole source with no character limit.
         */
        @JvmStatic
        fun readText(input: PacketSource, charset: Charset): String {
            val decoder = charset.newDecoder()
            return Helpers.decodeText(decoder, input, Int.MAX_VALUE)
        }

        /**
         * Math.round(Double) yields a Long, so values beyond the Int range are clamped first:
         * 3.0e9 returns Int.MAX_VALUE and -3.0e9 returns Int.MIN_VALUE. NaN is rejected rather
         * than rounded to 0.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return Math.round(value).toInt()
        }

        /**
         * Math.round(Float) already saturates at the Int bounds, so only NaN needs the explicit
         * check.
         */
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        /**
         * Saturates at the Long bounds through Math.round. NaN throws IllegalArgumentException.
         */
        @JvmStatic
        fun roundDoubleToLong(value: Double): Long {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        /**
         * API 30+ hands the choice to WindowFitCompat. Older releases edit the decor view's system
         * UI flags directly.
         */
        @JvmStatic
        fun setLightStatusBars(window: Window, darkColor: Boolean) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowFitCompat.apply(window, darkColor)
            } else {
                // Older releases toggle the layout-stable / hide-navigation / fullscreen layout flags.
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // true clears all three bits and false sets them. Other bits in systemUiVisibility
                // are preserved.
                decorView.systemUiVisibility = if (darkColor) {
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
            }
        }

        /**
         * API 30+ accepts any path. On API 29 the convex setter is tried and an
         * IllegalArgumentException is swallowed, leaving the outline as it was. Below 29 the path
         * is applied only when convex; otherwise the outline is untouched.
         */
        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            if (Build.VERSION.SDK_INT >= 30) {
                OutlinePathApi30.setPath(outline, path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    OutlinePathCompat.setConvexPath(outline, path)
                } catch (_: IllegalArgumentException) {
                }
            } else if (path.isConvex) {
                OutlinePathCompat.setConvexPath(outline, path)
            }
        }

        /**
         * A color of 0 means clear the tint, so fully transparent black can never be applied as a
         * tint. API 21 uses a SRC_IN color filter in place of tinting.
         */
        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            val hasColor = color != 0
            if (Build.VERSION.SDK_INT == 21) {
                if (hasColor) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable.setColorFilter(null)
                }
            } else if (hasColor) {
                TintCompat.setTint(drawable, color)
            } else {
                TintCompat.setTintList(drawable, null)
            }
        }

        /**
         * Returns a view of count bytes starting at offset that shares content with source. The
         * duplicate keeps source's position and limit unchanged. offset + count past the capacity
         * throws.
         */
        @JvmStatic
        fun sliceBuffer(source: ByteBuffer, offset: Int, count: Int): ByteBuffer {
            val byteBuffer = source.duplicate()
            byteBuffer.position(offset)
            byteBuffer.limit(offset + count)
            return byteBuffer.slice()
        }

        /**
         * Runs block while holding the monitor of lock. Note that lock comes second in the
         * parameter order.
         */
        @JvmStatic
        fun runSynchronized(block: () -> Unit, lock: Any) {
            synchronized(lock) {
                block.invoke()
            }
        }

        @JvmStatic
        fun hashLong(value: Long): Long = UnitSupport.pack(
            (value shr 32).toInt(),
            (value and 0xFFFFFFFFL).toInt()
        )

        @JvmStatic
        fun createObservedResponse(
            response: io.ktor.client.call.a_2,
            content: io.ktor.utils.io.e_2
        ): io.ktor.client.plugins.observer.a_2 {
            val client = response.a
            val observedResponse = io.ktor.client.plugins.observer.a_2(client)
            val request = response.d()
            observedResponse.b = io.ktor.client.call.d_2(observedResponse, request)
            val httpResponse = response.e()
            observedResponse.c = io.ktor.client.plugins.observer.b_2(observedResponse, content, httpResponse)
            return observedResponse
        }

        /**
         * Capacity is checked before copying, so a short chunk throws InsufficientSpaceException
         * and is left unchanged. On success the write position advances by count.
         */
        @JvmStatic
        fun writeBytes(output: Chunk, source: ByteArray, offset: Int, count: Int) {
            val writeOffset = output.writePosition
            val remaining = output.limit - writeOffset
            if (remaining < count) {
                throw InsufficientSpaceException("byte array", count, remaining)
            }
            // The slice starts at index 0 of the wrapped range, which is why the copy source
            // offset is 0.
            ByteBuffer.wrap(source, offset, count).slice().order(ByteOrder.BIG_ENDIAN)
                .run { MemoryCopy.copy(this, output.memory, 0, count, writeOffset) }
            output.commitWritten(count)
        }

        /**
         * UTF-8, matched by identity with Charsets.UTF_8, is encoded straight into output chunks.
         * Any other Charset instance goes through a CharsetEncoder.
         */
        @JvmStatic
        fun writeCharsWithCharset(output: PacketOutput, text: CharSequence, startIndex: Int, endIndex: Int, charset: Charset) {
            if (charset === Charsets.UTF_8) {
                var destination = ChunkUtils.prepareHead(output, 1, null)
                try {
                    var index = startIndex
                    while (true) {
                        val result = ChunkUtils.encodeUtf8(
                            destination.memory,
                            text,
                            index,
                            endIndex,
                            destination.writePosition,
                            destination.limit
                        )
                        // encodeUtf8 packs characters consumed in the high 16 bits and bytes
                        // written in the low 16. For example, 0x00050007 means 5 chars read and 7
                        // bytes written.
                        val processed = (result ushr 16).toShort().toInt() and 65535
                        index += processed
                        destination.commitWritten((result and 65535).toShort().toInt() and 65535)
                        // If nothing was consumed while text remains, the current chunk had no
                        // room for the next character, so at least 8 bytes are requested.
                        // Otherwise 1 is enough to continue, and 0 ends the loop.
                        val required = if (processed == 0 && index < endIndex) {
                            8
                        } else if (index < endIndex) {
                            1
                        } else 0
                        if (required <= 0) break
                        destination = ChunkUtils.prepareHead(output, required, destination)
                    }
                } finally {
                    // Runs even when encoding throws.
                    output.completeWrite()
                }
            } else {
                val encoder = charset.newEncoder()
                Helpers.encodeText(encoder, output, text, startIndex, endIndex)
            }
        }

        @JvmStatic
        fun writeText(output: PacketOutput, text: CharSequence) {
            writeCharsWithCharset(output, text, 0, text.length, Charsets.UTF_8)
        }

        /**
         * Bits 4 and 8 of mask replace mimeType and extras with null, whatever was passed. The
         * last constructor argument is always null.
         */
        @JvmStatic
        fun newDecodeResult(
            image: FilePath,
            dataSource: FileSystemAccess,
            mimeType: String?,
            extras: Closeable?,
            mask: Int
        ): coil3.decode.p_2 {
            val key = if ((mask and 4) != 0) null else mimeType
            val closeable = if ((mask and 8) != 0) null else extras
            return coil3.decode.p_2(image, dataSource, key, closeable, null)
        }

        /**
         * i fills the high 32 bits and j the low 32. j is masked so a negative j does not
         * sign-fill the high half: packInts(1, -1) is 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packInts(i: Int, j: Int): Long = (j.toLong() and 0xFFFFFFFFL) or (i.toLong() shl 32)

        /**
         * Throws IllegalStateException unless encoder is the Json encoder type. The message names
         * the actual class.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: ValueEncoder) {
            if ((encoder as? kotlinx.serialization.json.internal.E_2) == null) {
                throw IllegalStateException("This serializer can be used only with Json format."
                    + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
            }
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: ValueDecoder): JsonValueDecoder = decoder as? JsonValueDecoder
            ?: throw IllegalStateException("This serializer can be used only with Json format."
                + "Expected Decoder to be JsonDecoder, got ${decoder::class}")

        /**
         * Returns this unchanged if state_checked appears before any 0 entry. Otherwise the first
         * 0 slot is filled in a copy, or one slot is appended: [a, 0, 0] becomes [a, checked, 0].
         * The receiver is never modified.
         */
        @JvmStatic
        fun IntArray.addCheckedState(): IntArray {
            for (index in indices) {
                val state = get(index)
                if (state == android.R.attr.state_checked) return this
                if (state == 0) {
                    val copy = clone()
                    copy[index] = android.R.attr.state_checked
                    return copy
                }
            }
            val checkedStates = Arrays.copyOf(this, size + 1)
            checkedStates[size] = android.R.attr.state_checked
            return checkedStates
        }

        @JvmStatic
        fun Drawable.extractColorStateList(): ColorStateList? = when {
            this is ColorDrawable -> ColorStateList.valueOf(getColor())
            // ColorStateListDrawable exists only from API 29. Any other drawable yields null.
            Build.VERSION.SDK_INT >= 29 && this is ColorStateListDrawable -> getColorStateList()
            else -> null
        }

        /**
         * Below API 31 this always reports 0.
         */
        @JvmStatic
        fun EdgeEffect.getEdgeEffectDistance(): Float = if (Build.VERSION.SDK_INT >= 31) {
            f_2.b(this)
        } else {
            0.0f
        }

        @JvmStatic
        fun getDefaultFontFamily(): androidx.compose.ui.text.font.l_2 = androidx.compose.ui.text.font.l_2.b

        /**
         * The shift applies first, then the mask keeps 5 bits: 0x1F0.extractBits(4) is 31.
         */
        @JvmStatic
        fun Int.extractBits(offset: Int): Int = this shr offset and 31

        @JvmStatic
        fun androidx.compose.ui.node.v_2.invalidateNode() {
            i.b0(this).B()
        }

        /**
         * The seven values are Character's punctuation categories: connector, dash, start, end,
         * initial quote, final quote and other.
         */
        @JvmStatic
        fun Int.isPunctuation(): Boolean = Character.getType(this).let { type ->
            type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * A null path becomes "", which is never a file, so nothing is deleted or shown. The
         * success message appears whenever the path is a file, whatever delete() returns. Thrown
         * errors show their message instead.
         */
        @JvmStatic
        fun String?.deleteFile() {
            kotlin.runCatching {
                val file = File(this ?: "")
                val isFile = file.isFile
                if (isFile) {
                    file.delete()
                    Messages.show("删除成功")
                }
                isFile
            }.onFailure { error ->
                Messages.show(error.message)
            }
        }

        /**
         * Example: 15.clampInt(0, 10) is 10 and -3.clampInt(0, 10) is 0.
         */
        @JvmStatic
        fun Int.clampInt(minValue: Int, maxValue: Int): Int =
            if (this < minValue) minValue else if (this > maxValue) maxValue else this

        /**
         * Overlays overlay centred on this. If either is null, the other is returned as is. A
         * width or height of -1 falls back to the overlay's intrinsic size, then to this one's.
         */
        @JvmStatic
        fun Drawable?.mergeDrawables(overlay: Drawable?, width: Int, height: Int): Drawable? {
            if (this == null) return overlay
            if (overlay == null) return this
            val hasMeasuredSize = width != -1 && height != -1
            var targetWidth = width
            if (targetWidth == -1) targetWidth = overlay.intrinsicWidth.takeIf { it != -1 } ?: intrinsicWidth
            var targetHeight = height
            if (targetHeight == -1) targetHeight = overlay.intrinsicHeight.takeIf { it != -1 } ?: intrinsicHeight
            // A target larger than the base is scaled down, keeping its aspect ratio. A 100x100
            // base with a 200x100 target gives ratio 2, so width becomes 100 and height 50.
            if (targetWidth > intrinsicWidth || targetHeight > intrinsicHeight) {
                val ratio = targetWidth.toFloat() / targetHeight
                if (ratio >= intrinsicWidth.toFloat() / intrinsicHeight) {
                    targetWidth = intrinsicWidth
                    targetHeight = (targetWidth / ratio).toInt()
                } else {
                    targetHeight = intrinsicHeight
                    targetWidth = (ratio * targetHeight).toInt()
                }
            }
            val layer: LayerDrawable
            if (Build.VERSION.SDK_INT >= 23) {
                layer = LayerDrawable(arrayOf(this, overlay))
                LayerCompat.setLayerSize(layer, targetWidth, targetHeight)
                LayerCompat.alignLayer(layer)
            } else {
                // Before API 23 the overlay is wrapped to the target size only when both
                // dimensions were passed in. It is centred by equal insets: a 100x100 base with a
                // 100x50 target gives 0 left and right, and 25 top and bottom.
                val drawable = if (hasMeasuredSize) SizedDrawable(overlay, targetWidth, targetHeight) else overlay
                layer = LayerDrawable(arrayOf(this, drawable))
                val horizontal = Math.max((intrinsicWidth - targetWidth) / 2, 0)
                val vertical = Math.max((intrinsicHeight - targetHeight) / 2, 0)
                layer.setLayerInset(1, horizontal, vertical, horizontal, vertical)
            }
            return layer
        }

        @JvmStatic
        fun Float.clampFloat(minValue: Float, maxValue: Float): Float =
            if (this < minValue) minValue else if (this > maxValue) maxValue else this

        /**
         * Embedded input is parsed as one or more concatenated PEM certificates. Anything else is
         * treated as a file path holding one certificate.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class, CertificateException::class)
        fun loadCertificates(input: String): Array<Certificate> {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificates = Vector<Certificate>()
            if (VpnProfile.isEmbedded(input)) {
                var beginIndex = input.indexOf("-----BEGIN CERTIFICATE-----")
                do {
                    // With no BEGIN marker, parsing starts at 0 and the whole string goes to the
                    // factory.
                    val start = Math.max(0, beginIndex)
                    certificates.add(
                        certificateFactory.generateCertificate(
                            ByteArrayInputStream(input.substring(start).toByteArray())
                        )
                    )
                    // Searching from start + 1 finds the next marker. The loop ends when none
                    // follows.
                    beginIndex = input.indexOf("-----BEGIN CERTIFICATE-----", start + 1)
                } while (beginIndex > 0)
                return certificates.toTypedArray()
            }
            // use closes the stream even when parsing throws.
            return FileInputStream(input).use { stream ->
                arrayOf(certificateFactory.generateCertificate(stream))
            }
        }

        /**
         * Copies until end of stream and returns the byte count. bufferSize must be positive,
         * because a zero-length buffer makes read return 0 forever.
         */
        @JvmStatic
        fun FileInputStream.copyStream(output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var bytesRead = read(buffer)
            var totalBytes = 0L
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                totalBytes += bytesRead.toLong()
                bytesRead = read(buffer)
            }
            return totalBytes
        }

        /**
         * Copies destination.remaining() bytes from this, starting at absolute index startIndex.
         * This buffer's position never moves; destination's advances by the copied count.
         */
        @JvmStatic
        fun ByteBuffer.copyBufferWithOffset(destination: ByteBuffer, startIndex: Int) {
            val remaining = destination.remaining()
            if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
                val destinationOffset = destination.position()
                java.lang.System.arraycopy(
                    array(),
                    arrayOffset() + startIndex,
                    destination.array(),
                    destination.arrayOffset() + destinationOffset,
                    remaining
                )
                destination.position(destinationOffset + remaining)
            } else {
                val source = duplicate()
                source.limit(startIndex + remaining)
                source.position(startIndex)
                destination.put(source)
            }
        }

        /**
         * Copies all remaining bytes of this into destination at absolute index startIndex. This
         * buffer ends at its limit.
         */
        @JvmStatic
        fun ByteBuffer.copyRemaining(destination: ByteBuffer, startIndex: Int) {
            if (hasArray() && !isReadOnly) {
                val remaining = remaining()
                val slice = ByteBuffer.wrap(array(), arrayOffset() + position(), remaining)
                    .slice()
                    .order(ByteOrder.BIG_ENDIAN)
                MemoryCopy.copy(slice, destination, 0, remaining, startIndex)
                position(limit())
            } else {
                // The slice comes from a duplicate, so destination's own position stays put on
                // this path.
                sliceBuffer(destination, startIndex, remaining()).put(this)
            }
        }

        @JvmStatic
        fun Drawable?.applyTint(
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?,
            shouldMutate: Boolean
        ): Drawable? {
            // With no tint list the drawable itself is returned, mutated first if shouldMutate.
            if (this == null) return null
            return if (tintList != null) {
                val wrappedDrawable = Helpers.wrapDrawable(this).mutate()
                if (tintMode != null) {
                    TintCompat.setTintMode(wrappedDrawable, tintMode)
                }
                wrappedDrawable
            } else {
                if (shouldMutate) {
                    mutate()
                }
                this
            }
        }
    }

    abstract fun updateEnabled(enabled: Boolean)

    abstract fun updateAllCaps(allCaps: Boolean)

    abstract fun wrapTransformation(method: TransformationMethod?): TransformationMethod?

    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isActive(): Boolean
}
