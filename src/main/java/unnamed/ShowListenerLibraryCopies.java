package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import com.hihonor.android.support.ui.fragment.SupportDialogFragment;
import com.hihonor.search.appinstaller.view.TrafficDldDialog;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

// ShowListenerLibraryCopies: kept out of the build (build-excludes.txt). ShowListener's kinds 0
// (SupportDialogFragment's own show lambda, which calls its private disableAllCapsOnButtons itself) and 1
// (TrafficDldDialog's show report 881301143; the dialog sets its own show listener, which only logs), moved
// unchanged: no file creates them (SelectMapAppDialog makes kind 2).
final class ShowListenerLibraryCopies {
	public int kind;
	public Object target;

	public final void onShow(DialogInterface dialogInterface) {
		switch (kind) {
			case 0:
				SupportDialogFragment.disableAllCapsOnButtons((Dialog) this.target, dialogInterface);
				return;
			case 1:
				TrafficDldDialog trafficDldDialog = (TrafficDldDialog) this.target;
				TrafficDialogFactory companion = TrafficDldDialog.Companion;
				Intrinsics.checkNotNullParameter(trafficDldDialog, "this$0");
				String moduleName = trafficDldDialog.moduleName;
				// moduleName is set late. Showing before it is assigned throws instead of
				// reporting.
				if (moduleName == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moduleName");
					throw null;
				}
				Tracker2 tracker2 = Tracking.tracker;
				LinkedHashMap linkedHashMap = new LinkedHashMap();
				linkedHashMap.put("module_name", moduleName);
				// The report is sent on every show, carrying only the module name.
				tracker2.report("881301143", linkedHashMap);
				return;
		}
	}
}
