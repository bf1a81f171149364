package unnamed;

import android.content.DialogInterface;
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity;
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;
import java.util.LinkedHashMap;

// DialogClickListener5LibraryCopies: kept out of the build (build-excludes.txt). DialogClickListener5's kinds 0
// (AiSoDldManagerActivity's delete dialog), 2 (HistoryFloorHolder's clear dialog) and the default
// (DldManagerActivity's delete dialog), moved unchanged: no file creates them; those dialogs' cancel buttons
// are set by their presenters (AiSoDldManagerPresenter, HistoryFloorHolder, DldPresenter), which do not
// report click type 18; the reporters named here (DldReportHelper, EventTracker, TrackParams, MapBuilders)
// are in no file.
final class DialogClickListener5LibraryCopies {
    public final int kind;

    private DialogClickListener5LibraryCopies(int i) {
        this.kind = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                int defaultCode = AiSoDldManagerActivity.DEFAULT_CODE;
                DldReportHelper.reportClick("18", null, null, null, 14);
                dialogInterface.dismiss();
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
                LinkedHashMap map = MapBuilders.linkedMapOf(new KeyValuePair("click_type", "18"));
                EventTracker.INSTANCE.track("881301010024", map);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
