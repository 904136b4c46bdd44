/*
 * One class implements many unrelated interfaces, and kind picks the branch inside whichever
 * method a caller uses. Each method reads only the kinds it knows; c, convert, g and onApplyInsets
 * ignore kind entirely. A kind meant for one method still gives a defined result from the others,
 * usually that method's default branch.
 */
package ui.dispatch

import android.animation.ValueAnimator
import android.view.View
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.a_2
import androidx.compose.foundation.text.selection.g_2
import androidx.compose.foundation.text.selection.h_2
import androidx.compose.foundation.text.selection.i
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.t_2
import androidx.transition.Transition
import app.colorspace.ColorSpaceConverter
import app.colorspace.ColorSpaceCopy
import app.colorspace.ColorSpaceHolder
import app.colorspace.ColorSpaceSource
import app.compare.SpanComparator
import app.insets.InsetsCompat
import app.insets.InsetsListener
import app.text.SpanHolder
import app.transition.Encoder
import app.transition.TransitionNotifier

class SwitchAdapter(val kind: Int) : ColorSpaceConverter, androidx.compose.animation.core.r_2, k_2,
        androidx.compose.ui.graphics.colorspace.i, SpanComparator, androidx.compose.ui.text.D_2,
        androidx.compose.ui.text.input.O_2, com.google.android.material.textfield.u, InsetsListener,
        TransitionNotifier {

    /**
     * Kind 2 builds a selection straight from layout offsets a and b. Kinds 3 and 4 delegate with
     * j_2.c and j_2.b. Any other kind adjusts the existing selection, or falls back to the kind 3
     * path when there is none.
     */
    override fun a(state: t_2): i {
        if (kind != 2) {
            if (kind == 3) {
                return a_2.f(state, j_2.c)
            }
            if (kind == 4) {
                return a_2.f(state, j_2.b)
            }
            var selection = state.c as i?
            if (selection == null) {
                selection = a_2.f(state, j_2.c)
            } else {
                val layout = state.d as g_2
                val isStartHandle = state.b
                var compare: h_2 = selection.b
                var start: h_2 = selection.a
                val moved: h_2
                val end: h_2
                if (isStartHandle) {
                    moved = a_2.j(state, layout, start)
                    end = compare
                    compare = start
                    start = moved
                } else {
                    moved = a_2.j(state, layout, compare)
                    end = moved
                }
                // compare always holds the moved handle's old position. When a_2.j returns that
                // same position, the previous selection is returned unchanged.
                if (moved != compare) {
                    // A collapsed selection also counts as crossed when start.b exceeds end.b.
                    val crossed = (state.e() == CrossStatus.CROSSED) ||
                            (state.e() == CrossStatus.COLLAPSED && start.b > end.b)
                    selection = a_2.o(i(start, end, crossed), state)
                }
            }
            return selection
        }
        val layout = state.d as g_2
        return i(layout.a(layout.a), layout.a(layout.b), state.e() == CrossStatus.CROSSED)
    }

    override fun dispatch(encoder: Encoder, transition: Transition) {
        when (kind) {
            19 -> encoder.onStart(transition)
            20 -> encoder.onEnd(transition)
            21 -> encoder.onCancel(transition)
            // Any kind other than 19 to 22 resumes, including kinds meant for other methods.
            22 -> encoder.onPause()
            else -> encoder.onResume()
        }
    }

    override fun c(f: Float): Float {
        return f
    }

    override fun d(d: Double): Double {
        // Kinds 6 and 7 follow the sRGB-style curve and its inverse, keeping the sign of d through
        // copySign. Kind 7 maps 0.5 to (0.9479 * 0.5 + 0.0521)^2.4 ≈ 0.214, and kind 6 maps that
        // value back to about 0.5.
        if (kind == 6) {
            var magnitude = if (d < 0.0) -d else d
            val divisor: Double
            // Below the threshold the curve is linear, a plain division; above it, a power
            // followed by an offset and a scale.
            if (magnitude >= 0.0031308049535603718) {
                magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                divisor = 0.9478672985781991
            } else {
                divisor = 0.07739938080495357
            }
            return Math.copySign(magnitude / divisor, d)
        }
        if (kind == 7) {
            val magnitude = if (d < 0.0) -d else d
            return Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357, d)
        }
        // Every other kind returns d unchanged.
        return d
    }

    override fun convert(holder: ColorSpaceHolder): ColorSpaceHolder {
        // Only a ColorSpaceSource is copied, from its value; any other holder is returned as the
        // same instance.
        return if (holder is ColorSpaceSource) ColorSpaceCopy(holder.value) else holder
    }

    override fun compare(first: SpanHolder, second: SpanHolder): Boolean {
        // The argument roles swap: kind 10 asks first to match second, while other kinds ask
        // second whether it contains first's key.
        return if (kind == 10) first.matches(second) else second.contains(first.key())
    }

    override fun g(text: androidx.compose.ui.text.g_2): androidx.compose.ui.text.input.M_2 {
        return androidx.compose.ui.text.input.M_2(text, androidx.compose.ui.text.input.w_2.a)
    }

    fun applyAnimatedValue(animator: ValueAnimator, view: View) {
        // The cast throws if the animator's current value is not a Float.
        val value = animator.getAnimatedValue() as Float
        when (kind) {
            13 -> view.translationX = value
            14 -> view.translationY = value
            15 -> {
                view.scaleX = value
                view.scaleY = value
            }
            else -> view.alpha = value
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        // The insets are returned untouched, so nothing is consumed.
        return insets
    }
}
