/*
 * Dialog show callback that, depending on kind, either reports a show event carrying a
 * TrafficDldDialog's moduleName or runs the function returned by a SelectMapAppDialog's
 * getThirdAppItem.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.hihonor.search.appinstaller.view.TrafficDldDialog;
import com.hihonor.search.feature.aiso.view.markdown.hotel.SelectMapAppDialog;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog show listener. kind decides which type target is cast to, so target must match kind or a
 * ClassCastException follows. TrafficDldDialog creates kind 1 (its show report), SelectMapAppDialog
 * kind 2 (the default); kind 0 is in ShowListenerLibraryCopies.java.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
	public final int kind;
	public final View.OnCreateContextMenuListener target;

	public ShowListener(View.OnCreateContextMenuListener listener, int kind) {
		this.kind = kind;
		this.target = listener;
	}

	@Override // android.content.DialogInterface.OnShowListener
	public final void onShow(DialogInterface dialogInterface) {
		// Every kind other than 1, including 0, takes the SelectMapAppDialog branch.
		switch (kind) {
			case 1:
				TrafficDldDialog trafficDldDialog = (TrafficDldDialog) this.target;
				Intrinsics.checkNotNullParameter(trafficDldDialog, "this$0");
				String moduleName = trafficDldDialog.moduleName;
				// A null moduleName means the lateinit property was never assigned; the intrinsic
				// throws, and no report is sent.
				if (moduleName == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moduleName");
					throw null;
				}
				Tracker2 tracker2 = Tracking.tracker;
				LinkedHashMap linkedHashMap = new LinkedHashMap();
				linkedHashMap.put("module_name", moduleName);
				// The report holds exactly one entry, module_name, under a fixed event id.
				tracker2.report("881301143", linkedHashMap);
				return;
			default:
				SelectMapAppDialog selectMapAppDialog = (SelectMapAppDialog) this.target;
				int defaultSelection = SelectMapAppDialog.DEFAULT_SELECTION;
				Intrinsics.checkNotNullParameter(selectMapAppDialog, "this$0");
				Function0 listener = selectMapAppDialog.getThirdAppItem();
				// When getThirdAppItem returns null nothing runs, and the show passes without
				// effect.
				if (listener != null) {
					listener.invoke();
					return;
				}
				return;
		}
	}
}
