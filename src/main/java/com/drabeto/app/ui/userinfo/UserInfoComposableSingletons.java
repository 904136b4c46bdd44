package com.drabeto.app.ui.userinfo;

/**
 * Wrappers for the photo-source sheet buttons, created once at class load and reused.
 */
public abstract class UserInfoComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 takePhoto = new androidx.compose.runtime.internal.a_2(ActionButtonContent.TAKE_PHOTO, 1026288482, false);
    public static final androidx.compose.runtime.internal.a_2 selectFromAlbum = new androidx.compose.runtime.internal.a_2(ActionButtonContent.SELECT_FROM_ALBUM, -2042478823, false);
    public static final androidx.compose.runtime.internal.a_2 cancel = new androidx.compose.runtime.internal.a_2(ActionButtonContent.CANCEL, -206776551, false);
}
