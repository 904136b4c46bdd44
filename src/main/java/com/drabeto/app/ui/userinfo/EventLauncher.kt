/*
 * Builds the click handlers for the photo sheet's buttons. Invoking one launches a coroutine in
 * the given scope that sends two intents through the event callback: first it hides the sheet,
 * then it asks for the camera or the album.
 */
package com.drabeto.app.ui.userinfo

import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoSelectFromAlbum
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoShowBottomSheet
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoTakePhoto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the sheet, then sends the chosen photo action
class EventLauncher(
    private val coroutineScope : CoroutineScope,
    private val event: (UserInfoIntent) -> Unit,
    private val actionType : Int
): () -> Unit  {
    override fun invoke() {
        // Only 0 means camera; 1 and any other code fall through to the album branch.
        when (actionType) {
            TAKE_PHOTO -> coroutineScope.launch{
                event(UserInfoShowBottomSheet(false))
                event(UserInfoTakePhoto)}
            else -> coroutineScope.launch {
                event(UserInfoShowBottomSheet(false))
                event(UserInfoSelectFromAlbum)}
        }
    }
    companion object {
        const val TAKE_PHOTO = 0
        const val SELECT_FROM_ALBUM = 1
    }
}
