/*
 * Collects static helpers in the companion of an abstract class. The main ones are a password
 * check that returns the message for the first unmet rule, a request decorator that adds device,
 * version, language, token and caller headers to a Ktor request, and Compose functions for the
 * application list. AppListScreen draws the background, the header and AppContent. AppListSection
 * shows NoAppsPlaceholder or a four-column grid, and AppItem draws one icon card. The composables
 * drive the Composer by hand, so every start call must be matched by its end call in the same
 * order. Other members copy bytes between buffers and chunks, round and clamp numbers, tint and
 * merge drawables, and load certificates.
 */
@file:OptIn(InternalComposeApi::class)

package app.util

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.drabeto.common.ui.compose.HandDrivenComposables
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import androidx.compose.foundation.layout.Sizes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridStates
import androidx.compose.material3.CardColors
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.ColorsAndShapes
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.PackedColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.packedTextStyle
import androidx.core.content.ContextCompat
import app.dto.ApplicationModel
import app.ui.support.UiSupport
import cards.PainterContent
import com.drabeto.app.R
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.drabeto.app.repo.datasource.ContentLambda
import com.drabeto.app.ui.app.AppContent
import com.drabeto.app.ui.app.AppEventDispatcher
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.common.AppManager
import io.ktor.client.request.HttpRequestBuilder
import org.koin.core.component.inject

/**
 * Request headers, the password rule and the app-list composables.
 */
abstract class AppHelpers {
    /**
     * Every helper lives in the companion, so callers need no instance of the abstract class; the
     * abstract members at the end are the only instance API.
     */
    companion object {
        /**
         * Checks a new password against the rule that gates submitting it (8 to 14 characters from
         * letters, digits and . ! @ #, with a lowercase and an uppercase letter, a digit and one of
         * . ! @ #). Returns the message of the first rule not met, or null when all are met.
         */
        @JvmStatic
        fun validatePasswordRule(pwd: String): String? {
            // Rules are tried top to bottom and the first failing branch wins. "abc def1" has 8
            // characters and no uppercase letter, so it reports the alphabet rule, not the
            // unsupported-character one. "Abcdef1!" passes every branch and reaches the else,
            // which returns null from the whole function instead of producing a resource id.
            val rule = when {
                pwd.length !in 8..14 -> R.string.app_password_length_rule
                // Both cases are required, so a password of only lowercase or only uppercase
                // letters fails here. The ranges are ASCII only, so an accented letter counts for
                // neither case and is caught only by the last branch.
                !pwd.any { it in 'a'..'z' } || !pwd.any { it in 'A'..'Z' } -> R.string.app_password_alphabet_rule
                !pwd.any { it in '0'..'9' } -> R.string.app_password_digit_rule
                !pwd.any { it in ".!@#" } -> R.string.app_password_character_rule
                !pwd.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it in ".!@#" } ->
                    R.string.app_password_unsupported_character_rule
                else -> return null
            }
            return UiSupport.getAppContext().getString(rule)
        }
// region not compiled: library part (nothing calls it)
        fun isUniformRadius(e: RoundedRectangle): Boolean {
            // Every x and y radius is compared with the top-left x by exact equality, so the
            // result is true only when all eight values match. A 4 by 4 corner next to a 4 by 6
            // corner gives false.
            val radius = e.topLeftRadius
            return Radius.getX(radius) == Radius.getY(radius) &&
                Radius.getX(radius) == Radius.getX(e.topRightRadius) &&
                Radius.getX(radius) == Radius.getY(e.topRightRadius) &&
                Radius.getX(radius) == Radius.getX(e.bottomRightRadius) &&
                Radius.getX(radius) == Radius.getY(e.bottomRightRadius) &&
                Radius.getX(radius) == Radius.getX(e.bottomLeftRadius) &&
                Radius.getX(radius) == Radius.getY(e.bottomLeftRadius)
        }
// endregion not compiled
// region not compiled: library part (nothing calls it)

        @JvmStatic
        fun listOf(element: Any?): List<Any?> = Collections.singletonList(element)

