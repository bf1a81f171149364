/*
 * Binds the views of the setting_activity_search_smart layout to typed fields. inflate builds the
 * view tree, and bind looks up each required child by id and fails fast if any is absent. Callers
 * therefore get either a fully populated binding or an exception. The root view serves as both
 * root and blurPattern.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnlistcardlayout.widget.HnListCardLayout;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SearchSmartSettingBinding implements ViewBinding {
    public final HnBlurBasePattern blurPattern;
    public final HnListCardLayout personalAdCard;
    public final HwTextView personalAdHint;
    public final HwSwitch personalAdSwitch;
    public final HwSwitch productPlanSwitch;
    public final HwScrollView scrollView;
    public final HnBlurBasePattern root;
    public final HwToolbar toolbar;

    /**
     * Inflates without a parent and without attaching.
     */
    public static SearchSmartSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SearchSmartSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the returned
        // view the layout's own root; when attachToParent is true, viewGroup must be non-null or
        // addView throws.
        View view = layoutInflater.inflate(R.layout.setting_activity_search_smart, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public SearchSmartSettingBinding(HnBlurBasePattern hnBlurBasePattern, HwScrollView hwScrollView, HnBlurBasePattern hnBlurBasePattern2, HwToolbar hwToolbar, HnListCardLayout hnListCardLayout, HwTextView hwTextView, HwSwitch hwSwitch, HwSwitch hwSwitch2) {
        this.root = hnBlurBasePattern;
        this.scrollView = hwScrollView;
        this.blurPattern = hnBlurBasePattern2;
        this.toolbar = hwToolbar;
        this.personalAdCard = hnListCardLayout;
        this.personalAdHint = hwTextView;
        this.personalAdSwitch = hwSwitch;
        this.productPlanSwitch = hwSwitch2;
    }

    public static SearchSmartSettingBinding bind(View view) {
        // id always holds the id being looked up, so the exception below names the first missing
        // view; if hwtoolbar is absent, the message names hwtoolbar's resource.
        int id = R.id.aiso_setting_product_plan;
        // aiso_setting_product_plan and ll_about must exist but are not kept in any field.
        if (((HnListCardLayout) ViewFinder.findChildViewById(R.id.aiso_setting_product_plan, view)) != null) {
            id = R.id.hn_blur_content_view;
            HwScrollView hwScrollView = (HwScrollView) ViewFinder.findChildViewById(R.id.hn_blur_content_view, view);
            if (hwScrollView != null) {
                // The view passed in must itself be an HnBlurBasePattern, or this cast throws
                // ClassCastException.
                HnBlurBasePattern hnBlurBasePattern = (HnBlurBasePattern) view;
                id = R.id.hwtoolbar;
                HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(R.id.hwtoolbar, view);
                if (hwToolbar != null) {
                    id = R.id.ll_about;
                    if (((HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.ll_about, view)) != null) {
                        id = R.id.personal_ad_cl;
                        HnListCardLayout hnListCardLayout = (HnListCardLayout) ViewFinder.findChildViewById(R.id.personal_ad_cl, view);
                        if (hnListCardLayout != null) {
                            id = R.id.setting_personal_ad_hint;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.setting_personal_ad_hint, view);
                            if (hwTextView != null) {
                                id = R.id.switch_personal_ad;
                                HwSwitch hwSwitch = (HwSwitch) ViewFinder.findChildViewById(R.id.switch_personal_ad, view);
                                if (hwSwitch != null) {
                                    id = R.id.switch_widget_product_plan;
                                    HwSwitch hwSwitch2 = (HwSwitch) ViewFinder.findChildViewById(R.id.switch_widget_product_plan, view);
                                    if (hwSwitch2 != null) {
                                        return new SearchSmartSettingBinding(hnBlurBasePattern, hwScrollView, hnBlurBasePattern, hwToolbar, hnListCardLayout, hwTextView, hwSwitch, hwSwitch2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the view given to bind, which for inflate is the freshly inflated layout root.
        return this.root;
    }
}
