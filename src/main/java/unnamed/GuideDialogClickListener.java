/*
 * Handles a button click on a GuideDialog by dismissing it and reporting one of two codes, chosen
 * by the type given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.mainpage.presentation.view.guide.GuideDialog;
import kotlin.jvm.internal.Intrinsics;

public final class GuideDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects code "18"; every other value selects "32".
     */
    public final int type;
    public final GuideDialog dialog;

    public GuideDialogClickListener(GuideDialog guideDialog, int i) {
        this.type = i;
        this.dialog = guideDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        GuideDialog guideDialog = this.dialog;
        switch (type) {
            case 0: {
                // Read only so that GuideDialog is initialized.
                int initFlag = GuideDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(guideDialog, "this$0");
                // The code string is passed to dismissAndReport unchanged; which button was
                // clicked (i) does not affect the result.
                guideDialog.dismissAndReport("18");
                return;
            }
            default: {
                // Read only so that GuideDialog is initialized.
                int initFlag = GuideDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(guideDialog, "this$0");
                guideDialog.dismissAndReport("32");
                return;
            }
        }
    }
}
