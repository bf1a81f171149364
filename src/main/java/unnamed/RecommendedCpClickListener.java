/*
 * Handles the two buttons of the recommended content-provider dialog. Action 0 accepts: it
 * dismisses the dialog, turns personalised recommendation on, moves intelligent recommendation
 * from 0 to 2, and gives every stored recommended provider switch status 1 before saving the list
 * again. It then reports event 19 and signs further agreements. Any other action posts a
 * close-keyboard event, dismisses the dialog and reports event 18.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedCpListDialog;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedCpClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final RecommendedCpListDialog dialog;

    public RecommendedCpClickListener(RecommendedCpListDialog recommendedCpListDialog, int i) {
        this.action = i;
        this.dialog = recommendedCpListDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The branch comes from the action given at construction; the button index i passed in by
        // the dialog is not read.
        switch (this.action) {
            case 0:
                int i2 = RecommendedCpListDialog.defaultType;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                dialogInterface.dismiss();
                ServiceLocator2.getFeatureGate().getClass();
                FeatureGate.setRecommendPersonalised(true);
                ServiceLocator2.getFeatureGate().getClass();
                // Only a value of 0 is changed to 2; any other stored value is kept.
                if (FeatureGate.getIntelligentRecommendation() == 0) {
                    ServiceLocator2.getFeatureGate().getClass();
                    FeatureGate.setIntelligentRecommendation(2);
                }
                ServiceLocator2.getPrivacyControlManager().getClass();
                List list = PrivacyControlManager.getRecommendCpList();
                // With a null list the switch updates and the save are skipped, but the event
                // report and the agreement signing below still run.
                if (list != null) {
                    // Each bean in the same list object gets switch status 1 before that list is
                    // saved back.
                    Iterator it = ((Iterable) list).iterator();
                    while (it.hasNext()) {
                        ((SettingCpBean) it.next()).setSwitchStatus(1);
                    }
                    ServiceLocator2.getPrivacyControlManager().getClass();
                    if (AreaControl.isDr3()) {
                        FeatureFlags2.isFeatureC();
                    }
                    Throwable thExceptionOrNull = ResultValue.exceptionOrNull(null);
                    if (thExceptionOrNull != null) {
                        LogUtils.INSTANCE.i("PrivacyControlManager", "isSupportTTArea", thExceptionOrNull.getMessage());
                    }
                    ServiceLocator2.getPrivacyControlManager().getClass();
                    PrivacyControlManager.saveRecommendCpList(list);
                }
                // The accept branch reports 19, after the settings change; the other branch
                // reports 18.
                this.dialog.reportEvent("0", "19");
                // Personalised recommendation was agreed: its agreements (1116, 1117) are signed.
                PrivacySignWithoutLoginManager privacySync = ServiceLocator2.getPrivacySignWithoutLoginManager();
                privacySync.signAdditionalAgreements();
                break;
            default:
                int i3 = RecommendedCpListDialog.defaultType;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                // The close-keyboard event is posted as a String on the RECOMMEND_PRIVACY_EVENT
                // channel before the dialog is dismissed.
                LiveEventBus.INSTANCE.get("RECOMMEND_PRIVACY_EVENT", String.class).post("event_close_keyboard");
                dialogInterface.dismiss();
                this.dialog.reportEvent("0", "18");
                break;
        }
    }
}
