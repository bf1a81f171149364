/*
 * Handles both buttons of the cross-file download dialog with one listener class, and the type
 * fixed at construction picks the branch. Each branch records the click through the dialog's
 * trackDialogClick together with the checkbox state, logs, and dismisses. Only the download branch
 * first hands that state to the dialog's callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.hihonor.search.feature.aiso.dialog.AiCrossFileDldDialog;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AiDialogClickListener implements DialogInterface.OnClickListener {
    // 0 for the cancel button, anything else for the download button
    public final int type;
    public final AiCrossFileDldDialog dialog;
    public final HwCheckBox checkBox;

    /**
     * The checkbox is kept rather than its value, so onClick reports whatever state it has at the
     * moment of the press.
     */
    public AiDialogClickListener(AiCrossFileDldDialog aiCrossFileDldDialog, HwCheckBox hwCheckBox, int i) {
        this.type = i;
        this.dialog = aiCrossFileDldDialog;
        this.checkBox = hwCheckBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i3) {
        AiCrossFileDldDialog aiCrossFileDldDialog = this.dialog;
        CompoundButton compoundButton = this.checkBox;
        int defaultCode;
        switch (this.type) {
            case 0:
                defaultCode = AiCrossFileDldDialog.DEFAULT_CODE;
                // Fails at once if the listener was built without a dialog, before any tracking
                // runs.
                Intrinsics.checkNotNullParameter(aiCrossFileDldDialog, "this$0");
                aiCrossFileDldDialog.trackDialogClick("0", "18", compoundButton.isChecked());
                LogUtils.INSTANCE.i("AiCrossFileDldDialog", "cancel");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                defaultCode = AiCrossFileDldDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(aiCrossFileDldDialog, "this$0");
                // The callback may be unset, and then only tracking and dismissal happen. When
                // set, it receives the checkbox state before the click is tracked.
                Function1 downloadChoiceCallback = aiCrossFileDldDialog.getCrossFileHelper();
                if (downloadChoiceCallback != null) {
                    downloadChoiceCallback.invoke(Boolean.valueOf(compoundButton.isChecked()));
                }
                aiCrossFileDldDialog.trackDialogClick("0", "19", compoundButton.isChecked());
                LogUtils.INSTANCE.i("AiCrossFileDldDialog", "download");
                // A null DialogInterface skips only the dismiss, since the callback and tracking
                // have already run by this point.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
