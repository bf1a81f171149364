/*
 * Handles button clicks of the privacy change dialog, branching on the type given at construction.
 * Type 0 records agreement, stores the protocol flag, starts signing and posts events that restore
 * the keyboard and the guide config. Type 1 records refusal, closes the keyboard and shuts down
 * all activities. Any other type stores the flag, signs, and posts the same events as agreement,
 * but leaves LocalTagStore unchanged. Every branch dismisses the dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.Handler;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeDialog;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Lazy;

public final class PrivacyChangeClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PrivacyChangeDialog dialog;

    public PrivacyChangeClickListener(PrivacyChangeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Stored as Integer 1 under "protocol_conddition" in "app_sp_file" by both accepting
        // branches.
        Integer agreed = 1;
        int action = this.type;
        boolean noticeFallback = false;
        PrivacyChangeDialog privacyChangeDialog = this.dialog;
        switch (action) {
            case 0: {
                // agree
                int defaultType = PrivacyChangeDialog.defaultType;
                Intrinsics.checkNotNullParameter(privacyChangeDialog, "this$0");
                Lazy tagStore = LocalTagStore.lazyFlag5;
                // The agree state is updated before the dialog is dismissed and before anything is
                // stored.
                LocalTagStore.instance.updateAgreeState(true);
                dialogInterface.dismiss();
                // The flag is saved before signing starts, so it is recorded even if signing does
                // not complete.
                SpUtils.put(AppContextHolder2.getContext(), "app_sp_file", "protocol_conddition", agreed);
                // The second flag (sign the privacy statement) is true only when the privacy
                // statement changed too; noticeFallback stays false.
                ServiceLocator2.getPrivacySignWithoutLoginManager().signAmsCommonAgreement(true,
                        privacyChangeDialog.getPrivacyStatementInfo() != null ? true : noticeFallback);
                // These events are posted only after the agreement is stored and the signing is
                // started.
                LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
                liveEventBus.get("RECOMMEND_PRIVACY_EVENT", String.class).post("event_recover_keyboard");
                liveEventBus.get("GuideConfigChangeEvent", String.class).post("GuideConfigEventPrivacyAgree");
                return;
            }
            case 1: {
                // disagree: close the app
                int defaultType = PrivacyChangeDialog.defaultType;
                Intrinsics.checkNotNullParameter(privacyChangeDialog, "this$0");
                // The close-keyboard event goes out before the refusal is recorded and the dialog
                // is dismissed.
                LiveEventBus.INSTANCE.get("RECOMMEND_PRIVACY_EVENT", String.class).post("event_close_keyboard");
                Lazy tagStore = LocalTagStore.lazyFlag5;
                LocalTagStore.instance.updateAgreeState(false);
                dialogInterface.dismiss();
                CopyOnWriteArrayList activities = ActivityStack.activities;
                LogUtils.INSTANCE.i("LocalActivityManager", "exitApp");
                // Finishes every tracked activity with flags true, false, false.
                ActivityStack.finishAllActivities(true, false, false);
                // All pending callbacks and messages on the cached handler are removed first, so
                // only the GestureActionTask(5) posted for 400 ms later runs afterwards.
                Lazy handlerHolder = ActivityStack.cache;
                ((Handler) handlerHolder.getValue()).removeCallbacksAndMessages(null);
                ((Handler) handlerHolder.getValue()).postDelayed(new GestureActionTask(5), 400L);
                return;
            }
            default: {
                int defaultType = PrivacyChangeDialog.defaultType;
                Intrinsics.checkNotNullParameter(privacyChangeDialog, "this$0");
                dialogInterface.dismiss();
                // Unlike type 0, this branch does not touch LocalTagStore's agree state.
                SpUtils.put(AppContextHolder2.getContext(), "app_sp_file", "protocol_conddition", agreed);
                // Signs with the first flag false and the second always true, whatever the privacy
                // statement info holds.
                ServiceLocator2.getPrivacySignWithoutLoginManager().signAmsCommonAgreement(false, true);
                LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
                liveEventBus.get("RECOMMEND_PRIVACY_EVENT", String.class).post("event_recover_keyboard");
                liveEventBus.get("GuideConfigChangeEvent", String.class).post("GuideConfigEventPrivacyAgree");
                return;
            }
        }
    }
}
