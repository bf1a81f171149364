/*
 * View binding for the setting_item_setting_one layout. It inflates the layout, checks that the
 * required child views exist and exposes the badge and the text view. The root LinearLayout is
 * exposed both as the root and as the container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SettingItemBinding implements ViewBinding {
    public final HwEventBadge badge;
    public final LinearLayout container;
    public final LinearLayout rootLayout;
    public final HwTextView text;

    /**
     * Inflates with no parent and without attaching.
     */
    public static SettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Always inflates with attach set to false, then adds the view to parent itself when
     * attachToRoot is true, so parent must be non-null in that case.
     */
    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View inflate = inflater.inflate(R.layout.setting_item_setting_one, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public SettingItemBinding(LinearLayout rootView, HwEventBadge badge, LinearLayout container, HwTextView text) {
        this.rootLayout = rootView;
        this.badge = badge;
        this.container = container;
        this.text = text;
    }

    /**
     * Looks up the badge, the image and the text in that order, tracking in i the ID currently
     * being checked. The first missing view raises a NullPointerException that names its resource.
     * The image must exist even though the binding does not keep it.
     */
    public static SettingItemBinding bind(View view) {
        int i = R.id.hweventbadge_image_view;
        HwEventBadge findViewById = (HwEventBadge) ViewFinder.findChildViewById(R.id.hweventbadge_image_view, view);
        if (findViewById != null) {
            i = R.id.imag_search_scope;
            HwImageView findViewById2 = (HwImageView) ViewFinder.findChildViewById(R.id.imag_search_scope, view);
            if (findViewById2 != null) {
                // The root must be a LinearLayout, or this cast throws.
                LinearLayout linearLayout = (LinearLayout) view;
                HwTextView findViewById3 = (HwTextView) ViewFinder.findChildViewById(R.id.text_search_scope, view);
                if (findViewById3 != null) {
                    // The root view is passed twice, so rootLayout and container refer to the same
                    // view.
                    return new SettingItemBinding(linearLayout, findViewById, linearLayout, findViewById3);
                }
                i = R.id.text_search_scope;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
