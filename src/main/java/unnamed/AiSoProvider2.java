/*
 * Shows one of several dialogs on a FragmentActivity, chosen by the runtime type of an AiSoAppInfo
 * event: a personalized dialog, an authorization dialog in two variants, a negative-feedback
 * dialog, or a recommended-ad dialog placed on the dialog queue. A request that arrives while the
 * LiveDataHolder is not ready is parked in pendingDialog and not shown. The constructor attaches a
 * TaggedObserver to that holder's LiveData under the activity's lifecycle owner. The personalized
 * and auth paths add one to a stored show count only when the request's boolean flag is false, and
 * show errors are logged rather than propagated.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.aiso.dialog.AiSoPersonalizedDialog;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedAdDialog;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AiSoProvider2 {

    /**
     * May be null; the personalized, auth and feedback paths then return without showing anything,
     * and the constructor attaches no observer.
     */
    public final androidx.fragment.app.FragmentActivity activity;

    public final AisoResultViewModel dialogHost;

    /**
     * Gates showAiSoDialog: when it is non-null and not ready, the request is parked. A null
     * holder never blocks.
     */
    public final LiveDataHolder dialogState;

    /**
     * Records every request that passes the readiness gate, with all five arguments. It is set
     * before any dialog is built, so it is recorded even when demo mode or a show failure stops
     * the dialog.
     */
    public AiSoTaskInfo currentDialog;

    /**
     * Holds only the latest request made while not ready, since a newer one overwrites it, and any
     * request that passes the gate clears it.
     */
    public AiSoTaskInfo pendingDialog;

    /** A pending request whose dialog was dismissed while the entry was not ready; shown again once it is (TaggedObserver 15). */
    public AiSoTaskInfo restoreTask;

    public AiSoProvider2(androidx.fragment.app.FragmentActivity jVar, AisoResultViewModel aisoResultViewModel, LiveDataHolder liveDataHolder) {
        this.activity = jVar;
        this.dialogHost = aisoResultViewModel;
        this.dialogState = liveDataHolder;
        TaggedObserver taggedObserver = new TaggedObserver(this, 15);
        if (jVar == null) {
            return;
        }
        // The observer is attached only when a lifecycle owner is found and the holder exposes
        // non-null LiveData; otherwise nothing watches the readiness state.
        LifecycleOwner lifecycleOwner = Utils.findLifecycleOwner(jVar);
        if (lifecycleOwner == null || liveDataHolder == null) {
            return;
        }
        LiveData liveData = liveDataHolder.getLiveData();
        if (liveData != null) {
            liveData.observe(lifecycleOwner, taggedObserver);
        }
    }

    /**
     * Default-argument bridge: bit 4 nulls str2 and bit 8 nulls str3, and the final flag always
     * reaches showAiSoDialog as false.
     */
    public static void showDialogWithDefaults(AiSoProvider2 aiSoProvider2, AiSoAppInfo aiSoAppInfo, String str, String str2, String str3, int i) {
        if ((i & 4) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            str3 = null;
        }
        aiSoProvider2.showAiSoDialog(aiSoAppInfo, str, str2, str3, false);
    }

    /**
     * Bits 2, 4, 8 and 16 null str2, layoutCallback, searchKitStatusTask and startAction, and bit
     * 64 forces z to true. Mask 48 (16 | 32) from showAiSoDialog nulls only startAction, and mask
     * 44 (4 | 8 | 32) nulls the callback and the dismiss task; bit 32 is not read.
     */
    public static void showYoyoAiAuthDialog(AiSoProvider2 aiSoProvider2, String str, String str2, LayoutCallback layoutCallback, SearchKitStatusTask searchKitStatusTask, Function0 startAction, boolean z, int i) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        if ((i & 4) != 0) {
            layoutCallback = null;
        }
        if ((i & 8) != 0) {
            searchKitStatusTask = null;
        }
        if ((i & 16) != 0) {
            startAction = null;
        }
        if ((i & 64) != 0) {
            z = true;
        }
        aiSoProvider2.getClass();
        Intrinsics.checkNotNullParameter(str, "tpId");
        if (DeviceUtil2.isDemoMode()) {
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("AiSoProvider", StringFormat.concat("showYoyoAiAuthDialog: tpId: ", str, " subTpId: ", str2));
        DialogManager.dismissDialog("YOYOAISearchAuthDialog", null);
        androidx.fragment.app.FragmentActivity jVar = aiSoProvider2.activity;
        // layoutCallback gets FALSE on the null-activity, saved-state and exception paths, and
        // TRUE just before show is tried, so a throw from show produces TRUE followed by FALSE.
        if (jVar == null) {
            if (layoutCallback != null) {
                layoutCallback.invoke(Boolean.FALSE);
            }
            logUtils.i("AiSoProvider", "topActivity no FragmentActivity");
            return;
        }
        YOYOAISearchAuthDialog yOYOAISearchAuthDialog = new YOYOAISearchAuthDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tp_id", str);
        if (str2 != null) {
            bundle.putString("sub_tp_id", str2);
        }
        yOYOAISearchAuthDialog.setArguments(bundle);
        if (yOYOAISearchAuthDialog.isStateSaved()) {
            if (layoutCallback != null) {
                layoutCallback.invoke(Boolean.FALSE);
                return;
            }
            return;
        }
        yOYOAISearchAuthDialog.setLoadingFlag(true);
        // searchKitStatusTask becomes the dismiss action, startAction the start action, and the
        // cancel action is cleared.
        yOYOAISearchAuthDialog.onDismissAction = searchKitStatusTask;
        yOYOAISearchAuthDialog.setOnStartAction(startAction);
        yOYOAISearchAuthDialog.setOnCancelAction(null);
        try {
            if (layoutCallback != null) {
                layoutCallback.invoke(Boolean.TRUE);
            }
            androidx.fragment.app.FragmentManager supportFragmentManager = jVar.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            yOYOAISearchAuthDialog.show(supportFragmentManager, "YOYOAISearchAuthDialog");
            logUtils.i("AiSoProvider", "yoyoAiAuthDialog: " + z);
            // The count is read and written back plus one, and only after show returned without
            // throwing.
            if (z) {
                SettingStore settingStore = SettingStore.INSTANCE;
                settingStore.putValue("key_yoyo_aiso_dialog_show_times", settingStore.getYoyoAisoDialogShowTimes() + 1);
            }
        } catch (Throwable th) {
            if (layoutCallback != null) {
                layoutCallback.invoke(Boolean.FALSE);
            }
            LogUtils.INSTANCE.e("AiSoProvider", "showYOYOAISearchAuthDialog: err", th);
        }
    }

    /**
     * Readiness is checked first, then the event's runtime type selects the path; an event of none
     * of the four handled types throws CoroutineException.
     */
    public final void showAiSoDialog(AiSoAppInfo aiSoAppInfo, String str, String str2, String str3, boolean z) {
        Intrinsics.checkNotNullParameter(aiSoAppInfo, "event");
        Intrinsics.checkNotNullParameter(str, "tpId");
        LiveDataHolder liveDataHolder = this.dialogState;
        if (liveDataHolder != null && !liveDataHolder.isReady()) {
            AiSoTaskInfo aiSoTaskInfo = new AiSoTaskInfo(aiSoAppInfo, str, str2, str3, z);
            this.pendingDialog = aiSoTaskInfo;
            LogUtils.INSTANCE.i("AiSoProvider", "showAiSoDialog savePending " + aiSoTaskInfo);
            return;
        }
        this.pendingDialog = null;
        this.currentDialog = new AiSoTaskInfo(aiSoAppInfo, str, str2, str3, z);
        // Personalized path: the agree callback is an AiSoDialogCallback of kind 0, and tp_name is
        // set only for a non-null str2. The personalized-shown flag is stored before show, so it
        // stays set even if show throws.
        boolean z2 = aiSoAppInfo instanceof MessageException5;
        androidx.fragment.app.FragmentActivity jVar = this.activity;
        if (z2) {
            AiSoDialogCallback dialogCallback = new AiSoDialogCallback(this, 0);
            boolean z3 = !z;
            if (!DeviceUtil2.isDemoMode()) {
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("AiSoProvider", "showAiSoPersonalizedDialog: tpId: ".concat(str));
                DialogManager.dismissDialog("AiSoPersonalizedDialog", null);
                if (jVar == null) {
                    logUtils.i("AiSoProvider", "topActivity no FragmentActivity");
                    return;
                }
                AiSoPersonalizedDialog aiSoPersonalizedDialog = new AiSoPersonalizedDialog();
                Bundle bundle = new Bundle();
                bundle.putString("tp_id", str);
                if (str2 != null) {
                    bundle.putString("tp_name", str2);
                }
                aiSoPersonalizedDialog.setArguments(bundle);
                if (aiSoPersonalizedDialog.isStateSaved()) {
                    return;
                }
                aiSoPersonalizedDialog.agreeCallback = dialogCallback;
                aiSoPersonalizedDialog.cancelCallback = null;
                try {
                    SettingStore settingStore = SettingStore.INSTANCE;
                    settingStore.putValue("key_aiso_personalized_dialog_showed", Boolean.TRUE);
                    androidx.fragment.app.FragmentManager supportFragmentManager = jVar.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    aiSoPersonalizedDialog.show(supportFragmentManager, "AiSoPersonalizedDialog");
                    if (z3) {
                        settingStore.putValue("key_yoyo_aiso_dialog_show_times", settingStore.getYoyoAisoDialogShowTimes() + 1);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("AiSoProvider", "showAiSoPersonalizedDialog: err", th);
                    return;
                }
            }
            return;
        }
        if (aiSoAppInfo instanceof AuthDialogEvent) {
            // Authorized events get a layout callback and a dismiss task carrying z; unauthorized
            // ones get only a start action of kind 1. Both pass str3 as the sub id and !z as the
            // counting flag.
            if (((AuthDialogEvent) aiSoAppInfo).authorized) {
                showYoyoAiAuthDialog(this, str, str3, new LayoutCallback(this, 5), new SearchKitStatusTask(this, z), null, !z, 48);
                return;
            } else {
                showYoyoAiAuthDialog(this, str, str3, null, null, new AiSoDialogCallback(this, 1), !z, 44);
                return;
            }
        }
        if (aiSoAppInfo instanceof MessageException2) {
            LogUtils logUtils2 = LogUtils.INSTANCE;
            logUtils2.i("AiSoProvider", "showAiSoFeedBackDialog");
            DialogManager dialogManager = DialogManager.instance;
            // Unlike the personalized and auth paths, an existing feedback dialog is not replaced;
            // this call simply returns. The dialog gets no arguments.
            if (DialogManager.isDialogShowing("AiNegFeedBackDialog")) {
                logUtils2.i("AiSoProvider", "isDialogShowing");
                return;
            }
            if (jVar == null) {
                logUtils2.i("AiSoProvider", "topActivity no FragmentActivity");
                return;
            }
            AiNegFeedBackDialog aiNegFeedBackDialog = new AiNegFeedBackDialog();
            if (aiNegFeedBackDialog.isStateSaved()) {
                return;
            }
            try {
                androidx.fragment.app.FragmentManager supportFragmentManager2 = jVar.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                aiNegFeedBackDialog.show(supportFragmentManager2, "AiNegFeedBackDialog");
                return;
            } catch (Throwable th2) {
                LogUtils.INSTANCE.e("AiSoProvider", "AiSoFeedBackDialog: err", th2);
                return;
            }
        }
        // Only this path never reads the activity. The dialog is handed to the queue as a factory,
        // so it is built only when the queue calls it.
        if (!(aiSoAppInfo instanceof RecommendedAdEvent)) {
            throw new CoroutineException(0, 0, 0);
        }
        // The recommended-ad consent dialog for the page str, with its links' actions (AppTaskFunction's
        // dialog kind), on the dialog queue (as PrivacyLifecycle shows it).
        DialogManager.instance.enqueueDialog("RecommendedAdDialog", null, () -> (RecommendedAdDialog) new AppTaskFunction(str, 21).invoke());
    }
}
