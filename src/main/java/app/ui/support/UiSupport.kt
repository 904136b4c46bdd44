/*
 * Gathers static helpers in the companion of an abstract class. Its composables build the logs
 * screen (LogsScreen hosting LogList), the LogItem row, the EmptyLogs placeholder, the profile
 * screen (MineScreen holding MineHeader and MineSettingsList) and a login input field. They do
 * this by calling the Composer's group, node and remember methods directly, and each screen
 * composable ends by registering a restart lambda that calls it again with bit 0 set in changed.
 * Activity helpers find the top live activity through ActivityUtils, start activities by class and
 * finish chosen ones, and md5 turns text into lowercase hex. Further helpers cover TextView
 * metrics, SVG-style path parsing, index checks, HTTP status lines and serializer lookup, while
 * the abstract class's own typed reads such as C, b, e, f, x and y fail through decodeValue.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.support

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowPolicy
import androidx.compose.foundation.layout.RowScopes
import androidx.compose.foundation.layout.Sizes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListStates
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.ColorsAndShapes
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PackedColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.packedTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.graphics.Color
import app.dto.LogInfo
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.ui.compose.ComposeLambdaHolder
import app.ui.compose.NavigationAction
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
// region not compiled: library part (nothing calls it)

        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, bottomHeight: Int) {
            // Bottom padding is chosen so that the last baseline sits bottomHeight pixels above
            // the view's bottom edge. bottom is the font's bottom when font padding is included
            // and its descent when it is not, and the padding is the difference between the two.
            // With descent 7 and bottomHeight 20 the bottom padding becomes 13. When bottomHeight
            // does not exceed the absolute bottom value, the padding is left as it is.
            m_2.k(bottomHeight)
            val fontMetrics = view.paint.fontMetricsInt
            val bottom: Int
            if (view.includeFontPadding) {
                bottom = fontMetrics.bottom
            } else {
                bottom = fontMetrics.descent
            }
            if (bottomHeight > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomHeight - bottom)
            }
        }

        @JvmStatic
        fun setFontLineSpacing(view: TextView, fontLineSpacing: Int) {
            m_2.k(fontLineSpacing)
            // getFontMetricsInt(null) gives the font's own line spacing, and the difference is
            // added as extra spacing with multiplier 1. A font spacing of 19 and a requested 24
            // add 5 pixels. A request below the font spacing gives a negative extra and tightens
            // the lines, and an equal request changes nothing.
            val font: Int = view.paint.getFontMetricsInt(null)
            if (fontLineSpacing != font) {
                view.setLineSpacing((fontLineSpacing - font).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun setTextAppearanceCompat(view: TextView, styleId: Int) {
            // setTextAppearance(int) exists only from API 23; older releases need the overload
            // that also takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                view.setTextAppearance(styleId)
            } else {
                view.setTextAppearance(view.context, styleId)
            }
        }

// endregion not compiled
        @JvmStatic
        fun LoginInputField(
            modifier: Modifier?,
            title: String?,
            titleStyle: TextStyle?,
            hint: String?,
            enabled: Boolean,
            singleLine: Boolean,
            showDivider: Boolean,
            maxLines: Int,
            editText: String,
            onEditTextChanged: (String) -> Unit,
            leadingIcon: Function2<*, *, *>?,
            trailingIcon: Function2<*, *, *>?,
            label: Function2<*, *, *>?,
            visualTransformation: VisualTransformation?,
            keyboardOptions: KeyboardOptions?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // Draws an optional title above a 44 dp row holding a BasicTextField, plus an optional
            // 0.5 dp divider, all inside one column. Parameters are copied to vars because the
            // defaults step may replace them. The restart lambda at the end captures these
            // resolved values rather than the originals.
            var isEnabled = enabled
            var isSingleLine = singleLine
            var hasDivider = showDivider
            var lines = maxLines
            // Each parameter owns a three-bit slot in changed, with bit 0 kept apart: modifier
            // 0xe, title 0x70, titleStyle 0x380, hint 0x1c00, enabled 0xe000, singleLine 0x70000,
            // showDivider 0x380000, maxLines 0x1c00000, editText 0xe000000 and onEditTextChanged
            // 0x70000000. changed1 holds the five parameters from leadingIcon on. A slot left at 0
            // by the caller is filled by comparing the value here, writing 4 for different or 2
            // for same, shifted into the slot.
            composer.startRestartGroup(913508174)
            // defaults marks omitted arguments by parameter position: bit 0 modifier, 0x20
            // singleLine, 0x40 showDivider, 0x800 trailingIcon, 0x2000 visualTransformation and
            // 0x4000 keyboardOptions. An omitted argument gets fixed slot bits instead of a
            // comparison.
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            // titleStyle (0x180) and enabled (0x6000) always receive fixed bits. hint (0x400) and
            // maxLines (0x400000) receive fixed bits when the caller left their slots at 0. None
            // of these four is compared here, and each fixed pattern has the slot's low bit set
            // and high bit clear, which is what the skip check accepts.
            var dirtyUpToHint = dirty or 0x180
            if ((changed and 0x1c00) == 0) {
                dirtyUpToHint = dirty or 0x580
            }
            var dirtyFlags = dirtyUpToHint or 0x6000
            val singleLineDefault = defaults and 0x20
            if (singleLineDefault != 0) {
                dirtyFlags = dirtyUpToHint or 0x36000
            } else if ((0x70000 and changed) == 0) {
                dirtyFlags = dirtyFlags or (if (composer.changed(isSingleLine)) 131072 else 65536)
            }
            val showDividerDefault = defaults and 0x40
            if (showDividerDefault != 0) {
                dirtyFlags = dirtyFlags or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirtyFlags = dirtyFlags or (if (composer.changed(hasDivider)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirtyFlags = dirtyFlags or 0x400000
            }
            if ((changed and 0xe000000) == 0) {
                dirtyFlags = dirtyFlags or (if (composer.changed(editText)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirtyFlags = dirtyFlags or (if (composer.changedInstance(onEditTextChanged)) 536870912 else 268435456)
            }
            // In changed1 the leadingIcon and label slots get the fixed value 3 (6 and 0x180).
            // trailingIcon, visualTransformation and keyboardOptions are compared only when they
            // are not defaulted and the caller's slot is 0.
            var dirty1 = changed1 or 6
            val trailingIconDefault = defaults and 0x800
            if (trailingIconDefault != 0) {
                dirty1 = changed1 or 0x36
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(trailingIcon)) 32 else 16)
            }
            var dirtyFlags1 = dirty1 or 0x180
            val visualTransformationDefault = defaults and 0x2000
            if (visualTransformationDefault != 0) {
                dirtyFlags1 = dirty1 or 0xd80
            } else if ((changed1 and 0x1c00) == 0) {
                dirtyFlags1 = dirtyFlags1 or (if (composer.changed(visualTransformation)) 2048 else 1024)
            }
            val keyboardOptionsDefault = defaults and 0x4000
            if (keyboardOptionsDefault != 0) {
                dirtyFlags1 = dirtyFlags1 or 0x6000
            } else if ((changed1 and 0xe000) == 0) {
                dirtyFlags1 = dirtyFlags1 or (if (composer.changed(keyboardOptions)) 16384 else 8192)
            }
            val actualModifier: Modifier?
            val actualTitleStyle: TextStyle?
            val actualHint: String?
            val actualLeadingIcon: Function2<*, *, *>?
            val actualTrailingIcon: Function2<*, *, *>?
            val actualLabel: Function2<*, *, *>?
            val actualVisualTransformation: VisualTransformation?
            val actualKeyboardOptions: KeyboardOptions?
            if ((0x5b6db6db and dirtyFlags) == 306783378 && (dirtyFlags1 and 0xb6db) == 9362 && composer.skipping) {
                // Reached only when every checked slot has its low bit set and its high bit clear,
                // and composer.skipping holds. The checks are 0x12492492 under mask 0x5b6db6db and
                // 0x2492 under 0xb6db. A comparison that produced 4, 32, 131072 and so on, rather
                // than 2, 16, 65536, forces the body to run.
                composer.skipToGroupEnd()
                // On a skip the caller's values become the resolved ones, so the restart lambda
                // calls again with exactly what this pass received.
                actualModifier = modifier
                actualTitleStyle = titleStyle
                actualHint = hint
                actualLeadingIcon = leadingIcon
                actualTrailingIcon = trailingIcon
                actualLabel = label
                actualVisualTransformation = visualTransformation
                actualKeyboardOptions = keyboardOptions
            } else {
                // The default-value step runs between startDefaults and endDefaults. The branch
                // below reads defaultsInvalid from the composer to decide whether to reuse the
                // caller's values.
                composer.startDefaults()
                val companion = Modifier.Companion
                val dirtyAfterDefaults: Int
                // Bit 0 of changed is set by the restart lambda (changed or 1), which passes
                // values already resolved on an earlier pass. Unless the composer reports
                // defaultsInvalid, those values are taken as they are and no defaults are
                // recomputed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // 0xfe3fe3ff clears the hint slot (0x1c00) and the maxLines slot (0x1c00000)
                    // from the dirty bits handed on to the field. The same mask is applied on both
                    // branches.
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
                    // This branch substitutes defaults. An omitted modifier becomes Modifier, the
                    // hint comes from the login_input_hint resource, an omitted singleLine becomes
                    // false and an omitted showDivider true. An omitted visualTransformation
                    // becomes VisualTransformation.None and omitted keyboardOptions become
                    // KeyboardOptions.Default.
                    actualModifier = if (modifierDefault != 0) companion else modifier
                    actualHint = composables.Resources.stringResource(composer, com.drabeto.app.R.string.login_input_hint)
                    if (singleLineDefault != 0) {
                        isSingleLine = false
                    }
                    hasDivider = if (showDividerDefault != 0) true else hasDivider
                    // maxLines follows singleLine here: a single-line field gets 1 and any other
                    // gets Int.MAX_VALUE.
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
                composer.endDefaults()
                val startAlignment = androidx.compose.ui.Alignment.Start
                // The column's measure policy stacks children from the top with start alignment.
                val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(Arrangement.Top, startAlignment, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, actualModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val applier = composer.applier
                // Each layout needs composer.applier to be an Applier<*>; otherwise RuntimeCalls.invalidApplier() runs and
                // NullPointerException is thrown. Every nested layout in these composables repeats
                // this check.
                if (applier !is Applier<*>) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode, followed by createNode while inserting or useNode otherwise,
                // opens a layout node that the matching endNode must close. The column opened here
                // is closed at the end of this branch, after the row and the divider.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                // The node setters run in a fixed order: measure policy, resolved composition
                // locals, key hash, then the materialized modifier. Each nested layout in these
                // composables repeats that order.
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, columnLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                // The key hash is written only when composer.inserting is true or rememberedValue() differs from
                // this layout's key hash.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedColumn)
                // The title sits in its own replace group, so switching title between null and a
                // string replaces just this group instead of shifting the slots after it.
                composer.startReplaceGroup(-2094052975)
                if (title != null) {
                    // Without an explicit titleStyle, the title uses a packed style of 14 sp in a
                    // fixed color.
                    androidx.compose.material3.TextCalls.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, actualTitleStyle ?: packedTextStyle(ColorsAndShapes.color(4279375653L), composables.TextUnits.sp(14), null, 0L, 0, 0L, 16777212),
                        composer, 0, 0, 65534)
                }
                composer.endReplaceGroup()
                // The field row spans the full width, is fixed at 44 dp tall and centers its
                // children vertically.
                val rowModifier = Sizes.height(Sizes.fillMaxWidth(companion, 1.0f), 44f)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowPolicy.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRow = androidx.compose.ui.ModifierMaterializer.materialize(composer, rowModifier)
                if (applier !is Applier<*>) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composables.Outlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedRow)
                val textModifier = Sizes.fillMaxWidth(companion, 1.0f)
                // The cursor is painted with a solid brush in a fixed color. The decoration lambda
                // receives the current text, the enabled and single-line flags, the
                // transformation, the icons, the label and the hint.
                val cursorBrush = SolidColor(Color(ColorsAndShapes.color(4282815231L).toULong()))
                val decorationBox = androidx.compose.runtime.internal.ComposableLambdas.composableLambda(207862615,
                    LoginInputDecorationBox(editText, isEnabled, isSingleLine, actualVisualTransformation, actualLeadingIcon,
                        actualLabel, actualTrailingIcon, actualHint), composer)
                // The dirty slots are moved to the positions BasicTextField reads. dirty shr 24
                // brings editText (bits 25 to 27) and onEditTextChanged (bits 28 to 30) down to
                // slots 0 and 1, shr 3 moves enabled to 0x1c00, and shl 9 moves singleLine to
                // 0xe000000. From changed1, shl 6 moves keyboardOptions to 0x380000, and shr 6
                // moves visualTransformation into the second word's 0x70 slot. The modifier slot
                // is fixed at 0x180.
                val shiftedFlags = dirtyAfterDefaults shr 24
                androidx.compose.foundation.text.BasicTextFields.BasicTextField(editText, onEditTextChanged, textModifier, isEnabled, false, null,
                    actualKeyboardOptions, null, isSingleLine, lines, 0, actualVisualTransformation, null, null,
                    cursorBrush, decorationBox, composer,
                    (shiftedFlags and 0x70) or ((shiftedFlags and 0xe) or 0x180) or ((dirtyAfterDefaults shr 3) and 0x1c00) or
                        ((dirtyFlags1 shl 6) and 0x380000) or ((dirtyAfterDefaults shl 9) and 0xe000000),
                    ((dirtyFlags1 shr 6) and 0x70) or 0x36000, 13488)
                // This endNode closes the row; the divider is then added to the column itself.
                composer.endNode()
                composer.startReplaceGroup(-2093977075)
                // When hasDivider holds, a full-width 0.5 dp strip with a fixed background color
                // is drawn under the row. It sits in its own replace group for the same reason as
                // the title.
                if (hasDivider) {
                    androidx.compose.foundation.layout.i.a(androidx.compose.foundation.FoundationCalls.background(Sizes.height(Sizes.fillMaxWidth(companion, 1.0f),
                        0.5f), ColorsAndShapes.color(4292927712L), RectangleShape), composer, 6)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            // The restart is registered only when composer.endRestartGroup() gives a scope.
            val scope = composer.endRestartGroup()
            // The scope reruns this function alone, with the resolved values and bit 0 set in
            // changed, which sends the next pass down the reuse branch of the defaults step.
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> LoginInputField(actualModifier, title, actualTitleStyle, actualHint, isEnabled, isSingleLine,
                    hasDivider, lines, editText, onEditTextChanged, actualLeadingIcon, actualTrailingIcon, actualLabel,
                    actualVisualTransformation, actualKeyboardOptions, nextComposer, changed or 1, changed1, defaults) }
            }
        }

        /**
         * Starts the activity named by aClass inside this app's package through an explicit
         * ComponentName. When the app is in the foreground, the top live activity is used as the
         * context.
         */
        @JvmStatic
        fun startActivityByClass(aClass: Class<*>) {
            // composables.Resources.app() is used when the app is in the background, or when no live activity is found.
            val context: Context = if (!AppUtils.isAppForeground()) composables.Resources.app() else getTopActivity() ?: composables.Resources.app()
            val packageName: String = context.packageName
            val name: String = aClass.name
            val intent = Intent()
            intent.component = ComponentName(packageName, name)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, which is the case with the application-context fallback.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Draws the empty-log placeholder: a full-width white card 301 dp tall with 8 dp corners.
         * It holds a centered column with a 168 by 159 image and a 14 sp message.
         */
        @JvmStatic
        fun EmptyLogs(composer: Composer, changed: Int) {
            composer.startRestartGroup(360757667)
            // Skipped only when changed is 0 and composer.skipping holds; any nonzero changed draws
            // the body again. MineSettingsList and MineHeader use the same test.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                // background comes after the size modifiers in the chain, so the white fill covers
                // the whole 301 dp card in the rounded shape.
                val boxModifier = androidx.compose.foundation.FoundationCalls.background(Sizes.height(Sizes.fillMaxWidth(companion, 1.0f), 301f), PackedColors.White, RoundedCornerShape(8.dp))
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val materializedBox = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val hasNodeApplier = composer.applier is Applier<*>
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, boxLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedBox)
                // BoxScope.align centers the column inside the card on both axes, regardless of
                // the box's TopStart alignment.
                val columnModifier = androidx.compose.foundation.layout.BoxScopes.instance.align(companion, androidx.compose.ui.Alignment.Center)
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, columnModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedColumn)
                androidx.compose.foundation.FoundationCalls.Image(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, com.drabeto.app.R.drawable.img_no_log),
                    null, Sizes.size(companion, 168f, 159f), null, null, 0.0f, null, composer, 440, 120)
                val noLogs = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_no_logs)
                val textSize = composables.TextUnits.sp(14)
                val normalWeight = androidx.compose.ui.text.font.FontWeight.Normal
                val textColor = ColorsAndShapes.color(4289113009L)
                androidx.compose.material3.TextCalls.Text(noLogs, companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    packedTextStyle(textColor, textSize, normalWeight, 0L, 0, 0L, 16777208), composer, 48, 0, 65532)
                // The two endNode calls close the column and then the box, in reverse order of
                // opening.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda sets bit 0 in changed, which defeats the changed == 0 skip
                // test on the rerun.
                scope.updateScope { nextComposer: Composer, _: Int -> EmptyLogs(nextComposer, changed or 1) }
            }
