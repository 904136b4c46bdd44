package com.drabeto.app.ui.userinfo.viewmodel;

import androidx.lifecycle.K_2;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import kotlin.collections.m_2;

import kotlinx.coroutines.D_2;

/**
 * Picker callback that starts an avatar upload for the picked media. Cancelling does nothing.
 */
public final class AvatarResultListener implements OnResultCallbackListener {
    public final UserinfoViewModel viewModel;

    public AvatarResultListener(UserinfoViewModel userinfoViewModel) {
        this.viewModel = userinfoViewModel;
    }

    @Override  // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
    }

    @Override  // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList arrayList) {
        LocalMedia localMedia;
        // A null list, or a null item taken from it, starts no upload. At most one upload starts
        // per result.
        if (arrayList != null && (localMedia = (LocalMedia) m_2.r0(arrayList)) != null) {
            UserinfoViewModel userinfoViewModel = this.viewModel;
            D_2.x(K_2.j(userinfoViewModel), null, null, new UserinfoViewModel$uploadAvatar$1(userinfoViewModel, localMedia, null), 3);
        }
    }
}
