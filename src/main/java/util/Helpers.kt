package util

import android.app.Activity
import androidx.compose.runtime.Composable
import app.ui.support.UiSupport
import com.blankj.utilcode.util.SPUtils
import com.drabeto.common.AppManager

/** The top live activity (UiSupport.findActiveActivity). */
fun findActiveActivity(): Activity = UiSupport.findActiveActivity()

/** Clears the stored user data on a forced logout: the user info and the organisation SN. */
fun clearUserData() {
    AppManager.configState.value = null
    SPUtils.getInstance("").remove("SP_KEY_ORG_SN")
}

/** Compose stringResource. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
