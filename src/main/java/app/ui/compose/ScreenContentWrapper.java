/*
 * Adapts one of seven screen or placeholder composables to a two-argument lambda. kind picks the
 * target and changedFlags is fixed at construction. invoke casts the first argument to i, ignores
 * the second, forwards the adjusted flags and returns the UnitValue singleton.
 */
package app.ui.compose;

import androidx.compose.runtime.i;

import app.ui.support.UiSupport;
import app.util.AppHelpers;

import core.UnitValue;
import lambda.Lambda2;
import nodes.NodeScreens;

public final class ScreenContentWrapper implements Lambda2 {
    /**
     * Values 0 to 5 pick a specific composable; any other value falls through to
     * NoNodesPlaceholder.
     */
    public final int kind;
    public final int changedFlags;

    /**
     * The parameter order is flags first, then kind, the reverse of the field declarations, so
     * callers must pass them in that order.
     */
    public ScreenContentWrapper(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Every kind sets the lowest bit of changedFlags before passing the flags through
                // RuntimeCalls.updateChangedFlags.
                UiSupport.AboutSection((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 1:
                UiSupport.TerminalInfoCard((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 2:
                app.ui.compose.CommonScreens.NetworkInfoScreen((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 3:
                app.ui.compose.CommonScreens.c((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 4:
                AppHelpers.NoAppsPlaceholder((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 5:
                UiSupport.NoLogsPlaceholder((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            default:
                NodeScreens.NoNodesPlaceholder((i) obj, androidx.compose.runtime.RuntimeCalls.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