// region not compiled: library part (nothing calls it)
        }

        /**
         * Throws IllegalArgumentException carrying message.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
// endregion not compiled
        }

        /**
         * Hosts the log list in a full-size box padded 16 dp at the top. The list body comes from
         * LogListContent, which gets the remembered list state, the screen state and the event
         * callback.
         */
        @JvmStatic
        fun LogList(state: MainState, event: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-222903401)
            // rememberLazyListState keeps the scroll position in the composition, so it survives
            // recompositions of this function.
            val listState = LazyListStates.rememberLazyListState(composer)
            val boxModifier = androidx.compose.foundation.layout.Spacing.padding(Modifier.Companion, 0.0f, 16f, 0.0f, 0.0f, 13).then(Modifier.fillMaxSize())
            val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val materializedBox = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.set(androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.RuntimeCalls.set(androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals, composer, boxLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.set(androidx.compose.ui.node.ComposeUiNodes.SetModifier, composer, materializedBox)
            // The scrollbar library (my.nanihadesuka LazyColumnScrollbar) is not served here, so
            // the list content is drawn without its scrollbar.
            androidx.compose.runtime.internal.ComposableLambdas.composableLambda(-72004790, LogListContent(listState, state, event), composer)
                .invoke(composer, 0)
            composer.endNode()
            // LogList has no skip test, so its body runs on every pass. The restart lambda only
            // passes changed on with bit 0 set.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> LogList(state, event, nextComposer, changed or 1) }
            }
        }

        /**
         * Throws IllegalStateException carrying message.
         */
        @JvmStatic
        fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        /**
         * Draws one clickable 69 dp log row: the time and date on the left and a 24 dp arrow on
         * the right, on a white background whose corners depend on the row's place in the list.
         */
        @JvmStatic
        fun LogItem(logInfo: LogInfo, isFirst: Boolean, isLast: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-587298017)
            var dirty: Int
            // The slots are logInfo 0xe, isFirst 0x70, isLast 0x380 and onClick 0x1c00. A slot the
            // caller left at 0 is filled by comparing: 4 for different and 2 for same, shifted
            // into place as 32/16, 256/128 or 2048/1024.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(logInfo)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(isFirst)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(isLast)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // The mask 0x16db reads bit 0 and the low and high bit of each of the four slots. 1170
            // (0x492) means every slot reports same and no run is forced. If logInfo changed, its
            // slot holds 4, the masked value differs and the row is drawn again.
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val companion = Modifier.Companion
                val white = PackedColors.White
                // Only the outer corners of the first and last item are rounded.
                val shape: Shape
                // Example: a single-item list has isFirst and isLast both true and gets all four
                // corners at 8 dp. The first of several rows rounds only its top corners, the last
                // only its bottom ones, and middle rows are plain rectangles.
                if (isFirst && !isLast) {
                    val corner = 8f
                    val flat = 0f
                    shape = RoundedCornerShape(CornerSize(corner.dp), CornerSize(corner.dp), CornerSize(flat.dp), CornerSize(flat.dp))
                } else if (isFirst && isLast) {
                    shape = RoundedCornerShape(8.dp)
                } else if (!isFirst && isLast) {
                    val flat = 0f
                    val corner = 8f
                    shape = RoundedCornerShape(CornerSize(flat.dp), CornerSize(flat.dp), CornerSize(corner.dp), CornerSize(corner.dp))
                } else {
                    shape = RectangleShape
                }
                // The chain runs background, then 12 dp horizontal padding, then full width and 69
                // dp height. Because background comes first, its shape also covers the padding, so
                // the texts start 12 dp inside the white area.
                val itemModifier = Sizes.height(Sizes.fillMaxWidth(androidx.compose.foundation.layout.Spacing.padding(androidx.compose.foundation.FoundationCalls.background(companion, white, shape),
                    12f, 0.0f, 2), 1.0f), 69f)
                composer.startReplaceGroup(1820434216)
                // The interaction source is created once, while the slot still holds
                // Composer.Empty, so clickable receives the same source on every pass.
                var rememberedSource = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedSource === empty) {
                    rememberedSource = MutableInteractionSource()
                    composer.updateRememberedValue(rememberedSource)
                }
                val interactionSource = rememberedSource as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(1820437072)
                // The click lambda is rebuilt when onClick's slot reads 2048 (a different
                // instance) or logInfo's slot reads 4 (a different value). The stored lambda
                // therefore follows the current callback and the current logInfo.id; otherwise the
                // remembered one is reused.
                val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
                var rememberedClick = composer.rememberedValue()
                if (invalid || rememberedClick === empty) {
                    rememberedClick = { (onClick as (String) -> Unit)(logInfo.id) }
                    composer.updateRememberedValue(rememberedClick)
                }
                val onItemClick = rememberedClick as () -> Unit
                composer.endReplaceGroup()
                // clickable gets the remembered source and a null indication, so this modifier
                // adds no visual press feedback.
                val clickableModifier = androidx.compose.foundation.FoundationCalls.clickable(itemModifier, interactionSource, null, false, null, onItemClick, 28)
                val rowPolicy = RowPolicy.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRow = androidx.compose.ui.ModifierMaterializer.materialize(composer, clickableModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val hasNodeApplier = composer.applier is Applier<*>
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, rowLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composables.Outlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedRow)
                val rowScope = RowScopes.instance
                val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, companion)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedColumn)
                // Date reads logTime as epoch milliseconds. The same instant is shown twice: as
                // HH:mm:ss in 16 sp medium, then as MM-dd in 12 sp with 4 dp top padding, both
                // formatted in the default locale.
                val time = logInfo.logTime
                val date = Date(time)
                val timeText: String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
                val timeSize = composables.TextUnits.sp(16)
                val timeWeight = androidx.compose.ui.text.font.FontWeight.Medium
                val timeColor = ColorsAndShapes.color(4279375653L)
                androidx.compose.material3.TextCalls.Text(timeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, packedTextStyle(timeColor, timeSize, timeWeight, 0L, 0, 0L, 16777208), composer, 0, 0, 65534)
                val dayDate = Date(time)
                val dayText: String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(dayDate)
                val daySize = composables.TextUnits.sp(12)
                val normalWeight = androidx.compose.ui.text.font.FontWeight.Normal
                val dayColor = ColorsAndShapes.color(4288322720L)
                val dayStyle = packedTextStyle(dayColor, daySize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text(dayText, androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, 4f, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dayStyle, composer, 48, 0, 65532)
                composer.endNode()
                // The weighted spacer takes all the free width in the row, which pushes the arrow
                // icon to the far end.
                androidx.compose.foundation.layout.Spacing.Spacer(composer, composables.Outlines.weight(rowScope, companion))
                androidx.compose.material3.IconCalls.Icon(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer,
                    com.drabeto.app.R.drawable.icon_right_arrow), null, Sizes.size(companion, 24f), PackedColors.Unspecified, composer, 3512, 0)
                // Closes the row opened for the clickable item.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> LogItem(logInfo, isFirst, isLast, onClick, nextComposer, changed or 1) }
            }
        }

