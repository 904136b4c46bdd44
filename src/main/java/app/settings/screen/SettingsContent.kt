/*
 * Renders parts of a settings screen through one TwoArgFunction. Its invoke takes a Composer and a
 * number flag, the constructor's kind picks what is drawn, and receiver supplies the data. Kinds 0
 * to 4 each emit one element: an activity's content, a text line, a cropped image, a check icon
 * for a server's selection, or a switch icon for a node list's auto-select state. Any other kind
 * builds the full page: an outer column with a title bar, then an inner column of cards whose
 * click actions are stored in the composer and rebuilt when the callback changes. Each branch
 * either runs its body or calls skipToGroupEnd, and the page branch must pair every node it opens
 * with an endNode.
 */
@file:OptIn(InternalComposeApi::class)

package app.settings.screen

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.actions.SettingsAction
import app.callbacks.SettingsCallback
import app.dto.ServerInfo
import app.lambdas.NoArgFunction
import app.lambdas.OneArgFunction
import app.lambdas.TwoArgFunction
import app.ui.compose.NavigationAction
import androidx.compose.foundation.layout.RowPolicy
import androidx.compose.foundation.layout.RowScopes
import androidx.compose.foundation.layout.Sizes
import androidx.compose.foundation.layout.Spacing
import androidx.compose.material3.TextCalls
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.ColorsAndShapes
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.PackedColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.fillMaxSize
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import com.drabeto.app.ui.setting.SettingComposableSingletons
import com.drabeto.app.DrawableResources
import com.drabeto.app.StringResources
import com.drabeto.common.base.activity.BaseComponentActivity
import com.drabeto.common.IconResources

/**
 * Several composable lambda bodies merged into one class: [kind] picks the
 * body and [receiver] holds the value that body captured.
 */
