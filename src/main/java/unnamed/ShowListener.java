package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.hihonor.search.feature.aiso.view.markdown.hotel.SelectMapAppDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog show listener. kind decides which type target is cast to, so target must match kind or a
 * ClassCastException follows. SelectMapAppDialog creates kind 2 (the default); kinds 0 and 1 are in
 * ShowListenerLibraryCopies.java.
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
		switch (kind) {
			default:
				SelectMapAppDialog selectMapAppDialog = (SelectMapAppDialog) this.target;
				int defaultSelection = SelectMapAppDialog.DEFAULT_SELECTION;
				Intrinsics.checkNotNullParameter(selectMapAppDialog, "this$0");
				Function0 listener = selectMapAppDialog.itemListener;
				// With no item listener set, showing this dialog has no effect.
				if (listener != null) {
					listener.invoke();
					return;
				}
				return;
		}
	}
}
