/*
 * Handles a button press on the local AI search agreement dialog, picking the deny or the agree
 * path from the action type fixed at construction. Both paths report a dialog event, log, dismiss
 * the dialog and then run one of the dialog's optional listeners. Only the agree path writes
 * settings.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AiSoAgreementClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the deny path; any other value selects the agree path.
     */
    public final int actionType;
    public final LocalAiSoAgreementDialog dialog;

    public AiSoAgreementClickListener(LocalAiSoAgreementDialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.actionType;
        LocalAiSoAgreementDialog this$0 = this.dialog;
        switch (type) {
            case 0:
                int denyStable = LocalAiSoAgreementDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.reportDialogEvent("0", "18");
                LogUtils.INSTANCE.i("LocalAiSoAgreementDialog", "deny");
                // The dialog is dismissed before the listener runs, so the callback finds it
                // already closed.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                Function0<Unit> function0 = this$0.primaryListener;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                int agreeStable = LocalAiSoAgreementDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int intValue = this$0.getShowCount();
                SettingStore SETTINGS = SettingStore.INSTANCE;
                // When the dialog's show count is 0, the show-times setting is stored as -1 before
                // the switch is turned on.
                if (intValue == 0) {
                    SETTINGS.putValue("key_aiso_local_search_show_times", -1);
                }
                SETTINGS.putValue("key_switch_aiso_local_search", Boolean.TRUE);
                this$0.reportDialogEvent("0", "19");
                LogUtils.INSTANCE.i("LocalAiSoAgreementDialog", "agree");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // secondaryListener is the agree callback here; when it is null nothing more runs.
                Function0<Unit> function02 = this$0.secondaryListener;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
