/*
 * Runs one of sixteen unrelated deferred actions on the object passed as target, picked by kind,
 * and each branch casts target to the type it needs. Kinds 0 through 14 each test for one exact
 * value and return after their work. Every other kind, negative ones included, reaches the last
 * branch and treats target as an Activity to recreate. A kind paired with the wrong target fails
 * with a ClassCastException at the first cast. Nothing is kept between runs except what a branch
 * writes back into its target, such as the timer's seconds count.
 */
package ui.dispatch

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.F0_2
import androidx.compose.ui.platform.G0_2
import androidx.lifecycle.Lifecycle
import app.compat.ActivityCompatHooks
import app.compat.LifecycleCallbacks
import app.startup.FontLoader
import app.startup.MetadataHolder
import app.tasks.DeferredTask
import app.typeface.FontTypefaces
import app.ui.callbacks.SlideState
import app.ui.callbacks.TimerCallback
import app.ui.event.ViewEvent
import app.ui.event.ViewEventListener
import app.ui.holder.ViewHolderState
import app.util.AppHelpers
import app.ui.support.UiSupport
import app.ui.support.TimerState
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.drabeto.app.ui.main.MainActivity
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.main.viewmodel.MainViewModel
import java.text.DecimalFormat

/**
 * kind and target are fixed at construction, so an instance repeats the same action every time it
 * is run.
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {

    override fun run() {
        if (kind == 0) {
            (target as CarouselLayoutManager).v()
            return
        }
        if (kind == 1) {
            val loader = target as FontLoader
            // The listener is checked under the loader's lock first; with none registered the run
            // ends at once, and finish is not called.
            synchronized(loader.lock) {
                if (loader.listener == null) {
                    return
                }
            }
            // Every failure below, including a bad status or a missing buffer or typeface, lands
            // in the outer catch, which reports onFailed and still calls finish.
            try {
                val result = loader.fetchFonts()
                val status = result.statusCode
                if (status == 2) {
                    synchronized(loader.lock) {
                    }
                }
                // Only status 0 continues; 2 and every other nonzero value become this exception
                // and are reported through onFailed.
                if (status != 0) {
                    throw RuntimeException("fetchFonts result is not OK. ($status)")
                }
                var metadata: MetadataHolder? = null
                // Two nested trace sections are opened here, and each catch closes the one it
                // guards before rethrowing. So on success, and on a failure at either depth, each
                // section is ended exactly once.
                try {
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val context = loader.context
                    val fonts = arrayOf(result)
                    val typeface: Typeface? = FontTypefaces.impl.create(context, fonts, 0)
                    val buffer = android.support.v4.media.session.i.S(loader.context, result.file)
                    // Either a null buffer or a null typeface aborts the whole load as a failure.
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        metadata = MetadataHolder(typeface, AppHelpers.parseMetadataBox(buffer))
                    } catch (e: Throwable) {
                        Trace.endSection()
                        throw e
                    }
                    Trace.endSection()
                } catch (e: Throwable) {
                    Trace.endSection()
                    throw e
                }
                Trace.endSection()
                // metadata is always assigned once control reaches this point, because any throw
                // above skips to the outer catch. The listener is read again under the lock and
                // skipped if it is now null.
                synchronized(loader.lock) {
                    val listener = loader.listener
                    listener?.onLoaded(metadata!!)
                }
                loader.finish()
            } catch (e: Throwable) {
                synchronized(loader.lock) {
                    val listener = loader.listener
                    listener?.onFailed(e)
                }
                loader.finish()
            }
            return
        }
        if (kind == 2) {
            val timer = target as TimerState
            // The count advances even when no callback is attached; only the displayed text is
            // then skipped.
            val seconds = timer.seconds + 1
            timer.seconds = seconds
            val callback = timer.activityRef as TimerCallback?
            if (callback != null) {
                // The two-digit format is built once, on first use, and reused on later ticks.
                if (timer.format == null) {
                    timer.format = DecimalFormat("00")
                }
                // For seconds = 3725: 3725 / 3600 = 1, (3725 % 3600) / 60 = 125 / 60 = 2, and 3725
                // % 60 = 5, giving "01:02:05". Hours above 99 print with more than two digits.
                val text = (timer.format as DecimalFormat).format((seconds / 3600).toLong()) + ":" +
                        (timer.format as DecimalFormat).format(((seconds % 3600) / 60).toLong()) + ":" +
                        (timer.format as DecimalFormat).format((seconds % 60).toLong())
                val activity = callback.owner as MainActivity
                val state = (activity.getUiState() as MainViewModel).state
                // The new text goes in as the third argument of the copy, and the result replaces
                // state.value.
                val value = (activity.getUiState() as MainViewModel).state.value as MainState
                state.value = MainState.copy(value, null, 0L, text, 0, 0, null, null,
                        null, 0, 0, null, null, null, null, 131055)
            }
            return
        }
        if (kind == 3) {
            val slide = target as SlideState
            // flag is cleared before the checks, so it is false on every path out of this branch.
            slide.flag = false
            val behavior = slide.behavior as SideSheetBehavior<*>
            val dragHelper = behavior.i
            // A drag in progress takes priority: retry gets the same arg, and behavior.x is
            // reached only when no drag is active and behavior.h equals 2.
            if (dragHelper != null && dragHelper.isDragging()) {
                slide.retry(slide.arg)
            } else if (behavior.h == 2) {
                behavior.x(slide.arg)
            }
            return
        }
        if (kind == 4) {
            val holder = target as androidx.activity.m_2
            val runnable = holder.b
            // The stored runnable runs at most once, since it is nulled after running. If run
            // throws, b stays set.
            if (runnable != null) {
                runnable.run()
                holder.b = null
            }
            return
        }
        if (kind == 5) {
            androidx.activity.o_2.a(target as androidx.activity.o_2)
            return
        }
        if (kind == 6) {
            androidx.compose.material.ripple.k_2.a(target as androidx.compose.material.ripple.k_2)
            return
        }
        if (kind == 7) {
            val manager = target as androidx.compose.ui.contentcapture.b_2
            // When d() returns false, nothing happens at all, and p keeps its value.
            if (manager.d()) {
                val view = manager.a
                view.x(true)
                manager.n(view.semanticsOwner.a(), manager.o)
                manager.k(view.semanticsOwner.a(), manager.o)
                val current = manager.c()
                val keys = current.b
                val metadata = current.a
                // lastGroup is the metadata size minus two, so the final word is never scanned as
                // a group, and a size below 2 skips the walk.
                val lastGroup = metadata.size - 2
                val previous = manager.n
                // Walk the occupied slots of the map, eight control bytes per group
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A group is skipped only when every one of its eight bytes has its high
                        // bit set and its low bit clear; otherwise its bytes are checked one at a
                        // time.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // For lastGroup = 3, group 1 gives 1 - 3 = -2, inv 1, shifted 0, so
                            // all 8 slots are read. Group 3 gives inv(0) = -1, shifted 1, so 7
                            // slots are read.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // A low byte below 128 marks an occupied slot, whose key sits at
                                // group * 8 + slot. The word shifts right eight bits per slot.
                                if ((word and 0xff) < 128) {
                                    val id = keys[(group shl 3) + slot]
                                    val oldCopy = previous.f(id) as F0_2?
                                    val newEntry = current.f(id) as G0_2?
                                    val node = newEntry?.a
                                    // Every id in the current map must have an entry with a node;
                                    // otherwise this throws, and the rest of the pass is
                                    // abandoned.
                                    if (node == null) {
                                        UiSupport.throwIllegalStateMessage("no value for specified key")
                                        throw NullPointerException()
                                    }
                                    val nodeId = node.g
                                    val config = node.d
                                    // With no earlier copy, each text key gets its first element
                                    // reported; a missing or empty list reports the string "null".
                                    if (oldCopy == null) {
                                        for ((key, _) in config) {
                                            val textKey = androidx.compose.ui.semantics.o_2.v
                                            if (key == textKey) {
                                                val list = androidx.compose.ui.semantics.j_2.c(config, textKey) as List<*>?
                                                manager.l(nodeId, (list?.firstOrNull()).toString())
                                            }
                                        }
                                    } else {
                                        for ((key, _) in config) {
                                            val textKey = androidx.compose.ui.semantics.o_2.v
                                            if (key == textKey) {
                                                val list = androidx.compose.ui.semantics.j_2.c(oldCopy.a, textKey) as List<*>?
                                                val oldText = list?.firstOrNull()
                                                val newList = androidx.compose.ui.semantics.j_2.c(config, textKey) as List<*>?
                                                val newText = newList?.firstOrNull()
                                                // With an earlier copy, a node is reported only when
                                                // the first element of its text list differs between
                                                // the old and new configs.
                                                if (oldText != newText) {
                                                    manager.l(nodeId, newText.toString())
                                                }
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last group reads fewer than eight slots, so this ends the
                            // walk there.
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                previous.a()
                val updated = manager.c()
                val updatedKeys = updated.b
                val values = updated.c
                val updatedMetadata = updated.a
                val lastUpdatedGroup = updatedMetadata.size - 2
                // The second walk scans the refreshed map the same way. It hands previous.i each
                // id paired with a new F0_2 built from that entry's node and manager.c().
                if (lastUpdatedGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = updatedMetadata[group]
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - lastUpdatedGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xff) < 128) {
                                    val index = (group shl 3) + slot
                                    val id = updatedKeys[index]
                                    val entry = values[index] as G0_2
                                    previous.i(id, F0_2(entry.a, manager.c()))
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastUpdatedGroup) {
                            break
                        }
                        group++
                    }
                }
                // o gets a fresh snapshot and p is reset only after both walks complete; a throw
                // above leaves both unchanged.
                manager.o = F0_2(view.semanticsOwner.a(), manager.c())
                manager.p = false
            }
            return
        }
        if (kind == 8) {
            val owner = target as androidx.compose.ui.platform.o_2
            // N0 is cleared before the checks, so it stays false even when the checks below throw.
            owner.N0 = false
            // H0 must hold an event here; a null throws a NullPointerException.
            val event: MotionEvent = owner.H0!!
            // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action is rejected before M is
            // called.
            if (event.actionMasked != 10) {
                throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
            }
            owner.M(event)
            return
        }
        if (kind == 9) {
            val delegate = target as androidx.compose.ui.platform.z_2
            Trace.beginSection("measureAndLayout")
            // Each trace section is closed by its finally even on a throw, but J is reset only
            // when both steps finish.
            try {
                val view = delegate.d
                view.x(true)
            } finally {
                Trace.endSection()
            }
            Trace.beginSection("checkForSemanticsChanges")
            try {
                delegate.n()
            } finally {
                Trace.endSection()
            }
            delegate.J = false
            return
        }
        if (kind == 10) {
            val owner = target as androidx.lifecycle.F_2
            val count = owner.b
            val registry = owner.f
            // c is set before the second test, so when b and a are both 0, one run dispatches
            // ON_PAUSE and then ON_STOP.
            if (count == 0) {
                owner.c = true
                registry.f(Lifecycle.Event.ON_PAUSE)
            }
            // ON_STOP needs a equal to 0 and c set, either by this run or by an earlier one.
            if (owner.a == 0 && owner.c) {
                registry.f(Lifecycle.Event.ON_STOP)
                owner.d = true
            }
            return
        }
        if (kind == 11) {
            val state = target as ViewHolderState
            // With no listener, nothing happens; otherwise the stored event and view are passed
            // with true as the third argument.
            val listener = state.listener as ViewEventListener?
            if (listener != null) {
                listener.onEvent(state.event as ViewEvent?, state.view as View?, true)
            }
            return
        }
        if (kind == 12) {
            (target as com.google.android.material.textfield.c_2).t(true)
            return
        }
        if (kind == 13) {
            val delegate = target as com.google.android.material.textfield.h_2
            // The popup state is read once, then both passed to t and kept in m.
            val popupShowing = delegate.h.isPopupShowing()
            delegate.t(popupShowing)
            delegate.m = popupShowing
            return
        }
        if (kind == 14) {
            (target as TextInputLayout).d.requestLayout()
            return
        }
        // Any kind above 14 or below 0 reaches this branch.
        val activity = target as Activity
        // A finishing activity is left alone.
        if (activity.isFinishing) {
            return
        }
        val sdk = Build.VERSION.SDK_INT
        // On API 28 and later, the plain recreate is used directly.
        if (sdk >= 28) {
            activity.recreate()
            return
        }
        val legacy = if (sdk == 26 || sdk == 27) 1 else 0
        val relaunch = ActivityCompatHooks.sRequestMethod
        // Recreate through reflection where possible, otherwise fall back to a plain recreate
        if (legacy == 0 || relaunch != null) {
            if (ActivityCompatHooks.sField != null || ActivityCompatHooks.sField2 != null) {
                try {
                    // A missing token or thread throws here; the catch swallows it, and control
                    // falls through to the plain recreate.
                    val token = ActivityCompatHooks.sFieldA[activity]!!
                    val thread = ActivityCompatHooks.sFieldB[activity]!!
                    val application = activity.application
                    val callbacks = LifecycleCallbacks(activity)
                    // The callbacks are registered before any post, so task 13 in the finally
                    // always has them to hand over.
                    application.registerActivityLifecycleCallbacks(callbacks)
                    val handler: Handler = ActivityCompatHooks.sHandler
                    try {
                        // If posting task 12 fails, the activity is recreated directly, and task
                        // 13 is never posted.
                        handler.post(DeferredTask(12, callbacks, token, false))
                    } catch (e: Throwable) {
                        activity.recreate()
                        return
                    }
                    try {
                        // Only API 26 and 27 relaunch through the reflected method; other SDKs
                        // below 28 recreate normally, inside the two posted tasks.
                        if (sdk != 26 && sdk != 27) {
                            activity.recreate()
                        } else {
                            val integer = 0
                            // Nine arguments: token first, null in slots 1, 2, 5 and 6, integer 0
                            // in slot 3, and FALSE in slots 4, 7 and 8.
                            val args = arrayOfNulls<Any>(9)
                            args[0] = token
                            args[1] = null
                            args[2] = null
                            args[3] = integer
                            val falseValue = java.lang.Boolean.FALSE
                            args[4] = falseValue
                            args[5] = null
                            args[6] = null
                            args[7] = falseValue
                            args[8] = falseValue
                            relaunch!!.invoke(thread, *args)
                        }
                    } finally {
                        // Task 13 is posted even when recreate or invoke throws. That throw then
                        // goes to the outer catch.
                        handler.post(DeferredTask(13, application, callbacks, false))
                    }
                    return
                } catch (e: Throwable) {
                }
            }
        }
        // Reached when no field is set, when API 26 or 27 lacks relaunch, or when anything in the
        // reflective block threw.
        activity.recreate()
    }
}
