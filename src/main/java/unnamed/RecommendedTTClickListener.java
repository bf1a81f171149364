/*
 * Button listener for a recommendation dialog, where behavior depends only on classId and the
 * clicked button index is not read. Both branches save the current time under
 * key_eu_tt_dialog_show_time and report event "0" with code "19" or "18". Both then dismiss the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedTTDialog;

public final class RecommendedTTClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final RecommendedTTDialog dialog;

    public RecommendedTTClickListener(RecommendedTTDialog recommendedTTDialog, int i) {
        this.classId = i;
        this.dialog = recommendedTTDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        RecommendedTTDialog recommendedTTDialog = this.dialog;
        switch (i2) {
            case 0:
                AppConfig store = AppConfig.store;
                store.putValue("key_eu_tt_dialog_show_time", System.currentTimeMillis());
                RecommendedTTDialog.reportEvent("0", "19");
                // Only this branch also stores key_switch_eu_tt_local as true.
                store.putValue("key_switch_eu_tt_local", Boolean.TRUE);
                dialogInterface.dismiss();
                return;
            default:
                AppConfig.store.putValue("key_eu_tt_dialog_show_time", System.currentTimeMillis());
                RecommendedTTDialog.reportEvent("0", "18");
                dialogInterface.dismiss();
                return;
        }
    }
}
