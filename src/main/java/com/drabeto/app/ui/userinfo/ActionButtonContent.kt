/*
 * Integer codes that pick which label getActionButtonContent renders in the photo sheet.
 */
package com.drabeto.app.ui.userinfo

object ActionButtonContent {
    const val TAKE_PHOTO = 0
    const val SELECT_FROM_ALBUM = 1
    const val CANCEL = 2
}
