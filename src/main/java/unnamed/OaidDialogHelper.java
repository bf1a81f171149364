/*
 * Queues the recommended-list dialog on the result page when privacy controls ask for the OAID
 * dialog. showOaidDialog returns early in demo mode or without an activity, and the queued action
 * receives this helper.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;

public final class OaidDialogHelper {

    /**
     * Cleared by init each time a new result page view is made.
     */
    public boolean dialogShown;

    /** Called with the result page's arguments when its view is made: a new page has shown no dialog yet. */
    public final void init(Bundle arguments) {
        dialogShown = false;
    }

    public final void showOaidDialog(androidx.fragment.app.FragmentActivity fragmentManager) {
        if (DeviceUtil2.isDemoMode()) return;

        LogUtils.INSTANCE.i("OaidProvider", "checkOAIDDialog");

        if (fragmentManager != null) {
            ServiceLocator2.getPrivacyControlManager();
            if (PrivacyControlManager.shouldShowOAIDDialog()) {

                Bundle bundle = new Bundle();
                // Tags the dialog's arguments with the result page's id and name.
                bundle.putString("tp_id", "H02");
                bundle.putString("tp_name", "result_page");

                DialogManager.instance.enqueueDialog(
                        "RecommendedCpListDialog",
                        new ValueMapper2(8),
                        new ShowRecommendedDialogAction(fragmentManager, bundle, this, 0)
                );
            }
        }
    }
}
