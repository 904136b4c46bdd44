/*
 * Prints each Ktor client log message to standard output after a timestamp. The timestamp comes
 * from a SimpleDateFormat cached per thread in the companion's ThreadLocal map. The class also
 * maps a font weight and style to a platform Typeface: a() tries a named sans-serif family and
 * falls back through resolveTypeface. It logs profile installer result codes, recomputes card
 * padding, and sets a tab indicator's bounds from two rectangles built by getTabRect. Its
 * companion also hashes digest pairs and binary-searches a sorted, newline-separated byte table
 * for a dotted label sequence.
 */
package com.drabeto.app.repo

import java.text.SimpleDateFormat
import java.util.Date

open class RepoHelper : io.ktor.client.plugins.logging.Logger {

    override fun log(message: String) {
        val date = Date()
        // Per-thread cache of date formats keyed by pattern
        val formats = dateFormats.get()!!
        // The format is created on first use in each thread and then reused; SimpleDateFormat
        // holds mutable state, so sharing one across threads is avoided.
        var format = formats["yyyy-MM-dd HH:mm:ss"]
        if (format == null) {
            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formats["yyyy-MM-dd HH:mm:ss"] = format
        }
        println(
            buildString {
                append(format.format(date))
                append("  ")
                append(message)
                // Two newlines, plus the line ending println adds, leave blank lines between
                // entries.
                append("\n")
                append("\n")
            }
        )
    }

// region not compiled: library part (nothing calls it)
    override fun a(
        fontFamily: n_2,
        weight: l_2,
        fontStyle: Int
    ): Typeface {

        // Integer division buckets the weight by hundreds: weight.a of 350 gives 3 and
        // sans-serif-light, 500 gives 5 and sans-serif-medium, and anything outside 0..10 gets
        // plain sans-serif.
        val weightLevel = weight.a / 100

        val systemFontName = when (weightLevel) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        var typeface: Typeface? = null
        if (systemFontName.isNotEmpty()) {
            val target = resolveTypeface(systemFontName, weight, fontStyle)

            val defaultTypeface = Typeface.DEFAULT
            // The default typeface with the same style bits is one of two fallbacks target is
            // compared against; the other is resolveTypeface with no family.
            val defaultStyled = Typeface.create(
                defaultTypeface,
                r1.b_2.u(weight, fontStyle)
            )

            // Only accept the named family if the system did not silently fall back to the default
            if (target != defaultStyled && target != resolveTypeface(null, weight, fontStyle)) {
                typeface = target
            }
        }

        // If target equalled either fallback, plain sans-serif is resolved instead.
        return typeface ?: resolveTypeface("sans-serif", weight, fontStyle)
    }


    override fun b(
        weight: l_2,
        fontStyle: Int
    ): Typeface = resolveTypeface(null, weight, fontStyle)

    /**
     * Codes 9, 0 and any other unlisted value map to an empty name, which is still logged.
     */
    override fun c(resultCode: Int, exception: Serializable?) {
        val resultName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with the exception attached; the cast needs
        // exception to be a Throwable or null, otherwise it throws ClassCastException.
        when (resultCode) {
            7, 8, 6 ->
                Log.e("ProfileInstaller", resultName, exception as Throwable?)

            else ->
                Log.d("ProfileInstaller", resultName)
        }
    }

    override fun n() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun shutdown() {}

    fun matchesSequence(sequence: CharSequence): Boolean {
        return false
    }

    override fun j() = true


