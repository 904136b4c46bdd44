/*
 * Renders the user-info screen by wrapping the state and the intent callback in a remembered
 * lambda object and running it under the caller's composer.
 */
package com.drabeto.app.ui.userinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.drabeto.app.ui.forget_pwd.ForgetPwdContentLambda
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoState

/** The user-info screen body: drawn by ForgetPwdContentLambda's user-info variant (3). */
@Composable
fun UserinfoContent(userinfoState: UserinfoState, event: (UserInfoIntent) -> Unit) {
    // Rebuilt only when the state or the callback changes by equality, so recompositions with
    // equal inputs reuse the same lambda.
    val content = remember(userinfoState, event) { ForgetPwdContentLambda(event, 3, userinfoState) }
    content(currentComposer, 0)
}
