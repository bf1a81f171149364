/*
 * Opens a settings screen by name. jumpTo picks a context and an intent, maps the name to an
 * activity class, adds a new-task flag when the context is not an Activity, and starts the screen
 * through ActivityLauncher. It logs failures instead of throwing them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hihonor.search.feature.setting.ActiveSettingActivity;
import com.hihonor.search.feature.setting.InformationServiceAct;
import com.hihonor.search.feature.setting.ReferralServiceActivity;
import com.hihonor.search.feature.setting.SearchEngineActivity;
import com.hihonor.search.feature.setting.SearchScopeActivity;
import com.hihonor.search.feature.setting.SearchSettingActivity;
import com.hihonor.search.feature.setting.SettingTripartiteAgreementActivity;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.search.feature.setting.YOYOAiOptionsActivity;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import com.hihonor.search.utils.LogUtils;

public final class SettingNavigator {
    public final void jumpTo(String name, boolean isFinish, Context context, Intent intent, Bundle bundle) {
        Context appContext;
        LogUtils.INSTANCE.i("SettingJumpManager", name);
        Context context2 = context;
        // With no context given, the context from AppContextHolder2.getAppContext() is used
        // instead.
        if (context == null) {
            appContext = AppContextHolder2.getAppContext();
        } else {
            appContext = context2;
        }
        Intent intentTmp = intent == null ? new Intent() : intent;
        // A caller-supplied intent has all its flags cleared, which changes the caller's object; a
        // new intent starts with none.
        if (intent != null) {
            intent.setFlags(0);
        }
        // putExtras copies the bundle's entries into the intent, overwriting extras that have the
        // same keys.
        if (bundle != null) {
            intentTmp.putExtras(bundle);
        }
        // name must not be null: a switch on a null String throws NullPointerException, and this
        // happens outside the try below. An unknown name sets no target class, yet the intent is
        // still launched.
        switch (name) {
            case "YOYOAiOptionsActivity":
                intentTmp.setClass(appContext, YOYOAiOptionsActivity.class);
                break;
            case "SearchScopeActivity":
                // CLEAR_TOP | SINGLE_TOP reuses an existing instance; setFlags also overwrites any
                // flags set before.
                intentTmp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentTmp.setClass(appContext, SearchScopeActivity.class);
                break;
            case "ReferralServiceActivity":
                intentTmp.setClass(appContext, ReferralServiceActivity.class);
                break;
            // The key is spelled "SearchEnginActivity" while the class is SearchEngineActivity, so
            // callers must pass this exact spelling. The flags match the SearchScopeActivity case.
            case "SearchEnginActivity":
                intentTmp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentTmp.setClass(appContext, SearchEngineActivity.class);
                break;
            case "InformationServiceAct":
                intentTmp.setClass(appContext, InformationServiceAct.class);
                break;
            case "SettingsAboutActivity":
                intentTmp.setClass(appContext, SettingsAboutActivity.class);
                break;
            case "SearchSettingActivity":
                if (bundle != null) {
                    bundle.getString("tp_id");
                }
                intentTmp.setClass(appContext, SearchSettingActivity.class);
                break;
            case "ActiveSettingActivity":
                intentTmp.setClass(appContext, ActiveSettingActivity.class);
                break;
            case "YOYOAiSearchSettingActivity":
                intentTmp.setClass(appContext, YOYOAiSearchSettingActivity.class);
                break;
            case "SettingTripartiteAgreementActivity":
                intentTmp.setClass(appContext, SettingTripartiteAgreementActivity.class);
                break;
            default:
                break;
        }
        // Added after the switch so that setFlags inside the switch cannot wipe it. Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity.
        if (!(appContext instanceof Activity)) {
            intentTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (appContext instanceof Activity) {
                // Only this path forwards isFinish; the non-Activity launch passes false.
                ActivityLauncher.launch(ActivityLauncher.INSTANCE, intentTmp, (Activity) appContext, 1010101, 0, 0, isFinish, false, null, null, null, 920);
            } else {
                ActivityLauncher.launch(ActivityLauncher.INSTANCE, intentTmp, appContext, 0, 0, 0, false, false, null, null, null, 956);
            }
        } catch (Throwable th) {
            // Any Throwable from the launch is only logged, so callers get no sign of failure.
            LogUtils.INSTANCE.e("SettingJumpManager", th);
        }
    }
}
