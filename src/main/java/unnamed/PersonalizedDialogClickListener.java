/*
 * Handles both buttons of the personalized-search dialog, chosen by action: 0 takes the deny path,
 * any other value the agree path. Each path runs the dialog's matching callback if one is set,
 * sends a tracking event, logs and dismisses the given dialog interface when it is not null.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.dialog.AiSoPersonalizedDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.functions.Function0;

public final class PersonalizedDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final AiSoPersonalizedDialog dialog;

    public PersonalizedDialogClickListener(AiSoPersonalizedDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                AiSoPersonalizedDialog owner = this.dialog;
                int i2 = AiSoPersonalizedDialog.initialValue;
                // A missing cancelCallback is skipped, but tracking, logging and dismissal still
                // happen.
                Function0 function0 = owner.cancelCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                // Event codes 0 and 18 are sent for deny; agree below sends 0 and 19.
                owner.trackEvent("0", "18");
                LogUtils.INSTANCE.i("AiSoPersonalizedDialog", "deny");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                AiSoPersonalizedDialog owner2 = this.dialog;
                int i3 = AiSoPersonalizedDialog.initialValue;
                // Only agree writes key_switch_aiso_personalized, and writes it before calling
                // agreeCallback.
                SettingStore.INSTANCE.putValue("key_switch_aiso_personalized", Boolean.TRUE);
                Function0 function02 = owner2.agreeCallback;
                if (function02 != null) {
                    function02.invoke();
                }
                owner2.trackEvent("0", "19");
                LogUtils.INSTANCE.i("AiSoPersonalizedDialog", "agree");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
