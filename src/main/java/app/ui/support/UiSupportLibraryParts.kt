package app.ui.support

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.s_2
import androidx.compose.foundation.text.r_2
import androidx.compose.runtime.i
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.graphics.Z_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.s0_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.input.N
import androidx.compose.ui.text.input.O_2
import app.dto.LogInfo
import com.blankj.utilcode.util.k_2
import com.drabeto.app.ui.log.LogItemRestart
import com.drabeto.app.ui.log.LogListContent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.common.AppSession
import com.drabeto.login.ui.LoginActivity
import d4.m_2
import J3.t_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.net.ProtocolException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlinx.serialization.SerializationException
import logininput.LoginInputDecorationBox
import logininput.LoginInputFieldRestart
import logs.StateEventRestart
import okhttp3.Protocol
import routes.NavScreenRestart
import screens.ClickAction
import screens.ComposableRestart
import screens.ComposableSingletons
import screens.NavControllerRestart
import T3.F_2
import T3.T_2
import T3.a0_2
import T3.h0_2
import T3.i0_2
import T3.y_2

/**
 * Decoder base that cannot read untyped values, together with static helpers for text views,
 * path data, serialization and the log and mine screens.
 */
abstract class UiSupportLibraryParts : S3.b_2, S3.a_2 {

    companion object {
        /**
         * Sets bottom padding so the last baseline sits bottomHeight above the view's bottom; top
         * and side padding are kept.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, bottomHeight: Int) {
            m_2.k(bottomHeight)
            val fontMetrics = view.paint.fontMetricsInt
            // bottom, with font padding, or descent without it, is the font's extent below the
            // baseline, a positive value.
            val bottom: Int
            if (view.includeFontPadding) {
                bottom = fontMetrics.bottom
            } else {
                bottom = fontMetrics.descent
            }
            // Padding is only ever added. If the font already reaches bottomHeight below the
            // baseline, padding is left as it is. For example, descent 8 and bottomHeight 20 give
            // bottom padding 12.
            if (bottomHeight > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomHeight - bottom)
            }
        }

        @JvmStatic
        fun setFontLineSpacing(view: TextView, fontLineSpacing: Int) {
            m_2.k(fontLineSpacing)
            // getFontMetricsInt(null) returns the font's recommended line spacing.
            val font: Int = view.paint.getFontMetricsInt(null)
            if (fontLineSpacing != font) {
                // The difference is added as extra spacing with multiplier 1. Font spacing 19 and
                // a wanted 24 add 5; a smaller wanted value gives negative extra spacing.
                view.setLineSpacing((fontLineSpacing - font).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun setTextAppearanceCompat(view: TextView, styleId: Int) {
            // setTextAppearance(int) exists from API 23; older releases only offer the form that
            // takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                view.setTextAppearance(styleId)
            } else {
                view.setTextAppearance(view.context, styleId)
            }
        }

        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun failIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun unwrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Unwraps an androidx.core.widget.q only on API 26 and above; any other callback
            // passes through unchanged.
            return if (callback is androidx.core.widget.q && Build.VERSION.SDK_INT >= 26) callback.a else callback
        }

        /**
         * Adjusts the range in target after the range in deleted is removed. Start is read with
         * H_2.e, end with H_2.d, and shifts are by H_2.c(deleted). For example, with
         * H_2.c(deleted) = 2, target 5..10 and deleted 2..4 give 3..8. Deleted 8..12 cuts target
         * 5..10 to 5..8.
         */
        @JvmStatic
        fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
            var start = androidx.compose.ui.text.H_2.e(target)
            var end = androidx.compose.ui.text.H_2.d(target)
            // Overlap needs a shared interior: a deletion starting exactly at target's end, or
            // ending exactly at its start, takes the outer branch.
            if (androidx.compose.ui.text.H_2.e(deleted) < androidx.compose.ui.text.H_2.d(target)
                && androidx.compose.ui.text.H_2.e(target) < androidx.compose.ui.text.H_2.d(deleted)) {
                // Target lies wholly inside deleted, boundaries included, so it collapses to an
                // empty range at the deleted start.
                if (androidx.compose.ui.text.H_2.e(deleted) <= androidx.compose.ui.text.H_2.e(target)
                    && androidx.compose.ui.text.H_2.d(target) <= androidx.compose.ui.text.H_2.d(deleted)) {
                    start = androidx.compose.ui.text.H_2.e(deleted)
                    end = start
                } else if (androidx.compose.ui.text.H_2.e(target) > androidx.compose.ui.text.H_2.e(deleted)
                    || androidx.compose.ui.text.H_2.d(deleted) > androidx.compose.ui.text.H_2.d(target)) {
                    val deletedStart = androidx.compose.ui.text.H_2.e(deleted)
                    // Deleted covers target's tail, so end is cut back to the deleted start.
                    // Otherwise it covers the head: start moves to the deleted start and end
                    // shifts left by H_2.c(deleted).
                    if (start >= androidx.compose.ui.text.H_2.d(deleted) || deletedStart > start) {
                        end = androidx.compose.ui.text.H_2.e(deleted)
                    } else {
                        start = androidx.compose.ui.text.H_2.e(deleted)
                        end -= androidx.compose.ui.text.H_2.c(deleted)
                    }
                } else {
                    // Deleted lies inside target, possibly sharing one edge, so only end moves.
                    end -= androidx.compose.ui.text.H_2.c(deleted)
                }
            } else if (end > androidx.compose.ui.text.H_2.e(deleted)) {
                // No overlap, and target lies after the deleted start, so both ends shift left. A
                // target wholly before deleted is returned unchanged.
                start -= androidx.compose.ui.text.H_2.c(deleted)
                end -= androidx.compose.ui.text.H_2.c(deleted)
            }
            return K_2.b(start, end)
        }

