/*
 * Receives the picture selector's result and starts an avatar upload for the given view model.
 * Only the first picked item is uploaded. Any further items are ignored, and a cancel does
 * nothing.
 */
package com.drabeto.app.ui.userinfo.viewmodel;

import androidx.lifecycle.ViewModelKt;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarResultListener implements OnResultCallbackListener<LocalMedia> {
    public final UserinfoViewModel viewModel;

    public AvatarResultListener(UserinfoViewModel userinfoViewModel) {
        this.viewModel = userinfoViewModel;
    }

    @Override  // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
    }

    @Override  // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList<LocalMedia> arrayList) {
        LocalMedia localMedia;
        // firstOrNull returns null for an empty list, so both a null list and an empty one skip
        // the upload.
        if (arrayList != null && (localMedia = CollectionsKt.firstOrNull(arrayList)) != null) {
            UploadAvatarTask task = new UploadAvatarTask(viewModel, localMedia);
            // Runs in viewModelScope, so the upload coroutine is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.invoke(continuation));
        }
    }
}