// region not compiled: library part (nothing calls it)
        fun failIllegalState(message: String?) {
            // Same as throwIllegalState but without @JvmStatic, so Java reaches it through the
            // companion instance.
            throw IllegalStateException(message)
        }
// endregion not compiled

        @JvmStatic
        fun LogsScreen(state: MainState, event: Function1<*, *>, navController: androidx.navigation.NavController, composer: Composer, changed: Int) {
            // Builds the logs screen: a full-size box with a fixed background color and a
            // stretched image. On top sits a column padded 12 dp horizontally below the status
            // bar, holding a 44 dp title bar with a 22 sp semibold title and then the log list.
            // navController is used only in the restart lambda.
            composer.startRestartGroup(996698978)
            val companion = Modifier.Companion
            val fillMaxSize = Modifier.fillMaxSize()
            val boxModifier = androidx.compose.foundation.FoundationCalls.background(fillMaxSize, ColorsAndShapes.color(4294507002L), RectangleShape)
            val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val materializedBox = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
            // hasNodeApplier is read once, and each nested layout below checks that same value.
            val hasNodeApplier = composer.applier is Applier<*>
            if (!hasNodeApplier) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
            androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, boxPolicy)
            val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
            androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, boxLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
            androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedBox)
            // ContentScale.FillBounds stretches the image to the box without keeping its aspect
            // ratio. Because it is drawn first, it lies behind the column.
            androidx.compose.foundation.FoundationCalls.Image(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, com.drabeto.app.R.drawable.login_bg), null,
                fillMaxSize, null, androidx.compose.ui.layout.ContentScale.FillBounds, 0.0f, null, composer, 25016, 104)
            // statusBarsPadding follows the 12 dp horizontal padding, so the column's content
            // starts below the status bar inset.
            val columnModifier = androidx.compose.foundation.layout.Spacing.statusBarsPadding(androidx.compose.foundation.layout.Spacing.padding(companion, 12f, 0.0f, 2))
            val topArrangement = Arrangement.Top
            val startAlignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(topArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, columnModifier)
            if (!hasNodeApplier) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
            androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedColumn)
            val titleBarModifier = Sizes.height(companion, 44f)
            // The title bar is a 44 dp column with centered vertical arrangement, which centers
            // the title within that height.
            val titleBarPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(Arrangement.Center, startAlignment, composer, 54)
            val titleBarKeyHash = composer.compoundKeyHash
            val titleBarLocals = composer.currentCompositionLocalMap
            val materializedTitleBar = androidx.compose.ui.ModifierMaterializer.materialize(composer, titleBarModifier)
            if (!hasNodeApplier) {
                androidx.compose.runtime.RuntimeCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, titleBarPolicy)
            androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, titleBarLocals)
            if (composer.inserting || composer.rememberedValue() != titleBarKeyHash) {
                composables.Outlines.setCompositeKeyHash(titleBarKeyHash, composer, titleBarKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedTitleBar)
            val title = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_logs)
            val titleSize = composables.TextUnits.sp(22)
            val titleWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
            val titleColor = ColorsAndShapes.color(4279375653L)
            androidx.compose.material3.TextCalls.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                packedTextStyle(titleColor, titleSize, titleWeight, 0L, 0, 0L, 16777208), composer, 0, 0, 65534)
            composer.endNode()
            // LogList receives the event slot of changed unchanged (0x70) plus the value 8 in the
            // state slot's place. LogList does not test these bits itself, so they only travel
            // into its restart lambda.
            LogList(state, event, composer, (changed and 0x70) or 8)
            composer.endNode()
            // The two endNode calls close the column and then the outer box.
            composer.endNode()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> LogsScreen(state, event, navController, nextComposer, changed or 1) }
            }
