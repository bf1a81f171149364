package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import com.hihonor.android.support.ui.fragment.SupportDialogFragment;

// ShowListenerLibraryCopies: kept out of the build (build-excludes.txt). ShowListener's kind 0
// (SupportDialogFragment's own show lambda, which calls its private disableAllCapsOnButtons itself),
// unchanged: no file creates it (TrafficDldDialog makes kind 1, SelectMapAppDialog kind 2).
final class ShowListenerLibraryCopies {
	public int kind;
	public Object target;

	public final void onShow(DialogInterface dialogInterface) {
		switch (kind) {
			case 0:
				SupportDialogFragment.disableAllCapsOnButtons((Dialog) this.target, dialogInterface);
				return;
		}
	}
}
