package com.drabeto.app.ui.userinfo.viewmodel

// The two avatar sources of the user-info sheet.
object UserInfoSelectFromAlbum : UserInfoIntent()
object UserInfoTakePhoto : UserInfoIntent()