// region not compiled: library part (nothing calls it)
        }

        /**
         * Returns the a field of callback when callback is an androidx.core.widget.q and the
         * device runs API 26 or later. Otherwise it returns callback itself, including null.
         * wrapCustomSelectionActionModeCallback builds such a q only on API 26 and 27.
         */
        @JvmStatic
        fun unwrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is androidx.core.widget.q && Build.VERSION.SDK_INT >= 26) callback.a else callback
// endregion not compiled
        }

        /**
         * Draws the settings area padded 12 dp horizontally. A white rounded group holds two rows,
         * then 16 dp lower a second white rounded group holds two rows and a version row. Each
         * row's click handler is a NavigationAction with its own index: 0 to 3 here, and 4 and 5
         * in MineHeader.
         */
        @JvmStatic
        fun MineSettingsList(composer: Composer, changed: Int) {
            composer.startRestartGroup(-1631447839)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                val outerModifier = androidx.compose.foundation.layout.Spacing.padding(companion, 12f, 0.0f, 2)
                val topArrangement = Arrangement.Top
                val startAlignment = androidx.compose.ui.Alignment.Start
                val outerPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(topArrangement, startAlignment, composer, 0)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val materializedOuter = androidx.compose.ui.ModifierMaterializer.materialize(composer, outerModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val hasNodeApplier = composer.applier is Applier<*>
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, outerPolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, outerLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    composables.Outlines.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedOuter)
                val fillWidth = Sizes.fillMaxWidth(companion, 1.0f)
                val white = PackedColors.White
                // Both groups use the same 8 dp radius and white fill.
                val cornerRadius = 8f
                val firstGroupModifier = androidx.compose.foundation.FoundationCalls.background(fillWidth, white, RoundedCornerShape(cornerRadius.dp))
                val firstGroupPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(topArrangement, startAlignment, composer, 0)
                val firstGroupKeyHash = composer.compoundKeyHash
                val firstGroupLocals = composer.currentCompositionLocalMap
                val materializedFirstGroup = androidx.compose.ui.ModifierMaterializer.materialize(composer, firstGroupModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, firstGroupPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, firstGroupLocals)
                if (composer.inserting || composer.rememberedValue() != firstGroupKeyHash) {
                    composables.Outlines.setCompositeKeyHash(firstGroupKeyHash, composer, firstGroupKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedFirstGroup)
                val helpCenter = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_help_center)
                composer.startReplaceGroup(622798243)
                var rememberedHelpCenterClick = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedHelpCenterClick === empty) {
                    // Each click handler is created only when rememberedValue() returns Composer.Empty,
                    // then stored with updateRememberedValue and reused on later passes.
                    rememberedHelpCenterClick = NavigationAction(0)
                    composer.updateRememberedValue(rememberedHelpCenterClick)
                }
                val onHelpCenterClick = rememberedHelpCenterClick as () -> Unit
                composer.endReplaceGroup()
                com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(helpCenter, false, onHelpCenterClick, composer, 384, 2)
                val feedback = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_feedback_and_advice)
                composer.startReplaceGroup(622810059)
                var rememberedFeedbackClick = composer.rememberedValue()
                if (rememberedFeedbackClick === empty) {
                    rememberedFeedbackClick = NavigationAction(1)
                    composer.updateRememberedValue(rememberedFeedbackClick)
                }
                val onFeedbackClick = rememberedFeedbackClick as () -> Unit
                composer.endReplaceGroup()
                com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(feedback, false, onFeedbackClick, composer, 432, 0)
                composer.endNode()
                // Top padding comes before fillMaxWidth and the background, so the 16 dp gap
                // between the groups lies outside the white area.
                val secondGroupModifier = androidx.compose.foundation.FoundationCalls.background(Sizes.fillMaxWidth(androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, 16f,
                    0.0f, 0.0f, 13), 1.0f), white, RoundedCornerShape(cornerRadius.dp))
                val secondGroupPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(topArrangement, startAlignment, composer, 0)
                val secondGroupKeyHash = composer.compoundKeyHash
                val secondGroupLocals = composer.currentCompositionLocalMap
                val materializedSecondGroup = androidx.compose.ui.ModifierMaterializer.materialize(composer, secondGroupModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, secondGroupPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, secondGroupLocals)
                if (composer.inserting || composer.rememberedValue() != secondGroupKeyHash) {
                    composables.Outlines.setCompositeKeyHash(secondGroupKeyHash, composer, secondGroupKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedSecondGroup)
                val productDescription = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_product_description)
                composer.startReplaceGroup(622825968)
                var rememberedDescriptionClick = composer.rememberedValue()
                if (rememberedDescriptionClick === empty) {
                    rememberedDescriptionClick = NavigationAction(2)
                    composer.updateRememberedValue(rememberedDescriptionClick)
                }
                val onDescriptionClick = rememberedDescriptionClick as () -> Unit
                composer.endReplaceGroup()
                com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(productDescription, false, onDescriptionClick, composer, 384, 2)
                val userProtocol = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_user_protocol)
                composer.startReplaceGroup(622834858)
                var rememberedProtocolClick = composer.rememberedValue()
                if (rememberedProtocolClick === empty) {
                    rememberedProtocolClick = NavigationAction(3)
                    composer.updateRememberedValue(rememberedProtocolClick)
                }
                val onProtocolClick = rememberedProtocolClick as () -> Unit
                composer.endReplaceGroup()
                com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(userProtocol, false, onProtocolClick, composer, 384, 2)
                // A fixed version is shown in the layout preview.
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_version_code), false,
                    if (composer.consume(LocalInspectionMode)) "1.0.21" else AppManager.getVersionName(),
                    ColorsAndShapes.color(4284838273L), composer, 3120, 0)
                // Closes the second group, then the outer column.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> MineSettingsList(nextComposer, changed or 1) }
            }
        }

// region not compiled: library part (nothing calls it)
        /**
         * Adjusts the range in target after the range in deleted is removed. Start is read with
         * H_2.e, end with H_2.d, and shifts are by H_2.c(deleted). For example, with
         * H_2.c(deleted) = 2, target 5..10 and deleted 2..4 give 3..8. Deleted 8..12 cuts target
         * 5..10 to 5..8.
         */