        @JvmStatic
        fun wrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            val sdkInt = Build.VERSION.SDK_INT
            // Wraps only on API 26 and 27. A null callback, or one already wrapped, is returned as
            // is, so repeated calls never nest wrappers.
            if (sdkInt >= 26 && sdkInt <= 27 && callback !is androidx.core.widget.q && callback != null) {
                return androidx.core.widget.q(callback, view)
            }
            return callback
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // Masking the low half keeps a negative second value's sign extension out of the high
            // 32 bits. Raw bits are used, so every float, NaN included, round-trips exactly. For
            // example, (1.0f, 2.0f) gives 0x3F80000040000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Returns a fresh array two slots longer, with key at index and value at index + 1.
         */
        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            kotlin.collections.l_2.i0(array, result, 0, index, 6)
            kotlin.collections.l_2.g0(array, result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /**
         * Walks the chain from node's a_3.f through f, returning the first node whose c shares a
         * bit with mask. Returns null when the chain is empty or the first node's d shares no bit
         * with mask. It also returns null when a node with bit 2 in c comes first; that test runs
         * before the mask test, so such a node ends the walk even if it matches.
         */
        @JvmStatic
        fun findChildNodeOfKind(node: androidx.compose.ui.node.j_2, mask: Int): androidx.compose.ui.n_2? {
            var child = (node as androidx.compose.ui.n_2).a_3.f
            if (child != null && (child.d and mask) != 0) {
                while (child != null) {
                    val kindSet = child.c
                    if ((kindSet and 2) != 0) {
                        return null
                    }
                    if ((kindSet and mask) != 0) {
                        return child
                    }
                    child = child.f
                }
                return null
            }
            return null
        }

        @JvmStatic
        fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // Two slots shorter, so an array of fewer than two elements throws
            // NegativeArraySizeException here.
            val result = arrayOfNulls<Any>(array.size - 2)
            kotlin.collections.l_2.i0(array, result, 0, index, 6)
            kotlin.collections.l_2.g0(array, result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeNodeAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // One slot shorter, so an empty array throws NegativeArraySizeException here.
            val result = arrayOfNulls<Any>(array.size - 1)
            kotlin.collections.l_2.i0(array, result, 0, index, 6)
            kotlin.collections.l_2.g0(array, result, index, index + 1, array.size)
            return result
        }

        /**
         * typeInfo.c and its first argument's b must be non-null; !! throws NullPointerException
         * otherwise.
         */
        @JvmStatic
        fun firstTypeArgumentInfo(typeInfo: m3.a_2): m3.a_2 {
            val kotlinType = typeInfo.c!!
            val argumentType = (kotlinType.a()[0] as t_2).b!!
            val argumentClass = argumentType.d() as J3.d_2<*>
            val javaType: Type = kotlin.reflect.b_2.b(argumentType as kotlin.jvm.internal.m_2, false)
            return m3.a_2(argumentClass, javaType, argumentType)
        }

        /**
         * True only when both arrays are non-null and equally long, and each pair matches in a and
         * in the size of b. Two null arrays give false.
         */
        @JvmStatic
        fun canMorph(nodesFrom: Array<q0.i>?, nodesTo: Array<q0.i>?): Boolean {
            if (nodesFrom != null && nodesTo != null) {
                if (nodesFrom.size != nodesTo.size) {
                    return false
                }
                for (index in nodesFrom.indices) {
                    val from = nodesFrom[index]
                    val type = from.a
                    val to = nodesTo[index]
                    if (type != to.a || from.b.size != to.b.size) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Valid element indexes are 0 until size; checkPositionIndex also admits size itself.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(K.a_2.o("index: ", index, size, ", size: "))
            }
        }

        /**
         * Admits index == size, the position just past the last element.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(K.a_2.o("index: ", index, size, ", size: "))
            }
        }

        /**
         * Bounds are checked before order. fromIndex 5, toIndex 3, size 4 passes the first test
         * and throws IllegalArgumentException. An equal pair such as 2, 2 is an empty range and
         * passes.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(K.a_2.o("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        // Clamps to 0..255 without branching.
        @JvmStatic
        fun clampToByte(value: Int): Int {
            // (value shr 31) is -1 for negatives and 0 otherwise, so the mask turns any negative
            // value into 0. For example, -7 gives 0, and 100 stays 100.
            val shifted = (value and (value shr 31).inv()) - 255
            // shifted is negative exactly when the value was below 255, and masking with its sign
            // keeps it; otherwise it becomes 0. So 100 becomes -155, then back to 100, and 300
            // becomes 45, then 0, then 255.
            return (shifted and (shifted shr 31)) + 255
        }

        /**
         * Returns a new array of newLength, truncating or padding with 0f; [1, 2, 3] to 5 gives
         * [1, 2, 3, 0, 0]. A negative newLength throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyOf(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = original.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength = Math.min(newLength, length)
            val result = FloatArray(newLength)
            System.arraycopy(original, 0, result, 0, copyLength)
            return result
        }

        /**
         * Plays the reveal animator and the platform circular reveal together so both start at
         * once. view must have a non-null revealInfo, whose c is the start radius.
         */
        @JvmStatic
        fun createCircularReveal(view: E1.g_2, centerX: Float, centerY: Float, endRadius: Float): AnimatorSet {
            val revealAnimator = ObjectAnimator.ofObject(view, E1.d_2.a, E1.c_2.b, E1.f_2(centerX, centerY, endRadius))
            val revealInfo = view.revealInfo
                ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            val startRadius = revealInfo.c
            // Center coordinates are truncated to whole pixels, so 10.9 becomes 10.
            val circularReveal: Animator = ViewAnimationUtils.createCircularReveal(view as View, centerX.toInt(), centerY.toInt(),
                startRadius, endRadius)
            val set = AnimatorSet()
            set.playTogether(revealAnimator, circularReveal)
            return set
        }

        /**
         * Splits path data into one node per command letter, each holding the numbers that follow
         * it. An empty string gives an empty array, and a one-character string gives one node with
         * no values.
         */
        @JvmStatic
        fun createNodesFromPathData(pathData: String): Array<q0.i> {
            val list = ArrayList<q0.i>()
            // end starts at 1 so the leading command letter is never taken as the end of its own
            // token.
            var end = 1
            var start = 0
            while (end < pathData.length) {
                // Advance to the next command letter; 'e' and 'E' belong to numbers.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // (c - 90) * (c - 65) <= 0 holds exactly for 'A'..'Z', and the second product
                    // exactly for 'a'..'z'. Both ends of each range are included.
                    if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Every character at or below ' ' is trimmed, so tabs and line breaks around a
                // token are dropped as well.
                val token = pathData.substring(start, end).trim { it <= ' ' }
                if (token.isNotEmpty()) {
                    val values: FloatArray
                    // 'z' and 'Z' never take numbers; anything after them in the same token is
                    // ignored.
                    if (token[0] != 'z' && token[0] != 'Z') {
                        try {
                            // The token length is an upper bound on the count of numbers, since
                            // each number uses at least one character.
                            val results = FloatArray(token.length)
                            val length = token.length
                            // Scanning starts at 1 to step over the command letter.
                            var numberStart = 1
                            var count = 0
                            while (numberStart < length) {
                                var numberEnd = numberStart
                                var prevWasExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var endsWithSeparator = false
                                while (numberEnd < token.length) {
                                    val c = token[numberEnd]
                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            when (c) {
                                                ',' -> {
                                                    prevWasExponent = false
                                                    endOfNumber = true
                                                }
                                                '-' -> {
                                                    // A '-' ends the current number unless it is the
                                                    // number's first character or follows 'e'/'E'. So
                                                    // "10-5" gives 10 and -5, while "1e-5" stays one
                                                    // number.
                                                    if (numberEnd != numberStart && !prevWasExponent) {
                                                        prevWasExponent = false
                                                        endOfNumber = true
                                                        endsWithSeparator = true
                                                    } else {
                                                        prevWasExponent = false
                                                    }
                                                }
                                                '.' -> {
                                                    // A second '.' starts a new number, so "0.5.5" gives
                                                    // 0.5 and 0.5.
                                                    if (!seenDot) {
                                                        prevWasExponent = false
                                                        seenDot = true
                                                    } else {
                                                        prevWasExponent = false
                                                        endOfNumber = true
                                                        endsWithSeparator = true
                                                    }
                                                }
                                                else -> prevWasExponent = false
                                            }
                                        } else {
                                            prevWasExponent = true
                                        }
                                    } else {
                                        // Spaces and commas end a number and are consumed. A run
                                        // of separators leaves empty pieces, which are skipped
                                        // below.
                                        prevWasExponent = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    numberEnd++
                                }
                                // An empty piece, as between ", ,", adds nothing to results.
                                if (numberStart < numberEnd) {
                                    results[count] = token.substring(numberStart, numberEnd).toFloat()
                                    count++
                                }
                                // A '-' or second '.' belongs to the next number, so scanning
                                // resumes on that character rather than after it.
                                if (endsWithSeparator) {
                                    numberStart = numberEnd
                                } else {
                                    numberStart = numberEnd + 1
                                }
                            }
                            // Trims the buffer to the numbers actually read.
                            values = copyOf(results, count)
                        } catch (e: NumberFormatException) {
                            // One malformed number fails the whole parse, and the message names
                            // the offending token.
                            throw RuntimeException(K.a_2.q("error in parsing \"", token, "\""), e)
                        }
                    } else {
                        values = FloatArray(0)
                    }
                    val type = token[0]
                    list.add(q0.i(type, values))
                }
                // The next token begins at the command letter just found; end moves past it so the
                // inner scan cannot stop on it again.
                start = end
                end++
            }
            // A command letter in the last position never gets a loop pass of its own, as with the
            // trailing 'z' of "M0 0z". It is added here with no values.
            if (end - start == 1 && start < pathData.length) {
                val type = pathData[start]
                val values = FloatArray(0)
                list.add(q0.i(type, values))
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun createPathFromPathData(pathData: String): Path {
            val path = Path()
            // Errors while splitting the string are thrown before the try and reach the caller
            // unwrapped. Only failures while filling the path are rewrapped with the full path
            // data.
            val nodes = createNodesFromPathData(pathData)
            try {
                q0.i.b(nodes, path)
                return path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing " + pathData, e)
            }
        }

        /**
         * Builds one new q0.i from each element. Every slot of the result is filled, although its
         * type admits null.
         */
        @JvmStatic
        fun deepCopyNodes(source: Array<q0.i>): Array<q0.i?> {
            val copy = arrayOfNulls<q0.i>(source.size)
            for (index in source.indices) {
                copy[index] = q0.i(source[index])
            }
            return copy
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Finds the line for a caret offset. An offset on a line boundary belongs to two lines:
         * upstream chooses the earlier one, otherwise the later one.
         */
        @JvmStatic
        fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
            // Out-of-range offsets clamp to the first or last line.
            if (offset <= 0) {
                return 0
            }
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            var line = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            if (lineStart != offset && lineEnd != offset) {
                return line
            }
            if (lineStart == offset) {
                if (upstream) {
                    line--
                }
            } else if (!upstream) {
                // At a line end that is not also its start, downstream steps forward a line.
                line++
            }
            return line
        }

        @JvmStatic
        fun getTextMetricsParams(view: TextView): w0.h_2 {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return w0.h_2(androidx.core.widget.o_2.c(view))
            }
            // The paint is copied, so changes made through the result do not reach view's own
            // paint.
            val paint = TextPaint(view.paint)
            val currentSdk = Build.VERSION.SDK_INT
            var isRtl = false
            var breakStrategy: Int
            var hyphenationFrequency: Int
            // Below API 23 both values stay 0; from 23 they are replaced by the view's own
            // settings just below.
            if (currentSdk >= 23) {
                breakStrategy = 1
                hyphenationFrequency = 1
            } else {
                breakStrategy = 0
                hyphenationFrequency = 0
            }
            val defaultHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            if (sdkInt >= 23) {
                breakStrategy = androidx.core.widget.m_2.a(view)
                hyphenationFrequency = androidx.core.widget.m_2.d(view)
            }
            val heuristic: TextDirectionHeuristic
            // Password fields always measure left to right.
            if (view.transformationMethod !is PasswordTransformationMethod) {
                if (sdkInt < 28 || (view.inputType and 0xf) != 3) {
                    // 1 is View.LAYOUT_DIRECTION_RTL.
                    if (view.layoutDirection == 1) {
                        isRtl = true
                    }
                    // textDirection uses View.TEXT_DIRECTION_* values: 2 ANY_RTL, 3 LTR, 4 RTL, 5
                    // LOCALE, 6 FIRST_STRONG_LTR, 7 FIRST_STRONG_RTL. Anything else follows the
                    // layout direction.
                    heuristic = when (view.textDirection) {
                        2 -> TextDirectionHeuristics.ANYRTL_LTR
                        3 -> TextDirectionHeuristics.LTR
                        4 -> TextDirectionHeuristics.RTL
                        5 -> TextDirectionHeuristics.LOCALE
                        6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                        7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                } else {
                    val directionality = Character.getDirectionality(androidx.core.widget.o_2.b(androidx.core.widget.n_2.a(view.textLocale))[0]
                        .codePointAt(0))
                    if (directionality.toInt() != 1 && directionality.toInt() != 2) {
                        heuristic = TextDirectionHeuristics.LTR
                    } else {
                        heuristic = TextDirectionHeuristics.RTL
                    }
                }
            } else {
                heuristic = TextDirectionHeuristics.LTR
            }
            return w0.h_2(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            // Takes five bits starting at shift, so the result is always 0..31. For example, hash
            // 416 with shift 5 gives 13. shr is arithmetic, so bits above 31 of a negative hash
            // read as 1.
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun mainAxisSize(item: androidx.compose.foundation.lazy.grid.p_2, orientation: Orientation): Int {
            // Vertical reads the low 32 bits of item.q, and every other orientation reads the high
            // 32 bits.
            return (if (orientation == Orientation.Vertical) item.q and 0xffffffffL else item.q shr 32).toInt()
        }

        /**
         * Picks a built-in serializer for the standard collection, map, entry, pair, triple and
         * array classes from their type arguments' serializers. Any other class goes to a0_2.d
         * with those serializers.
         */
        @JvmStatic
        fun parametrizedSerializerOrNull(
            kClass: J3.d_2<*>,
            serializers: ArrayList<P3.a_2<*>>,
            elementClassifier: D3.a_2<*>
        ): P3.a_2<*>? {
            // List classes are tested first, and HashSet and HashMap before the general Set and
            // Map groups, so each gets its own c_2 or F_2 variant.
            var serializer: P3.a_2<*>?
            if (kClass != kotlin.jvm.internal.i.a(Collection::class.java) && kClass != kotlin.jvm.internal.i.a(List::class.java)
                && kClass != kotlin.jvm.internal.i.a(MutableList::class.java)
                && kClass != kotlin.jvm.internal.i.a(ArrayList::class.java)) {
                if (kClass == kotlin.jvm.internal.i.a(HashSet::class.java)) {
                    // serializers needs one entry per type argument: one for collections and
                    // arrays, two for maps, entries and pairs, three for Triple. Fewer throws
                    // IndexOutOfBoundsException.
                    serializer = T3.c_2(serializers[0], 1)
                } else if (kClass != kotlin.jvm.internal.i.a(Set::class.java) && kClass != kotlin.jvm.internal.i.a(MutableSet::class.java)
                    && kClass != kotlin.jvm.internal.i.a(LinkedHashSet::class.java)) {
                    if (kClass == kotlin.jvm.internal.i.a(HashMap::class.java)) {
                        serializer = F_2(serializers[0], serializers[1], 0)
                    } else if (kClass != kotlin.jvm.internal.i.a(Map::class.java)
                        && kClass != kotlin.jvm.internal.i.a(MutableMap::class.java)
                        && kClass != kotlin.jvm.internal.i.a(LinkedHashMap::class.java)) {
                        if (kClass == kotlin.jvm.internal.i.a(Map.Entry::class.java)) {
                            val keySerializer = serializers[0]
                            val valueSerializer = serializers[1]
                            serializer = T_2(keySerializer, valueSerializer, 0)
                        } else if (kClass == kotlin.jvm.internal.i.a(Pair::class.java)) {
                            val keySerializer = serializers[0]
                            val valueSerializer = serializers[1]
                            serializer = T_2(keySerializer, valueSerializer, 1)
                        } else if (kClass == kotlin.jvm.internal.i.a(Triple::class.java)) {
                            val firstSerializer = serializers[0]
                            val secondSerializer = serializers[1]
                            val thirdSerializer = serializers[2]
                            serializer = T3.o0_2(firstSerializer, secondSerializer, thirdSerializer)
                        } else if (d4.d_2.u(kClass).isArray) {
                            // elementClassifier is invoked only for array classes.
                            val elementClass = elementClassifier.invoke() as J3.d_2<*>
                            val elementSerializer = serializers[0]
                            serializer = i0_2(elementClass, elementSerializer)
                        } else {
                            serializer = null
                        }
                    } else {
                        serializer = F_2(serializers[0], serializers[1], 1)
                    }
                } else {
                    serializer = T3.c_2(serializers[0], 2)
                }
            } else {
                serializer = T3.c_2(serializers[0], 0)
            }
            // The fallback runs only when no built-in class matched.
            if (serializer == null) {
                val typeArgumentSerializers = serializers.toTypedArray()
                serializer = a0_2.d(kClass, *typeArgumentSerializers)
            }
            return serializer
        }

        /**
         * Parses lines such as "HTTP/1.1 200 OK" into protocol, code and message. Only "HTTP/1.0",
         * "HTTP/1.1" and "ICY " lines are accepted; anything else throws ProtocolException.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): a4.h_2 {
            val codeStart: Int
            val protocol: Protocol
            // The match is case-sensitive, so "http/1.1 200 OK" is rejected.
            if (statusLine.startsWith("HTTP/1.", false)) {
                val length = statusLine.length
                // In "HTTP/1.x " the code starts at index 9, after the version and one space.
                codeStart = 9
                if (length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // The minor-version digit at index 7 must be 0 or 1.
                val httpMinorVersion = statusLine[7].code - 48
                if (httpMinorVersion != 0) {
                    if (httpMinorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + statusLine)
                    }
                    protocol = Protocol.HTTP_1_1
                } else {
                    protocol = Protocol.HTTP_1_0
                }
            } else {
                if (!statusLine.startsWith("ICY ", false)) {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // ICY lines count as HTTP/1.0, and their code starts right after "ICY ".
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            }
            val length = statusLine.length
            // The code is exactly three characters.
            val codeEnd = codeStart + 3
            if (length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val code: Int
            try {
                code = statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                // A non-numeric code is reported as ProtocolException rather than
                // NumberFormatException.
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val message: String
            if (statusLine.length > codeEnd) {
                // Text after the code must follow a single space. The message starts after that
                // space, so "HTTP/1.1 200 OK" gives "OK" and "HTTP/1.1 200" gives an empty
                // message.
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return a4.h_2(protocol, code, message)
        }

        /**
         * Sums c - b over buffer and every buffer reached by following i() until it returns null.
         */
        @JvmStatic
        fun remainingAll(buffer: q3.b_2): Long {
            var total = 0L
            var current: q3.b_2? = buffer
            while (current != null) {
                total += (current.c - current.b).toLong()
                current = current.i()
            }
            return total
        }

        /**
         * Never returns null. When no serializer is found, a0_2.i(kClass) runs, and
         * NullPointerException is thrown if that call returns.
         */
        @JvmStatic
        fun classSerializer(kClass: J3.d_2<*>): P3.a_2<*> {
            val serializer = classSerializerOrNull(kClass)
            if (serializer == null) {
                a0_2.i(kClass)
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        fun typeSerializerOrNull(module: E1.b_2, type: J3.r_2): P3.a_2<*>? {
            return a.a_2.f0(module, type, false)
        }

        @JvmStatic
        fun classSerializerOrNull(kClass: J3.d_2<*>): P3.a_2<*>? {
            // h0_2.a, keyed by class, is consulted only when a0_2.d(kClass) gives null.
            val serializer = a0_2.d(kClass)
            return serializer ?: h0_2.a.get(kClass) as P3.a_2<*>?
        }

        /**
         * Serializers for typeArguments, in the same order. Without failOnMissing, one absent
         * serializer makes the whole result null rather than a shorter list. With it, the first
         * absent one ends in a0_2.i and a thrown NullPointerException.
         */
        @JvmStatic
        fun serializersForParameters(module: E1.b_2, typeArguments: List<J3.r_2>, failOnMissing: Boolean): ArrayList<P3.a_2<*>>? {
            val result: ArrayList<P3.a_2<*>>
            if (!failOnMissing) {
                result = ArrayList(kotlin.collections.o_2.g0(typeArguments, 10))
                val iterator = typeArguments.iterator()
                while (iterator.hasNext()) {
                    val serializer = typeSerializerOrNull(module, iterator.next()) ?: return null
                    result.add(serializer)
                }
            } else {
                result = ArrayList(kotlin.collections.o_2.g0(typeArguments, 10))
                for (type in typeArguments) {
                    val serializer = a.a_2.f0(module, type, true)
                    if (serializer == null) {
                        val kClass = a0_2.h(type)
                        a0_2.i(kClass)
                        throw NullPointerException()
                    }
                    result.add(serializer)
                }
            }
            return result
        }

        /**
         * Sets top padding so the first baseline sits height below the view's top.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            m_2.k(height)
            // From API 28, androidx.core.widget.o_2.d handles this; below that, padding is set
            // here.
            if (Build.VERSION.SDK_INT >= 28) {
                androidx.core.widget.o_2.d(view, height)
                return
            }
            val fontMetrics = view.paint.fontMetricsInt
            // top and ascent are negative, measured upward from the baseline.
            val top: Int
            if (view.includeFontPadding) {
                top = fontMetrics.top
            } else {
                top = fontMetrics.ascent
            }
            // height + top is the padding still needed. Ascent -30 and height 40 give top padding
            // 10. Nothing changes when the font alone reaches height.
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * Calls the setter named "set" + attribute.b on view through reflection, picking the
         * parameter type from the name of attribute.c. Unknown names do nothing. A setter that
         * cannot be found or accessed is logged, and an exception thrown inside the setter is only
         * printed.
         */
        @JvmStatic
        fun setInterpolatedValue(attribute: i0.b_2, view: View, values: FloatArray) {
            val viewClass: Class<*> = view.javaClass
            val methodName = "set" + attribute.b
            var prefix = "cannot access method "
            val error: Throwable = try {
                when (attribute.c!!.name) {
                    "INT_TYPE" -> {
                        // Float values are truncated toward zero, so 2.9 becomes 2.
                        viewClass.getMethod(methodName, Int::class.java).invoke(view, values[0].toInt())
                        return
                    }
                    "FLOAT_TYPE" -> {
                        viewClass.getMethod(methodName, Float::class.java).invoke(view, values[0])
                        return
                    }
                    "COLOR_DRAWABLE_TYPE" -> {
                        val method = viewClass.getMethod(methodName, Drawable::class.java)
                        // Channels are stored linear; convert back with gamma 1/2.2.
                        val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        // Alpha is scaled linearly, without the gamma step, then all channels are
                        // packed as ARGB. Values [1, 1, 1, 0.5] give alpha 127 (127.5 truncated)
                        // and so 0x7FFFFFFF.
                        val color = (red shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue
                        val drawable = ColorDrawable()
                        drawable.color = color
                        method.invoke(view, drawable)
                        return
                    }
                    "COLOR_TYPE" -> {
                        val method = viewClass.getMethod(methodName, Int::class.java)
                        // Same conversion as COLOR_DRAWABLE_TYPE, but the int goes straight to the
                        // setter.
                        val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        method.invoke(view, (green shl 8) or ((red shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24)) or blue)
                        return
                    }
                    "STRING_TYPE" -> throw RuntimeException("unable to interpolate strings " + attribute.b)
                    "BOOLEAN_TYPE" -> {
                        // Values above 0.5 map to true; exactly 0.5 gives false.
                        viewClass.getMethod(methodName, Boolean::class.java).invoke(view, values[0] > 0.5f)
                        return
                    }
                    "DIMENSION_TYPE" -> {
                        viewClass.getMethod(methodName, Float::class.java).invoke(view, values[0])
                        return
                    }
                    else -> return
                }
            } catch (e: NoSuchMethodException) {
                prefix = "no method "
                e
            } catch (e: IllegalAccessException) {
                e
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                return
            }
            // prefix tells whether no such setter exists or it could not be accessed.
            Log.e("CustomSupport",
                androidx.compose.runtime.j_2.t(prefix, methodName, " on View \"").append(android.support.v4.media.session.i.F(view))
                    .append("\"").toString())
            error.printStackTrace()
        }
    }

    override fun <T> A(deserializer: P3.a_2<T>): T {
        return deserializer.c(this)
    }

    /**
     * Nested structures are decoded by this same object; h returns this as well.
     */
    override fun B(descriptor: R3.g_2): S3.b_2 {
        return this
    }

    override fun C(): Double {
        decodeValue()
        throw NullPointerException()
    }

    override fun D(descriptor: R3.g_2) {
    }

    override fun b(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Element reads ignore descriptor and index and forward to the plain read of the same type.
     * Long, Int, Byte and Short come from the abstract a, o, r and v.
     */
    override fun c(descriptor: R3.g_2, index: Int): Long {
        return a()
    }

    /**
     * Every typed read without its own override ends here with SerializationException. The
     * NullPointerException after each call is reached only if a subclass makes this return.
     */
    open fun decodeValue() {
        throw SerializationException("${kotlin.jvm.internal.i.a(javaClass)} can't retrieve untyped values")
    }

    /**
     * Always reports a value present, so p decodes nullable elements instead of returning null.
     */
    override fun d(): Boolean {
        return true
    }

    override fun e(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun f(enumDescriptor: R3.g_2): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun g(descriptor: R3.g_2, index: Int): Char {
        return e()
    }

    override fun h(descriptor: R3.g_2): S3.a_2 {
        return this
    }

    override fun i(descriptor: R3.g_2, index: Int): Boolean {
        return b()
    }

    override fun j(descriptor: R3.g_2, index: Int): Byte {
        return r()
    }

    /**
     * previousValue is ignored; the element is always decoded afresh.
     */
    override fun <T> l(descriptor: R3.g_2, index: Int, deserializer: P3.a_2<T>, previousValue: T?): T {
        return A(deserializer)
    }

    override fun m(descriptor: R3.g_2, index: Int): S3.b_2 {
        return B(descriptor.i(index))
    }

    override fun <T : Any> p(descriptor: R3.g_2, index: Int, deserializer: P3.a_2<T?>, previousValue: T?): T? {
        // Gives null only when deserializer.e().g() and d() are both false; with d() as defined
        // here, it always decodes.
        return if (!deserializer.e().g() && !d()) null else A(deserializer)
    }

    override fun s(descriptor: R3.g_2, index: Int): Short {
        return v()
    }

    override fun t(descriptor: R3.g_2, index: Int): Double {
        return C()
    }

    override fun u(descriptor: R3.g_2, index: Int): Float {
        return y()
    }

    override fun w(descriptor: R3.g_2, index: Int): Int {
        return o()
    }

    override fun x(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun y(): Float {
        decodeValue()
        throw NullPointerException()
    }

    override fun z(descriptor: R3.g_2, index: Int): String {
        return x()
    }

    abstract fun setValue(target: Any?, value: Float)

    abstract fun contains(key: androidx.compose.ui.modifier.h_2): Boolean

    abstract override fun a(): Long

    abstract fun get(key: androidx.compose.ui.modifier.h_2): Any?

    abstract fun getValue(target: Any?): Float

    abstract override fun o(): Int

    abstract override fun r(): Byte

    abstract override fun v(): Short
}
