/*
 * Binds the views of the item_activate_icon_ad layout into one holder. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id and throws if any is
 * missing. The root view itself is cast to IconAdView and becomes adView, which getRoot returns,
 * so bind must be given a layout whose root is an IconAdView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdView;
import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ActivateIconAdBinding implements ViewBinding {

    /**
     * Root of the bound layout: the same object passed to bind, cast to IconAdView.
     */
    public final IconAdView adView;

    public final AdChoicesView adChoicesView;

    public final ExposureConstraintLayout callToActionLayout;

    public final HwImageView iconImage;

    public final HwTextView nameText;

    public ActivateIconAdBinding(IconAdView iconAdView, AdChoicesView adChoicesView, ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, HwTextView hwTextView) {
        this.adView = iconAdView;
        this.adChoicesView = adChoicesView;
        this.callToActionLayout = exposureConstraintLayout;
        this.iconImage = hwImageView;
        this.nameText = hwTextView;
    }

    public static ActivateIconAdBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    public static ActivateIconAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the root take layout params from it
        // without being attached, and makes inflate return the layout's own root. Attaching is
        // done by hand below when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_activate_icon_ad, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivateIconAdBinding bind(View view) {
        // Each lookup stores its id in i before searching, so the exception at the end names the
        // first id that came back null. Lookups stop at that first miss.
        int i = R.id.ad_badge;
        AdChoicesView adChoicesView = (AdChoicesView) ViewFinder.findChildViewById(i, view);
        if (adChoicesView != null) {
            i = R.id.ad_call_to_action;
            ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) ViewFinder.findChildViewById(i, view);
            if (exposureConstraintLayout != null) {
                i = R.id.ad_icon;
                HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(i, view);
                if (hwImageView != null) {
                    i = R.id.ad_name;
                    HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(i, view);
                    if (hwTextView != null) {
                        // If the root is not an IconAdView, this cast throws ClassCastException
                        // rather than the missing-view error.
                        IconAdView iconAdView = (IconAdView) view;
                        i = R.id.app_frame;
                        // The app_frame child is only checked for presence and is not kept in the
                        // binding.
                        if (((FrameLayout) ViewFinder.findChildViewById(R.id.app_frame, view)) != null) {
                            return new ActivateIconAdBinding(iconAdView, adChoicesView, exposureConstraintLayout, hwImageView, hwTextView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.adView;
    }
}