// endregion not compiled
// region not compiled: library part (nothing calls it)
        fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
            // start and end are copied from target. They are returned unchanged when deleted lies
            // wholly after target.
            var start = androidx.compose.ui.text.H_2.e(target)
            var end = androidx.compose.ui.text.H_2.d(target)
            // The ranges intersect when deleted starts before target ends and target starts before
            // deleted ends. Touching ranges such as 2..5 and 5..8 do not intersect.
            if (androidx.compose.ui.text.H_2.e(deleted) < androidx.compose.ui.text.H_2.d(target)
                && androidx.compose.ui.text.H_2.e(target) < androidx.compose.ui.text.H_2.d(deleted)) {
                // When deleted covers target entirely, target collapses to an empty range at
                // deleted's start: deleted 3..12 turns 5..10 into 3..3.
                if (androidx.compose.ui.text.H_2.e(deleted) <= androidx.compose.ui.text.H_2.e(target)
                    && androidx.compose.ui.text.H_2.d(target) <= androidx.compose.ui.text.H_2.d(deleted)) {
                    start = androidx.compose.ui.text.H_2.e(deleted)
                    end = start
                } else if (androidx.compose.ui.text.H_2.e(target) > androidx.compose.ui.text.H_2.e(deleted)
                    || androidx.compose.ui.text.H_2.d(deleted) > androidx.compose.ui.text.H_2.d(target)) {
                    // Partial overlap. If deleted starts after target, target is cut at deleted's
                    // start. Otherwise deleted covers target's head, so start moves to deleted's
                    // start and end drops by H_2.c(deleted). With H_2.c(deleted) = 4, deleted 3..7
                    // turns 5..10 into 3..6.
                    val deletedStart = androidx.compose.ui.text.H_2.e(deleted)
                    if (start >= androidx.compose.ui.text.H_2.d(deleted) || deletedStart > start) {
                        end = androidx.compose.ui.text.H_2.e(deleted)
                    } else {
                        start = androidx.compose.ui.text.H_2.e(deleted)
                        end -= androidx.compose.ui.text.H_2.c(deleted)
                    }
                } else {
                    // Here deleted lies strictly inside target, so only end moves: with
                    // H_2.c(deleted) = 2, deleted 6..8 turns 5..10 into 5..8.
                    end -= androidx.compose.ui.text.H_2.c(deleted)
                }
            } else if (end > androidx.compose.ui.text.H_2.e(deleted)) {
                // There is no overlap and target ends after deleted starts, so deleted lies before
                // target and both ends shift left by H_2.c(deleted).
                start -= androidx.compose.ui.text.H_2.c(deleted)
                end -= androidx.compose.ui.text.H_2.c(deleted)
            }
            // K_2.b combines the adjusted start and end into the returned Long.
            return K_2.b(start, end)
        }
// endregion not compiled

        @JvmStatic
        fun MineScreen(navController: androidx.navigation.NavController, composer: Composer, changed: Int) {
            // Builds the profile screen from a full-size background color, a stretched image and a
            // 46 by 40 logo aligned bottom center, 24 dp above the bottom edge. A column below the
            // status bar holds MineHeader and then MineSettingsList.
            composer.startRestartGroup(1331781670)
            if ((changed and 1) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                val fillMaxSize = Modifier.fillMaxSize()
                val boxModifier = androidx.compose.foundation.FoundationCalls.background(fillMaxSize, ColorsAndShapes.color(4294507002L), RectangleShape)
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val materializedBox = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val hasNodeApplier = composer.applier is Applier<*>
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, boxLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedBox)
                val boxScope = androidx.compose.foundation.layout.BoxScopes.instance
                androidx.compose.foundation.FoundationCalls.Image(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, com.drabeto.app.R.drawable.login_bg), null,
                    fillMaxSize, null, androidx.compose.ui.layout.ContentScale.FillBounds, 0.0f, null, composer, 25016, 104)
                androidx.compose.foundation.FoundationCalls.Image(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer,
                    com.drabeto.app.R.drawable.img_mine_bottom_logo), null,
                    boxScope.align(Sizes.size(androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, 0.0f, 0.0f, 24f, 7), 46f, 40f),
                        androidx.compose.ui.Alignment.BottomCenter), null, null, 0.0f, null, composer, 56, 120)
                val columnModifier = androidx.compose.foundation.layout.Spacing.statusBarsPadding(companion)
                val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, columnModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composables.Outlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedColumn)
                // Both children receive changed 0, so each one may skip itself when the composer
                // is skipping, whatever this function's own test decided.
                MineHeader(composer, 0)
                MineSettingsList(composer, 0)
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> MineScreen(navController, nextComposer, changed or 1) }
            }
// region not compiled: library part (nothing calls it)
        }

        /**
         * Wraps callback together with view in an androidx.core.widget.q, but only on API 26 and
         * 27 and only when callback is non-null and not already a q. On every other release or
         * input, callback comes back unchanged, so repeated calls do not nest wrappers.
         */
        @JvmStatic
        fun wrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26 && sdkInt <= 27 && callback !is androidx.core.widget.q && callback != null) {
                return androidx.core.widget.q(callback, view)
            }
            return callback
