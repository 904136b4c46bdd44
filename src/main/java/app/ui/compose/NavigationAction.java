/*
 * Maps an integer action code to one navigation effect when this no-argument callback is invoked.
 * The effect is an ARouter route, an activity start by class, or a finish or back press on the
 * activity that UiSupport reports as current. The code is fixed at construction, so each instance
 * repeats the same effect and returns Unit.
 */
package app.ui.compose;

import com.drabeto.app.ui.setting.SettingsActivity;
import com.drabeto.app.ui.userinfo.UserinfoActivity;

import app.ui.support.UiSupport;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action code picks the effect. 0 to 3 open routes, 4 and 5 start activities, and 6, 7, 16 and
 * 18 finish the current activity. 14, 15, 17, 19, 20 and every other code go back.
 */
public final class NavigationAction implements Function0<Unit> {
    public final int action;

    public NavigationAction(int action) {
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        // Codes 8 through 13 have no case, so an action of 9, for example, falls to the default
        // and goes back.
        switch (this.action) {
            case 0:
                // Cases 0, 2 and 3 build the same /common/webview route and differ only in the url
                // string extra passed with it.
                ARouter.getInstance().build("/common/webview").withString("url", "https://client.provider.example/privacy/qa.html")
                        .navigation();
                return Unit.INSTANCE;
            case 1:
                ARouter.getInstance().build("/app/feedback").navigation();
                return Unit.INSTANCE;
            case 2:
                ARouter.getInstance().build("/common/webview").withString("url", "https://www.provider.example").navigation();
                return Unit.INSTANCE;
            case 3:
                ARouter.getInstance().build("/common/webview").withString("url", "https://client.provider.example/privacy/agreement.html")
                        .navigation();
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 start their activity by class through UiSupport instead of through
                // an ARouter path.
                UiSupport.startActivityByClass(SettingsActivity.class);
                return Unit.INSTANCE;
            case 5:
                UiSupport.startActivityByClass(UserinfoActivity.class);
                return Unit.INSTANCE;
            case 6:
                // The finishing and back cases act on whatever activity UiSupport.currentActivity
                // returns at call time, not on one captured when the instance was built.
                UiSupport.currentActivity().finish();
                return Unit.INSTANCE;
            case 7:
                UiSupport.currentActivity().finish();
                return Unit.INSTANCE;
            case 14:
                // onBackPressed leaves the outcome to the activity's own back handling, whereas
                // the finish cases close the activity directly.
                UiSupport.currentActivity().onBackPressed();
                return Unit.INSTANCE;
            case 15:
                UiSupport.currentActivity().onBackPressed();
                return Unit.INSTANCE;
            case 16:
                UiSupport.currentActivity().finish();
                return Unit.INSTANCE;
            case 17:
                UiSupport.currentActivity().onBackPressed();
                return Unit.INSTANCE;
            case 18:
                UiSupport.currentActivity().finish();
                return Unit.INSTANCE;
            case 19:
                UiSupport.currentActivity().onBackPressed();
                return Unit.INSTANCE;
            case 20:
                UiSupport.currentActivity().onBackPressed();
                return Unit.INSTANCE;
            // Any code above 20, and any negative code, ends up here.
            default:
                UiSupport.currentActivity().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
