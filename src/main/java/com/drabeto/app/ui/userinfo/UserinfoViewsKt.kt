/*
 * Composes the user-info screen inside a modal bottom sheet that offers camera, album and cancel.
 * The sheet follows the showBottomSheet flag in UserinfoState: when the flag changes,
 * LaunchedEffect shows or hides it. The buttons and any dismissal of the sheet send UserInfoIntent
 * values to the event callback, which the view-model overload forwards to dispatch.
 */
package com.drabeto.app.ui.userinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.StringResources
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoShowBottomSheet
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoState
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a RowScope lambda for a Button's content. The camera and album labels are medium weight,
 * and any other code, such as CANCEL, gets the normal-weight cancel label.
 */
@Composable
fun getActionButtonContent(actionType: Int): @Composable (RowScope.() -> Unit) {
    return when (actionType) {
        ActionButtonContent.TAKE_PHOTO -> {
            { Text(
                text = stringResource(StringResources.app_take_photo),
                style = TextStyle(
                    color = Color(0xFF4692FF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )}
        }
        ActionButtonContent.SELECT_FROM_ALBUM -> {
            { Text(
                text = stringResource(StringResources.app_select_from_album),
                style = TextStyle(
                    color = Color(0xFF4692FF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )}
        }
        else -> {
            { Text(
                text = stringResource(StringResources.app_cancel),
                style = TextStyle(
                    color = Color(0xFF4692FF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            )}
        }
    }
}

@Composable
fun UserinfoView(viewModel: UserinfoViewModel){
    // Delegated read of the state holder, so this composable recomposes whenever a new state is
    // set.
    val state by viewModel.state

    // Forwards every intent from the stateless overload to the view model's dispatch.
    UserinfoView(state)  {  event ->
        viewModel.dispatch(event)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserinfoView(userinfoState: UserinfoState, event: (UserInfoIntent) -> Unit){
    // Starts hidden. When the sheet is about to become Hidden, the flag is cleared through an
    // intent so state and sheet agree; returning true always allows the change.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange =  {value ->
            if(value == ModalBottomSheetValue.Hidden)
                event(UserInfoShowBottomSheet(false))
            true
        }
    )

    // Scope tied to this composition; EventLauncher launches its intents in it, so they are
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Follows the state flag: show the sheet or hide it
    LaunchedEffect(userinfoState.showBottomSheet){
        // Keyed on the flag, the effect restarts on each change, which cancels an unfinished show
        // or hide animation before the new one starts.
        if(userinfoState.showBottomSheet)
            modalBottomSheetState.show()
        else
            modalBottomSheetState.hide()
    }

    ModalBottomSheetLayout(
        sheetContent =  {
                ModalSheetContent(coroutineScope) {action ->
                    event(action)
                }
        },
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.White
    ) {
        // The screen body shares the same event callback as the sheet.
        UserinfoContent(userinfoState, event)
    }
}

@Composable
fun ModalSheetContent(coroutineScope : CoroutineScope, event: (UserInfoIntent) -> Unit){
    // Full width is shared by all three buttons; the Column itself only gets imePadding so it
    // moves above the keyboard.
    val modifier = Modifier.fillMaxWidth()

    Column(modifier = Modifier.imePadding()) {
        Button(onClick = EventLauncher(coroutineScope, event, EventLauncher.TAKE_PHOTO),
            modifier = modifier,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
            ),
        ) {
            // The returned lambda has RowScope as its receiver, so the Button's RowScope is passed
            // explicitly.
            getActionButtonContent(ActionButtonContent.TAKE_PHOTO).invoke(this)
        }
        // A hairline between the two choices; the thicker divider below sets Cancel apart.
        Divider(
            color = Color(0xFFE6EDF0),
            thickness = 0.5.dp,
            modifier = Modifier
                .padding(0.dp, 0.dp)
        )
        Button(onClick = EventLauncher(coroutineScope, event, EventLauncher.SELECT_FROM_ALBUM),
            modifier = modifier,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
            ),
        ) {
            getActionButtonContent(ActionButtonContent.SELECT_FROM_ALBUM).invoke(this)
        }
        Divider(
            color = Color(0xFFE6EDF0),
            thickness = 8.dp,
            modifier = Modifier
                .padding(0.dp, 0.dp)
        )
        // Cancel sends its intent directly, without a coroutine, and only hides the sheet.
        Button(onClick = { event(UserInfoShowBottomSheet(false)) },
            modifier = modifier,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
            ),
        ) {
            getActionButtonContent(ActionButtonContent.CANCEL).invoke(this)
        }
    }
}
