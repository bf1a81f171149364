/*
 * Handles a button click for one of four dialogs chosen by kind. Each branch dismisses the dialog
 * and reports a click with click type "18", each through a different reporting call and event.
 * Branch 0 and the default report before dismissing, while branches 1 and 2 dismiss first.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;

import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;

    public DialogClickListener5(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancel buttons: 0 the AI download manager's delete dialog (AiSoDldManagerPresenter), 1
        // AiSoHistoryActivity's, 2 the history floor's clear dialog (HistoryFloorHolder), the default
        // the download manager's delete dialog (DldPresenter).
        switch (this.kind) {
            case 0: {
                TrackingReporter2.reportClickEvent$default("18", null, null, null, 14);
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                CacheUtils.reportClick("H35", "18", null, null, null, null);
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                // linkedMapOf keeps tp_id ahead of click_type in the reported parameters.
                Tracking.tracker.report("881301112", MapsKt.linkedMapOf(new Pair("tp_id", "H00"), new Pair("click_type", "18")));
                return;
            }
            default: {
                LinkedHashMap map = MapsKt.linkedMapOf(new Pair("click_type", "18"));
                // Reports through onEvent with a map holding only click_type, unlike branch 2's
                // report call.
                Tracking.tracker.onEvent("881301010024", map);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