        /**
         * From API 31 the delegate's result is returned as the consumed pull. Below that the older
         * call is made only for its effect, and pull is handed back unchanged.
         */
        @JvmStatic
        fun pullEdgeEffect(edgeEffect: EdgeEffect, pull: Float, overscroll: Float): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                f_2.c(edgeEffect, pull, overscroll)
            } else {
                androidx.core.widget.e_2.a(edgeEffect, pull, overscroll)
                pull
            }

        /**
         * Always throws, with required used only in the message.
         */
        @JvmStatic
        fun throwPrematureEnd(required: Int) {
            throw EOFException("Premature end of stream: expected $required bytes")
        }

        /**
         * Reads a table directory in big-endian order, finds the record with the meta tag, then
         * finds an entry with either accepted tag inside that table. From that entry it fills a
         * MetadataTable positioned at the payload's root object and vtable. Any step that cannot
         * find what it needs throws IOException with the same message.
         */
        @JvmStatic
        fun parseMetadataBox(fileBuffer: MappedByteBuffer): MetadataTable {
            // Works on a duplicate, so the caller's position and byte order are unchanged even
            // though both are altered below.
            val byteBuffer = fileBuffer.duplicate()
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skips a 4-byte field in front of the table count, which is then read as an unsigned
            // 16-bit value.
            byteBuffer.position(byteBuffer.position() + 4)
            val count = byteBuffer.getShort().toInt() and 65535
            // A count above 100 is refused before any record is read.
            if (count > 100) throw IOException("Cannot read metadata.")
            // Skips the 6 bytes after the count, leaving the buffer at the first 16-byte record.
            byteBuffer.position(byteBuffer.position() + 6)
            var offset = -1L
            for (index in 0 until count) {
                // Each record is a 4-byte tag, 4 skipped bytes, a 4-byte offset read as unsigned,
                // and 4 more skipped bytes. A record that does not match therefore still advances
                // exactly 16 bytes.
                val signature = byteBuffer.getInt()
                byteBuffer.position(byteBuffer.position() + 4)
                val tableOffset = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                byteBuffer.position(byteBuffer.position() + 4)
                // 'meta' table tag
                if (1835365473 == signature) {
                    offset = tableOffset
                    break
                }
            }
            // offset is still -1 only when no record carried the wanted tag.
            if (offset == -1L) throw IOException("Cannot read metadata.")
            // Adding the difference between offset and the current position lands exactly on
            // offset; that difference is narrowed to Int first.
            byteBuffer.position(byteBuffer.position() + (offset - byteBuffer.position()).toInt())
            // Skips 12 bytes of the table header before the unsigned 32-bit entry count.
            byteBuffer.position(byteBuffer.position() + 12)
            val dataCount = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
            for (index in 0 until dataCount) {
                // Each entry is 12 bytes: a tag, an unsigned offset relative to the table start,
                // and a third int that is read only to move past it.
                val signature = byteBuffer.getInt()
                val dataOffset = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                byteBuffer.getInt()
                // 'Emji' / 'emji' entry tags
                if (1164798569 == signature || 1701669481 == signature) {
                    // Entry offsets count from the table start. A table at 1000 with an entry
                    // offset of 64 moves the buffer to 1064.
                    byteBuffer.position((offset + dataOffset).toInt())
                    val item = MetadataTable()
                    // The payload is read little-endian from here on, while everything above was
                    // big-endian.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val offsetPosition = byteBuffer.position()
                    // The int at the payload start is a relative offset to the root object, so the
                    // root lies at the payload start plus that value. The int stored at the root
                    // is then subtracted from it to reach the vtable, whose first short gives
                    // vtableSize.
                    val rootOffset = byteBuffer.getInt(offsetPosition)
                    val vtablePosition = offsetPosition + rootOffset
                    item.buffer = byteBuffer
                    item.position = vtablePosition
                    val vtable = vtablePosition - byteBuffer.getInt(vtablePosition)
                    item.vtableStart = vtable
                    item.vtableSize = byteBuffer.getShort(vtable).toInt()
                    return item
                }
            }
            // Reached when the meta table holds no entry with either accepted tag.
            throw IOException("Cannot read metadata.")
        }

        /**
         * A count of zero returns the shared ChunkUtils.EMPTY array without reading from input.
         * Otherwise a fresh array of exactly count bytes is allocated and handed to the fill call.
         */
        @JvmStatic
        fun readBytes(input: PacketInput, count: Int): ByteArray = if (count == 0) {
            ChunkUtils.EMPTY
        } else {
            ByteArray(count).also { output -> i.Y(input, output, 0, count) }
        }

        /**
         * remaining is checked against Int.MAX_VALUE before the narrowing below, so a larger
         * packet fails with IllegalArgumentException instead of turning into a wrong size.
         */
        @JvmStatic
        fun readRemainingBytes(input: PacketInput): ByteArray {
            val remaining = input.remaining
            if (remaining > Int.Companion.MAX_VALUE) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }
            return readBytes(input, remaining.toInt())
        }

        /**
         * Copies count bytes starting at the chunk's read position into destination, then consumes
         * them from the chunk.
         */
        @JvmStatic
        fun copyBytesFrom(input: Chunk, destination: ByteArray, offset: Int, count: Int) {
            val position = input.readPosition
            // The readable span is writePosition minus readPosition. Fewer than count bytes throws
            // EOFException before anything is copied or discarded.
            if (input.writePosition - position < count) {
                throw EOFException("Not enough bytes to read a byte array of size $count.")
            }
            val byteBuffer = input.memory
            // The fast path copies straight from the backing array, adding arrayOffset so sliced
            // buffers are handled. Read-only or array-less memory falls back to a positioned
            // duplicate, which leaves the memory's own position alone.
            if (byteBuffer.hasArray() && !byteBuffer.isReadOnly) {
                java.lang.System.arraycopy(
                    byteBuffer.array(),
                    byteBuffer.arrayOffset() + position,
                    destination,
                    offset,
                    count
                )
            } else {
                byteBuffer.duplicate().also { it.position(position) }.get(destination, offset, count)
            }
            // The read position moves forward by count only after the copy succeeded.
            input.discard(count)
        }

        /**
         * A new decoder is created on every call, so no decoder state is shared between calls.
         */
        @JvmStatic
        fun readText(input: PacketSource, charset: Charset): String {
            val decoder = charset.newDecoder()
            return Helpers.decodeText(decoder, input, Int.MAX_VALUE)
        }

        /**
         * NaN fails require with IllegalArgumentException.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            // The value is clamped first because Math.round on a Double returns a Long, and toInt
            // keeps only its low 32 bits. So 3.0e9 gives Int.MAX_VALUE and -3.0e9 gives
            // Int.MIN_VALUE. Rounding is half up: 2.5 gives 3 and -2.5 gives -2.
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return Math.round(value).toInt()
        }

        /**
         * The Float overload of Math.round already returns an Int and saturates at the Int bounds,
         * so no clamp is needed here.
         */
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        /**
         * The Double overload returns a Long and saturates at the Long bounds, so only NaN needs
         * an explicit check.
         */
        @JvmStatic
        fun roundDoubleToLong(value: Double): Long {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        /**
         * From API 30 the work goes to WindowFitCompat.
         */
        @JvmStatic
        fun setLightStatusBars(window: Window, darkColor: Boolean) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowFitCompat.apply(window, darkColor)
            } else {
                // Older releases toggle the layout-stable / hide-navigation / fullscreen layout flags.
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // darkColor true clears the bits of 0x700 and false sets them. Every other
                // visibility flag keeps its current value.
                decorView.systemUiVisibility = if (darkColor) {
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
            }
        }

        /**
         * API 30 and up accepts any path. API 29 tries the convex setter and ignores an
         * IllegalArgumentException from it. Below 29, a path that is not convex is skipped without
         * any call.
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
         * A color of 0 removes the tint instead of applying one.
         */
        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            val hasColor = color != 0
            // Only API 21 uses a SRC_IN color filter, cleared with null. Every other level goes
            // through TintCompat, clearing with a null tint list.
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
         * The duplicate leaves the source's position and limit alone, but the returned slice
         * shares content with source, so writes through it show up in source. position and limit
         * throw IllegalArgumentException when offset or offset plus count does not fit.
         */
        @JvmStatic
        fun sliceBuffer(source: ByteBuffer, offset: Int, count: Int): ByteBuffer {
            val byteBuffer = source.duplicate()
            byteBuffer.position(offset)
            byteBuffer.limit(offset + count)
            return byteBuffer.slice()
        }

        /**
         * Runs block while holding lock's monitor. The monitor is released even when block throws.
         */
        @JvmStatic
        fun runSynchronized(block: () -> Unit, lock: Any) {
            synchronized(lock) {
                block.invoke()
            }
        }

        /**
         * Passes the high 32 bits of value as the first argument and the low 32 bits as the
         * second. 0x0000000500000007 passes 5 and 7.
         */
        @JvmStatic
        fun hashLong(value: Long): Long = UnitSupport.pack(
            (value shr 32).toInt(),
            (value and 0xFFFFFFFFL).toInt()
        )