    /**
     * The background caches radius and the two card flags. It is rebuilt and invalidated only when
     * one of them differs, and the holder's padding is then set from the cached values.
     */
    fun updateCardPadding(holder: h1.e_2, radius: Float) {
        val background = holder.b as s.a_2
        val cardView = holder.c as CardView

        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()

        if (radius != background.e
            || background.f != useCompatPadding
            || background.g != preventCornerOverlap
        ) {
            background.e = radius
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }


        if (cardView.getUseCompatPadding()) {

            // The radius is read back from the background, so after the update above it equals the
            // radius argument.
            val background1 = holder.b as s.a_2
            val radius = background1.e
            val verticalOffset = background1.a

            val horizontal = s.b_2.a(radius, verticalOffset, cardView.getPreventCornerOverlap())
            // Padding is rounded up, so a computed 3.2 becomes 4. Left and right share one value,
            // and top and bottom share another.
            val itemPadding = ceil(horizontal.toDouble()).toInt()
            val vertical = s.b_2.b(
                radius,
                verticalOffset,
                cardView.getPreventCornerOverlap()
            )
            val verticalPadding = ceil(vertical.toDouble()).toInt()
            holder.G(itemPadding, verticalPadding, itemPadding, verticalPadding)
        } else {
            // Without compat padding, all four sides are cleared to zero.
            holder.G(0, 0, 0, 0)
        }
    }


