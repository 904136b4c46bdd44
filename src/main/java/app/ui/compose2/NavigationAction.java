package app.ui.compose2;

import app.serialization.SerialKeys;
import app.serialization.SerialNames;
import app.serialization.SerialSchema;
import app.serialization.SerialTypes;
import app.serialization.SerialValues;

import com.drabeto.app.ui.setting.SettingsActivity;
import com.drabeto.app.ui.userinfo.UserinfoActivity;

import app.ui.support.UiSupport;

import core.UnitValue;
import lambda.Lambda0;
import router.Router;

/**
 * The action code picks the effect. 0 to 3 open routes, 4 and 5 start activities, and 6, 7, 16 and
 * 18 finish the current activity. 8 to 13 return serializer defaults. 14, 15, 17, 19, 20 and every
 * other code go back.
 */
public final class NavigationAction implements Lambda0 {
    public final int action;

    public NavigationAction(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The returned router is ignored, because build is called statically on the class.
                Router.getInstance();
                Router.build("/common/webview").withString("url", "https://client.provider.example/privacy/qa.html")
                        .navigation();
                return UnitValue.INSTANCE;
            case 1:
                Router.getInstance();
                Router.build("/app/feedback").navigation();
                return UnitValue.INSTANCE;
            case 2:
                Router.getInstance();
                Router.build("/common/webview").withString("url", "https://www.provider.example").navigation();
                return UnitValue.INSTANCE;
            case 3:
                Router.getInstance();
                Router.build("/common/webview").withString("url", "https://client.provider.example/privacy/agreement.html")
                        .navigation();
                return UnitValue.INSTANCE;
            case 4:
                UiSupport.startActivityByClass(SettingsActivity.class);
                return UnitValue.INSTANCE;
            case 5:
                UiSupport.startActivityByClass(UserinfoActivity.class);
                return UnitValue.INSTANCE;
            case 6:
                UiSupport.currentActivity().finish();
                return UnitValue.INSTANCE;
            case 7:
                UiSupport.currentActivity().finish();
                return UnitValue.INSTANCE;
            case 8:
                // Cases 8 to 13 return a value instead of UnitValue, so callers that pass these
                // codes must read the result.
                return SerialSchema.DEFAULT;
            case 9:
                return SerialTypes.DEFAULT;
            case 10:
                return SerialNames.DEFAULT;
            case 11:
                return SerialValues.DEFAULT;
            case 12:
                return SerialKeys.DEFAULT;
            case 13:
                return SerialTypes.SECONDARY;
            case 14:
                UiSupport.currentActivity().onBackPressed();
                return UnitValue.INSTANCE;
            case 15:
                UiSupport.currentActivity().onBackPressed();
                return UnitValue.INSTANCE;
            case 16:
                UiSupport.currentActivity().finish();
                return UnitValue.INSTANCE;
            case 17:
                UiSupport.currentActivity().onBackPressed();
                return UnitValue.INSTANCE;
            case 18:
                UiSupport.currentActivity().finish();
                return UnitValue.INSTANCE;
            case 19:
                UiSupport.currentActivity().onBackPressed();
                return UnitValue.INSTANCE;
            case 20:
                UiSupport.currentActivity().onBackPressed();
                return UnitValue.INSTANCE;
            // Any code above 20, and any negative code, ends up here.
            default:
                UiSupport.currentActivity().onBackPressed();
                return UnitValue.INSTANCE;
        }
    }
}
