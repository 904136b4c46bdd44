/*
 * Gathers several unrelated helpers in one class: view compat calls with fallbacks, typeface
 * creation, a piecewise-linear table lookup, and scheduling for a deadline-sorted AsyncTimeout
 * list. Companion flags are shared process-wide. Once a compat call throws NoSuchMethodError, or a
 * reflective lookup fails, the matching flag changes and later calls go straight to the fallback
 * or do nothing. scheduleTimeout inserts nodes after the sentinel AsyncTimeout.head in timeoutAt
 * order, and awaitTimeout reads the front of that same list. The interface overrides mostly return
 * fixed values or do nothing, and type only selects the toString text.
 */
package com.drabeto.app.repo

import android.graphics.Matrix
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.widget.NestedScrollView
import androidx.core.widget.j_2
import callback.ResultListener
import com.blankj.utilcode.util.g_2
import navigation.BackHandler
import okio.AsyncTimeout
import okio.Path
import okio.internal.f_2
import transition.ViewAlphaCompat
import transition.ViewMatrixCompat
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

open class ViewUtilsApi19(@JvmField val type: Int) : ResultListener, Shape, PlatformTypefaces, BackHandler, j_2 {
    companion object {
        /**
         * Shared by getTransitionAlpha and setTransitionAlpha; after the first NoSuchMethodError
         * both use the view's plain alpha.
         */
        @JvmField
        var alphaSupported: Boolean = true

        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Set after the first lookup even when it failed, so a null setFrameMethod after this
         * means no lookup is tried again.
         */
        @JvmField
        var setFrameChecked: Boolean = false

        /**
         * Each matrix flag is cleared only by its own call's failure; after that the call is
         * skipped silently.
         */
        @JvmField
        var transformMatrixSupported = true

        @JvmField
        var inverseMatrixSupported = true

        @JvmField
        var animationMatrixSupported = true

        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first field lookup so a missing mViewFlags field is searched for only
         * once.
         */
        @JvmField
        var viewFlagsChecked: Boolean = false

        /**
         * Returns Typeface.DEFAULT only when weight and style are normal and family is null or
         * empty. Otherwise it builds a base typeface from the family and applies the numeric
         * weight and italic flag. For example, "serif" with weight 700 and Italic gives
         * create("serif", NORMAL), then weight 700 with italic true. An empty but non-null family
         * with bold weight still goes through Typeface.create("", NORMAL).
         */
        @JvmStatic
        fun createTypeface(
            family: String?,
            weight: FontWeight,
            style: FontStyle
        ): Typeface {
            if (style == FontStyle.Normal && weight == FontWeight.Normal && (family.isNullOrEmpty())
            ) {
                return Typeface.DEFAULT
            }

            val familyTypeface =
                if (family == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(family, Typeface.NORMAL)
                }

            return Typeface.create(familyTypeface, weight.weight, style == FontStyle.Italic)
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            val root: Path = f_2.f
            // Checks only the file name, case-insensitively, so "A.CLASS" counts as a class file.
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        // Maps a value through a piecewise-linear lookup table; past the last entry the last ratio is applied.
        @JvmStatic
        fun lookupAndInterpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            // Magnitude is looked up and the sign reapplied, so negative inputs mirror positive
            // ones. sourceValues must be sorted ascending and targetValues must be at least as
            // long.
            val absValue = Math.abs(sourceValue)
            val sign = Math.signum(sourceValue)
            val index = Arrays.binarySearch(sourceValues, absValue)
            val result: Float
            if (index >= 0) {
                result = sign * targetValues[index]
            } else {
                // A missing key gives -(insertionPoint)-1. With sources [1,2,4], targets
                // [10,30,50] and input 3, the index is -3, so upper is 2 and lower is 1.
                val upperIndex = -(index + 1)
                val lowerIndex = upperIndex - 1
                // Past the last entry the last target/source ratio scales the signed input, e.g. 8
                // gives 50/4*8 = 100. A last source of 0 yields 0.
                if (lowerIndex >= sourceValues.size - 1) {
                    val lastSource = sourceValues[sourceValues.size - 1]
                    val lastTarget = targetValues[sourceValues.size - 1]
                    result = if (lastSource != 0.0f) lastTarget / lastSource * sourceValue else 0.0f
                } else {
                    val startSource: Float
                    val endSource: Float
                    val startTarget: Float
                    val endTarget: Float
                    // Below the first entry, interpolation runs from the origin (0,0), so 0.5
                    // gives 10*0.5 = 5.
                    if (lowerIndex == -1) {
                        endSource = sourceValues[0]
                        endTarget = targetValues[0]
                        startSource = 0.0f
                        startTarget = 0.0f
                    } else {
                        startSource = sourceValues[lowerIndex]
                        endSource = sourceValues[upperIndex]
                        startTarget = targetValues[lowerIndex]
                        endTarget = targetValues[upperIndex]
                    }
                    // The fraction is clamped to [0,1], and equal endpoints give 0 instead of
                    // dividing by zero. For input 3: (3-2)/(4-2) = 0.5, giving 30+20*0.5 = 40.
                    val fraction = Math.max(
                        0.0f,
                        Math.min(1.0f, if (startSource == endSource) 0.0f else (absValue - startSource) / (endSource - startSource))
                    )
                    result = sign * ((endTarget - startTarget) * fraction + startTarget)
                }
            }
            return result
        }

        @JvmStatic
        fun scheduleTimeout(timeout: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock: ReentrantLock = AsyncTimeout.lock
            // On the first call the sentinel head is created and the named watchdog object is
            // started as a daemon.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                g_2("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }
            val now = System.nanoTime()
            // When both a timeout and a deadline exist, the earlier one wins. A 5s timeout with a
            // deadline 3s away gives now+3s. With neither, an AssertionError is thrown.
            timeout.timeoutAt =
                when {
                    timeoutNanos != 0L && hasDeadline -> now + minOf(
                        timeoutNanos,
                        timeout.deadlineNanoTime() - now
                    )
                    timeoutNanos != 0L -> now + timeoutNanos
                    hasDeadline -> timeout.deadlineNanoTime()
                    else -> throw AssertionError()
                }
            val remainingNanos = timeout.timeoutAt - now

            // Insert the timeout in the sorted list.
            var prev = AsyncTimeout.head
            while (true) {
                when {
                    // The walk stops before the first node due strictly later, so equal times
                    // queue after existing ones. Only an insert at the front signals the
                    // condition, because the front node sets how long awaitTimeout waits.
                    prev!!.next == null || remainingNanos < prev.next!!.timeoutAt - now -> {
                        timeout.next = prev.next
                        prev.next = timeout
                        if (prev == AsyncTimeout.head) {
                            AsyncTimeout.condition.signal() // Wake up the watchdog when inserting at the front.
                        }
                        break
                    }
                }
                prev = prev.next!!
            }
        }

        /**
         * Requires head to exist, so scheduleTimeout must run first. Returns head as a marker when
         * the list stayed empty for the whole idle period, null when the caller should check
         * again, or the expired front node.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Get the next eligible node.
            val node = AsyncTimeout.head!!.next
            val now = System.nanoTime()

            if (node == null) {
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Elapsed time is measured again because await can return early on a signal or a
                // spurious wakeup.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - now >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.timeoutAt - now

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returns null even after a full wait, so the front node is rechecked against the
                // clock on the next call.
                return null
            }

            // The head of the queue has timed out. Remove it.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }
    }

    fun getTransitionAlpha(view: View): Float {
        if (alphaSupported) {
            try {
                return ViewAlphaCompat.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * The lookup runs only once. An IllegalAccessException is ignored, while an exception thrown
     * by setFrame itself is rethrown as a RuntimeException carrying the original cause.
     */
    fun setViewFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameChecked) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                )
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }
            setFrameChecked = true
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod!!.invoke(view, left, top, right, bottom)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    fun setTransformMatrix(view: View, matrix: Matrix?) {
        if (transformMatrixSupported) {
            try {
                ViewMatrixCompat.transformMatrixToGlobal(view, matrix)
            } catch (e: NoSuchMethodError) {
                transformMatrixSupported = false
            }
        }
    }

    fun setInverseTransform(view: View, matrix: Matrix?) {
        if (inverseMatrixSupported) {
            try {
                ViewMatrixCompat.transformMatrixToLocal(view, matrix)
            } catch (e: NoSuchMethodError) {
                inverseMatrixSupported = false
            }
        }
    }

    fun setAnimationMatrix(view: View, matrix: Matrix?) {
        if (animationMatrixSupported) {
            try {
                ViewMatrixCompat.setAnimationMatrix(view, matrix)
            } catch (e: NoSuchMethodError) {
                animationMatrixSupported = false
            }
        }
    }

    fun setTransitionAlpha(view: View, alpha: Float) {
        if (alphaSupported) {
            try {
                ViewAlphaCompat.setTransitionAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        view.setAlpha(alpha)
    }

    /**
     * Writes mViewFlags directly instead of calling setVisibility. The INVISIBLE and GONE bits are
     * cleared, then grone is ORed in. A GONE view given View.VISIBLE (0) ends with both bits
     * clear.
     */
    fun setViewVisibility(view: View, grone: Int) {
        if (!viewFlagsChecked) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsChecked = true
        }
        if (viewFlagsField != null) {
            try {
                val flags = viewFlagsField!!.getInt(view)
                var mask = View.INVISIBLE or View.GONE
                mask = mask.inv()
                viewFlagsField!!.setInt(view, flags and mask or grone)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Always a rectangle covering the whole size; layout direction and density are ignored.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Rectangle(
        Rect(Offset.Zero, size)
    )

    /**
     * Never consumes the back press.
     */
    override fun onBackPressed(): Boolean = false

    override fun reset() {
    }

    override fun onResult(id: Int, item: Serializable?) {

    }

    override fun d(nestedScrollView: NestedScrollView) {
    }

    /**
     * The requested generic family is ignored, and "sans-serif" is always used.
     */
    override fun createNamed(family: GenericFontFamily, weight: FontWeight, style: FontStyle): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    override fun createDefault(weight: FontWeight, style: FontStyle): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun toString(): String {
        // Only type values 6 and 14 have fixed names; any other value falls back to the default
        // Object text.
        return when (type) {
            6 -> {
                "RectangleShape"
            }
            14 -> {
                "REMOVE_FROZEN"
            }
            else -> {
                super.toString()
            }
        }
    }
}