// endregion not compiled
        }

        /**
         * Draws the 140 dp profile header. A settings icon button sits at the top end. A row holds
         * a 56 dp avatar button beside a column with the user name, terminal id, organization name
         * and an organization id pill, all read from AppManager.getUserInfo().
         */
        @JvmStatic
        fun MineHeader(composer: Composer, changed: Int) {
            composer.startRestartGroup(829872938)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                val boxModifier = Sizes.height(Sizes.fillMaxWidth(companion, 1.0f), 140f)
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val materializedBox = androidx.compose.ui.ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                val hasNodeApplier = composer.applier is Applier<*>
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, boxLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composables.Outlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedBox)
                val boxScope = androidx.compose.foundation.layout.BoxScopes.instance
                val spacing = 10f
                val buttonTopPadded = androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, spacing, 0.0f, 0.0f, 13)
                val iconSize = 24f
                // The settings button is 24 dp square, 10 dp below the top and 24 dp in from the
                // end edge. The padding is applied before size, so it lies outside the 24 dp
                // square.
                val topEndButtonModifier = boxScope.align(Sizes.size(androidx.compose.foundation.layout.Spacing.padding(buttonTopPadded, 0.0f, 0.0f, iconSize, 0.0f, 11),
                    iconSize), androidx.compose.ui.Alignment.TopEnd)
                composer.startReplaceGroup(-487710022)
                var rememberedTopEndClick = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedTopEndClick === empty) {
                    rememberedTopEndClick = NavigationAction(4)
                    composer.updateRememberedValue(rememberedTopEndClick)
                }
                val onTopEndClick = rememberedTopEndClick as () -> Unit
                composer.endReplaceGroup()
                // IconButton receives the remembered handler, the aligned modifier and
                // ComposeLambdaHolder.settingsIconLambda as its content.
                androidx.compose.material3.MaterialCalls.IconButton(onTopEndClick, topEndButtonModifier, false, null, null,
                    ComposeLambdaHolder.settingsIconLambda, composer, 196614, 28)
                val rowModifier = androidx.compose.foundation.layout.Spacing.padding(androidx.compose.foundation.layout.Spacing.padding(companion, iconSize, 0.0f,
                    0.0f, 0.0f, 14), 0.0f, 26f, 0.0f, 0.0f, 13)
                val startArrangement = Arrangement.Start
                val rowPolicy = RowPolicy.measurePolicy(startArrangement, androidx.compose.ui.Alignment.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRow = androidx.compose.ui.ModifierMaterializer.materialize(composer, rowModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composables.Outlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedRow)
                composer.startReplaceGroup(841873633)
                var rememberedHeaderClick = composer.rememberedValue()
                if (rememberedHeaderClick === empty) {
                    rememberedHeaderClick = NavigationAction(5)
                    composer.updateRememberedValue(rememberedHeaderClick)
                }
                val onHeaderClick = rememberedHeaderClick as () -> Unit
                composer.endReplaceGroup()
                // The avatar button is 56 dp square, with ComposeLambdaHolder.avatarLambda as its
                // content and its own remembered handler.
                androidx.compose.material3.MaterialCalls.IconButton(onHeaderClick, Sizes.size(companion, 56f), false, null, null,
                    ComposeLambdaHolder.avatarLambda, composer, 196662, 28)
                val infoModifier = androidx.compose.foundation.layout.Spacing.padding(companion, 14f, 0.0f, 0.0f, 0.0f, 14)
                val infoPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val infoKeyHash = composer.compoundKeyHash
                val infoLocals = composer.currentCompositionLocalMap
                val materializedInfo = androidx.compose.ui.ModifierMaterializer.materialize(composer, infoModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, infoPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, infoLocals)
                if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                    composables.Outlines.setCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedInfo)
                val nameRowModifier = Sizes.wrapContentHeight(Sizes.fillMaxWidth(companion, 1.0f))
                // The name row aligns its children to the bottom, so the larger name text and the
                // 12 sp texts share a bottom edge.
                val nameRowPolicy = RowPolicy.measurePolicy(startArrangement, androidx.compose.ui.Alignment.Bottom, composer, 48)
                val nameRowKeyHash = composer.compoundKeyHash
                val nameRowLocals = composer.currentCompositionLocalMap
                val materializedNameRow = androidx.compose.ui.ModifierMaterializer.materialize(composer, nameRowModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, nameRowPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, nameRowLocals)
                if (composer.inserting || composer.rememberedValue() != nameRowKeyHash) {
                    composables.Outlines.setCompositeKeyHash(nameRowKeyHash, composer, nameRowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedNameRow)
                // Missing user info or a missing name gives an empty string. Each line that needs
                // user data calls getUserInfo() again rather than reusing one result.
                val userName = AppManager.getUserInfo()?.user?.userName ?: ""
                val nameSize = composables.TextUnits.sp(18)
                val boldWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                val nameColor = ColorsAndShapes.color(4279375653L)
                val nameStyle = packedTextStyle(nameColor, nameSize, boldWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text(userName, Sizes.widthIn(companion, 130f), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, nameStyle, composer, 48, 3120, 55292)
                val separatorSize = composables.TextUnits.sp(12)
                val normalWeight = androidx.compose.ui.text.font.FontWeight.Normal
                val separatorColor = ColorsAndShapes.color(4279375653L)
                val separatorStyle = packedTextStyle(separatorColor, separatorSize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text("/", androidx.compose.foundation.layout.Spacing.padding(companion, 6f, 0.0f, 2), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, separatorStyle, composer, 54, 0, 65532)
                val terminalLabel = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_terminal_id)
                val terminalLabelSize = composables.TextUnits.sp(12)
                val terminalLabelColor = ColorsAndShapes.color(4279375653L)
                val terminalLabelStyle = packedTextStyle(terminalLabelColor, terminalLabelSize, normalWeight, 0L, 0, 0L, 16777208)
                // The terminal label, the terminal id and the organization name each get 2 dp top
                // padding. The label and id sit in the bottom-aligned name row, and the
                // organization name sits below it in the column.
                val smallSpacing = 2f
                androidx.compose.material3.TextCalls.Text(terminalLabel, androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, terminalLabelStyle, composer, 48, 0, 65532)
                val terminalId: Int? = AppManager.getUserInfo()?.terminal?.id
                val terminalText = terminalId.toString()
                val terminalSize = composables.TextUnits.sp(12)
                val terminalColor = ColorsAndShapes.color(4279375653L)
                val terminalStyle = packedTextStyle(terminalColor, terminalSize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text(terminalText, androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, terminalStyle, composer, 48, 3120, 55292)
                composer.endNode()
                val organizationName = AppManager.getUserInfo()?.org?.name ?: ""
                val organizationSize = composables.TextUnits.sp(12)
                val organizationColor = ColorsAndShapes.color(4279375653L)
                val organizationStyle = packedTextStyle(organizationColor, organizationSize, normalWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text(organizationName, androidx.compose.foundation.layout.Spacing.padding(companion, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, organizationStyle, composer, 48, 0, 65532)
                // The pill is 22 dp tall with 12 dp of space above it, filled with a fixed color
                // in an 88 dp rounded shape. That radius exceeds half the height, so both ends are
                // fully round. Its inner horizontal padding of 10 dp reuses spacing.
                val pillModifier = androidx.compose.foundation.layout.Spacing.padding(androidx.compose.foundation.FoundationCalls.background(Sizes.height(androidx.compose.foundation.layout.Spacing.padding(companion,
                    0.0f, 12f, 0.0f, 0.0f, 13), 22f), ColorsAndShapes.color(646952949), RoundedCornerShape(88.dp)), spacing, 0.0f, 2)
                val pillPolicy = RowPolicy.measurePolicy(startArrangement, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                val pillKeyHash = composer.compoundKeyHash
                val pillLocals = composer.currentCompositionLocalMap
                val materializedPill = androidx.compose.ui.ModifierMaterializer.materialize(composer, pillModifier)
                if (!hasNodeApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, pillPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, pillLocals)
                if (composer.inserting || composer.rememberedValue() != pillKeyHash) {
                    composables.Outlines.setCompositeKeyHash(pillKeyHash, composer, pillKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedPill)
                val organizationLabel = composables.Resources.stringResource(composer, com.drabeto.app.R.string.app_organization_id)
                val organizationLabelSize = composables.TextUnits.sp(11)
                val organizationLabelColor = ColorsAndShapes.color(4284838273L)
                androidx.compose.material3.TextCalls.Text(organizationLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, packedTextStyle(organizationLabelColor, organizationLabelSize, normalWeight, 0L, 0, 0L, 16777208), composer, 0, 0, 65534)
                // The organization id is turned into text only when present; otherwise an empty
                // string is shown.
                val organizationId = AppManager.getUserInfo()?.org?.id?.toString() ?: ""
                val organizationIdSize = composables.TextUnits.sp(11)
                val organizationIdColor = ColorsAndShapes.color(4284838273L)
                androidx.compose.material3.TextCalls.Text(organizationId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, packedTextStyle(organizationIdColor, organizationIdSize, normalWeight, 0L, 0, 0L, 16777208), composer, 0, 0, 65534)
                // The four endNode calls close the pill, the info column, the avatar row and the
                // header box, in that order.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int -> MineHeader(nextComposer, changed or 1) }
            }
// region not compiled: library part (nothing calls it)
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Example: packFloats(1f, 2f) gives 0x3F80000040000000. The mask on the second value
            // matters for negatives. -1f has raw bits 0xBF800000, whose Long form sign-extends to
            // 0xFFFFFFFFBF800000 and would otherwise overwrite the high half.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Returns a new array two slots longer than array, with key at index and value at index +
         * 1. The rest of the new array is written by the two l_2 calls, whose destination offsets
         * leave those two slots free.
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
         * Walks the chain that starts at a_3.f of node, following each f link. The walk starts
         * only when the first entry's d shares a bit with mask. It then returns the first entry
         * whose c shares a bit with mask, or null when an entry with the 2 bit in c comes first or
         * the chain ends. The 2 bit is tested before mask, so an entry carrying both yields null.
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

        /**
         * Builds an array two slots shorter than array. The second l_2 call resumes reading at
         * index + 2, so the pair at index and index + 1 is left out.
         */
        @JvmStatic
        fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            kotlin.collections.l_2.i0(array, result, 0, index, 6)
            kotlin.collections.l_2.g0(array, result, index, index + 2, array.size)
            return result
        }

        /**
         * Like removeEntryAtIndex but one slot shorter: reading resumes at index + 1, so only the
         * element at index is left out.
         */
        @JvmStatic
        fun removeNodeAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            kotlin.collections.l_2.i0(array, result, 0, index, 6)
            kotlin.collections.l_2.g0(array, result, index, index + 1, array.size)
            return result
        }

        /**
         * Reads typeInfo.c, takes the b of its first type argument, and returns a new m3.a_2 made
         * of that argument's class, its Java Type and the argument itself. A null c or b throws
         * NullPointerException through !!, and the [0] index fails on a type without arguments.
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
         * Two node arrays can morph only when both are non-null and equally long, and each pair at
         * the same index has equal a and equally long b. A null on either side gives false.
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
         * index must lie in 0 until size. With size 3, index 3 throws here but passes
         * checkPositionIndex.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(composables.Outlines.o("index: ", index, size, ", size: "))
            }
        }

        /**
         * A position may equal size, as when inserting at the end; only negatives and values above
         * size throw.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(composables.Outlines.o("index: ", index, size, ", size: "))
            }
        }

        /**
         * The checks come in order. An end past size or a negative start throws
         * IndexOutOfBoundsException first, and only a start after the end throws
         * IllegalArgumentException. With size 5, 2..7 fails the first test and 4..2 the second,
         * while 3..3 is an empty range and passes.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(composables.Outlines.o("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        // Clamps to 0..255 without branching.
        @JvmStatic
        fun clampToByte(value: Int): Int {
            // Negative values are first masked to 0, because value shr 31 is -1 for them and its
            // inverse is 0. The second line adds back 255 only up to the limit. Traces: -5 gives 0
            // - 255 = -255, kept by the mask, plus 255 = 0. 300 gives 45, masked to 0 since it is
            // not negative, plus 255 = 255. 100 gives -155 plus 255 = 100.
            val shifted = (value and (value shr 31).inv()) - 255
            return (shifted and (shifted shr 31)) + 255
        }

        /**
         * Returns a new array of newLength floats holding the first min(newLength, size) values;
         * extra slots stay 0.0f. floatArrayOf(1f, 2f, 3f) with length 2 gives [1, 2], and with
         * length 5 gives [1, 2, 3, 0, 0]. A negative newLength throws IllegalArgumentException.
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
         * Returns an AnimatorSet that plays an ObjectAnimator built from E1 values together with a
         * platform circular reveal. The reveal runs from revealInfo.c to endRadius around the
         * center truncated to ints. revealInfo must be set before the call; otherwise
         * IllegalStateException is thrown after the first animator has already been built.
         */
        @JvmStatic
        fun createCircularReveal(view: E1.g_2, centerX: Float, centerY: Float, endRadius: Float): AnimatorSet {
            val revealAnimator = ObjectAnimator.ofObject(view, E1.d_2.a, E1.c_2.b, E1.f_2(centerX, centerY, endRadius))
            val revealInfo = view.revealInfo
                ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            val startRadius = revealInfo.c
            val circularReveal: Animator = ViewAnimationUtils.createCircularReveal(view as View, centerX.toInt(), centerY.toInt(),
                startRadius, endRadius)
            val set = AnimatorSet()
            set.playTogether(revealAnimator, circularReveal)
            return set
        }

        /**
         * Splits SVG-style path data into one q0.i per command letter, each holding the numbers
         * that follow it. For "M10,20L30 40z" the result is M with [10, 20], L with [30, 40] and z
         * with no values.
         */
        @JvmStatic
        fun createNodesFromPathData(pathData: String): Array<q0.i> {
            val list = ArrayList<q0.i>()
            var end = 1
            var start = 0
            // end starts at 1 because position 0 is taken as the first command letter. After each
            // token, start jumps to the letter that ended it.
            while (end < pathData.length) {
                // Advance to the next command letter; 'e' and 'E' belong to numbers.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // (c - 90) * (c - 65) <= 0 holds exactly when c lies between 'A' (65) and 'Z'
                    // (90), and the second product does the same for 'a' (97) through 'z' (122). e
                    // and E are excluded because they belong to exponents.
                    if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Characters up to space, control characters included, are trimmed from both ends,
                // and an empty token adds no node.
                val token = pathData.substring(start, end).trim { it <= ' ' }
                if (token.isNotEmpty()) {
                    val values: FloatArray
                    if (token[0] != 'z' && token[0] != 'Z') {
                        try {
                            // results is sized by the token length, an upper bound on how many
                            // numbers the token can hold, and copyOf trims it to count afterwards.
                            val results = FloatArray(token.length)
                            val length = token.length
                            var numberStart = 1
                            var count = 0
                            while (numberStart < length) {
                                var numberEnd = numberStart
                                var prevWasExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var endsWithSeparator = false
                                // A number ends at a space or comma, which are then skipped. It
                                // also ends at a '-' that is neither at the number's start nor
                                // after e or E, or at a second '.', and both of those begin the
                                // next number. "L1-2" yields 1 and -2, "1e-2" stays one number,
                                // and "0.5.5" yields 0.5 and 0.5.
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
                                                    if (numberEnd != numberStart && !prevWasExponent) {
                                                        prevWasExponent = false
                                                        endOfNumber = true
                                                        endsWithSeparator = true
                                                    } else {
                                                        prevWasExponent = false
                                                    }
                                                }
                                                '.' -> {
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
                                        prevWasExponent = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    numberEnd++
                                }
                                // An empty run, such as a space right after a comma, adds no
                                // value.
                                if (numberStart < numberEnd) {
                                    results[count] = token.substring(numberStart, numberEnd).toFloat()
                                    count++
                                }
                                // A '-' or '.' that ended a number also starts the next one, so
                                // the scan resumes on that character instead of one past it.
                                if (endsWithSeparator) {
                                    numberStart = numberEnd
                                } else {
                                    numberStart = numberEnd + 1
                                }
                            }
                            values = copyOf(results, count)
                        } catch (e: NumberFormatException) {
                            // A malformed number raises RuntimeException naming the token, with
                            // the NumberFormatException as its cause.
                            throw RuntimeException(composables.Outlines.q("error in parsing \"", token, "\""), e)
                        }
                    } else {
                        // z and Z tokens get an empty value array, and any text after the letter
                        // is not parsed.
                        values = FloatArray(0)
                    }
                    val type = token[0]
                    list.add(q0.i(type, values))
                }
                start = end
                end++
            }
            // A final lone command letter is never reached inside the loop, because end already
            // equals the length by then. This step adds it with no values, as with the trailing z
            // in the example. When the last token was longer, start equals the length and nothing
            // is added.
            if (end - start == 1 && start < pathData.length) {
                val type = pathData[start]
                val values = FloatArray(0)
                list.add(q0.i(type, values))
            }
            return list.toTypedArray()
        }

        /**
         * Parses pathData into nodes, then lets q0.i.b write them into a new Path. Errors from
         * that step are rethrown with the whole pathData in the message. Parse errors from
         * createNodesFromPathData occur before the try, so they keep their token-only message.
         */
        @JvmStatic
        fun createPathFromPathData(pathData: String): Path {
            val path = Path()
            val nodes = createNodesFromPathData(pathData)
            try {
                q0.i.b(nodes, path)
                return path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing " + pathData, e)
            }
        }

        /**
         * Builds an array of the same length in which slot i holds a q0.i constructed from
         * source[i]. The element type allows null, though every slot is filled.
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
// endregion not compiled
        }

        /**
         * Finishes each listed activity whose class is exactly LoginActivity, so subclasses are
         * not matched. overridePendingTransition(0, 0) right after each finish suppresses the exit
         * animation.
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

        /**
         * Finishes every activity that ActivityUtils lists, each without a transition animation.
         */
        @JvmStatic
        fun finishAllActivities() {
            for (activity in ActivityUtils.getActivityList() as LinkedList<Activity>) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }

        /**
         * Finishes every listed activity whose class is not exactly LoginActivity. Unlike the two
         * methods above, it keeps the default exit transition.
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
// region not compiled: library part (nothing calls it)
         * Finds the line for a caret offset. An offset on a line boundary belongs to two lines:
         * upstream chooses the earlier one, otherwise the later one.
         */
        @JvmStatic
        fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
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
                line++
            }
            return line
        }

        /**
// endregion not compiled
         * Builds a request for data using the Context from the composition; a new request is built
         * on every call.
         */
        @JvmStatic
        fun rememberImageRequest(data: String?, composer: Composer): ImageRequest {
            // The replace group wraps the LocalContext read. The builder turns crossfade on, and
            // the built request is not stored in the composition.
            composer.startReplaceGroup(1261209357)
            val builder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
            builder.data(data)
            builder.crossfade(true)
            val request = builder.build()
            composer.endReplaceGroup()
            return request
        }

// region not compiled: library part (nothing calls it)
        @JvmStatic
        fun getTextMetricsParams(view: TextView): w0.h_2 {
            // From API 28 the params come straight from androidx.core.widget.o_2.c(view). Older
            // releases rebuild them from a copy of the view's paint, so the view's own paint is
            // not shared with the result.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return w0.h_2(androidx.core.widget.o_2.c(view))
            }
            val paint = TextPaint(view.paint)
            val currentSdk = Build.VERSION.SDK_INT
            var isRtl = false
            var breakStrategy: Int
            var hyphenationFrequency: Int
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
            // A password transformation forces LTR. Otherwise textDirection values 2 to 7 select
            // the heuristic listed for them, and any other value falls back to first-strong,
            // choosing the RTL form when layoutDirection is 1.
            if (view.transformationMethod !is PasswordTransformationMethod) {
                if (sdkInt < 28 || (view.inputType and 0xf) != 3) {
                    if (view.layoutDirection == 1) {
                        isRtl = true
                    }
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
            // The result carries the paint copy, the heuristic, and the break strategy and
            // hyphenation frequency. On API 23 and later those two are read from the view through
            // m_2; before API 23 both are 0.
            return w0.h_2(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

// endregion not compiled
        /**
         * Returns the first activity, in the iteration order of ActivityUtils.getActivityList(), that is non-null and
         * neither finishing nor destroyed; null when none qualifies.
         */
        @JvmStatic
        fun getTopActivity(): Activity? {
            val iterator = ActivityUtils.getActivityList().iterator()
            while (iterator.hasNext()) {
                // Entries are cast to a nullable Activity, so a null entry is passed over instead
                // of throwing.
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

        /**
         * findActiveActivity throws NullPointerException through !! when getTopActivity finds no
         * live activity, and currentActivity, which delegates to it, does the same. Code that may
         * run with no activity can call getTopActivity and handle null instead.
         */
        @JvmStatic
        fun currentActivity(): Activity = findActiveActivity()

        /**
         * getAppContext and appContext both return composables.Resources.app().
         */
        @JvmStatic
        fun getAppContext(): Context = composables.Resources.app()

        @JvmStatic
        fun appContext(): Context = getAppContext()

        @JvmStatic
        fun md5Hex(text: String): String = md5(text)
// region not compiled: library part (nothing calls it)
        fun indexSegment(hash: Int, shift: Int): Int {
            // Takes the five bits starting at shift, giving 0 to 31. hash 416 (binary 1 1010 0000)
            // with shift 5 gives 13.
            return (hash shr shift) and 0x1f
        }
// endregion not compiled

        @JvmStatic
        fun md5(text: String): String {
            // Hashes the text's bytes in the platform default charset, so the same string can hash
            // differently where that default differs. Each byte is masked to 0..255, written as
            // two uppercase hex digits, and the whole string is then lowercased: byte -1 becomes
            // 255, then FF, then ff. The result has 32 characters. If MD5 is unavailable, the
            // stack trace is printed and an empty string is returned.
            try {
                val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(java.nio.charset.Charset.defaultCharset()))
                val builder = StringBuilder(digest.size * 2)
                val length = digest.size
                for (index in 0 until length) {
                    builder.append(String.format("%02X", Integer.valueOf(digest[index].toInt() and 0xff)))
                }
                return builder.toString().lowercase(Locale.getDefault())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return ""
            }
        }
// region not compiled: library part (nothing calls it)

        @JvmStatic
        fun mainAxisSize(item: androidx.compose.foundation.lazy.grid.p_2, orientation: Orientation): Int {
            // item.q holds two 32-bit halves. Vertical orientation takes the low half and any
            // other orientation takes the high half. With q = (100 shl 32) or 40, vertical gives
            // 40 and horizontal gives 100.
            return (if (orientation == Orientation.Vertical) item.q and 0xffffffffL else item.q shr 32).toInt()
        }

        /**
         * Picks a serializer by kClass. Collection, List, MutableList and ArrayList give T3.c_2
         * variant 0, HashSet variant 1, and Set, MutableSet and LinkedHashSet variant 2. HashMap
         * gives F_2 variant 0, and Map, MutableMap and LinkedHashMap variant 1. Map.Entry and Pair
         * give T_2 variants 0 and 1, Triple gives T3.o0_2, and array classes give i0_2 with the
         * element class from elementClassifier. Anything else goes to a0_2.d with all serializers
         * spread as arguments, and that result may be null.
         */
        @JvmStatic
        fun parametrizedSerializerOrNull(
            kClass: J3.d_2<*>,
            serializers: ArrayList<P3.a_2<*>>,
            elementClassifier: Function0<*>
        ): P3.a_2<*>? {
            var serializer: P3.a_2<*>?
            if (kClass != kotlin.jvm.internal.i.a(Collection::class.java) && kClass != kotlin.jvm.internal.i.a(List::class.java)
                && kClass != kotlin.jvm.internal.i.a(MutableList::class.java)
                && kClass != kotlin.jvm.internal.i.a(ArrayList::class.java)) {
                if (kClass == kotlin.jvm.internal.i.a(HashSet::class.java)) {
                    serializer = T3.c_2(serializers[0], 1)
                } else if (kClass != kotlin.jvm.internal.i.a(Set::class.java) && kClass != kotlin.jvm.internal.i.a(MutableSet::class.java)
                    && kClass != kotlin.jvm.internal.i.a(LinkedHashSet::class.java)) {
                    // Map-like and pair-like kinds read serializers[0] and serializers[1], and
                    // Triple also reads [2], so a shorter list throws IndexOutOfBoundsException.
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
                        } else if (composables.Resources.u(kClass).isArray) {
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
            if (serializer == null) {
                val typeArgumentSerializers = serializers.toTypedArray()
                serializer = a0_2.d(kClass, *typeArgumentSerializers)
            }
            return serializer
        }

        /**
         * Accepts HTTP/1.0, HTTP/1.1 and ICY status lines. "HTTP/1.1 404 Not Found" gives
         * HTTP_1_1, 404 and "Not Found"; "ICY 200 OK" gives HTTP_1_0, 200 and "OK"; "HTTP/1.1 200"
         * gives an empty message. ProtocolException is thrown for any other prefix, a missing
         * space after the version, a minor version other than 0 or 1, fewer than three code
         * characters, a non-numeric code, or a non-space after the code.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): a4.h_2 {
            val codeStart: Int
            val protocol: Protocol
            if (statusLine.startsWith("HTTP/1.", false)) {
                val length = statusLine.length
                codeStart = 9
                if (length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // statusLine[7] is the minor version digit, and subtracting 48, the code of '0',
                // turns '1' into 1.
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
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            }
            val length = statusLine.length
            val codeEnd = codeStart + 3
            if (length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val code: Int
            try {
                code = statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val message: String
            // The message starts one past the space that follows the code, at codeStart + 4.
            if (statusLine.length > codeEnd) {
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
         * Adds c - b for every link, starting with buffer itself and following i() until null.
         * Links with (b, c) = (0, 8) and (2, 5) give 8 + 3 = 11.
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
         * When no serializer is found, a0_2.i(kClass) runs before the NullPointerException is
         * thrown. classSerializerOrNull tries a0_2.d first and then looks kClass up in the h0_2.a
         * map.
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
            val serializer = a0_2.d(kClass)
            return serializer ?: h0_2.a.get(kClass) as P3.a_2<*>?
        }

        /**
         * With failOnMissing false, the first type argument without a serializer makes the whole
         * call return null. With true, each argument goes through a.a_2.f0 with true, and a null
         * result runs a0_2.i on the argument's class before throwing. The results keep the order
         * of typeArguments.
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
         * From API 28 the height goes to androidx.core.widget.o_2.d. Earlier releases set the top
         * padding to height + top, where top is the font's top with font padding or its ascent
         * without, a negative value: ascent -18 and height 24 give 6. A height not above the
         * absolute top leaves the padding untouched.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            m_2.k(height)
            if (Build.VERSION.SDK_INT >= 28) {
                androidx.core.widget.o_2.d(view, height)
                return
            }
            val fontMetrics = view.paint.fontMetricsInt
            val top: Int
            if (view.includeFontPadding) {
                top = fontMetrics.top
            } else {
                top = fontMetrics.ascent
            }
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * Calls the view's public setter named "set" plus attribute.b through reflection, with the
         * argument type picked by the name of attribute.c. INT truncates values[0], FLOAT and
         * DIMENSION pass it as is, and BOOLEAN passes values[0] > 0.5. Unknown type names return
         * without doing anything, while STRING_TYPE throws a RuntimeException out of the method.
         */
        @JvmStatic
        fun setInterpolatedValue(attribute: i0.b_2, view: View, values: FloatArray) {
            val viewClass: Class<*> = view.javaClass
            val methodName = "set" + attribute.b
            var prefix = "cannot access method "
            val error: Throwable = try {
                when (attribute.c!!.name) {
                    "INT_TYPE" -> {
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
                        // Example: values 0.5, 0, 0, 1 give red 0.5^(1/2.2) ≈ 0.7297, times 255 =
                        // 186, and alpha 255, so the color is 0xFFBA0000. Alpha is scaled without
                        // the gamma step. clampToByte keeps each channel in 0..255 before the
                        // channels are packed as alpha, red, green and blue.
                        val color = (red shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue
                        val drawable = ColorDrawable()
                        drawable.color = color
                        method.invoke(view, drawable)
                        return
                    }
                    "COLOR_TYPE" -> {
                        val method = viewClass.getMethod(methodName, Int::class.java)
                        val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        // COLOR_TYPE packs the same ARGB int but passes it directly to an int
                        // setter instead of wrapping it in a ColorDrawable.
                        method.invoke(view, (green shl 8) or ((red shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24)) or blue)
                        return
                    }
                    "STRING_TYPE" -> throw RuntimeException("unable to interpolate strings " + attribute.b)
                    "BOOLEAN_TYPE" -> {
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
                // A missing setter logs "no method" and an inaccessible one keeps "cannot access
                // method". Both are logged under the tag CustomSupport with the view, then print
                // their stack trace. An InvocationTargetException only prints its trace and
                // returns.
                prefix = "no method "
                e
            } catch (e: IllegalAccessException) {
                e
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                return
            }
            Log.e("CustomSupport",
                androidx.compose.runtime.j_2.t(prefix, methodName, " on View \"").append(android.support.v4.media.session.i.F(view))
                    .append("\"").toString())
            error.printStackTrace()
        }
// endregion not compiled
    }
// region not compiled: library part (nothing calls it)

    override fun <T> A(deserializer: P3.a_2<T>): T {
        // A hands this object to deserializer.c, and B and h return this object whatever
        // descriptor they are given.
        return deserializer.c(this)
    }

    override fun B(descriptor: R3.g_2): S3.b_2 {
        return this
    }

    /**
     * Each typed read calls decodeValue, which throws SerializationException naming the runtime
     * class. The NullPointerException after it is reached only if an override of decodeValue
     * returns normally.
     */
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
     * The index-based reads ignore descriptor and index and delegate to the plain reads: c to a, g
     * to e, i to b, j to r, s to v, t to C, u to y, w to o and z to x.
     */
    override fun c(descriptor: R3.g_2, index: Int): Long {
        return a()
    }

    open fun decodeValue() {
        throw SerializationException("${kotlin.jvm.internal.i.a(javaClass)} can't retrieve untyped values")
    }

    /**
     * Because d returns true here, p decodes through A even when the deserializer's descriptor
     * reports g() false. An override of d that returns false makes such fields come back null.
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

    override fun <T> l(descriptor: R3.g_2, index: Int, deserializer: P3.a_2<T>, previousValue: T?): T {
        return A(deserializer)
    }

    /**
     * m asks the descriptor for the element descriptor at index and passes it to B.
     */
    override fun m(descriptor: R3.g_2, index: Int): S3.b_2 {
        return B(descriptor.i(index))
    }

    override fun <T : Any> p(descriptor: R3.g_2, index: Int, deserializer: P3.a_2<T?>, previousValue: T?): T? {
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
// endregion not compiled
}
