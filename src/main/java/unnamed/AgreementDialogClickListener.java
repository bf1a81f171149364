/*
 * One click listener class serves both buttons of an AgreementDialog, chosen by mode: mode 0 runs
 * the deny path and any other mode runs the agree path. Each path calls the dialog's matching
 * listener if one is set, logs the choice under the tag AgreementDialog and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.AgreementDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class AgreementDialogClickListener implements DialogInterface.OnClickListener {
    public final AgreementDialog dialog;
    public final int mode;

    public AgreementDialogClickListener(AgreementDialog agreementDialog, int i) {
        this.mode = i;
        this.dialog = agreementDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                int i2 = AgreementDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Function1 function1 = this.dialog.interestListener;
                if (function1 != null) {
                    // When a listener is set, a null dialogInterface throws here, before the
                    // listener, the log or the dismiss can run.
                    Intrinsics.checkNotNull(dialogInterface);
                    function1.invoke(dialogInterface);
                }
                LogUtils.INSTANCE.i("AgreementDialog", "deny");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                int i3 = AgreementDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Function2 agreeListener = this.dialog.contentListener;
                if (agreeListener != null) {
                    Intrinsics.checkNotNull(dialogInterface);
                    // The agree listener also receives the dialog's interestChecked value, as it
                    // stands at the moment of the click.
                    agreeListener.invoke(dialogInterface, this.dialog.interestChecked);
                }
                LogUtils.INSTANCE.i("AgreementDialog", "agree");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