class SettingsContent(
    private val kind: Int,
    private val receiver: Any?
) :
    TwoArgFunction {
    /**
     * The class implements TwoArgFunction, so a caller passes the Composer first and a number flag
     * second. The instance keeps no state besides kind and receiver, so repeated invocations
     * depend only on those two values and the arguments.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "CAST_NEVER_SUCCEEDS"
    )
    /**
     * Each kind expects its own receiver type: 0 a BaseComponentActivity, 1 a String, 2 a Painter, 3 a
     * ServerInfo, 4 a NodeListState, and any other kind a value that is both OneArgFunction and
     * SettingsCallback. A mismatched receiver, a p1 that is not a Composer, or a p2 that is not a Number
     * throws ClassCastException. Every path returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        // rectangleShape is read once and shared by kind 2 and the else branch.
        val rectangleShape = RectangleShape
        val unit = Unit
        // kind is fixed at construction, so a given instance always takes the same branch. A kind
        // outside 0 to 4 falls to the full-page branch rather than failing, and that branch then
        // casts receiver to OneArgFunction and SettingsCallback.
        when (kind) {
            0 -> {
                // p1 is cast before the flag test, so a non-Composer argument throws even on a
                // call that would otherwise be skipped.
                val composer = p1 as Composer
                // Skip the body when the composer reports nothing changed
                if ((p2 as Number).toInt() and 0xB != 2 || !composer.skipping) {
                    // The cast to BaseComponentActivity sits inside the lambda, so it runs only
                    // when the lambda is invoked on the next line, not when the lambda is created.
                    val content: @Composable () -> Unit = { (receiver as BaseComponentActivity).renderContent() }
                    // The lambda gets the same composer and a flag of 0, so nothing from p2 is
                    // forwarded to the activity content.
                    @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 0)
                    return unit
                }
                // Reached only when the masked flag equals 2 and composer.skipping is true.
                // skipToGroupEnd then lets the composer keep what this group emitted earlier
                // instead of re-emitting it.
                composer.skipToGroupEnd()
                return unit
            }

            // Kind 1 draws receiver as text that fills the available width, with a fixed size and
            // a color built from a constant.
            1 -> {

                val composer = p1 as Composer
                // The mask keeps bits 0, 1 and 3 of p2. For p2 = 2 the result is 2, so composer.skipping decides
                // whether the body runs. For p2 = 3 the result is 3, so the body runs without
                // consulting composer.skipping.
                if ((p2 as Number).toInt() and 0xB != 2 || !composer.skipping) {
                    // Size and color are fixed here for every call. The trailing integers in the
                    // Text call below are flag arguments passed unchanged.
                    val fontSize = composables.TextUnits.sp(16)
                    val textColor = ColorsAndShapes.color(4291612886L)
                    // receiver is cast to String only inside the body, so a receiver of another
                    // type throws only when the body runs. A skipped call never reads it.
                    TextCalls.Text(
                        receiver as String,
                        Sizes.fillMaxWidth(Modifier.Companion, 1.0f),
                        textColor,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0xDB0,
                        3072,
                        0x1DFF0
                    )
                    return unit
                }
                composer.skipToGroupEnd()
                return unit
            }

            // Kind 2 paints receiver as an image filling all available space over a white
            // rectangle.
            2 -> {

                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 0xB != 2 || !composer.skipping) {
                    // ContentScale.Crop scales the painter to cover the bounds while keeping its
                    // aspect ratio and clips the overflow. The modifier fills the whole size and
                    // paints white behind the image using the shared rectangleShape.
                    val contentScale = ContentScale.Crop
                    val imageModifier = androidx.compose.foundation.FoundationCalls.background(Modifier.fillMaxSize(), PackedColors.White, rectangleShape)
                    // receiver is cast to Painter at this call, so a mismatched receiver fails
                    // only once the body runs.
                    androidx.compose.foundation.FoundationCalls.Image(
                        receiver as Painter,
                        null,
                        imageModifier,
                        null,
                        contentScale,
                        0.0f,
                        null,
                        composer,
                        0x61B8,
                        0x68
                    )
                    return unit
                }
                composer.skipToGroupEnd()
                return unit
            }

            // Kinds 3 and 4 make the same Icon call with the same flags. They differ only in the
            // receiver type and the boolean that picks the drawable.
            3 -> {

                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 0xB != 2 || !composer.skipping) {
                    // The painter is picked on each run from ServerInfo.selected: true gives the
                    // round check icon and false the round uncheck icon, so a changed selection
                    // shows the next time this body runs. PackedColors.Unspecified is passed as
                    // the color argument.
                    androidx.compose.material3.IconCalls.Icon(
                        com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(
                            composer,
                            if ((receiver as ServerInfo).selected) IconResources.icon_round_check
                            else IconResources.icon_round_uncheck
                        ),
                        null,
                        null,
                        PackedColors.Unspecified,
                        composer,
                        0xC38,
                        4
                    )
                    return unit
                }
                composer.skipToGroupEnd()
                return unit
            }

            4 -> {

                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 0xB != 2 || !composer.skipping) {
                    // Same pattern as kind 3, keyed on NodeListState.autoSelect. true picks the
                    // enabled switch drawable and false the disabled one. These drawables come
                    // from DrawableResources rather than IconResources.
                    androidx.compose.material3.IconCalls.Icon(
                        com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(
                            composer,
                            if ((receiver as NodeListState).autoSelect) DrawableResources.icon_switch_enable
                            else DrawableResources.icon_switch_disable
                        ),
                        null,
                        null,
                        PackedColors.Unspecified,
                        composer,
                        0xC38,
                        4
                    )
                    return unit
                }
                composer.skipToGroupEnd()
                return unit
            }

            else -> {

                // p1 and p2 are checked the same way as in the other kinds, so the whole page is
                // either emitted or skipped as one group.
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 0xB != 2 || !composer.skipping) {
                    // modifier is the bare Modifier companion that every child modifier starts
                    // from. fillMaxSize is built once and used both for the outer column's
                    // background and for the logout button, so that button fills its card.
                    val modifier = Modifier.Companion
                    val fillMaxSize = Modifier.fillMaxSize()
                    // The chain is fill, then background, then statusBarsPadding. Because the
                    // background comes before the padding, the color covers the status bar area
                    // while the column's content starts below it.
                    val columnModifier = Spacing.statusBarsPadding(
                        androidx.compose.foundation.FoundationCalls.background(
                            fillMaxSize,
                            ColorsAndShapes.color(4294507002L),
                            rectangleShape
                        )
                    )
                    // Top arrangement and start alignment are kept in locals. The outer column,
                    // the inner column and the two middle cards all reuse them for their measure
                    // policies.
                    val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val startAlignment = androidx.compose.ui.Alignment.Start
                    // The measure policy is obtained through the composer before the node is
                    // opened, so it can be written to the node right after the node is created or
                    // reused.
                    val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(topArrangement, startAlignment, composer, 0)
                    // The key is read before this node is opened, because the comparison after the
                    // node is set up relies on it. Each nested node below captures its own key
                    // hash the same way.
                    val columnKeyHash = composer.compoundKeyHash
                    // The current CompositionLocal map is captured before the node starts, then
                    // written to the node as its resolved locals.
                    val columnLocals = composer.currentCompositionLocalMap
                    // The modifier chain is materialized against the composer before the node
                    // opens, and the result is the value written with SetModifier after the key
                    // hash.
                    val materializedColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, columnModifier)
                    // This one constructor serves every node in this branch, and it is called only
                    // when composer.inserting is true.
                    val constructor = androidx.compose.ui.node.ComposeUiNodes.Constructor
                    // hasNodeApplier is read once here. Every later `if (!hasNodeApplier)` check in this branch repeats this
                    // outcome, so the first check decides whether the branch goes on.
                    val hasNodeApplier = composer.applier is Applier<*>
                    // When the applier is not an Applier<*> the branch ends in an exception here and no
                    // part of the layout below is emitted.
                    if (!hasNodeApplier) {
                        androidx.compose.runtime.RuntimeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    // Every node in this branch follows this pattern. On first composition, when
                    // inserting is true, createNode builds a new node. Otherwise useNode moves to
                    // the node already at this position, and the set calls below update it in
                    // place.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                    // Each set call writes one property onto the current node. Every node in this
                    // branch gets its measure policy, locals, key hash and modifier in that order.
                    androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                    androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, columnLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash

                    // The key hash is written only when inserting is set or the stored value differs from
                    // columnKeyHash, so an unchanged key is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composables.Outlines.setCompositeKeyHash(
                            columnKeyHash,
                            composer,
                            columnKeyHash,
                            setCompositeKeyHash
                        )
                    }

                    val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                    // The modifier is written last, after the key hash, for each node in this
                    // branch.
                    androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedColumn)
                    // The title is looked up from StringResources.app_settings. Together with the
                    // remembered back action, it feeds TitleBar, the first child of the outer
                    // column.
                    val title = composables.Resources.stringResource(
                        composer,
                        StringResources.app_settings
                    )
                    // The fixed key opens a replace group that brackets the remember logic. Every
                    // remembered action in this branch has its own key and a matching
                    // endReplaceGroup.
                    composer.startReplaceGroup(-448759870)
                    // A new NavigationAction(19) is built only when the value read back equals
                    // Composer.Empty. Otherwise the stored one is reused, so the same action object
                    // survives across runs.
                    var rememberedBackClick = composer.rememberedValue()
                    // Composer.Empty is compared with the value read back here and in each later
                    // remember block. Matching it means nothing has been stored in that slot yet.
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (rememberedBackClick == empty) {
                        rememberedBackClick = NavigationAction(19)
                        composer.updateRememberedValue(rememberedBackClick)
                    }
                    // The stored value is cast to NoArgFunction, so anything else stored in this
                    // slot throws here.
                    val onBackClick = rememberedBackClick as NoArgFunction
                    composer.endReplaceGroup()
                    app.ui.compose.CommonScreens.TitleBar(title, onBackClick, composer, 0x30)
                    // topPadding (16) is reused as the same offset for the inner column and for each of
                    // the three cards below, so changing it moves all of them.
                    val topPadding = 16.0f
                    // paddedTop puts topPadding above the inner column, and innerColumnModifier
                    // then adds horizontalPadding on top of it. With topPadding 16, the first card
                    // starts 16 below the title bar.
                    val paddedTop = Spacing.padding(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val horizontalPadding = 12.0f
                    val innerColumnModifier = Spacing.padding(paddedTop, horizontalPadding, 0.0f, 2)
                    // The inner column uses the same top arrangement and start alignment as the
                    // outer one, and it holds all four cards as its children.
                    val innerColumnPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(
                        topArrangement,
                        startAlignment,
                        composer,
                        0
                    )
                    // Key hash, locals and the materialized modifier are captured in the same
                    // order as for the outer column, before this node opens.
                    val innerColumnKeyHash = composer.compoundKeyHash
                    val innerColumnLocals = composer.currentCompositionLocalMap
                    val materializedInnerColumn = androidx.compose.ui.ModifierMaterializer.materialize(composer, innerColumnModifier)
                    if (!hasNodeApplier) {
                        androidx.compose.runtime.RuntimeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, innerColumnPolicy)
                    androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, innerColumnLocals)

                    if (composer.inserting || composer.rememberedValue() != innerColumnKeyHash) {
                        composables.Outlines.setCompositeKeyHash(
                            innerColumnKeyHash,
                            composer,
                            innerColumnKeyHash,
                            setCompositeKeyHash
                        )
                    }

                    androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedInnerColumn)
                    // fillWidth is used only by the auto-connect card. The two middle cards apply
                    // no width modifier, and the logout card builds its own fillMaxWidth.
                    val fillWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                    val white = PackedColors.White
                    // cornerRadius (8) is the radius of every card and of the final button's shape.
                    // horizontalPadding (12) is passed both here and for the inner column.
                    val cornerRadius = 8.0f
                    // The white rounded background is painted on the full-width modifier before
                    // horizontalPadding is added, so the padding lies inside the white area. This
                    // card gets no top padding of its own, so only the inner column's 16 separates
                    // it from the title bar.
                    val autoConnectCardModifier = Spacing.padding(
                        androidx.compose.foundation.FoundationCalls.background(
                            fillWidth,
                            white,
                            RoundedCornerShape(cornerRadius.dp)
                        ),
                        horizontalPadding,
                        0.0f,
                        2
                    )
                    // rowHeight (56) is shared by the auto-connect row and the last card, so changing it
                    // changes both.
                    val rowHeight = 56.0f
                    // The row is fixed at rowHeight. Its children are centered vertically by the
                    // row policy below.
                    val autoConnectRowModifier = Sizes.height(autoConnectCardModifier, rowHeight)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // The row uses start arrangement with vertical centering. It passes 0x30 as
                    // the flag, where the column policies in this branch pass 0.
                    val autoConnectRowPolicy = RowPolicy.measurePolicy(
                        androidx.compose.foundation.layout.Arrangement.Start,
                        centerVertically,
                        composer,
                        0x30
                    )
                    val autoConnectRowKeyHash = composer.compoundKeyHash
                    val autoConnectRowLocals = composer.currentCompositionLocalMap
                    val materializedAutoConnectRow = androidx.compose.ui.ModifierMaterializer.materialize(
                        composer,
                        autoConnectRowModifier
                    )
                    if (!hasNodeApplier) {
                        androidx.compose.runtime.RuntimeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, autoConnectRowPolicy)
                    androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, autoConnectRowLocals)

                    if (composer.inserting || composer.rememberedValue() != autoConnectRowKeyHash) {
                        composables.Outlines.setCompositeKeyHash(
                            autoConnectRowKeyHash,
                            composer,
                            autoConnectRowKeyHash,
                            setCompositeKeyHash
                        )
                    }

                    androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedAutoConnectRow)
                    // rowScope is needed only for the spacer's weight modifier. That makes the
                    // spacer take the leftover width and pushes the switch to the row's end.
                    val rowScope = RowScopes.instance
                    val autoConnectText = composables.Resources.stringResource(
                        composer,
                        StringResources.app_settings_auto_connect
                    )
                    // The label's color, 14 sp size and normal weight are packed into one style
                    // argument. Kind 1 instead passes color and size as separate Text arguments.
                    val textSize = composables.TextUnits.sp(14)
                    val normalWeight = androidx.compose.ui.text.font.FontWeight.Normal
                    val textColor = ColorsAndShapes.color(4279375653L)

                    TextCalls.Text(
                        autoConnectText,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        androidx.compose.ui.text.packedTextStyle(textColor, textSize, normalWeight, 0L, 0, 0L, 0xFFFFF8),
                        composer,
                        0, 0, 0xFFFE
                    )
                    Spacing.Spacer(
                        composer,
                        composables.Outlines.weight(rowScope, modifier)
                    )
                    // The switch button is fixed at 52 by 44 on the bare modifier, so it does not
                    // take the card's width.
                    val switchModifier = Sizes.size(modifier, 52f, 44f)
                    composer.startReplaceGroup(-1645151344)
                    // receiver is cast to OneArgFunction here and used as the key for changed. All
                    // four card actions in this branch key on this same callback, while the back
                    // action does not.
                    val callback = receiver as OneArgFunction
                    val autoConnectChanged = composer.changed(callback)
                    var rememberedAutoConnectClick = composer.rememberedValue()
                    // The SettingsAction is rebuilt when changed(callback) returns true for the receiver or
                    // when nothing is stored yet (Composer.Empty). Otherwise the earlier action is reused.
                    if (autoConnectChanged || rememberedAutoConnectClick == empty) {
                        // The four card actions differ only in the integer passed with the
                        // callback: 9 here, then 10, 11 and 12 for the later cards. The cast to
                        // SettingsCallback throws here if the receiver does not also implement it.
                        rememberedAutoConnectClick = SettingsAction(9, callback as SettingsCallback)
                        composer.updateRememberedValue(rememberedAutoConnectClick)
                    }
                    val onAutoConnectClick = rememberedAutoConnectClick as NoArgFunction
                    composer.endReplaceGroup()
                    // IconButton gets the remembered action and the shared autoConnectIcon content
                    // from SettingComposableSingletons. The other arguments are constants passed
                    // unchanged.
                    androidx.compose.material3.MaterialCalls.IconButton(
                        onAutoConnectClick,
                        switchModifier,
                        false,
                        null,
                        null,
                        SettingComposableSingletons.autoConnectIcon,
                        composer,
                        0x30030,
                        0x1C
                    )
                    // This closes the auto-connect row. The card has no separate node, since its
                    // background and padding are part of the row's own modifier.
                    composer.endNode()
                    // The check-update card repeats the inner-column setup with a new key hash, a
                    // new key snapshot and a new hasNodeApplier check. The modify-password card follows
                    // the same pattern.
                    val checkUpdateCardModifier = androidx.compose.foundation.FoundationCalls.background(
                        Spacing.padding(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        white,
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    val checkUpdatePolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(
                        topArrangement,
                        startAlignment,
                        composer,
                        0
                    )
                    val checkUpdateKeyHash = composer.compoundKeyHash
                    val checkUpdateLocals = composer.currentCompositionLocalMap
                    val materializedCheckUpdate = androidx.compose.ui.ModifierMaterializer.materialize(composer, checkUpdateCardModifier)
                    if (!hasNodeApplier) {
                        androidx.compose.runtime.RuntimeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()

                    androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, checkUpdatePolicy)
                    androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, checkUpdateLocals)
                    if (composer.inserting || composer.rememberedValue() != checkUpdateKeyHash) {
                        composables.Outlines.setCompositeKeyHash(
                            checkUpdateKeyHash,
                            composer,
                            checkUpdateKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedCheckUpdate)
                    val checkUpdateText = composables.Resources.stringResource(
                        composer,
                        StringResources.app_settings_check_update
                    )
                    composer.startReplaceGroup(-1645119387)
                    // Each replace group reads changed and the remembered value from its own
                    // slots. So each card's action is compared and rebuilt on its own, even though
                    // all of them key on the same callback.
                    val checkUpdateChanged = composer.changed(callback)
                    var rememberedCheckUpdateClick = composer.rememberedValue()
                    if (checkUpdateChanged || rememberedCheckUpdateClick == empty) {
                        rememberedCheckUpdateClick = SettingsAction(10, callback as SettingsCallback)
                        composer.updateRememberedValue(rememberedCheckUpdateClick)
                    }
                    val onCheckUpdateClick = rememberedCheckUpdateClick as NoArgFunction
                    composer.endReplaceGroup()
                    // SettingsRow draws the check-update label with the remembered action. The
                    // trailing numbers are flag arguments passed unchanged.
                    com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(checkUpdateText, false, onCheckUpdateClick, composer, 0, 2)
                    // This closes the check-update card's node before the next card starts, so
                    // that card becomes a sibling inside the inner column rather than a child.
                    composer.endNode()
                    // Built like the check-update card: top padding first, then the white rounded
                    // background. The 16 gap above each middle card therefore stays outside its
                    // white area.
                    val modifyPasswordCardModifier = androidx.compose.foundation.FoundationCalls.background(
                        Spacing.padding(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        white,
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    val modifyPasswordPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(
                        topArrangement,
                        startAlignment,
                        composer,
                        0
                    )
                    val modifyPasswordKeyHash = composer.compoundKeyHash
                    val modifyPasswordLocals = composer.currentCompositionLocalMap
                    val materializedModifyPassword = androidx.compose.ui.ModifierMaterializer.materialize(composer, modifyPasswordCardModifier)
                    if (!hasNodeApplier) {
                        androidx.compose.runtime.RuntimeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, modifyPasswordPolicy)
                    androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, modifyPasswordLocals)
                    if (composer.inserting || composer.rememberedValue() != modifyPasswordKeyHash) {
                        composables.Outlines.setCompositeKeyHash(
                            modifyPasswordKeyHash,
                            composer,
                            modifyPasswordKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedModifyPassword)
                    val modifyPasswordText = composables.Resources.stringResource(
                        composer,
                        StringResources.app_settings_modify_password
                    )
                    composer.startReplaceGroup(-1645103163)
                    val modifyPasswordChanged = composer.changed(callback)
                    var rememberedModifyPasswordClick = composer.rememberedValue()
                    if (modifyPasswordChanged || rememberedModifyPasswordClick == empty) {
                        rememberedModifyPasswordClick = SettingsAction(11, callback as SettingsCallback)
                        composer.updateRememberedValue(rememberedModifyPasswordClick)
                    }
                    val onModifyPasswordClick = rememberedModifyPasswordClick as NoArgFunction
                    composer.endReplaceGroup()
                    // Same SettingsRow call as the check-update card, with the modify-password
                    // label and the action built with 11.
                    com.drabeto.common.ui.compose.HandDrivenComposables.SettingsRow(modifyPasswordText, false, onModifyPasswordClick, composer, 0, 2)
                    composer.endNode()
                    // The chain is top padding, full width, the fixed rowHeight, then the rounded
                    // white background. With topPadding 16 and rowHeight 56, the white area is 56
                    // tall with a 16 gap above it.
                    val logoutCardModifier = androidx.compose.foundation.FoundationCalls.background(
                        Sizes.height(
                            Sizes.fillMaxWidth(
                                Spacing.padding(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                                1.0f
                            ),
                            rowHeight
                        ),
                        white,
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    // Unlike the other cards, this one passes Arrangement.Center and centerHorizontally with flag
                    // 0x36 instead of Arrangement.Top and startAlignment with 0.
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val logoutPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(
                        androidx.compose.foundation.layout.Arrangement.Center,
                        centerHorizontally,
                        composer,
                        0x36
                    )
                    val logoutKeyHash = composer.compoundKeyHash
                    val logoutLocals = composer.currentCompositionLocalMap
                    val materializedLogout = androidx.compose.ui.ModifierMaterializer.materialize(composer, logoutCardModifier)
                    if (!hasNodeApplier) {
                        androidx.compose.runtime.RuntimeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, logoutPolicy)
                    androidx.compose.runtime.RuntimeCalls.set(setLocalMap, composer, logoutLocals)
                    if (composer.inserting || composer.rememberedValue() != logoutKeyHash) {
                        composables.Outlines.setCompositeKeyHash(
                            logoutKeyHash,
                            composer,
                            logoutKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, materializedLogout)
                    // The button's container color is transparent, so the card's white background
                    // shows through it. Its shape uses the same cornerRadius as the card.
                    val buttonColors = androidx.compose.material3.PackedButtonDefaults.buttonColors(
                        PackedColors.Transparent,
                        composer
                    )
                    val buttonShape = RoundedCornerShape(cornerRadius.dp)
                    composer.startReplaceGroup(-1645081207)
                    val logoutChanged = composer.changed(callback)
                    var rememberedLogoutClick = composer.rememberedValue()
                    if (logoutChanged || rememberedLogoutClick == empty) {
                        rememberedLogoutClick = SettingsAction(12, callback as SettingsCallback)
                        composer.updateRememberedValue(rememberedLogoutClick)
                    }
                    val onLogoutClick = rememberedLogoutClick as NoArgFunction
                    composer.endReplaceGroup()
                    // The button gets fillMaxSize, so it fills the whole logout card. Its content
                    // comes from SettingComposableSingletons.logoutButtonSmall.
                    androidx.compose.material3.MaterialCalls.Button(
                        onLogoutClick,
                        fillMaxSize,
                        false,
                        buttonShape,
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        SettingComposableSingletons.logoutButtonSmall,
                        composer,
                        0x30000030,
                        0x1E4
                    )
                    composer.endNode()
                    composer.endNode()
                    // This branch opens six nodes at its startReusableNode() calls and closes them
                    // with six endNode() calls. This is the last of the final three, which close the last
                    // card, the inner column and the outer column, in that order. Adding or
                    // removing a node means adding or removing a matching endNode().
                    composer.endNode()
                    return unit
                }
                // Reached only when the masked flag is 2 and composer.skipping is true. The whole
                // page, including every remembered action, is left as it was.
                composer.skipToGroupEnd()
                return unit
            }
        }
    }
}
