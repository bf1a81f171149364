/*
 * Handles the two buttons of the AI search authorisation dialog: action 0 declines and any other
 * action agrees. Declining records the event, marks the enhanced service as shown, dismisses the
 * dialog and runs its cancel callback. Agreeing walks the dialog's items twice. The first pass
 * turns on the switches that match enabled TextDialogItem entries. The second sends the switch
 * keys of enabled EnhancedServiceAppBean entries in the background. It then records the event,
 * marks the service as shown, dismisses the dialog and may reset the local search show count.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set per button when the listener is built; 0 selects the deny path and every other value the
     * agree path.
     */
    public final int action;
    public final YOYOAISearchAuthDialog dialog;

    public AuthDialogClickListener(YOYOAISearchAuthDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        YOYOAISearchAuthDialog dialog = this.dialog;
        switch (action) {
            case 0:
                int denyFlag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                // Throws NullPointerException if the dialog reference is null, before any tracking
                // runs.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.trackEvent("0", "18");
                dialog.markEnhanceServiceShowed();
                LogUtils.INSTANCE.i("YOYOAISearchAuthDialog", "deny");
                // The interface can be null, in which case dismissal is skipped but the cancel
                // callback still runs.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // Runs after dismissal; with no cancel action set, the deny path simply ends.
                Function0 cancelAction = dialog.getOnCancelAction();
                if (cancelAction != null) {
                    cancelAction.invoke();
                    return;
                }
                return;
            default:
                int agreeFlag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only TextDialogItem entries that are enabled act here; other item types are
                // handled in the pass over service beans below.
                Iterable items = (Iterable) dialog.getItems();
                ArrayList permissionItems = new ArrayList();
                for (Object obj : items) {
                    if (obj instanceof TextDialogItem) {
                        permissionItems.add(obj);
                    }
                }
                for (TextDialogItem permissionItem : (ArrayList<TextDialogItem>) permissionItems) {
                    if (permissionItem.enabled) {
                        // The kind holds the permission type: 1 turns the enhanced service on
                        // (AuthEvent), 2 opens the cross switch, 3 turns on the YoYo AI switch, and 4 only
                        // refreshes switch state. Any other value does nothing.
                        int type = permissionItem.kind;
                        // Kinds 2, 3 and 4 each end by invoking the start action when one is set,
                        // so two enabled items of these kinds invoke it twice; kind 1 never
                        // invokes it.
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type == 4) {
                                        FeatureFlags.refresh();
                                        Function0 startAction = dialog.getOnStartAction();
                                        if (startAction != null) {
                                            startAction.invoke();
                                        }
                                    }
                                } else {
                                    YoYoAiSwitchManager.instance.getClass();
                                    YoYoAiSwitchManager.setYoYoAiSwitch(true);
                                    // The cross switch is opened here only for a cancelable
                                    // dialog, and the personalised setting below is stored only
                                    // when the dialog shows its title.
                                    if (dialog.isCancelable()) {
                                        dialog.openCrossSwitch();
                                        FeatureFlags.refresh();
                                    }
                                    if (dialog.isShowTitle()) {
                                        SettingStore.INSTANCE.putValue("key_switch_aiso_personalized", Boolean.TRUE);
                                    }
                                    Function0 startAction = dialog.getOnStartAction();
                                    if (startAction != null) {
                                        startAction.invoke();
                                    }
                                }
                            } else {
                                dialog.openCrossSwitch();
                                FeatureFlags.refresh();
                                Function0 startAction = dialog.getOnStartAction();
                                if (startAction != null) {
                                    startAction.invoke();
                                }
                            }
                        } else {
                            ExternalSwitchManager.instance.getClass();
                            // AuthEvent runs on a background dispatcher, so the dialog may be
                            // dismissed before it finishes.
                            CoroutineLauncher.launch(CoroutineDispatchers.background(), new AuthEvent("1", null));
                        }
                    }
                }
                // A second pass over the same items; filtering by type means one list can mix
                // permission items and service beans.
                Iterable serviceItems = (Iterable) dialog.getItems();
                ArrayList serviceBeans = new ArrayList();
                for (Object obj : serviceItems) {
                    if (obj instanceof EnhancedServiceAppBean) {
                        serviceBeans.add(obj);
                    }
                }
                ArrayList enabledBeans = new ArrayList();
                for (EnhancedServiceAppBean enhancedServiceAppBean : (ArrayList<EnhancedServiceAppBean>) serviceBeans) {
                    if (enhancedServiceAppBean.enabled) {
                        enabledBeans.add(enhancedServiceAppBean);
                    }
                }
                // The switch keys of the enabled beans.
                ArrayList switchKeys = new ArrayList(enabledBeans.size());
                Iterator iterator = enabledBeans.iterator();
                while (iterator.hasNext()) {
                    switchKeys.add(((EnhancedServiceAppBean) iterator.next()).switchKey);
                }
                // An empty key list becomes null, so no background request is sent when no bean is
                // enabled; for two enabled beans with keys A and B, one SwitchIntellInfoCoroutine
                // receives [A, B].
                if (!(!switchKeys.isEmpty())) {
                    switchKeys = null;
                }
                if (switchKeys != null) {
                    ExternalSwitchManager.instance.getClass();
                    CoroutineLauncher.launch(CoroutineDispatchers.background(), new SwitchIntellInfoCoroutine("1", switchKeys, null));
                }
                // Switch work is launched before dismissal, the reverse of the deny path.
                dialog.markEnhanceServiceShowed();
                dialog.trackEvent("0", "19");
                LogUtils.INSTANCE.i("YOYOAISearchAuthDialog", "agree");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // A show count of 0 is overwritten with -1 in SettingStore; any other count is
                // left as it is.
                if (dialog.getShowTimes() == 0) {
                    SettingStore.INSTANCE.putValue("key_aiso_local_search_show_times", -1);
                    return;
                }
                return;
        }
    }
}
