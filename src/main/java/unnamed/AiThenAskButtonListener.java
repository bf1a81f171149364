/*
 * One dialog click listener serves both buttons of the AI follow-up dialog, and the index picks
 * which one it acts as. Each path reports a tracking event that carries the current selection,
 * runs the dialog's optional action and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.dialog.AiThenAskDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AiThenAskButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AiThenAskDialog dialog;
    public final ValueHolder2 selection;

    public AiThenAskButtonListener(AiThenAskDialog aiThenAskDialog, ValueHolder2 valueHolder2, int index) {
        this.index = index;
        this.dialog = aiThenAskDialog;
        this.selection = valueHolder2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        ValueHolder2 selection = this.selection;
        AiThenAskDialog dialog = this.dialog;
        // Index 0 reports event code "18" and runs the confirm action. Every other index reports
        // "19" and runs the cancel action.
        switch (index) {
            case 0: {
                int initialValue = AiThenAskDialog.initialValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(selection, "$isSelected");
                // selection.value is cast to String. A holder carrying another type throws
                // ClassCastException here, before any action runs.
                dialog.trackEvent("0", "18", (String) selection.value);
                // A dialog built without a confirm action still records the event and closes.
                Function0 confirmAction = dialog.getConfirmAction();
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                // Dismissal happens whether or not an action ran, so the caller needs no further
                // call to close the dialog.
                dialogInterface.dismiss();
                return;
            }
            default: {
                int initialValue = AiThenAskDialog.initialValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(selection, "$isSelected");
                dialog.trackEvent("0", "19", (String) selection.value);
                Function0 suspendFunction22 = dialog.getCancelAction();
                if (suspendFunction22 != null) {
                    suspendFunction22.invoke();
                }
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
