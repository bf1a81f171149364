package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.base.presentation.dialog.BaseDialog;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedCpListDialog;

import kotlin.jvm.functions.Function0;

/**
 * Builds the recommended content providers dialog that OaidDialogHelper queues with DialogManager:
 * the dialog gets the page bundle as its arguments, as
 * ResultFragment.checkOAIDDialog builds it, and the helper notes that it was shown. DialogManager
 * shows it on the top activity, so the activity and kind are not needed to build it.
 */
public final class ShowRecommendedDialogAction implements Function0<BaseDialog> {
    public final Bundle arguments;
    public final OaidDialogHelper helper;

    public ShowRecommendedDialogAction(FragmentActivity activity, Bundle arguments, OaidDialogHelper helper, int kind) {
        this.arguments = arguments;
        this.helper = helper;
    }

    @Override
    public BaseDialog invoke() {
        helper.dialogShown = true;
        RecommendedCpListDialog dialog = new RecommendedCpListDialog(null);
        dialog.setArguments(arguments);
        return dialog;
    }
}
