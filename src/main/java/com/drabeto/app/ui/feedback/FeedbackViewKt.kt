/*
 * Draws the feedback screen from a FeedbackState and sends user actions as FeedbackIntent values
 * to one callback. FeedbackView connects a FeedbackViewModel by reading its current state value
 * and passing handleEvent as that callback. Each edit in the text field becomes an UpdateContent
 * intent, and the field shows only the content the view model writes back into state. The submit
 * button sends FeedbackIntent.Submit, and feedbackViewEffect receives the whole state before the
 * layout is built.
 */
package com.drabeto.app.ui.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.StringResources
import com.drabeto.app.ui.feedback.viewmodel.FeedbackState
import com.drabeto.app.ui.feedback.viewmodel.FeedbackViewModel
import com.drabeto.app.ui.feedback.viewmodel.FeedbackIntent
import com.drabeto.app.ui.feedback.viewmodel.UpdateContent
import com.drabeto.common.mvi.UiIntent
import button.LoginButton as AppButton
import button.loginButtonModifier as appButtonModifier
import app.ui.compose.CommonScreens

@Composable
fun FeedbackView(viewModel: FeedbackViewModel){
    FeedbackContent(feedbackState = viewModel.state.value, onEvent = viewModel::handleEvent)
}

/**
 * Stateless: everything shown comes from feedbackState, and every action goes out through onEvent,
 * so the screen can be driven by any state value.
 */
@Composable
fun FeedbackContent(feedbackState: FeedbackState, onEvent:(FeedbackIntent)->Unit) {
    // Called on every composition of this function with the full state, including isLoading and
    // submitSuccess, before any layout is emitted.
    feedbackViewEffect(feedbackState)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF8F9FA))
            .systemBarsPadding()
    ) {
        // title bar with back action
        CommonScreens.TitleBar(stringResource(id = StringResources.app_feedback_and_advice), {})
        Column(modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 12.dp)) {
            Text(text = stringResource(id = StringResources.app_problem_description),
                modifier = Modifier.padding(start = 12.dp),
                style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp, fontWeight = FontWeight.Normal))
            // The field is controlled: onValueChange does not update anything locally, so typed
            // text appears only after the view model copies it into feedbackState.content.
            BasicTextField(value = feedbackState.content,
                onValueChange = { onEvent(UpdateContent(it)) },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(188.dp)
                    .background(Color.White, RoundedCornerShape(8.dp)),
                keyboardOptions = KeyboardOptions.Default,
                visualTransformation = VisualTransformation.None,
                cursorBrush = SolidColor(Color(0xFF4692FF)),
                decorationBox = { innerTextField ->
                    innerTextField()
                })
            // The notice sits 12 dp below the 188 dp input box and is indented to line up with the
            // description label above it.
            Text(text = stringResource(id = StringResources.app_feedback_notice),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .padding(top = 12.dp),
                style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp, fontWeight = FontWeight.Normal))
            // The fixed 72 dp gap separates the form from the submit button below.
            Spacer(modifier = Modifier.height(72.dp))
        }
        // The enabled flag and the modifier are always passed true, so the button never reflects
        // the input, and the length check happens only in the view model's Submit branch.
        AppButton(stringResource(id = StringResources.app_feedback_submit),
            true,
            appButtonModifier(true),
            { onEvent(FeedbackIntent.Submit) })
    }
}
