/*
 * Click handler for the recommended-ad dialog's two choices, picked by the which value fixed at
 * construction: 0 enables personalized ads, and any other value disables them. Both paths store
 * the current time under the dialog show-time key, report an event (code 19 on the first path, 18
 * otherwise) and dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedAdDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedAdClickListener implements DialogInterface.OnClickListener {

    public final RecommendedAdDialog dialog;
    public final int which;

    public RecommendedAdClickListener(RecommendedAdDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(DialogInterface di, int i) {
        // Switches on the constructor's which, not on the button index i passed in by the dialog.
        switch (which) {
            case 0:
                int defaultType = RecommendedAdDialog.defaultType;
                RecommendedAdDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AppConfig.INSTANCE.putLong("key_recommend_ad_dialog_show_time", System.currentTimeMillis());
                dialog.reportEvent("0", "19");
                // The personal-ad manager's callback is cleared before the setting is turned on.
                ServiceLocator2.getPersonalAdManager().setCallback(null);
                SettingStore.INSTANCE.setPersonalAdEnabled(true);
                di.dismiss();
                break;
            default:
                int defaultType2 = RecommendedAdDialog.defaultType;
                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AppConfig.INSTANCE.putLong("key_recommend_ad_dialog_show_time", System.currentTimeMillis());
                SettingStore.INSTANCE.setPersonalAdEnabled(false);
                dialog.reportEvent("0", "18");
                di.dismiss();
                break;
        }
    }
}
