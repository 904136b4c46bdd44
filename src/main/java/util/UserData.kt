package util

import com.drabeto.common.AppManager

/** Forgets the signed-in user's info held in memory (forced logout; the token is cleared by the caller). */
fun clearUserData() {
    AppManager.configState.value = null
}
