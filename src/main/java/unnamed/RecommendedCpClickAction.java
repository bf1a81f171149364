/*
 * Handles a click in a RecommendedCpListDialog. It reports an event, invokes the dialog's callback
 * with null, dismisses the dialog and stores the start time in preferences, then returns Unit as a
 * Kotlin Function1 must.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedCpListDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecommendedCpClickAction implements Function1 {

    public final RecommendedCpListDialog dialog;

    /**
     * Time supplied by the creator, saved unchanged on each click.
     */
    public final long startTime;

	public RecommendedCpClickAction(final RecommendedCpListDialog dialog, final long startTime) {
		this.dialog = dialog;
		this.startTime = startTime;
	}

	@Override
	public final Object invoke(Object obj) {
		View it = (View) obj;
		final int type = RecommendedCpListDialog.defaultType;
		final RecommendedCpListDialog cpListDialog = this.dialog;
		cpListDialog.reportEvent("0", "20");
		// The dialog's callback takes the user's choice; the hint link makes none.
		Function1 callback = cpListDialog.callback;
		if (callback != null) {
			callback.invoke(null);
		}
		// Guarded because getDialog() may return null.
		Dialog dialog = cpListDialog.getDialog();
		if (dialog != null) {
			dialog.dismiss();
		}
		final String storageMode = SharePrefUtil.storageMode;
		// Stores startTime under the key recommend_oaid_dialog_time after the dialog is dismissed.
		SharePrefUtil.putValue(startTime, "recommend_oaid_dialog_time");
		return Unit.INSTANCE;
	}
}
