package unnamed;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity;
import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;

import java.util.LinkedHashMap;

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
        // Cases 1 and 2 dismiss before reporting, while case 0 and the default report first. Any
        // kind other than 0, 1 or 2 falls to the default branch.
        switch (this.kind) {
            case 0: {
                int defaultCode = AiSoDldManagerActivity.DEFAULT_CODE;
                DldReportHelper.reportClick("18", null, null, null, 14);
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
                int defaultCode = HistoryFloorHolder.DEFAULT_CODE;
                dialogInterface.dismiss();
                EventTracker.INSTANCE.track("881301112", TrackParams.of("tp_id", "H00", "click_type", "18"));
                return;
            }
            default: {
                int defaultCode = DldManagerActivity.DEFAULT_CODE;
                LinkedHashMap map = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("click_type", "18")});
                EventTracker.INSTANCE.track("881301010024", map);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
