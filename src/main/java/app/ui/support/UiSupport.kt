package app.ui.support

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.s_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.i
import androidx.compose.runtime.n_2
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.s0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.graphics.Color
import app.dto.LogInfo
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.ui.compose2.ComposeLambdaHolder
import app.ui.compose2.NavigationAction
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.drabeto.app.ui.log.LogListContent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.common.AppManager
import com.drabeto.login.ui.LoginActivity
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import logininput.LoginInputDecorationBox

/**
 * Static helpers for activities and MD5, and the log, mine and login-input composables.
 */
abstract class UiSupport {

    companion object {
        @JvmStatic
        fun LoginInputField(
            modifier: Modifier?,
            title: String?,
            titleStyle: I_2?,
            hint: String?,
            enabled: Boolean,
            singleLine: Boolean,
            showDivider: Boolean,
            maxLines: Int,
            editText: String,
            onEditTextChanged: D3.c_2<String, Unit>,
            leadingIcon: D3.e_2<*, *, *>?,
            trailingIcon: D3.e_2<*, *, *>?,
            label: D3.e_2<*, *, *>?,
            visualTransformation: VisualTransformation?,
            keyboardOptions: KeyboardOptions?,
            composer: i,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            var isSingleLine = singleLine
            var hasDivider = showDivider
            var lines = maxLines
            val composerImpl = composer as n_2
            composerImpl.Z(913508174)
            // Bits of defaults in use: 0x1 modifier, 0x20 singleLine, 0x40 showDivider, 0x800
            // trailingIcon, 0x2000 visualTransformation, 0x4000 keyboardOptions. changed and
            // changed1 give each parameter a three-bit slot, starting at bit 1 in parameter order.
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(title)) 32 else 16)
            }
            // The titleStyle, enabled, maxLines, leadingIcon and label slots are filled without
            // any comparison. So is the hint slot when changed leaves it empty. The values used
            // never block the skip test below.
            var dirtyUpToHint = dirty or 0x180
            if ((changed and 0x1c00) == 0) {
                dirtyUpToHint = dirty or 0x580
            }
            var dirtyFlags = dirtyUpToHint or 0x6000
            val singleLineDefault = defaults and 0x20
            if (singleLineDefault != 0) {
                dirtyFlags = dirtyUpToHint or 0x36000
            } else if ((0x70000 and changed) == 0) {
                dirtyFlags = dirtyFlags or (if (composerImpl.g(isSingleLine)) 131072 else 65536)
            }
            val showDividerDefault = defaults and 0x40
            if (showDividerDefault != 0) {
                dirtyFlags = dirtyFlags or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirtyFlags = dirtyFlags or (if (composerImpl.g(hasDivider)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirtyFlags = dirtyFlags or 0x400000
            }
            if ((changed and 0xe000000) == 0) {
                dirtyFlags = dirtyFlags or (if (composerImpl.f(editText)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirtyFlags = dirtyFlags or (if (composerImpl.h(onEditTextChanged)) 536870912 else 268435456)
            }
            var dirty1 = changed1 or 6
            val trailingIconDefault = defaults and 0x800
            if (trailingIconDefault != 0) {
                dirty1 = changed1 or 0x36
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(trailingIcon)) 32 else 16)
            }
            var dirtyFlags1 = dirty1 or 0x180
            val visualTransformationDefault = defaults and 0x2000
            if (visualTransformationDefault != 0) {
                dirtyFlags1 = dirty1 or 0xd80
            } else if ((changed1 and 0x1c00) == 0) {
                dirtyFlags1 = dirtyFlags1 or (if (composerImpl.f(visualTransformation)) 2048 else 1024)
            }
            val keyboardOptionsDefault = defaults and 0x4000
            if (keyboardOptionsDefault != 0) {
                dirtyFlags1 = dirtyFlags1 or 0x6000
            } else if ((changed1 and 0xe000) == 0) {
                dirtyFlags1 = dirtyFlags1 or (if (composerImpl.f(keyboardOptions)) 16384 else 8192)
            }
            val actualModifier: Modifier?
            val actualTitleStyle: I_2?
            val actualHint: String?
            val actualLeadingIcon: D3.e_2<*, *, *>?
            val actualTrailingIcon: D3.e_2<*, *, *>?
            val actualLabel: D3.e_2<*, *, *>?
            val actualVisualTransformation: VisualTransformation?
            val actualKeyboardOptions: KeyboardOptions?
            if ((0x5b6db6db and dirtyFlags) == 306783378 && (dirtyFlags1 and 0xb6db) == 9362 && composerImpl.D()) {
                // Reached only when every checked slot has its low bit set and its high bit clear,
                // and composerImpl.D() holds. The checks are 0x12492492 under mask 0x5b6db6db and
                // 0x2492 under 0xb6db. A comparison that produced 4, 32, 131072 and so on, rather
                // than 2, 16, 65536, forces the body to run.
                composerImpl.R()
                actualModifier = modifier
                actualTitleStyle = titleStyle
                actualHint = hint
                actualLeadingIcon = leadingIcon
                actualTrailingIcon = trailingIcon
                actualLabel = label
                actualVisualTransformation = visualTransformation
                actualKeyboardOptions = keyboardOptions
            } else {
                composerImpl.T()
                val companion = l_2.c
                val dirtyAfterDefaults: Int
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.R()
                    // 0xfe3fe3ff clears bits 10–12 and 22–24, the hint and maxLines slots, before
                    // the flags are passed on.
                    dirtyAfterDefaults = dirtyFlags and 0xfe3fe3ff.toInt()
                    actualModifier = modifier
                    actualTitleStyle = titleStyle
                    actualHint = hint
                    actualLeadingIcon = leadingIcon
                    actualTrailingIcon = trailingIcon
                    actualLabel = label
                    actualVisualTransformation = visualTransformation
                    actualKeyboardOptions = keyboardOptions
                } else {
                    actualModifier = if (modifierDefault != 0) companion else modifier
                    actualHint = d4.d_2.O(composerImpl, com.drabeto.app.R.string.login_input_hint)
                    if (singleLineDefault != 0) {
                        isSingleLine = false
                    }
                    hasDivider = if (showDividerDefault != 0) true else hasDivider
                    // maxLines follows isSingleLine: 1 when single-line, otherwise Int.MAX_VALUE.
                    lines = if (isSingleLine) 1 else Int.MAX_VALUE
                    dirtyAfterDefaults = dirtyFlags and 0xfe3fe3ff.toInt()
                    actualTrailingIcon = if (trailingIconDefault != 0) null else trailingIcon
                    actualVisualTransformation = if (visualTransformationDefault != 0) VisualTransformation.None else visualTransformation
                    if (keyboardOptionsDefault != 0) {
                        actualKeyboardOptions = KeyboardOptions.Default
                    } else {
                        actualKeyboardOptions = keyboardOptions
                    }
                    actualTitleStyle = null
                    actualLeadingIcon = null
                    actualLabel = null
                    isEnabled = true
                }
                composerImpl.r()
                val startAlignment = androidx.compose.ui.b_2.m
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(f_2.b, startAlignment, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val materializedColumn = androidx.compose.ui.a_2.d(composerImpl, actualModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val applier = composerImpl.a
                // Each layout needs composerImpl.a to be an s0_2; otherwise c_2.J() runs and
                // NullPointerException is thrown. Every nested layout in these composables repeats
                // this check.
                if (applier !is s0_2) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, columnLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
                // The key hash is written only when composerImpl.O is true or M() differs from
                // this layout's key hash.
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedColumn)
                composerImpl.X(-2094052975)
                if (title != null) {
                    androidx.compose.material3.I_2.a(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, actualTitleStyle ?: I_2(E_2.d(4279375653L), K.d_2.D(14), null, 0L, 0, 0L, 16777212),
                        composerImpl, 0, 0, 65534)
                }
                composerImpl.q(false)
                val rowModifier = Q_2.d(Q_2.c(companion, 1.0f), 44f)
                val centerVertically = androidx.compose.ui.b_2.k
                val rowPolicy = M_2.a(f_2.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val materializedRow = androidx.compose.ui.a_2.d(composerImpl, rowModifier)
                if (applier !is s0_2) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, rowPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, rowLocals)
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    K.a_2.A(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedRow)
                val textModifier = Q_2.c(companion, 1.0f)
                val cursorBrush = SolidColor(Color(E_2.d(4282815231L).toULong()))
                val decorationBox = androidx.compose.runtime.internal.b_2.e(207862615,
                    LoginInputDecorationBox(editText, isEnabled, isSingleLine, actualVisualTransformation, actualLeadingIcon,
                        actualLabel, actualTrailingIcon, actualHint), composerImpl)
                // Shifting right by 24 moves the editText and onEditTextChanged slots down to bits
                // 1–3 and 4–6, the callee's first two parameter slots.
                val shiftedFlags = dirtyAfterDefaults shr 24
                androidx.compose.foundation.text.d_2.a(editText, onEditTextChanged, textModifier, isEnabled, false, null,
                    actualKeyboardOptions, null, isSingleLine, lines, 0, actualVisualTransformation, null, null,
                    cursorBrush, decorationBox, composerImpl,
                    (shiftedFlags and 0x70) or ((shiftedFlags and 0xe) or 0x180) or ((dirtyAfterDefaults shr 3) and 0x1c00) or
                        ((dirtyFlags1 shl 6) and 0x380000) or ((dirtyAfterDefaults shl 9) and 0xe000000),
                    ((dirtyFlags1 shr 6) and 0x70) or 0x36000, 13488)
                composerImpl.q(true)
                composerImpl.X(-2093977075)
                if (hasDivider) {
                    androidx.compose.foundation.layout.i.a(androidx.compose.foundation.d_2.d(Q_2.d(Q_2.c(companion, 1.0f),
                        0.5f), E_2.d(4292927712L), E_2.a), composerImpl, 6)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            // The restart is registered only when composerImpl.t() gives a scope.
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart receives the resolved values rather than the raw arguments, so a
                // restarted pass reuses what this pass settled on.
                scope.d = { c: i, _: Int -> LoginInputField(actualModifier, title, actualTitleStyle, actualHint, isEnabled, isSingleLine,
                    hasDivider, lines, editText, onEditTextChanged, actualLeadingIcon, actualTrailingIcon, actualLabel,
                    actualVisualTransformation, actualKeyboardOptions, c, changed or 1, changed1, defaults) }
            }
        }

        /**
         * Starts aClass under this app's package name. aClass must be a declared activity, or
         * startActivity throws ActivityNotFoundException.
         */
        @JvmStatic
        fun startActivityByClass(aClass: Class<*>) {
            // d4.d_2.r() is used when the app is in the background, or when no live activity is found.
            val context: Context = if (!AppUtils.isAppForeground()) d4.d_2.r() else getTopActivity() ?: d4.d_2.r()
            val packageName: String = context.packageName
            val name: String = aClass.name
            val intent = Intent()
            intent.component = ComponentName(packageName, name)
            // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; without it,
            // startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun EmptyLogs(composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(360757667)
            // Skipped only when changed is 0 and composerImpl.D() holds; any nonzero changed draws
            // the body again. MineSettingsList and MineHeader use the same test.
            if (changed == 0 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val companion = l_2.c
                val boxModifier = androidx.compose.foundation.d_2.d(Q_2.d(Q_2.c(companion, 1.0f), 301f), v_2.d, v.e_2.a(8f))
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val materializedBox = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val hasNodeApplier = composerImpl.a is s0_2
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, boxLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedBox)
                val columnModifier = androidx.compose.foundation.layout.l_2.b.f(companion, androidx.compose.ui.b_2.e)
                val centerHorizontally = androidx.compose.ui.b_2.n
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(f_2.b, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val materializedColumn = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedColumn)
                androidx.compose.foundation.d_2.b(android.support.v4.media.session.i.W(composerImpl, com.drabeto.app.R.drawable.img_no_log),
                    null, Q_2.h(companion, 168f, 159f), null, null, 0.0f, null, composerImpl, 440, 120)
                val noLogs = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_no_logs)
                val textSize = K.d_2.D(14)
                val normalWeight = androidx.compose.ui.text.font.l_2.b
                val textColor = E_2.d(4289113009L)
                androidx.compose.material3.I_2.a(noLogs, companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    I_2(textColor, textSize, normalWeight, 0L, 0, 0L, 16777208), composerImpl, 48, 0, 65532)
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> EmptyLogs(c, changed or 1) }
            }
        }

        @JvmStatic
        fun LogList(state: MainState, event: D3.c_2<*, *>, composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(-222903401)
            val listState = s_2.a(composerImpl)
            val boxModifier = androidx.compose.foundation.layout.b_2.o(l_2.c, 0.0f, 16f, 0.0f, 0.0f, 13).then(Q_2.c)
            val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val materializedBox = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            if (composerImpl.a !is s0_2) {
                androidx.compose.runtime.c_2.J()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(androidx.compose.ui.node.g_2.e, composerImpl, boxPolicy)
            androidx.compose.runtime.c_2.W(androidx.compose.ui.node.g_2.d, composerImpl, boxLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
            if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(androidx.compose.ui.node.g_2.c, composerImpl, materializedBox)
            // The scrollbar library (my.nanihadesuka LazyColumnScrollbar) is not served here, so
            // the list content is drawn without its scrollbar.
            androidx.compose.runtime.internal.b_2.e(-72004790, LogListContent(listState, state, event), composerImpl)
                .invoke(composerImpl, 0)
            composerImpl.q(true)
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> LogList(state, event, c, changed or 1) }
            }
        }

        @JvmStatic
        fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun LogItem(logInfo: LogInfo, isFirst: Boolean, isLast: Boolean, onClick: D3.c_2<*, *>, composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(-587298017)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(logInfo)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(isFirst)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(isLast)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
            }
            // Skipped only when bit 0 is clear and each slot has its low bit set and high bit
            // clear (0x492 under 0x16db). A comparison that gave 4, 32, 256 or 2048 runs the body.
            if ((dirty and 0x16db) == 1170 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val centerVertically = androidx.compose.ui.b_2.k
                val companion = l_2.c
                val white = v_2.d
                // Only the outer corners of the first and last item are rounded.
                val shape: Shape
                if (isFirst && !isLast) {
                    val corner = 8f
                    val flat = 0f
                    shape = v.d_2(v.b_2(corner), v.b_2(corner), v.b_2(flat), v.b_2(flat))
                } else if (isFirst && isLast) {
                    shape = v.e_2.a(8f)
                } else if (!isFirst && isLast) {
                    val flat = 0f
                    val corner = 8f
                    shape = v.d_2(v.b_2(flat), v.b_2(flat), v.b_2(corner), v.b_2(corner))
                } else {
                    shape = E_2.a
                }
                val itemModifier = Q_2.d(Q_2.c(androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.d_2.d(companion, white, shape),
                    12f, 0.0f, 2), 1.0f), 69f)
                composerImpl.X(1820434216)
                var rememberedSource = composerImpl.M()
                val empty = androidx.compose.runtime.h_2.a
                if (rememberedSource === empty) {
                    rememberedSource = MutableInteractionSource()
                    composerImpl.h0(rememberedSource)
                }
                val interactionSource = rememberedSource as MutableInteractionSource
                composerImpl.q(false)
                composerImpl.X(1820437072)
                // The click handler is rebuilt when onClick's slot shows 2048 or logInfo's shows
                // 4, or when nothing has been remembered yet.
                val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
                var rememberedClick = composerImpl.M()
                if (invalid || rememberedClick === empty) {
                    rememberedClick = { (onClick as (String) -> Unit)(logInfo.id) }
                    composerImpl.h0(rememberedClick)
                }
                val onItemClick = rememberedClick as D3.a_2<Unit>
                composerImpl.q(false)
                val clickableModifier = androidx.compose.foundation.d_2.f(itemModifier, interactionSource, null, false, null, onItemClick, 28)
                val rowPolicy = M_2.a(f_2.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val materializedRow = androidx.compose.ui.a_2.d(composerImpl, clickableModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val hasNodeApplier = composerImpl.a is s0_2
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, rowPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, rowLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    K.a_2.A(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedRow)
                val rowScope = P_2.a
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(f_2.b, androidx.compose.ui.b_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val materializedColumn = androidx.compose.ui.a_2.d(composerImpl, companion)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedColumn)
                val time = logInfo.logTime
                val date = Date(time)
                // Formatted in the default locale and time zone; time is in epoch milliseconds, as
                // Date(Long) expects. A new SimpleDateFormat is made on each pass, so no formatter
                // is shared between threads.
                val timeText: String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
                val timeSize = K.d_2.D(16)
                val timeWeight = androidx.compose.ui.text.font.l_2.c
                val timeColor = E_2.d(4279375653L)
                androidx.compose.material3.I_2.a(timeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, I_2(timeColor, timeSize, timeWeight, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534)
                val dayDate = Date(time)
                val dayText: String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(dayDate)
                val daySize = K.d_2.D(12)
                val normalWeight = androidx.compose.ui.text.font.l_2.b
                val dayColor = E_2.d(4288322720L)
                val dayStyle = I_2(dayColor, daySize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.I_2.a(dayText, androidx.compose.foundation.layout.b_2.o(companion, 0.0f, 4f, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dayStyle, composerImpl, 48, 0, 65532)
                composerImpl.q(true)
                androidx.compose.foundation.layout.b_2.c(composerImpl, K.a_2.G(rowScope, companion))
                androidx.compose.material3.n_2.a(android.support.v4.media.session.i.W(composerImpl,
                    com.drabeto.app.R.drawable.icon_right_arrow), null, Q_2.g(companion, 24f), v_2.h, composerImpl, 3512, 0)
                composerImpl.q(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> LogItem(logInfo, isFirst, isLast, onClick, c, changed or 1) }
            }
        }

        @JvmStatic
        fun LogsScreen(state: MainState, event: D3.c_2<*, *>, navController: androidx.navigation.NavController, composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(996698978)
            val companion = l_2.c
            val fillMaxSize = Q_2.c
            val boxModifier = androidx.compose.foundation.d_2.d(fillMaxSize, E_2.d(4294507002L), E_2.a)
            val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val materializedBox = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            val hasNodeApplier = composerImpl.a is s0_2
            if (!hasNodeApplier) {
                androidx.compose.runtime.c_2.J()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, boxPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, boxLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
            if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedBox)
            androidx.compose.foundation.d_2.b(android.support.v4.media.session.i.W(composerImpl, com.drabeto.app.R.drawable.login_bg), null,
                fillMaxSize, null, androidx.compose.ui.layout.g_2.e, 0.0f, null, composerImpl, 25016, 104)
            val columnModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.n(companion, 12f, 0.0f, 2))
            val topArrangement = f_2.b
            val startAlignment = androidx.compose.ui.b_2.m
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(topArrangement, startAlignment, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val materializedColumn = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
            if (!hasNodeApplier) {
                androidx.compose.runtime.c_2.J()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
            androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, columnLocals)
            if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedColumn)
            val titleBarModifier = Q_2.d(companion, 44f)
            val titleBarPolicy = androidx.compose.foundation.layout.o_2.a(f_2.d, startAlignment, composerImpl, 54)
            val titleBarKeyHash = composerImpl.P
            val titleBarLocals = composerImpl.m()
            val materializedTitleBar = androidx.compose.ui.a_2.d(composerImpl, titleBarModifier)
            if (!hasNodeApplier) {
                androidx.compose.runtime.c_2.J()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, titleBarPolicy)
            androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, titleBarLocals)
            if (composerImpl.O || composerImpl.M() != titleBarKeyHash) {
                K.a_2.A(titleBarKeyHash, composerImpl, titleBarKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedTitleBar)
            val title = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_logs)
            val titleSize = K.d_2.D(22)
            val titleWeight = androidx.compose.ui.text.font.l_2.d
            val titleColor = E_2.d(4279375653L)
            androidx.compose.material3.I_2.a(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                I_2(titleColor, titleSize, titleWeight, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534)
            composerImpl.q(true)
            LogList(state, event, composerImpl, (changed and 0x70) or 8)
            composerImpl.q(true)
            composerImpl.q(true)
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> LogsScreen(state, event, navController, c, changed or 1) }
            }
        }

        @JvmStatic
        fun MineSettingsList(composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(-1631447839)
            if (changed == 0 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val companion = l_2.c
                val outerModifier = androidx.compose.foundation.layout.b_2.n(companion, 12f, 0.0f, 2)
                val topArrangement = f_2.b
                val startAlignment = androidx.compose.ui.b_2.m
                val outerPolicy = androidx.compose.foundation.layout.o_2.a(topArrangement, startAlignment, composerImpl, 0)
                val outerKeyHash = composerImpl.P
                val outerLocals = composerImpl.m()
                val materializedOuter = androidx.compose.ui.a_2.d(composerImpl, outerModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val hasNodeApplier = composerImpl.a is s0_2
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, outerPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, outerLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != outerKeyHash) {
                    K.a_2.A(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedOuter)
                val fillWidth = Q_2.c(companion, 1.0f)
                val white = v_2.d
                val cornerRadius = 8f
                val firstGroupModifier = androidx.compose.foundation.d_2.d(fillWidth, white, v.e_2.a(cornerRadius))
                val firstGroupPolicy = androidx.compose.foundation.layout.o_2.a(topArrangement, startAlignment, composerImpl, 0)
                val firstGroupKeyHash = composerImpl.P
                val firstGroupLocals = composerImpl.m()
                val materializedFirstGroup = androidx.compose.ui.a_2.d(composerImpl, firstGroupModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, firstGroupPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, firstGroupLocals)
                if (composerImpl.O || composerImpl.M() != firstGroupKeyHash) {
                    K.a_2.A(firstGroupKeyHash, composerImpl, firstGroupKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedFirstGroup)
                val helpCenter = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_help_center)
                composerImpl.X(622798243)
                var rememberedHelpCenterClick = composerImpl.M()
                val empty = androidx.compose.runtime.h_2.a
                if (rememberedHelpCenterClick === empty) {
                    // Each click handler is created only when composerImpl.M() returns h_2.a, then
                    // stored with h0 and reused on later passes.
                    rememberedHelpCenterClick = NavigationAction(0)
                    composerImpl.h0(rememberedHelpCenterClick)
                }
                val onHelpCenterClick = rememberedHelpCenterClick as D3.a_2<Unit>
                composerImpl.q(false)
                android.support.v4.media.session.i.d(helpCenter, false, onHelpCenterClick, composerImpl, 384, 2)
                val feedback = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_feedback_and_advice)
                composerImpl.X(622810059)
                var rememberedFeedbackClick = composerImpl.M()
                if (rememberedFeedbackClick === empty) {
                    rememberedFeedbackClick = NavigationAction(1)
                    composerImpl.h0(rememberedFeedbackClick)
                }
                val onFeedbackClick = rememberedFeedbackClick as D3.a_2<Unit>
                composerImpl.q(false)
                android.support.v4.media.session.i.d(feedback, false, onFeedbackClick, composerImpl, 432, 0)
                composerImpl.q(true)
                val secondGroupModifier = androidx.compose.foundation.d_2.d(Q_2.c(androidx.compose.foundation.layout.b_2.o(companion, 0.0f, 16f,
                    0.0f, 0.0f, 13), 1.0f), white, v.e_2.a(cornerRadius))
                val secondGroupPolicy = androidx.compose.foundation.layout.o_2.a(topArrangement, startAlignment, composerImpl, 0)
                val secondGroupKeyHash = composerImpl.P
                val secondGroupLocals = composerImpl.m()
                val materializedSecondGroup = androidx.compose.ui.a_2.d(composerImpl, secondGroupModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, secondGroupPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, secondGroupLocals)
                if (composerImpl.O || composerImpl.M() != secondGroupKeyHash) {
                    K.a_2.A(secondGroupKeyHash, composerImpl, secondGroupKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedSecondGroup)
                val productDescription = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_product_description)
                composerImpl.X(622825968)
                var rememberedDescriptionClick = composerImpl.M()
                if (rememberedDescriptionClick === empty) {
                    rememberedDescriptionClick = NavigationAction(2)
                    composerImpl.h0(rememberedDescriptionClick)
                }
                val onDescriptionClick = rememberedDescriptionClick as D3.a_2<Unit>
                composerImpl.q(false)
                android.support.v4.media.session.i.d(productDescription, false, onDescriptionClick, composerImpl, 384, 2)
                val userProtocol = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_user_protocol)
                composerImpl.X(622834858)
                var rememberedProtocolClick = composerImpl.M()
                if (rememberedProtocolClick === empty) {
                    rememberedProtocolClick = NavigationAction(3)
                    composerImpl.h0(rememberedProtocolClick)
                }
                val onProtocolClick = rememberedProtocolClick as D3.a_2<Unit>
                composerImpl.q(false)
                android.support.v4.media.session.i.d(userProtocol, false, onProtocolClick, composerImpl, 384, 2)
                // A fixed version is shown in the layout preview.
                android.support.v4.media.session.i.c(d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_version_code), false,
                    if (composerImpl.k(LocalInspectionMode)) "1.0.21" else AppManager.getVersionName(),
                    E_2.d(4284838273L), composerImpl, 3120, 0)
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> MineSettingsList(c, changed or 1) }
            }
        }

        @JvmStatic
        fun MineScreen(navController: androidx.navigation.NavController, composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(1331781670)
            // Only bit 0 of changed is tested here, so other bits alone do not stop the skip.
            if ((changed and 1) == 0 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val companion = l_2.c
                val fillMaxSize = Q_2.c
                val boxModifier = androidx.compose.foundation.d_2.d(fillMaxSize, E_2.d(4294507002L), E_2.a)
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val materializedBox = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val hasNodeApplier = composerImpl.a is s0_2
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, boxLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedBox)
                val boxScope = androidx.compose.foundation.layout.l_2.b
                androidx.compose.foundation.d_2.b(android.support.v4.media.session.i.W(composerImpl, com.drabeto.app.R.drawable.login_bg), null,
                    fillMaxSize, null, androidx.compose.ui.layout.g_2.e, 0.0f, null, composerImpl, 25016, 104)
                androidx.compose.foundation.d_2.b(android.support.v4.media.session.i.W(composerImpl,
                    com.drabeto.app.R.drawable.img_mine_bottom_logo), null,
                    boxScope.f(Q_2.h(androidx.compose.foundation.layout.b_2.o(companion, 0.0f, 0.0f, 0.0f, 24f, 7), 46f, 40f),
                        androidx.compose.ui.b_2.h), null, null, 0.0f, null, composerImpl, 56, 120)
                val columnModifier = androidx.compose.foundation.layout.b_2.p(companion)
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(f_2.b, androidx.compose.ui.b_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val materializedColumn = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedColumn)
                MineHeader(composerImpl, 0)
                MineSettingsList(composerImpl, 0)
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> MineScreen(navController, c, changed or 1) }
            }
        }

        @JvmStatic
        fun MineHeader(composer: i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(829872938)
            if (changed == 0 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val companion = l_2.c
                val boxModifier = Q_2.d(Q_2.c(companion, 1.0f), 140f)
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val materializedBox = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val hasNodeApplier = composerImpl.a is s0_2
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, boxLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedBox)
                val boxScope = androidx.compose.foundation.layout.l_2.b
                val spacing = 10f
                val buttonTopPadded = androidx.compose.foundation.layout.b_2.o(companion, 0.0f, spacing, 0.0f, 0.0f, 13)
                val iconSize = 24f
                val topEndButtonModifier = boxScope.f(Q_2.g(androidx.compose.foundation.layout.b_2.o(buttonTopPadded, 0.0f, 0.0f, iconSize, 0.0f, 11),
                    iconSize), androidx.compose.ui.b_2.c)
                composerImpl.X(-487710022)
                var rememberedTopEndClick = composerImpl.M()
                val empty = androidx.compose.runtime.h_2.a
                if (rememberedTopEndClick === empty) {
                    rememberedTopEndClick = NavigationAction(4)
                    composerImpl.h0(rememberedTopEndClick)
                }
                val onTopEndClick = rememberedTopEndClick as D3.a_2<Unit>
                composerImpl.q(false)
                androidx.compose.material3.d_2.c(onTopEndClick, topEndButtonModifier, false, null, null,
                    ComposeLambdaHolder.settingsIconLambda, composerImpl, 196614, 28)
                val rowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(companion, iconSize, 0.0f,
                    0.0f, 0.0f, 14), 0.0f, 26f, 0.0f, 0.0f, 13)
                val startArrangement = f_2.a
                val rowPolicy = M_2.a(startArrangement, androidx.compose.ui.b_2.j, composerImpl, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val materializedRow = androidx.compose.ui.a_2.d(composerImpl, rowModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, rowPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, rowLocals)
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    K.a_2.A(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedRow)
                composerImpl.X(841873633)
                var rememberedHeaderClick = composerImpl.M()
                if (rememberedHeaderClick === empty) {
                    rememberedHeaderClick = NavigationAction(5)
                    composerImpl.h0(rememberedHeaderClick)
                }
                val onHeaderClick = rememberedHeaderClick as D3.a_2<Unit>
                composerImpl.q(false)
                androidx.compose.material3.d_2.c(onHeaderClick, Q_2.g(companion, 56f), false, null, null,
                    ComposeLambdaHolder.avatarLambda, composerImpl, 196662, 28)
                val infoModifier = androidx.compose.foundation.layout.b_2.o(companion, 14f, 0.0f, 0.0f, 0.0f, 14)
                val infoPolicy = androidx.compose.foundation.layout.o_2.a(f_2.b, androidx.compose.ui.b_2.m, composerImpl, 0)
                val infoKeyHash = composerImpl.P
                val infoLocals = composerImpl.m()
                val materializedInfo = androidx.compose.ui.a_2.d(composerImpl, infoModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, infoPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, infoLocals)
                if (composerImpl.O || composerImpl.M() != infoKeyHash) {
                    K.a_2.A(infoKeyHash, composerImpl, infoKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedInfo)
                val nameRowModifier = Q_2.l(Q_2.c(companion, 1.0f))
                val nameRowPolicy = M_2.a(startArrangement, androidx.compose.ui.b_2.l, composerImpl, 48)
                val nameRowKeyHash = composerImpl.P
                val nameRowLocals = composerImpl.m()
                val materializedNameRow = androidx.compose.ui.a_2.d(composerImpl, nameRowModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, nameRowPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, nameRowLocals)
                if (composerImpl.O || composerImpl.M() != nameRowKeyHash) {
                    K.a_2.A(nameRowKeyHash, composerImpl, nameRowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedNameRow)
                val userName = AppManager.getUserInfo()?.user?.userName ?: ""
                val nameSize = K.d_2.D(18)
                val boldWeight = androidx.compose.ui.text.font.l_2.d
                val nameColor = E_2.d(4279375653L)
                val nameStyle = I_2(nameColor, nameSize, boldWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.I_2.a(userName, Q_2.k(companion, 130f), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, nameStyle, composerImpl, 48, 3120, 55292)
                val separatorSize = K.d_2.D(12)
                val normalWeight = androidx.compose.ui.text.font.l_2.b
                val separatorColor = E_2.d(4279375653L)
                val separatorStyle = I_2(separatorColor, separatorSize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.I_2.a("/", androidx.compose.foundation.layout.b_2.n(companion, 6f, 0.0f, 2), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, separatorStyle, composerImpl, 54, 0, 65532)
                val terminalLabel = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_terminal_id)
                val terminalLabelSize = K.d_2.D(12)
                val terminalLabelColor = E_2.d(4279375653L)
                val terminalLabelStyle = I_2(terminalLabelColor, terminalLabelSize, normalWeight, 0L, 0, 0L, 16777208)
                val smallSpacing = 2f
                androidx.compose.material3.I_2.a(terminalLabel, androidx.compose.foundation.layout.b_2.o(companion, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, terminalLabelStyle, composerImpl, 48, 0, 65532)
                val terminalId: Int? = AppManager.getUserInfo()?.terminal?.id
                // With no login info or terminal, the null Int is formatted as the text "null".
                // The other header fields fall back to empty strings.
                val terminalText = terminalId.toString()
                val terminalSize = K.d_2.D(12)
                val terminalColor = E_2.d(4279375653L)
                val terminalStyle = I_2(terminalColor, terminalSize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.I_2.a(terminalText, androidx.compose.foundation.layout.b_2.o(companion, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, terminalStyle, composerImpl, 48, 3120, 55292)
                composerImpl.q(true)
                val organizationName = AppManager.getUserInfo()?.org?.name ?: ""
                val organizationSize = K.d_2.D(12)
                val organizationColor = E_2.d(4279375653L)
                val organizationStyle = I_2(organizationColor, organizationSize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.I_2.a(organizationName, androidx.compose.foundation.layout.b_2.o(companion, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, organizationStyle, composerImpl, 48, 0, 65532)
                val pillModifier = androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.d_2.d(Q_2.d(androidx.compose.foundation.layout.b_2.o(companion,
                    0.0f, 12f, 0.0f, 0.0f, 13), 22f), E_2.c(646952949), v.e_2.a(88f)), spacing, 0.0f, 2)
                val pillPolicy = M_2.a(startArrangement, androidx.compose.ui.b_2.k, composerImpl, 48)
                val pillKeyHash = composerImpl.P
                val pillLocals = composerImpl.m()
                val materializedPill = androidx.compose.ui.a_2.d(composerImpl, pillModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.c_2.J()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, pillPolicy)
                androidx.compose.runtime.c_2.W(setLocalMap, composerImpl, pillLocals)
                if (composerImpl.O || composerImpl.M() != pillKeyHash) {
                    K.a_2.A(pillKeyHash, composerImpl, pillKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, materializedPill)
                val organizationLabel = d4.d_2.O(composerImpl, com.drabeto.app.R.string.app_organization_id)
                val organizationLabelSize = K.d_2.D(11)
                val organizationLabelColor = E_2.d(4284838273L)
                androidx.compose.material3.I_2.a(organizationLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, I_2(organizationLabelColor, organizationLabelSize, normalWeight, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534)
                val organizationId = AppManager.getUserInfo()?.org?.id?.toString() ?: ""
                val organizationIdSize = K.d_2.D(11)
                val organizationIdColor = E_2.d(4284838273L)
                androidx.compose.material3.I_2.a(organizationId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, I_2(organizationIdColor, organizationIdSize, normalWeight, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534)
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { c: i, _: Int -> MineHeader(c, changed or 1) }
            }
        }

        /**
         * Finishes only activities whose class is exactly LoginActivity; subclasses keep running.
         * Each finish has its transition turned off.
         */
        @JvmStatic
        fun finishLoginActivities() {
            // getActivityList() must return a LinkedList, or the cast throws ClassCastException.
            for (activity in ActivityUtils.getActivityList() as LinkedList<Activity>) {
                if (activity.javaClass == LoginActivity::class.java) {
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
            }
        }

        @JvmStatic
        fun finishAllActivities() {
            for (activity in ActivityUtils.getActivityList() as LinkedList<Activity>) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }

        /**
         * Keeps only the exact LoginActivity class. No overridePendingTransition call is made, so
         * the default finish transition plays.
         */
        @JvmStatic
        fun finishActivitiesExceptLogin() {
            for (activity in ActivityUtils.getActivityList() as LinkedList<Activity>) {
                if (activity.javaClass != LoginActivity::class.java) {
                    activity.finish()
                }
            }
        }

        /**
         * Builds a request for data using the Context from the composition; a new request is built
         * on every call.
         */
        @JvmStatic
        fun rememberImageRequest(data: String?, composer: i): ImageRequest {
            val composerImpl = composer as n_2
            composerImpl.X(1261209357)
            val builder = ImageRequest.Builder(composerImpl.k(LocalContext) as Context)
            builder.data(data)
            builder.crossfade(true)
            val request = builder.build()
            composerImpl.q(false)
            return request
        }

        /**
         * Returns the first activity, in the iteration order of ActivityUtils.getActivityList(), that is non-null and
         * neither finishing nor destroyed; null when none qualifies.
         */
        @JvmStatic
        fun getTopActivity(): Activity? {
            val iterator = ActivityUtils.getActivityList().iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next() as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    return activity
                }
            }
            return null
        }

        // The names callers use for getTopActivity, the application context and md5.
        @JvmStatic
        fun findActiveActivity(): Activity = getTopActivity()!!

        @JvmStatic
        fun currentActivity(): Activity = findActiveActivity()

        @JvmStatic
        fun getAppContext(): Context = d4.d_2.r()

        @JvmStatic
        fun appContext(): Context = getAppContext()

        @JvmStatic
        fun md5Hex(text: String): String = md5(text)

        /**
         * Returns the MD5 of text as 32 lowercase hex characters, or an empty string if MD5 is not
         * available.
         */
        @JvmStatic
        fun md5(text: String): String {
            try {
                // Uses the platform default charset, so non-ASCII text hashes differently wherever
                // that charset differs.
                val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(java.nio.charset.Charset.defaultCharset()))
                val builder = StringBuilder(digest.size * 2)
                val length = digest.size
                for (index in 0 until length) {
                    // and 0xff stops a negative byte from sign-extending, so -1 prints as FF
                    // rather than FFFFFFFF.
                    builder.append(String.format("%02X", Integer.valueOf(digest[index].toInt() and 0xff)))
                }
                // Only A–F need lowercasing, and their lowercase forms are the same in every
                // locale.
                return builder.toString().lowercase(Locale.getDefault())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
