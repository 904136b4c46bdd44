package com.drabeto.app.ui.main;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.drabeto.app.ui.main.viewmodel.MainState;
import com.drabeto.app.ui.main.viewmodel.MainViewModel;
import com.drabeto.common.AppManager;
import com.drabeto.common.base.activity.BaseViewModelActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.p_2;

import kotlinx.coroutines.D_2;

import app.model.Server;

import s3.t_2;

public final class MainActivityUpdater {
    public final MainActivity activity;
    public final String target;

    public MainActivityUpdater(MainActivity mainActivity, String target) {
        this.activity = mainActivity;
        this.target = target;
    }

    /**
     * Publishes str as the percent text and forces "0%" for null, unparsable or under-5 input.
     * Then passes a new onLoss continuation for target to D_2.x on the activity scope.
     */
    public final void applyPercent(String str) {
        String percent = str;
        Object result;
        try {
            t_2 value = null;
            if (str != null) {
                // Values below 5% are shown as "0%"
                double parsed = Double.parseDouble(p_2.j0(str, "%", ""));
                if (parsed >= 5.0d) {
                    value = t_2.a;
                }
            }
            if (value == null) {
                percent = "0%";
            }
            result = Result.constructor_impl(value);
        } catch (Throwable th) {
            result = Result.constructor_impl(ResultKt.createFailure(th));
            // A parse failure such as "abc%" also shows "0%", never the input text.
            percent = "0%";
        }
        Result.exceptionOrNull_impl(result);
        MainActivity mainActivity = this.activity;
        ((MainViewModel) mainActivity.getMViewModal()).uiState.setValue(MainState.copy$default((MainState) ((MainViewModel) mainActivity.getMViewModal()).uiState.getValue(), null, 0L, null, 0, 0, percent, null, null, 0, 0, null, null, null, null, 130943));
        D_2.x(mainActivity.scope, null, null, new MainActivity$monitorNet$1$onLoss$3(mainActivity, this.target, null), 3);
    }

    public final void updateProgress(float primary, float secondary) {
        ParcelableSnapshotMutableState userInfoState = AppManager.userInfoState;
        Server server = (Server) userInfoState.getValue();
        // Null user info stays null; otherwise primary is truncated toward zero, e.g. 42.9f
        // becomes 42.
        userInfoState.setValue(server != null ? Server.copy$default(server, (int) primary, null, null, null, 479) : null);
        BaseViewModelActivity viewModelActivity = this.activity;
        ParcelableSnapshotMutableState uiState = ((MainViewModel) viewModelActivity.getMViewModal()).uiState;
        MainState state = (MainState) ((MainViewModel) viewModelActivity.getMViewModal()).uiState.getValue();
        int secondaryValue = (int) secondary;
        // A truncated secondary below 5 shows as 0, e.g. 3.7f gives 0 and 7.2f gives 7.
        uiState.setValue(MainState.copy$default(state, null, 0L, null, (int) primary, secondaryValue < 5 ? 0 : secondaryValue, null, null, null, 0, 0, null, null, null, null, 130975));
    }
}
