/*
 * Handles the two buttons of the negative-feedback second confirmation dialog. buttonType 0
 * dismisses the dialog and passes the first checked NegativeWord to the dialog's confirm callback.
 * Any other value dismisses the dialog and calls its cancel callback. Both branches dismiss before
 * calling their callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NegConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means confirm and every other value means cancel; the button index that onClick receives
     * is not used.
     */
    public final int buttonType;
    
    public final NegSecondConfirmDialog dialog;

    public NegConfirmClickListener(NegSecondConfirmDialog dialog, int i) {
        this.buttonType = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int buttonType = this.buttonType;
        final NegSecondConfirmDialog negSecondConfirmDialog = this.dialog;
        if (buttonType == 0) {
            final boolean sShowAgain = NegSecondConfirmDialog.confirmedOnce;
            // Throws if the dialog reference is null, before the dialog is dismissed.
            Intrinsics.checkNotNullParameter(negSecondConfirmDialog, "this$0");
            dialogInterface.dismiss();
            Function1 function12 = negSecondConfirmDialog.onConfirmListener;
            List list = negSecondConfirmDialog.negativeWords;
            // Pass the first checked word, or null if none is checked.
            NegativeWord checkedWord = null;
            // A null word list is skipped, so the callback gets null. For a list [a unchecked, b
            // checked, c checked], b is passed and c is never looked at.
            if (list != null) {
                for (Object item : list) {
                    if (((NegativeWord) item).isCheck()) {
                        checkedWord = (NegativeWord) item;
                        break;
                    }
                }
            }
            function12.invoke(checkedWord);
        } else {

            final boolean sShowAgain1 = NegSecondConfirmDialog.confirmedOnce;
            Intrinsics.checkNotNullParameter(negSecondConfirmDialog, "this$0");
            dialogInterface.dismiss();
            // The cancel callback takes no argument, so the checked state of the words plays no
            // part here.
            negSecondConfirmDialog.onCancelListener.invoke();
        }
    }
}
