/*
 * Emits one of four Compose UI fragments from one Function2 object: a clickable image, a bordered
 * button, a full-size lazy list, or a user info screen, with variant choosing which. invoke
 * receives the Composer and the changed flags as untyped arguments and casts them, so every caller
 * must pass a Composer and a Number. The two stored payloads, value and argument, are cast again
 * inside each branch to the types that branch needs. Click callbacks built from argument are
 * cached in the composition and rebuilt only when composer.changed reports a different argument.
 * The last branch emits its layout nodes by hand, opening four nodes and closing each with endNode
 * in reverse order.
 */
package com.drabeto.app.ui.forget_pwd

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import actions.ActionLambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.paddingValues
import androidx.compose.foundation.layout.RowPolicy
import androidx.compose.foundation.layout.RowScopes
import androidx.compose.foundation.layout.Sizes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.ColorsAndShapes
import androidx.compose.ui.graphics.solidColor
import androidx.compose.ui.graphics.PackedColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.AsyncImagePainter
import com.drabeto.app.R
import com.drabeto.app.ui.feedback.SendCodeButtonContent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoState
import com.drabeto.common.AppManager
import app.lambdas.TaggedFunction1
import app.ui.compose.NavigationAction
import app.ui.support.UiSupport

/**
 * Composable content lambda; [variant] selects which content is emitted.
 */
class ForgetPwdContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own branch, and every other value,
     * negative ones included, falls into the user info screen. The field is final, so one instance
     * always emits the same fragment.
     */
    @JvmField
    val variant: Int
    /**
     * The types of value and argument depend on variant. 0 needs an AsyncImagePainter and a
     * ForgetPwdHandler, 1 a ForgetPwdState and a ForgetPwdHandler, 2 a String and a LazyListState,
     * and any other variant a UserinfoState and the screen's event function. A mismatch fails with ClassCastException inside invoke.
     */
    @JvmField
    val value: Any?
    @JvmField
    val argument: Any?

    constructor(state: ForgetPwdState, handler: ForgetPwdHandler) {
        // An object built with this constructor always emits the bordered button, because variant
        // is fixed at 1 and value and argument get the exact types that branch casts to.
        variant = 1
        value = state
        argument = handler
    }

    /**
     * Every path returns Unit, including the early return that skips the body. The returned value
     * carries no meaning beyond what Function2 requires.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that was never written. Comparing
        // against it by identity separates the first composition from a cached callback.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                // Clickable image
                val composer = composerArg as Composer
                // The body is skipped only when (changedArg and 0xb) == 2 and skipping also holds.
                // Any other mask value always emits the content again.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // FillBounds stretches the painter to the 94 by 32 box and does not keep its
                // aspect ratio.
                val contentScale = ContentScale.FillBounds
                // The end padding of 12 and the width of 94 match variant 1, which differs only in
                // a height of 36.
                val modifier = Sizes.size(androidx.compose.foundation.layout.Spacing.padding(Modifier, 0f, 0f, 12f, 0f, 11), 94f, 32f)
                // The replace group gives the cached onClick a stable slot. Each branch uses its
                // own group key, so one branch never reads another branch's cached value.
                composer.startReplaceGroup(-2051902196)
                val handler = argument as Function1<*, *>
                // changed compares handler with the one stored at the last composition. A new
                // handler rebuilds the ActionLambda, and otherwise the cached instance is reused,
                // so clickable receives the same object across recompositions.
                val handlerChanged = composer.changed(handler)
                var onClick = composer.rememberedValue()
                if (handlerChanged || onClick === empty) {
                    // argument is cast first to Function1 for the change check and then to
                    // ForgetPwdHandler, so it must satisfy both casts.
                    onClick = ActionLambda(5, handler as ForgetPwdHandler)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<Unit>
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.FoundationCalls.clickable(7, onClickAction, modifier, null, false)
                // The painter comes straight from value and no content description is given.
                androidx.compose.foundation.FoundationCalls.Image(value as AsyncImagePainter, null, clickableModifier, null, contentScale, 0f, null, composer, 24624, 104)
            }
            1 -> {
                // Bordered button whose content is drawn by SendCodeButtonContent
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The same state object feeds both the enabled flag and the SendCodeButtonContent
                // that draws the button's content, so both read one snapshot.
                val forgetPwdState = value as ForgetPwdState
                // While isLoading is true the button is disabled, so its onClick cannot fire again
                // until loading ends.
                val enabled = !forgetPwdState.isLoading
                val shape = RoundedCornerShape(4.dp)
                val borderColor = ColorsAndShapes.color(4291612886L)
                val border = androidx.compose.foundation.borderStroke(1f, solidColor(borderColor))
                val colors = androidx.compose.material3.buttonColors(PackedColors.Transparent, ColorsAndShapes.color(4284838273L),
                        ColorsAndShapes.color(4294178038L), ColorsAndShapes.color(4291612886L))
                val zero = 0f
                // All four content paddings are zero, so the button's content lays out edge to
                // edge inside its bounds.
                val contentPadding = paddingValues(zero, zero, zero, zero)
                val modifier = Sizes.size(androidx.compose.foundation.layout.Spacing.padding(Modifier, 0f, 0f, 12f, 0f, 11), 94f, 36f)
                // A separate group key from variant 0, so the two branches never share a cached
                // onClick slot.
                composer.startReplaceGroup(-2051873606)
                val handler = argument as Function1<*, *>
                val handlerChanged = composer.changed(handler)
                var onClick = composer.rememberedValue()
                if (handlerChanged || onClick === empty) {
                    // The caching rule matches variant 0, but this branch builds ActionLambda with
                    // tag 6 where variant 0 uses 5.
                    onClick = ActionLambda(6, handler as ForgetPwdHandler)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<Unit>
                composer.endReplaceGroup()
                // SendCodeButtonContent is wrapped in a composable lambda under a fixed key and
                // passed to OutlinedButton as its content slot. The shape, border and colors are
                // built on every pass rather than remembered.
                androidx.compose.material3.MaterialCalls.OutlinedButton(onClickAction, modifier, enabled, shape, colors, null, border, contentPadding, null,
                        androidx.compose.runtime.internal.ComposableLambdas.composableLambda(1228736582,
                        SendCodeButtonContent(forgetPwdState, 1), composer), composer, 819486768, 288)
            }
            2 -> {
                // Lazy list filling the parent
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The list fills the whole parent in both directions.
                val fillMaxSize = Sizes.fillMaxSize
                composer.startReplaceGroup(1414019)
                val text = value as String
                // The list content lambda is keyed on text alone. Changing argument, the
                // LazyListState passed below, does not rebuild it.
                val textChanged = composer.changed(text)
                var content = composer.rememberedValue()
                if (textChanged || content === empty) {
                    // TaggedFunction1 with tag 8 builds the list's item content from text. A new
                    // text gives a new content function, and the LazyColumn then receives
                    // different content.
                    content = TaggedFunction1(8, text)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The scroll position lives in the LazyListState taken from argument. It is owned
                // by the caller, so it survives recompositions of this branch.
                androidx.compose.foundation.lazy.LazyColumns.LazyColumn(fillMaxSize, argument as LazyListState, null, false, null, null, null, false, listContent, composer, 6,
                        252)
            }
            else -> {
                // User info screen: top bar, avatar row and detail rows
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierCompanion = Modifier
                // The background is applied before statusBarsPadding, so the fill covers the area
                // under the status bar while the child content starts below it.
                val screenModifier = androidx.compose.foundation.layout.Spacing.statusBarsPadding(androidx.compose.foundation.FoundationCalls.background(Sizes.fillMaxSize,
                        ColorsAndShapes.color(4294507002L), ColorsAndShapes.rectangleShape))
                val columnArrangement = Arrangement.Top
                val columnAlignment = Alignment.Start
                // The screen, content and details columns all use this same top arrangement and
                // start alignment.
                val screenPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                // Each key hash is read before its node is emitted. It is written only when
                // inserting is set or the stored value differs from it.
                val screenKeyHash = composer.compoundKeyHash
                val screenLocals = composer.currentCompositionLocalMap
                val screenMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, screenModifier)
                // This one node constructor is shared by all four nodes opened in this branch.
                val createNode = androidx.compose.ui.node.ComposeUiNodes.Constructor
                // hasApplier is computed once and checked again before each of the four nodes. If
                // the applier is not an Applier, every emission throws NullPointerException before
                // any node is created.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // Each node follows one fixed order: startReusableNode, then createNode or useNode,
                // then measure policy, locals, key hash, and the modifier last. The screen column,
                // content column, avatar row and details column repeat this sequence, so change all
                // four together.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodes.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, screenPolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNodes.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, screenLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
                    composables.Outlines.setCompositeKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodes.SetModifier
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, screenMaterialized)
                // The title is read from resources on each composition, so it follows the current
                // locale.
                val title = composables.Resources.stringResource(composer, R.string.app_user_info)
                composer.startReplaceGroup(1139739951)
                var back = composer.rememberedValue()
                // back is remembered with no key, so NavigationAction(20) is created once for this
                // slot and never rebuilt.
                if (back === empty) {
                    back = NavigationAction(20)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as Function0<Unit>
                composer.endReplaceGroup()
                // The title bar is emitted inside the screen column, above the content column.
                app.ui.compose.CommonScreens.TitleBar(title, onBack, composer, 48)
                val topSpacing = 16f
                // The content column gets 16 of top padding and then 12 on each side. The same 16
                // later separates the details card from the avatar card.
                val contentTopModifier = androidx.compose.foundation.layout.Spacing.padding(modifierCompanion, 0f, topSpacing, 0f, 0f, 13)
                val horizontalPadding = 12f
                val contentModifier = androidx.compose.foundation.layout.Spacing.padding(contentTopModifier, horizontalPadding, 0f, 2)
                val contentPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocals = composer.currentCompositionLocalMap
                val contentMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, contentModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, contentPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, contentLocals)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    composables.Outlines.setCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, contentMaterialized)
                val fullWidthModifier = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                val cardColor = PackedColors.White
                val cornerRadius = 8f
                // The avatar card spans the full width, has a white background rounded at radius
                // 8, and is fixed at 92 high.
                val avatarCardModifier = Sizes.height(androidx.compose.foundation.FoundationCalls.background(fullWidthModifier, cardColor, RoundedCornerShape(cornerRadius.dp)), 92f)
                composer.startReplaceGroup(1652792227)
                var interaction = composer.rememberedValue()
                if (interaction === empty) {
                    // The interaction source is remembered once and handed to clickable, so the
                    // same source is used across recompositions.
                    interaction = MutableInteractionSource()
                    composer.updateRememberedValue(interaction)
                }
                val interactionSource = interaction as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(1652796258)
                val callback = argument as Function1<*, *>
                // Keyed on the callback like the other branches, but with tag 14.
                val callbackChanged = composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === empty) {
                    // This variant expects the screen's event function rather than a ForgetPwdHandler.
                    onClick = ActionLambda(14, callback)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<Unit>
                composer.endReplaceGroup()
                // clickable is applied after the background and the height, so taps anywhere on
                // the 92-high card trigger onClickAction.
                val clickableCardModifier = androidx.compose.foundation.FoundationCalls.clickable(avatarCardModifier, interactionSource, null, false, null, onClickAction, 28)
                val rowAlignment = Alignment.CenterVertically
                // The row centres its children vertically and places them from the start.
                val rowPolicy = RowPolicy.measurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, clickableCardModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composables.Outlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, rowMaterialized)
                // The row scope is needed only for the weight modifier on the Spacer below.
                val rowScope = RowScopes.instance
                val avatarLabel = composables.Resources.stringResource(composer, R.string.app_avatar)
                val fontSize = composables.TextUnits.sp(14)
                val fontWeight = FontWeight.Normal
                val labelColor = ColorsAndShapes.color(4279375653L)
                val labelStyle = androidx.compose.ui.text.packedTextStyle(labelColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.TextCalls.Text(avatarLabel,
                        androidx.compose.foundation.layout.Spacing.padding(modifierCompanion, horizontalPadding, 0f, 0f, 0f, 14), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532)
                // The weighted Spacer takes all remaining width. This keeps the label at the start
                // and pushes the avatar and the arrow to the row's end.
                androidx.compose.foundation.layout.Spacing.Spacer(composer, composables.Outlines.weight(rowScope, modifierCompanion))
                val avatarScale = ContentScale.Crop
                // Falls back to the signed-in user's avatar
                var avatarUrl = (value as UserinfoState).userAvatar
                // If user info or the picture is missing, the URL becomes an empty string, and
                // rememberImageRequest is still called with it.
                if (avatarUrl == null) {
                    avatarUrl = AppManager.getUserInfo()?.user?.userPic ?: ""
                }
                // The image request is remembered for avatarUrl, so it is rebuilt only when the
                // URL changes.
                val avatarRequest = UiSupport.rememberImageRequest(avatarUrl, composer)
                val avatarPlaceholder = com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer,
                        R.drawable.img_avatar)
                // img_avatar is passed to rememberAsyncImagePainter twice, once read inline and
                // once as avatarPlaceholder. The result is clipped to a 56 circle and cropped to
                // fill it.
                androidx.compose.foundation.FoundationCalls.Image(coil3.compose.AsyncImagePainters.rememberAsyncImagePainter(avatarRequest,
                        com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, R.drawable.img_avatar), avatarPlaceholder, avatarScale, composer), null,
                        androidx.compose.ui.draw.Clips.clip(Sizes.size(modifierCompanion, 56f), CircleShape), null, avatarScale, 0f, null, composer, 24624,
                        104)
                // The arrow is 24 square with 12 of end padding. The Unspecified tint leaves the
                // drawable's own colors as they are.
                androidx.compose.material3.IconCalls.Icon(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer,
                        R.drawable.icon_right_arrow), null,
                        Sizes.size(androidx.compose.foundation.layout.Spacing.padding(modifierCompanion, 0f, 0f, horizontalPadding, 0f, 11), 24f), PackedColors.Unspecified,
                        composer, 3512, 0)
                // This endNode() is paired with the avatar row opened above.
                composer.endNode()
                // The details card has 16 of top padding before the full width is taken. The white
                // background and 8 radius are then drawn inside that padding, leaving a gap above
                // the card.
                val detailsModifier = androidx.compose.foundation.FoundationCalls.background(Sizes.fillMaxWidth(androidx.compose.foundation.layout.Spacing.padding(modifierCompanion,
                        0f, topSpacing, 0f, 0f, 13), 1.0f), cardColor, RoundedCornerShape(cornerRadius.dp))
                val detailsPolicy = androidx.compose.foundation.layout.ColumnPolicy.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                val detailsKeyHash = composer.compoundKeyHash
                val detailsLocals = composer.currentCompositionLocalMap
                val detailsMaterialized = androidx.compose.ui.ModifierMaterializer.materialize(composer, detailsModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.RuntimeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.set(setMeasurePolicy, composer, detailsPolicy)
                androidx.compose.runtime.RuntimeCalls.set(setLocals, composer, detailsLocals)
                if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
                    composables.Outlines.setCompositeKeyHash(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.set(setModifier, composer, detailsMaterialized)
                val nameLabel = composables.Resources.stringResource(composer, R.string.app_user_name)
                // Each detail row calls AppManager.getUserInfo() again instead of reading value.
                // Any null link in the chain gives an empty string, so with no user info every row
                // shows its label with a blank value.
                val name = AppManager.getUserInfo()?.user?.userName ?: ""
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(nameLabel, false, name, 0L, composer, 0, 10)
                val organizationLabel = composables.Resources.stringResource(composer, R.string.app_user_organization_id)
                // Organization and terminal ids are turned into text with toString, and a null id
                // shows as an empty string.
                val organizationId = AppManager.getUserInfo()?.org?.id?.toString() ?: ""
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(organizationLabel, false, organizationId, 0L, composer, 0, 10)
                val terminalLabel = composables.Resources.stringResource(composer, R.string.app_user_terminal_id)
                val terminalId = AppManager.getUserInfo()?.terminal?.id
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(terminalLabel, false, terminalId?.toString() ?: "", 0L, composer, 0, 10)
                val companyLabel = composables.Resources.stringResource(composer, R.string.app_user_company)
                // The company row reads the org's name, while the organization row above reads its
                // id.
                val company = AppManager.getUserInfo()?.org?.name ?: ""
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(companyLabel, false, company, 0L, composer, 0, 10)
                val phoneLabel = composables.Resources.stringResource(composer, R.string.app_user_phone)
                val phone = AppManager.getUserInfo()?.user?.userPhone ?: ""
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(phoneLabel, false, phone, 0L, composer, 0, 10)
                val emailLabel = composables.Resources.stringResource(composer, R.string.app_user_email)
                val email = AppManager.getUserInfo()?.user?.userEmail ?: ""
                // The email row passes different trailing arguments from the four rows above it.
                com.drabeto.common.ui.compose.HandDrivenComposables.InfoRow(emailLabel, false, email, 0L, composer, 48, 8)
                // With the earlier endNode(), there is one endNode() per node opened. These three
                // close the details, content and screen nodes in reverse order of opening.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
        }
        // Reached after whichever branch ran, since only the skip paths return early.
        return Unit
    }

    /**
     * The parameter order here is argument, variant, value, which differs from the field order, so
     * callers must pass values by position in this order. Nothing is checked until invoke casts
     * them.
     */
    constructor(argument: Any?, variant: Int, value: Any?) {
        this.variant = variant
        this.argument = argument
        this.value = value
    }
}