// endregion not compiled

        @JvmStatic
        fun addCommonHeaders(request: HttpRequestBuilder, extraHeaders: LinkedHashMap<String, String>) {
            // Appends to the request's header builder, so calling this twice on one request adds
            // every header twice instead of replacing it.
            val headers = request.headers
            // context may be null, and each branch below checks for that before using it.
            val context: Context? = AppManager.inject<Application>().value
            // Device serial: android_id on Android 10+, otherwise IMEI + android_id + build serial.
            val serialNumber = synchronized(AppHelpers::class.java) {
                val sdkInt = Build.VERSION.SDK_INT
                // API 29 and up uses android_id alone. Without a context the result is null.
                if (sdkInt >= 29) {
                    if (context == null) {
                        null
                    } else {
                        val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                        // isEmpty also covers a null android_id, which gets the same replacement.
                        if (TextUtils.isEmpty(androidId)) "" else androidId
                    }
                } else {
                    val id = StringBuilder()
                    var imei: String? = ""
                    if (context == null) {
                        imei = null
                    } else {
                        try {
                            // The phone service gives the TelephonyManager. The identifier is read
                            // only when checkSelfPermission returns 0, the granted result. Any
                            // exception, including a null manager reaching !!, is printed and
                            // leaves imei with its previous value.
                            val telephonyManager = context.getSystemService("phone") as TelephonyManager?
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    "android.permission.READ_PHONE_STATE"
                                ) == 0
                            ) {
                                // API 26 and up reads imei; older levels read deviceId.
                                imei = if (sdkInt >= 26) telephonyManager!!.imei else telephonyManager!!.deviceId
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // With no context, imei is null here, and StringBuilder appends a null String
                    // as the text null.
                    id.append(imei)
                    var androidId: String? = null
                    if (context != null) {
                        androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                        if (TextUtils.isEmpty(androidId)) {
                            androidId = ""
                        }
                    }
                    id.append(androidId)
                    // API 26 and up calls Build.getSerial, which gives null after a
                    // SecurityException. Older levels read the ro.serialno system property through
                    // reflection, and any failure there also gives null.
                    val serial: String? = if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            Build.getSerial()
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        try {
                            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                            val method = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
                            if (method != null) {
                                method.invoke(systemPropertiesClass, "ro.serialno", "") as String?
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The identifier is imei, then android_id, then serial joined with no
                    // separator, and a null serial adds nothing. Parts A1, B2 and C3 give A1B2C3.
                    id.append(serial ?: "").toString()
                }
            }
            // The !! needs a non-null identifier. That always holds on the branch below API 29,
            // and on API 29 and up only when a context was injected.
            headers.append("terminalSn", serialNumber!!)
            headers.append("terminalOs", "Android")
            headers.append("appVersion", AppManager.getVersionName())
            // Only a locale language of zh maps to zh_CN; every other language sends en_US.
            headers.append(
                "language",
                if ("zh" == AppManager.inject<Application>().value.resources.configuration.locale.language) {
                    "zh_CN"
                } else {
                    "en_US"
                }
            )
            val token = AppManager.getToken()
            // The authorization header is left out entirely when AppManager holds no token.
            if (token != null) {
                headers.append("authorization", "Bearer $token")
            }
            headers.append("sign", "")
            // Caller headers come last, in the map's insertion order. A key that repeats a fixed
            // header name adds a second value for that name.
            for ((key, value) in extraHeaders) {
                headers.append(key, value)
            }
// region not compiled: library part (nothing calls it)
        }

        @JvmStatic
        fun createObservedResponse(
            response: io.ktor.client.call.a_2,
            content: io.ktor.utils.io.e_2
        ): io.ktor.client.plugins.observer.a_2 {
            val client = response.a
            // The observed response is created before the other two objects because the objects
            // assigned to b and c each take it as their first argument. It is built on the same
            // client as the incoming response.
            val observedResponse = io.ktor.client.plugins.observer.a_2(client)
            val request = response.d()
            observedResponse.b = io.ktor.client.call.d_2(observedResponse, request)
            val httpResponse = response.e()
            observedResponse.c = io.ktor.client.plugins.observer.b_2(observedResponse, content, httpResponse)
            return observedResponse
        }

        /**
         * Free space is limit minus writePosition. Too little space throws
         * InsufficientSpaceException before any byte is moved.
         */
        @JvmStatic
        fun writeBytes(output: Chunk, source: ByteArray, offset: Int, count: Int) {
            val writeOffset = output.writePosition
            val remaining = output.limit - writeOffset
            if (remaining < count) {
                throw InsufficientSpaceException("byte array", count, remaining)
            }
            // The slice makes the wrapped range begin at index 0, which matches the 0 passed as
            // the source offset to the copy.
            ByteBuffer.wrap(source, offset, count).slice().order(ByteOrder.BIG_ENDIAN)
                .run { MemoryCopy.copy(this, output.memory, 0, count, writeOffset) }
            // The write position moves forward by count only after the copy.
            output.commitWritten(count)
        }

        /**
         * Encodes text from startIndex up to endIndex into output, growing into new head chunks as
         * each one fills.
         */
        @JvmStatic
        fun writeCharsWithCharset(output: PacketOutput, text: CharSequence, startIndex: Int, endIndex: Int, charset: Charset) {
            // A reference comparison with Charsets.UTF_8 selects the in-place encoder; any other
            // charset object goes to the CharsetEncoder branch.
            if (charset === Charsets.UTF_8) {
                // The first head is requested with at least 1 free byte.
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
                        // The encoder packs two numbers into one Int: characters consumed in the
                        // high 16 bits and bytes written in the low 16 bits. For 0x00050007, index
                        // moves by 5 and the chunk commits 7 bytes.
                        val processed = (result ushr 16).toShort().toInt() and 65535
                        index += processed
                        destination.commitWritten((result and 65535).toShort().toInt() and 65535)
                        // If nothing fit but text remains, 8 bytes are requested, which is more
                        // than any single UTF-8 sequence needs. If progress was made, 1 byte is
                        // enough, and 0 ends the loop.
                        val required = if (processed == 0 && index < endIndex) {
                            8
                        } else if (index < endIndex) {
                            1
                        } else 0
                        if (required <= 0) break
                        destination = ChunkUtils.prepareHead(output, required, destination)
                    }
                } finally {
                    // completeWrite runs on every exit from the UTF-8 path, including when
                    // encoding throws.
                    output.completeWrite()
                }
            } else {
                val encoder = charset.newEncoder()
                Helpers.encodeText(encoder, output, text, startIndex, endIndex)
            }
        }

        /**
         * Encodes the whole of text as UTF-8, so it always takes the in-place branch above.
         */
        @JvmStatic
        fun writeText(output: PacketOutput, text: CharSequence) {
            writeCharsWithCharset(output, text, 0, text.length, Charsets.UTF_8)
// endregion not compiled
        }

        /**
         * Draws one application cell: an 86 by 90 box holding a clickable rounded icon card at the
         * top and the app name at the bottom. The body is skipped when the composer allows it and
         * neither parameter changed.
         */
        @JvmStatic
        fun AppItem(entity: ApplicationModel, onClick: (ApplicationModel) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1168897711)
            // Builds dirty from changed. When the entity bits (0xe) are unset, the composer is
            // asked and 4 or 2 is recorded for changed or unchanged. The onClick bits (0x70) work
            // the same way with 32 or 16.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(entity)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            // Masking with 0x5b and comparing with 18 is true only when both parameters are
            // recorded as unchanged (2 and 16) and bit 0 is clear. Bit 0 is the one the restart
            // lambda sets to force a rerun.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.Companion
                val boxModifier = Sizes.width(Sizes.height(modifier, 86f), 90f)
                val measurePolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                if (composer.applier !is Applier<*>) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                }
                // startReusableNode must come before createNode or useNode. A node is created
                // while inserting; otherwise the existing node is reused and only updated by the
                // set calls below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                androidx.compose.runtime.RuntimeCalls.set(androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                // The key hash is pushed to the node only while inserting or when the remembered
                // value differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composables.Outlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(androidx.compose.ui.node.ComposeUiNodes.SetModifier, composer, materialized)
                val boxScope = androidx.compose.foundation.layout.BoxScopes.instance
                // Decoded bytes are remembered per icon string, so Base64 decoding reruns only
                // when the icon text changes.
                composer.startReplaceGroup(-762171452)
                // Icons arrive as base64 PNG data URIs.
                val icon = entity.iconBase64
                val iconChanged = composer.changed(icon)
                var rememberedBytes = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (iconChanged || rememberedBytes === empty) {
                    // Only the PNG data-URI prefix is removed before decoding. An empty icon gives
                    // null bytes and the default drawable below. Malformed Base64 makes decode
                    // throw IllegalArgumentException during composition.
                    val decoded = if (icon.length > 0) {
                        Base64.decode(icon.replace("data:image/png;base64,", ""), 0)
                    } else {
                        null
                    }
                    composer.updateRememberedValue(decoded)
                    rememberedBytes = decoded
                }
                val iconBytes = rememberedBytes as ByteArray?
                composer.endReplaceGroup()
                val context = composer.consume(LocalContext) as Context
                // The request is remembered against the byte array. Arrays compare by reference,
                // so every fresh decode builds a new request even when the bytes match.
                composer.startReplaceGroup(-762161119)
                val bytesChanged = composer.changed(iconBytes)
                var rememberedRequest = composer.rememberedValue()
                if (bytesChanged || rememberedRequest === empty) {
                    val builder = ImageRequest.Builder(context)
                    builder.data(iconBytes)
                    builder.crossfade(true)
                    rememberedRequest = builder.build()
                    composer.updateRememberedValue(rememberedRequest)
                }
                var imageRequest: Any? = rememberedRequest as ImageRequest
                composer.endReplaceGroup()
                // Non-empty bytes load through Coil, with the default app icon painter passed for
                // both of its painter arguments. Null or empty bytes show the default icon painter
                // directly.
                val painter = if (iconBytes != null && iconBytes.isNotEmpty()) {
                    composer.startReplaceGroup(2143155638)
                    val contentScale = androidx.compose.ui.layout.ContentScale.Crop
                    // A second remembered slot is keyed on the same bytes. It keeps the earlier
                    // request while the bytes are unchanged and stores the new one otherwise.
                    composer.startReplaceGroup(-762147005)
                    val requestChanged = composer.changed(iconBytes)
                    val cachedRequest = composer.rememberedValue()
                    if (!requestChanged && cachedRequest !== empty) {
                        imageRequest = cachedRequest
                    } else {
                        composer.updateRememberedValue(imageRequest)
                    }
                    val asyncRequest = imageRequest as ImageRequest
                    composer.endReplaceGroup()
                    val errorPainter = HandDrivenComposables.painterResource(composer, R.drawable.icon_default_app)
                    coil3.compose.AsyncImagePainters.rememberAsyncImagePainter(
                        asyncRequest,
                        HandDrivenComposables.painterResource(composer, R.drawable.icon_default_app),
                        errorPainter,
                        contentScale,
                        composer
                    )
                } else {
                    composer.startReplaceGroup(-762137580)
                    HandDrivenComposables.painterResource(composer, R.drawable.icon_default_app)
                }
                // Closes the outer replace group opened by whichever branch ran; the first branch
                // already closed its inner group.
                composer.endReplaceGroup()
                val transparent = PackedColors.White
                // All four card color slots use the same PackedColors.White value.
                val cardColors = CardColors(Color(transparent.toULong()), Color(transparent.toULong()), Color(transparent.toULong()), Color(transparent.toULong()))
                val cornerSize = 13f
                val cardShape = RoundedCornerShape(cornerSize.dp)
                // The card is 60 by 60, clipped to rounded corners of 13 and pinned to the top
                // centre of the box.
                val cardModifier = boxScope.align(
                    androidx.compose.ui.draw.Clips.clip(Sizes.size(modifier, 60f), RoundedCornerShape(cornerSize.dp)),
                    androidx.compose.ui.Alignment.TopCenter
                )
                composer.startReplaceGroup(-762133691)
                // The click lambda is rebuilt only when dirty records the entity as changed (4) or
                // onClick as changed (32). Otherwise the remembered lambda is reused, so Card
                // receives the same instance.
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var rememberedClick = composer.rememberedValue()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = { onClick(entity) }
                    composer.updateRememberedValue(rememberedClick)
                }
                val onCardClick = rememberedClick as () -> Unit
                composer.endReplaceGroup()
                androidx.compose.material3.MaterialCalls.Card(
                    onCardClick, cardModifier, false, cardShape, cardColors, null,
                    androidx.compose.runtime.internal.ComposableLambdas.composableLambda(-1260808747, PainterContent(2, painter), composer),
                    composer, 1597440, 36
                )
                val fontSize = composables.TextUnits.sp(12)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
                val textColor = ColorsAndShapes.color(4279375653L)
                val textStyle = packedTextStyle(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
                // The name is aligned to the bottom centre of the box, under the card.
                val nameModifier = androidx.compose.foundation.layout.Spacing.padding(
                    boxScope.align(modifier, androidx.compose.ui.Alignment.BottomCenter),
                    8f, 0.0f, 2
                )
                val name = entity.appName
                androidx.compose.material3.TextCalls.Text(
                    name, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, textStyle, composer, 0, 3120, 55292
                )
                // Closes the box node opened by startReusableNode above.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            // When a scope is returned, recomposition reruns AppItem with bit 0 of changed set,
            // which the skip test above treats as forced.
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    AppItem(entity, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Shows a title and then either the empty placeholder or a fixed-height grid of the given
         * apps.
         */
        @JvmStatic
        fun AppListSection(
            title: String,
            appList: List<*>,
            onClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // There is no skip check here, so the body runs every time the function is invoked.
            composer.startRestartGroup(280259656)
            val fontSize = composables.TextUnits.sp(12)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
            val textColor = ColorsAndShapes.color(4284838273L)
            val textStyle = packedTextStyle(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
            val modifier = Modifier.Companion
            val padding = 12f
            androidx.compose.material3.TextCalls.Text(
                title,
                androidx.compose.foundation.layout.Spacing.padding(
                    androidx.compose.foundation.layout.Spacing.padding(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, 0.0f, 0.0f, padding, 7
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, (changed and 0xe) or 0x30, 0, 65532
            )
            composer.startReplaceGroup(1512892757)
            // Emptiness is remembered against appList. composer.changed compares by equals, so a
            // new but equal list reuses the stored answer.
            val listChanged = composer.changed(appList)
            var rememberedEmpty = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (listChanged || rememberedEmpty === empty) {
                rememberedEmpty = appList.isEmpty()
                composer.updateRememberedValue(rememberedEmpty)
            }
            val listIsEmpty = rememberedEmpty as Boolean
            composer.endReplaceGroup()
            // Exactly one of the two branches runs, and each opens and closes its own replace
            // group.
            if (listIsEmpty) {
                composer.startReplaceGroup(-344897982)
                NoAppsPlaceholder(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-344830154)
                val gridState = LazyGridStates.rememberLazyGridState(composer)
                composer.startReplaceGroup(1512899071)
                val sizeChanged = composer.changed(appList)
                var rememberedHeight = composer.rememberedValue()
                if (sizeChanged || rememberedHeight === empty) {
                    // Height assumes four cells per row, 86 per row and 16 between rows. Eight
                    // apps give 2 rows and 2*16 + 3*86 = 290. Because of integer division, five
                    // apps give 1 row and 188, and three apps give 0 rows and 86.
                    val rows = appList.size / 4
                    rememberedHeight = rows * 16 + (rows + 1) * 86
                    composer.updateRememberedValue(rememberedHeight)
                }
                val gridHeight = (rememberedHeight as Number).toInt()
                composer.endReplaceGroup()
                // The grid has four fixed columns spaced evenly across, with 16 between rows. The
                // list, the value 1 and onClick go to ContentLambda for the cell content.
                val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(4)
                val spacing = 16f
                val verticalArrangement = androidx.compose.foundation.layout.Arrangements.spacedBy(spacing)
                val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
                // The grid gets a full-width white background with 8 rounded corners, and the
                // computed height as its fixed height.
                androidx.compose.foundation.lazy.grid.LazyGrids.LazyVerticalGrid(
                    columns,
                    Sizes.height(
                        androidx.compose.foundation.layout.Spacing.padding(
                            androidx.compose.foundation.FoundationCalls.background(Sizes.fillMaxWidth(modifier, 1.0f), PackedColors.White, RoundedCornerShape(8.dp)),
                            0.0f, spacing, 1
                        ),
                        gridHeight.toFloat()
                    ),
                    gridState, null, false, verticalArrangement, horizontalArrangement, null, false,
                    ContentLambda(appList, 1, onClick), composer, 102432768, 152
                )
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    AppListSection(title, appList, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Composable for the app screen: background image, a title header, a spacer of 28, then
         * AppContent with the remembered hasApps flag and a forwarder for event.
         * navController is only passed on to the recompose lambda.
         */
        @JvmStatic
        @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
        fun AppListScreen(
            state: MainState,
            event: (Any?) -> Unit,
            navController: androidx.navigation.NavController,
            composer: Composer,
            changed: Int
        ) {
            // Nests three layout nodes by hand: the background box, a padded column below the
            // status bar, and a 44-high header. The header is closed right after its title; the
            // column and the box are closed only after AppContent.
            composer.startRestartGroup(1659927557)
            val modifier = Modifier.Companion
            val fillMaxSize = Modifier.fillMaxSize()
            val backgroundModifier = androidx.compose.foundation.FoundationCalls.background(fillMaxSize, ColorsAndShapes.color(4294507002L), RectangleShape)
            val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, backgroundModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
            // The applier check is made once and reused for each node opened below.
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
            androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, boxPolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
            androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, boxLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
            androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, boxMaterialized)
            // The background image fills the box with FillBounds and is emitted before the column,
            // so it is drawn underneath it.
            androidx.compose.foundation.FoundationCalls.Image(
                HandDrivenComposables.painterResource(composer, R.drawable.login_bg), null, fillMaxSize, null,
                androidx.compose.ui.layout.ContentScale.FillBounds, 0.0f, null, composer, 25016, 104
            )
            // Padding of 12 plus status-bar padding keep the column's content clear of the system
            // bar.
            val columnModifier = androidx.compose.foundation.layout.Spacing.statusBarsPadding(
                androidx.compose.foundation.layout.Spacing.padding(modifier, 12f, 0.0f, 2)
            )
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, columnModifier)
            if (!validApplier) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
            androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, columnMaterialized)
            val headerModifier = Sizes.height(modifier, 44f)
            val headerPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(
                androidx.compose.foundation.layout.Arrangement.Center,
                horizontalAlignment, composer, 54
            )
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, headerModifier)
            if (!validApplier) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, headerPolicy)
            androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, headerLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                composables.Outlines.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, headerMaterialized)
            val titleText = composables.Resources.stringResource(composer, R.string.app_application)
            val fontSize = composables.TextUnits.sp(22)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
            val textColor = ColorsAndShapes.color(4279375653L)
            androidx.compose.material3.TextCalls.Text(
                titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                packedTextStyle(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208), composer, 0, 0, 65534
            )
            composer.endNode()
            androidx.compose.foundation.layout.Spacing.Spacer(composer, Sizes.height(modifier, 28f))
            composer.startReplaceGroup(20530031)
            val apps = state.appList
            val appsChanged = composer.changed(apps)
            var rememberedHasApps = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (appsChanged || rememberedHasApps === empty) {
                // Stores the negation of isEmpty, keyed on state.appList.
                rememberedHasApps = !apps.isEmpty()
                composer.updateRememberedValue(rememberedHasApps)
            }
            val hasApps = rememberedHasApps as Boolean
            composer.endReplaceGroup()
            composer.startReplaceGroup(20534810)
            // The forwarder is rebuilt when the caller marks event as changed, or when its bits
            // are unknown and the composer reports a change. Bits 0x20 rebuild directly. Bits 0x00
            // xor 0x30 give 48, above 32, so the composer is asked. Bits 0x10 give 32, so the
            // remembered forwarder is kept.
            val eventChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changed(event) || (changed and 0x30) == 32
            var rememberedForwarder = composer.rememberedValue()
            if (eventChanged || rememberedForwarder === empty) {
                // Keeping the AppEventDispatcher remembered gives AppContent the same forwarder
                // across recompositions while event is unchanged.
                rememberedForwarder = AppEventDispatcher(0, event)
                composer.updateRememberedValue(rememberedForwarder)
            }
            val forwardEvent = rememberedForwarder as (Any?) -> Unit
            composer.endReplaceGroup()
            // LocalOverscrollConfiguration is provided as null to everything inside AppContent.
            androidx.compose.runtime.RuntimeCalls.CompositionLocalProvider(
                androidx.compose.foundation.LocalOverscrollConfiguration provides null,
                androidx.compose.runtime.internal.ComposableLambdas.composableLambda(1554236873, AppContent(hasApps, state, forwardEvent), composer),
                composer, 56
            )
            // The first endNode closes the column and the second closes the box.
            composer.endNode()
            composer.endNode()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    AppListScreen(state, event, navController, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Draws a full-width, 320-high white box with 8 rounded corners. A centred column inside
         * it holds a 120 by 106 image and the no-applications text.
         */
        @JvmStatic
        fun NoAppsPlaceholder(composer: Composer, changed: Int) {
            composer.startRestartGroup(1819783113)
            // With no flags from the caller, the body is skipped whenever the composer allows. The
            // restart lambda passes bit 0, which forces the body to run.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.Companion
                val boxModifier = androidx.compose.foundation.FoundationCalls.background(
                    Sizes.height(Sizes.fillMaxWidth(modifier, 1.0f), 320f), PackedColors.White,
                    RoundedCornerShape(8.dp)
                )
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, boxPolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, boxLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, boxMaterialized)
                val columnModifier = androidx.compose.foundation.layout.BoxScopes.instance.align(modifier, androidx.compose.ui.Alignment.Center)
                val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment, composer, 48
                )
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, columnModifier)
                if (!validApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, columnMaterialized)
                androidx.compose.foundation.FoundationCalls.Image(
                    HandDrivenComposables.painterResource(composer, R.drawable.img_no_app), null, Sizes.size(modifier, 120f, 106f), null,
                    null, 0.0f, null, composer, 440, 120
                )
                val message = composables.Resources.stringResource(composer, R.string.app_no_applications)
                val fontSize = composables.TextUnits.sp(14)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
                val textColor = ColorsAndShapes.color(4289113009L)
                val textStyle = packedTextStyle(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text(
                    message, androidx.compose.foundation.layout.Spacing.padding(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532
                )
                // Closes the column first and then the box, the reverse of the order they were
                // opened.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    NoAppsPlaceholder(nextComposer, changed or 1)
                }
            }
        }
// region not compiled: library part (nothing calls it)

        @JvmStatic
        fun newDecodeResult(
            image: FilePath,
            dataSource: FileSystemAccess,
            mimeType: String?,
            extras: Closeable?,
            mask: Int
        ): coil3.decode.p_2 {
            // Bit 4 of mask replaces mimeType with null and bit 8 replaces extras with null, so a
            // mask of 12 drops both. The last constructor argument is always null.
            val key = if ((mask and 4) != 0) null else mimeType
            val closeable = if ((mask and 8) != 0) null else extras
            return coil3.decode.p_2(image, dataSource, key, closeable, null)
        }

        /**
         * i fills the high 32 bits and j the low 32. Masking j stops a negative j from filling the
         * high half with ones, so packInts(1, -1) is 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packInts(i: Int, j: Int): Long = (j.toLong() and 0xFFFFFFFFL) or (i.toLong() shl 32)

        /**
         * Returns normally only when encoder is an instance of the checked type. Otherwise it
         * throws IllegalStateException naming the encoder's actual class.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: ValueEncoder) {
            if ((encoder as? kotlinx.serialization.json.internal.E_2) == null) {
                throw IllegalStateException("This serializer can be used only with Json format."
                    + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
            }
        }

        /**
         * Returns decoder cast to JsonValueDecoder, or throws IllegalStateException naming its
         * class.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: ValueDecoder): JsonValueDecoder = decoder as? JsonValueDecoder
            ?: throw IllegalStateException("This serializer can be used only with Json format."
                + "Expected Decoder to be JsonDecoder, got ${decoder::class}")

        /**
         * The receiver is never modified. It is returned as is when state_checked appears before
         * any 0 entry. The first 0 slot is filled in a copy, so [a, 0, 0] becomes [a, checked, 0].
         * With neither, a copy one longer ends with state_checked, so [a, b] becomes [a, b,
         * checked].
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

        /**
         * A ColorDrawable becomes a single-color list. A ColorStateListDrawable gives its own
         * list, but that type is checked only on API 29 and up. Anything else gives null.
         */
        @JvmStatic
        fun Drawable.extractColorStateList(): ColorStateList? = when {
            this is ColorDrawable -> ColorStateList.valueOf(getColor())
            Build.VERSION.SDK_INT >= 29 && this is ColorStateListDrawable -> getColorStateList()
            else -> null
        }

        /**
         * Below API 31 the distance is always 0.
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
         * Shifts right by offset and keeps five bits, giving 0 to 31. 352, binary 101100000, with
         * offset 5 gives 11.
         */
        @JvmStatic
        fun Int.extractBits(offset: Int): Int = this shr offset and 31

        @JvmStatic
        fun androidx.compose.ui.node.v_2.invalidateNode() {
            i.b0(this).B()
        }

        /**
         * The Int receiver is a code point. The result is true for seven Character.getType
         * categories, listed by value, and false for every other category, including letters and
         * digits.
         */
        @JvmStatic
        fun Int.isPunctuation(): Boolean = Character.getType(this).let { type ->
            type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Exceptions thrown while building the File or deleting it are caught by runCatching, and
         * their message is shown. A path that is not a regular file, such as a directory, is left
         * alone with no message.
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
         * Below the range gives minValue and above it gives maxValue, so 15.clampInt(0, 10) is 10
         * and -3 gives 0. When minValue exceeds maxValue, the lower check wins.
         */
        @JvmStatic
        fun Int.clampInt(minValue: Int, maxValue: Int): Int =
            if (this < minValue) minValue else if (this > maxValue) maxValue else this

        /**
         * A null on either side returns the other drawable. Otherwise the overlay is layered over
         * the receiver at a target size that is shrunk to fit inside the receiver's intrinsic
         * size, keeping the target's aspect ratio.
         */
        @JvmStatic
        fun Drawable?.mergeDrawables(overlay: Drawable?, width: Int, height: Int): Drawable? {
            if (this == null) return overlay
            if (overlay == null) return this
            // Only when both sizes are given does the branch below API 23 wrap the overlay in
            // SizedDrawable.
            val hasMeasuredSize = width != -1 && height != -1
            var targetWidth = width
            // -1 means unspecified. The overlay's intrinsic size is used instead, and when that is
            // also -1, the receiver's intrinsic size.
            if (targetWidth == -1) targetWidth = overlay.intrinsicWidth.takeIf { it != -1 } ?: intrinsicWidth
            var targetHeight = height
            if (targetHeight == -1) targetHeight = overlay.intrinsicHeight.takeIf { it != -1 } ?: intrinsicHeight
            // Example: a 100 by 100 base with a 200 by 100 overlay gives ratio 2.0, which is at
            // least the base's 1.0. The target becomes 100 wide and 100 / 2.0 = 50 high.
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
            // API 23 and up sizes and aligns the overlay layer through LayerCompat. Older levels
            // centre it with equal insets on opposite sides.
            if (Build.VERSION.SDK_INT >= 23) {
                layer = LayerDrawable(arrayOf(this, overlay))
                LayerCompat.setLayerSize(layer, targetWidth, targetHeight)
                LayerCompat.alignLayer(layer)
            } else {
                val drawable = if (hasMeasuredSize) SizedDrawable(overlay, targetWidth, targetHeight) else overlay
                layer = LayerDrawable(arrayOf(this, drawable))
                // Each inset is half of the space left over and never negative. The 100 by 100
                // base with a 100 by 50 target gives 0 horizontally and 25 vertically.
                val horizontal = Math.max((intrinsicWidth - targetWidth) / 2, 0)
                val vertical = Math.max((intrinsicHeight - targetHeight) / 2, 0)
                layer.setLayerInset(1, horizontal, vertical, horizontal, vertical)
            }
            return layer
        }

        /**
         * Same rule as clampInt, for Float. NaN fails both comparisons and is returned unchanged.
         */
        @JvmStatic
        fun Float.clampFloat(minValue: Float, maxValue: Float): Float =
            if (this < minValue) minValue else if (this > maxValue) maxValue else this

        /**
         * Returns every certificate from embedded PEM text, or a single certificate read from the
         * file at path input.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class, CertificateException::class)
        fun loadCertificates(input: String): Array<Certificate> {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificates = Vector<Certificate>()
            // Embedded text is parsed once per BEGIN CERTIFICATE marker, each time from that
            // marker to the end of the string. A string with no marker is parsed once from index
            // 0.
            if (VpnProfile.isEmbedded(input)) {
                var beginIndex = input.indexOf("-----BEGIN CERTIFICATE-----")
                do {
                    val start = Math.max(0, beginIndex)
                    certificates.add(
                        certificateFactory.generateCertificate(
                            ByteArrayInputStream(input.substring(start).toByteArray())
                        )
                    )
                    // Searching from start + 1 skips the marker just used. The loop ends when the
                    // search returns -1.
                    beginIndex = input.indexOf("-----BEGIN CERTIFICATE-----", start + 1)
                } while (beginIndex > 0)
                return certificates.toTypedArray()
            }
            // use closes the file stream even when parsing throws.
            return FileInputStream(input).use { stream ->
                arrayOf(certificateFactory.generateCertificate(stream))
            }
        }

        /**
         * Copies in bufferSize chunks until read returns -1, and returns the number of bytes
         * written. output is neither flushed nor closed.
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
         * Copies exactly destination.remaining() bytes, starting at absolute index startIndex of
         * the receiver. The receiver's position is ignored and never changed.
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
                // arraycopy bypasses the buffer, so the destination position is moved by hand to
                // match what put does in the other branch.
                destination.position(destinationOffset + remaining)
            } else {
                val source = duplicate()
                // limit is set before position so that a startIndex beyond the old limit is still
                // accepted, provided startIndex plus remaining fits the capacity.
                source.limit(startIndex + remaining)
                source.position(startIndex)
                destination.put(source)
            }
        }

        /**
         * Copies all of the receiver's remaining bytes into destination starting at absolute index
         * startIndex. Both branches consume those bytes from the receiver.
         */
        @JvmStatic
        fun ByteBuffer.copyRemaining(destination: ByteBuffer, startIndex: Int) {
            if (hasArray() && !isReadOnly) {
                val remaining = remaining()
                // Wrapping from arrayOffset plus position and then slicing makes the source begin
                // at index 0 for the copy.
                val slice = ByteBuffer.wrap(array(), arrayOffset() + position(), remaining)
                    .slice()
                    .order(ByteOrder.BIG_ENDIAN)
                MemoryCopy.copy(slice, destination, 0, remaining, startIndex)
                position(limit())
            } else {
                // Writes through a slice, so destination's own position and limit stay as they
                // were.
                sliceBuffer(destination, startIndex, remaining()).put(this)
            }
        }

        /**
         * A null receiver gives null.
         */
        @JvmStatic
        fun Drawable?.applyTint(
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?,
            shouldMutate: Boolean
        ): Drawable? {
            if (this == null) return null
            // With a tint list, the drawable is wrapped and mutated, and the mode is set only when
            // one is given. Without a tint list, the receiver itself is returned, mutated first
            // only when shouldMutate is true.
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
// endregion not compiled
    }
// region not compiled: library part (nothing calls it)

    abstract fun updateEnabled(enabled: Boolean)

    abstract fun updateAllCaps(allCaps: Boolean)

    abstract fun wrapTransformation(method: TransformationMethod?): TransformationMethod?

    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isActive(): Boolean
// endregion not compiled
}
