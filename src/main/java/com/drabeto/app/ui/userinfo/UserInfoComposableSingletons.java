/*
 * Holds shared ComposableLambdaWrapper instances for the three avatar action buttons: take photo,
 * pick from album and cancel. Each has a fixed key with tracking off and is reused across
 * compositions.
 */
package com.drabeto.app.ui.userinfo;

public abstract class UserInfoComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper takePhoto = new androidx.compose.runtime.internal.ComposableLambdaWrapper(ActionButtonContent.TAKE_PHOTO, 1026288482, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper selectFromAlbum = new androidx.compose.runtime.internal.ComposableLambdaWrapper(ActionButtonContent.SELECT_FROM_ALBUM, -2042478823, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper cancel = new androidx.compose.runtime.internal.ComposableLambdaWrapper(ActionButtonContent.CANCEL, -206776551, false);
}
