/*
 * View binding for the setting_item_setting_renew layout. It inflates the layout or takes an
 * already inflated root, looks up the badge, arrow, title and progress bar children, and exposes
 * them together with the root. bind is the single place that checks the views, and both inflate
 * paths go through it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SettingItemRenewBinding implements ViewBinding {

    public final HwEventBadge eventBadge;

    public final HwImageView arrow;

    /**
     * The root is a LinearLayout and serves as both rootView and contentLayout.
     */
    public final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final HwTextView title;

    public final HwProgressBar progressBar;

    public SettingItemRenewBinding(LinearLayout rootView, HwEventBadge hwEventBadge, HwImageView hwImageView,
            LinearLayout contentLayout, HwTextView hwTextView, HwProgressBar hwProgressBar) {
        this.rootView = rootView;
        this.eventBadge = hwEventBadge;
        this.arrow = hwImageView;
        this.contentLayout = contentLayout;
        this.title = hwTextView;
        this.progressBar = hwProgressBar;
    }

    public static SettingItemRenewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SettingItemRenewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false, so the parent only supplies layout params. The
        // view is added manually when requested, which fails if the parent is null.
        View inflate = inflater.inflate(R.layout.setting_item_setting_renew, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingItemRenewBinding bind(View rootView) {
        // i tracks the id currently being looked up, so the exception names the first missing
        // child.
        int i = R.id.hweventbadge_image_view;
        HwEventBadge hwEventBadge = (HwEventBadge) ViewFinder.findChildViewById(R.id.hweventbadge_image_view, rootView);
        if (hwEventBadge != null) {
            i = R.id.hwlistpattern_arrow;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.hwlistpattern_arrow, rootView);
            if (hwImageView != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) rootView;
                i = R.id.hwlistpattern_title;
                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.hwlistpattern_title, rootView);
                if (hwTextView != null) {
                    i = R.id.load_phone_proressbar;
                    HwProgressBar hwProgressBar = (HwProgressBar) ViewFinder.findChildViewById(R.id.load_phone_proressbar, rootView);
                    if (hwProgressBar != null) {
                        return new SettingItemRenewBinding(linearLayout, hwEventBadge, hwImageView, linearLayout, hwTextView, hwProgressBar);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the tracked id into its name
        // for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
