package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;

/**
 * Shared dismiss handler for four dialogs. kind selects which click report is sent, and every
 * branch reports click type "18".
 */
public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;

    public DialogClickListener5(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Case 1 (AiSoHistoryActivity's cancel) is the kind a file creates; case 0 (the AI download
        // manager), case 2 (the history floor) and the default (the download manager) are in
        // DialogClickListener5LibraryCopies.java: those dialogs set their own cancel buttons.
        switch (this.kind) {
            case 1:
            default: {
                int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                CacheUtils.reportClick("H35", "18", null, null, null, null);
                return;
            }
        }
    }
}
