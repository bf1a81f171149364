/*
 * View binding for the item_dld_manager_header layout, a FrameLayout root holding the tvHeader
 * text view. inflate builds the view and may attach it to a parent, and bind finds the child and
 * wraps both views.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDldManagerHeaderBinding implements ViewBinding {
	public final FrameLayout root;
	public final HwTextView tvHeader;

	public static ItemDldManagerHeaderBinding inflate(LayoutInflater layoutInflater) {
		// Inflates with no parent and without attaching.
		return inflate(layoutInflater, null, false);
	}
	
	public static ItemDldManagerHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		// attachToRoot is always false here, so the parent only supplies layout params. When z is
		// true the view is added by hand with addView, which needs a non-null viewGroup.
		View inflate = layoutInflater.inflate(R.layout.item_dld_manager_header, viewGroup, false);
		if (z) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public ItemDldManagerHeaderBinding(FrameLayout frameLayout, HwTextView hwTextView) {
		this.root = frameLayout;
		this.tvHeader = hwTextView;
	}

	public static ItemDldManagerHeaderBinding bind(View view) {
		HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvHeader, view);
		// A layout without tvHeader fails with a NullPointerException that names the missing
		// resource. The root view is cast to FrameLayout.
		if (hwTextView != null) {
			return new ItemDldManagerHeaderBinding((FrameLayout) view, hwTextView);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvHeader)));
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
