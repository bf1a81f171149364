/*
 * Handles a two-argument dialog callback on the agreement screen; the arguments are a
 * DialogInterface and a Boolean. The int given at construction picks the branch. Value 0 passes
 * the Boolean to the activity's onAgree, and any other value runs the full post-consent setup.
 * That setup stores the protocol flag and fills in personal-ad and recommendation-personalisation
 * defaults only where none were stored. It then pushes the resulting switch state to the
 * recommendation CP list, the ad SDK and the connection mode, and enables analytics. Finally it
 * starts services, posts an event, closes the screen and may launch a suggested app.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;

import com.hihonor.hianalytics.util.HiAnalyticTools;
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementAgreeHandler implements Function2 {
    public final AgreementActivity activity;
    public final int ownerClass;

    public AgreementAgreeHandler(AgreementActivity activity, int classOwner) {
        this.ownerClass = classOwner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit done = Unit.INSTANCE;
        int mode = this.ownerClass;
        AgreementActivity mockList2 = this.activity;
        DialogInterface dialogInterface = (DialogInterface) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        boolean agreed = (Boolean) obj2;
        if (mode == 0) {
            int flag = AgreementActivity.defaultFlag;
            Intrinsics.checkNotNullParameter(mockList2, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
            mockList2.onAgree(agreed, null);
            return done;
        }
        int flag = AgreementActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(mockList2, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
        // Marks recommendation consent on the activity before any setup step runs.
        mockList2.recommendAgreed = true;

        AreaControl.checkAreaIfNeeded$default(true, 6);
        AnimFeatureFlags.enable(true);
        AgreementActivity.reportSwitchStatus(true);

        Integer protocolFlag = 1;
        SpUtils.put(AppContextHolder2.getContext(), "app_sp_file", "protocol_conddition", protocolFlag);

        SettingStore settingStore24 = SettingStore.INSTANCE;
        settingStore24.getClass();
        MMKV mmkv = (MMKV) settingStore24.store;

        // The default of true is written only when the key was never stored at all, so an earlier
        // choice, even false, is kept. Both the area check and the feature check must also pass.
        boolean hasPersonalAd = mmkv.contains("key_switch_personal_ad");

        if (!hasPersonalAd && AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
            settingStore24.setPersonalAdEnabled(true);
        }

        boolean hasPersonalise = false;
        // A failure while reading the preferences is only logged and then treated as "not stored",
        // so the personalisation default of true is still written.
        try {
            hasPersonalise = mockList2.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE).contains("recommend_personalise");
        } catch (Throwable status0) {
            LogUtils.INSTANCE.e("SharePrefUtil", "contains error:" + status0);
        }
        if (!hasPersonalise) {
            FeatureGate.setRecommendPersonalised(true);
        }

        // Example: when personalisation is on (stored or just defaulted), personalised is 1 and
        // the intelligent-recommendation state is 2; when it is off, both are 0.
        int personalised = FeatureGate.isRecommendPersonalised() ? 1 : 0;

        int personaliseState;
        if (personalised != 0) {
            personaliseState = 2;
        } else {
            personaliseState = 0;
        }

        FeatureGate.setIntelligentRecommendation(personaliseState);
        List cpList = PrivacyControlManager.getRecommendCpList();

        // A null list skips both the update and the save. Otherwise every CP gets the same 0/1
        // switch value before the whole list is written back.
        if (cpList != null) {
            Iterator cpIterator = ((Iterable) cpList).iterator();
            while (cpIterator.hasNext()) {
                ((SettingCpBean) cpIterator.next()).setSwitchStatus(personalised);
            }
            PrivacyControlManager.saveRecommendCpList(cpList);
        }

        Context appContext = mockList2.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        HonorAdSdk.init(appContext);

        // The connection mode changes only when personalisation is on. It becomes 1 or 3 depending
        // on FeatureFlags2.isFeatureD(); otherwise it is left as it was.
        if (personalised != 0) {
            if (FeatureFlags2.isFeatureD()) {
                ConnectionChecker.setMode(1);
            } else {
                ConnectionChecker.setMode(3);
            }
        }

        Tracker2 tracker = Tracking.tracker;
        tracker.getClass();
        HiAnalyticTools.enableReport(true);

        AppCoroutineScope scope = AppCoroutineScope.INSTANCE;

        // The reporting job runs on the IO dispatcher in the app-wide scope, so invoke returns
        // without waiting for it.
        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ReportEnableJob(tracker, null), 2);

        WallpaperHelper.refreshWallpaper(WallpaperSource.PRIVACY_ACCEPT);

        int cardTextSize3 = ServiceInitializer.state;

        Context taskContext = mockList2.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(taskContext, "getApplicationContext(...)");

        MultiActionLambda taskLambda = new MultiActionLambda(17);
        ServiceInitializer.initialize(taskContext, new TrackerComponent(), taskLambda);

        LocalTagStore.instance.updateAgreeState(true);

        PushManager.initialize(false);

        LiveEventBus.INSTANCE.get("RECOMMEND_PRIVACY_EVENT", String.class).post("AgreementAgreeEvent");
        // The activity is still used after this call: its intent extras are read below.
        mockList2.finishIfPossible();

        BaseBundle extras = mockList2.getIntent().getExtras();
        // An app is started only when the extras hold app_sug_pkg and the package manager returns
        // a launch intent for that package; otherwise nothing more happens.
        if (extras != null) {
            String packageName = extras.getString("app_sug_pkg");

            if (packageName != null) {
                Intent launchIntent = mockList2.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    mockList2.startActivity(launchIntent);
                }
            }
        }

        return done;
    }
}