    fun updateIndicatorBounds(tabView: TabLayout, startTab: View?, endTab: View?, progress: Float, drawable: Drawable) {
        val startRect = getTabRect(tabView, startTab)
        val endRect = getTabRect(tabView, endTab)

        // Each horizontal edge comes from w1.a_2.c applied to the start edge, progress and end
        // edge. Top and bottom keep the drawable's current values.
        val newLeft = w1.a_2.c(startRect.left.toInt(), progress, endRect.left.toInt())
        val newRight = w1.a_2.c(startRect.right.toInt(), progress, endRect.right.toInt())
        drawable.setBounds(newLeft, drawable.bounds.top, newRight, drawable.bounds.bottom)
    }

// endregion not compiled
    companion object {
        /**
         * One HashMap per thread, created on first get, maps a pattern to its format.
         */
        private val dateFormats = ThreadLocal.withInitial { HashMap<String, SimpleDateFormat>() }
// region not compiled: library part (nothing calls it)


        @JvmStatic
        fun getTabRect(tabLayout: TabLayout, tab: View?): RectF {
            // A null tab yields an empty RectF at the origin.
            if (tab == null) {
                return RectF()
            }

            // When tabLayout.E is false and the tab is a j_2, the rectangle is centred on the tab
            // and sized to its content. Its width is at least D_2.d(context, 24).
            if (!tabLayout.E && tab is j_2) {
                val customTab = tab
                var contentWidth = customTab.contentWidth
                val contentHeight = customTab.contentHeight
                val minWidth = D_2.d(customTab.context, 24).toInt()

                if (contentWidth < minWidth) {
                    contentWidth = minWidth
                }

                // Integer division: a tab spanning 10..31 centres at 20, and a content width of 25
                // gives half-width 12, so the rect runs from 8 to 32.
                val left = (customTab.left + customTab.right) / 2
                val centerY = (customTab.top + customTab.bottom) / 2

                return RectF(
                    (left - contentWidth / 2).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (left + contentWidth / 2).toFloat(),
                    (centerY + contentHeight / 2).toFloat()
                )
            } else {
                return RectF(tab.left.toFloat(), tab.top.toFloat(), tab.right.toFloat(), tab.bottom.toFloat())
            }
        }

        @JvmStatic
        fun resolveTypeface(
            familyName: String?,
            weight: l_2,
            fontStyle: Int
        ): Typeface {

            // If j_2.a(fontStyle, 0) holds, weight is l_2.g and no family name is given,
            // Typeface.DEFAULT is returned without computing a style.
            if (
                androidx.compose.ui.text.font.j_2.a(fontStyle, 0)
                && weight == l_2.g
                && familyName.isNullOrEmpty()
            ) {
                return Typeface.DEFAULT
            }

            val style = r1.b_2.u(weight, fontStyle)

            // A null or empty name uses the default family with the style; otherwise the named
            // family is created with it.
            return if (familyName.isNullOrEmpty()) {
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(familyName, style)
            }
        }

        @JvmStatic
        fun computeKeyHash(md5Digest: String?, sha256Digest: String?, withDir: Boolean): Int {
            // The two digests are joined around a literal p, and @dir is appended when withDir is
            // set, so the two modes hash differently. A null digest becomes the text null.
            val input =
                if (withDir) {
                    "${md5Digest}p$sha256Digest@dir"
                } else {
                    "${md5Digest}p$sha256Digest"
                }
            return r2.e_2.j(input).hashCode()
        }

        @JvmStatic
        fun String.utf8Source(paddingIfNeeded: Boolean): w_2 {
            // The string is written into a fresh i4.h_2 buffer with d0, then handed with
            // paddingIfNeeded to okio.internal.c_2.d.
            val buffer = i4.h_2()
            buffer.d0(this)
            return okio.internal.c_2.d(buffer, paddingIfNeeded)
        }

        /**
         * Binary search over newline-separated, sorted entries in [content] for the entry equal to
         * the labels of [parts] from [partIndex] on, joined by dots. Returns the entry or null.
         */
        @JvmStatic
        fun findEntry(content: ByteArray, parts: Array<ByteArray>, partIndex: Int): String? {
            val limit = PublicSuffixDatabase.e
            var lo = 0
            var hi = content.size

            // lo and hi are byte offsets bounding the part of content still searched.
            while (lo < hi) {
                // Move back to the start of the entry that contains the midpoint
                var mid = (lo + hi) / 2
                while (mid > -1 && content[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // mid now points at the first byte of the entry that holds the midpoint.
                mid++
                var end = mid
                var nextNewline = -1
                // Scans to the entry's closing newline; nextNewline becomes the entry length. For
                // example, an entry starting at 10 with its newline at 17 gives 7.
                while (nextNewline == -1) {
                    end++
                    if (content[end] == '\n'.code.toByte()) {
                        nextNewline = end - mid
                    }
                }
                var entryEnd = -1
                var matchDepth = 0
                var matchedParts = 0
                var key = partIndex
                var keyIndex = 0
                var prevWasNewline = false
                // Compares search bytes with entry bytes one at a time, and entryEnd keeps the
                // last difference, search byte minus entry byte.
                do {
                    // A dot is expected between two labels
                    val lineByte = if (prevWasNewline) {
                        prevWasNewline = false
                        '.'.code
                    } else {
                        parts[key][keyIndex].toInt() and 255
                    }
                    val entryByte = content[mid + matchedParts].toInt() and 255
                    entryEnd = lineByte - entryByte
                    if (entryEnd != 0) break
                    matchedParts++
                    keyIndex++
                    if (matchedParts == nextNewline) break
                    if (parts[key].size != keyIndex) {
                        continue
                    }
                    // After a label's last byte, the next loop compares a dot. The increment after
                    // that dot raises keyIndex from -1 to 0 for the next label.
                    if (key == parts.size - 1) break
                    key++
                    keyIndex = -1
                    prevWasNewline = true
                } while (true)
                // A positive difference means the search sorts after this entry, so lo moves past
                // it. A negative one moves hi before it.
                if (entryEnd >= 0) {
                    if (entryEnd > 0) {
                        lo = end + 1
                        continue
                    }
                    // When every compared byte matched, the remaining lengths decide the
                    // direction. matchDepth is the unread part of the entry and depth is the
                    // unread part of the labels, and the shorter sorts first.
                    matchDepth = nextNewline - matchedParts
                    var depth = parts[key].size - keyIndex
                    for (i in key + 1 until parts.size) {
                        depth += parts[i].size
                    }
                    if (depth < matchDepth) hi = mid - 1
                    else if (depth > matchDepth) lo = end + 1
                    else {
                        // Equal remaining lengths mean an exact match, which is decoded from the
                        // entry's bytes as UTF-8.
                        return String(content, mid, nextNewline, StandardCharsets.UTF_8)
                    }
                } else hi = mid - 1
            }
            return null
        }
// endregion not compiled
    }
}
