/*
 * Binds the AI search settings screen. inflate loads activity_yoyo_ai_config and hands its root to
 * bind, which finds each required child by id and passes them all to the constructor; getRoot
 * returns the top HnBlurBasePattern. The root view doubles as blurPattern, and the blur top
 * container is checked for but not kept. If any required child is missing, bind throws a
 * NullPointerException naming that id, so bind never returns an instance with a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.WrapContentHeightViewPager;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hnlistcardlayout.widget.HnListCardLayout;
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SettingsViewModel implements ViewBinding {

    @NonNull
    public final HnListCardLayout aisoLocalCl;

    @NonNull
    public final HnListCardLayout aisoPersonalizedCl;

    @NonNull
    public final HnListCardLayout crossDevicesCl;

    @NonNull
    public final HnBlurBasePattern blurPattern;

    /**
     * Same object as blurPattern: bind passes the inflated root view for both, and getRoot returns
     * it.
     */
    @NonNull
    public final HnBlurBasePattern root;

    @NonNull
    public final WrapContentHeightViewPager pagerView;

    @NonNull
    public final HwDotsPageIndicator indicator;

    @NonNull
    public final HwTextView settingLocalAiSearchHint;

    @NonNull
    public final HwTextView settingCrossDeviceSearchHint;

    @NonNull
    public final HwTextView settingAiPersonalizedHint;

    @NonNull
    public final HwSwitch aiPersonalizedSwitch;

    /**
     * Text view bound to switch_widget_ai_personalized_title.
     */
    @NonNull
    public final HwTextView aiPersonalizedSwitchEntry;

    @NonNull
    public final HwSwitch aisoCrossDeviceSwitch;

    @NonNull
    public final HwTextView crossDeviceSwitchEntry;

    /**
     * Bound to switch_widget_local_ai; the constructor fills it from its localAiSwitch argument.
     */
    @NonNull
    public final HwSwitch yoyoSwitch;

    @NonNull
    public final HwToolbar toolbar;

    @NonNull
    public final HwTextView agreementText;

    /**
     * Bound to the view with id hn_blur_content_view.
     */
    @NonNull
    public final HwScrollView scrollView;

    /**
     * Arguments follow bind's lookup order rather than field order, so a positional mix-up still
     * compiles. The three hints arrive as personalized, cross-device, then local, and the switch
     * and title arguments alternate. rootView and blurPattern are expected to be the same view.
     */
    public SettingsViewModel(@NonNull HnBlurBasePattern rootView, @NonNull HnListCardLayout aisoLocalCard, @NonNull HnListCardLayout aisoPersonalizedCard, @NonNull HnListCardLayout crossDevicesCard, @NonNull HwScrollView scrollView, @NonNull HnBlurBasePattern blurPattern, @NonNull WrapContentHeightViewPager viewPager, @NonNull HwDotsPageIndicator indicator, @NonNull HwTextView personalizedHint, @NonNull HwTextView crossDeviceHint, @NonNull HwTextView localAiHint, @NonNull HwSwitch personalizedSwitch, @NonNull HwTextView personalizedTitle, @NonNull HwSwitch crossDeviceSwitch, @NonNull HwTextView crossDeviceTitle, @NonNull HwSwitch localAiSwitch, @NonNull HwToolbar toolbar, @NonNull HwTextView userAgreement) {
        this.root = rootView;
        this.aisoLocalCl = aisoLocalCard;
        this.aisoPersonalizedCl = aisoPersonalizedCard;
        this.crossDevicesCl = crossDevicesCard;
        this.scrollView = scrollView;
        this.blurPattern = blurPattern;
        this.pagerView = viewPager;
        this.indicator = indicator;
        this.settingLocalAiSearchHint = localAiHint;
        this.settingCrossDeviceSearchHint = crossDeviceHint;
        this.settingAiPersonalizedHint = personalizedHint;
        this.aiPersonalizedSwitch = personalizedSwitch;
        this.aiPersonalizedSwitchEntry = personalizedTitle;
        this.aisoCrossDeviceSwitch = crossDeviceSwitch;
        this.crossDeviceSwitchEntry = crossDeviceTitle;
        this.yoyoSwitch = localAiSwitch;
        this.toolbar = toolbar;
        this.agreementText = userAgreement;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SettingsViewModel inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's XML layout attributes are not turned into
        // LayoutParams, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a parent only shapes the root's LayoutParams, and the
        // explicit addView below does the attaching, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_yoyo_ai_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsViewModel bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // resource, which skips the return and falls through to the throw. Only a full set of
        // views reaches the constructor.
        missingId:
        {
            id = R.id.aiso_local_cl;
            // A null result counts as a missing view; a view of the wrong type fails the cast with
            // ClassCastException instead.
            HnListCardLayout aisoLocalCard = (HnListCardLayout) ViewFinder.findChildViewById(id, rootView);
            if (aisoLocalCard == null) {
                break missingId;
            }

            id = R.id.aiso_personalized_cl;
            HnListCardLayout aisoPersonalizedCard = (HnListCardLayout) ViewFinder.findChildViewById(id, rootView);
            if (aisoPersonalizedCard == null) {
                break missingId;
            }

            id = R.id.cross_devices_cl;
            HnListCardLayout crossDevicesCard = (HnListCardLayout) ViewFinder.findChildViewById(id, rootView);
            if (crossDevicesCard == null) {
                break missingId;
            }

            id = R.id.hn_blur_content_view;
            HwScrollView scrollView = (HwScrollView) ViewFinder.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            // The root is not looked up but cast directly, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            HnBlurBasePattern blurPattern = (HnBlurBasePattern) rootView;

            id = R.id.hn_blur_top_container;
            // Required to be present but not stored; if it is absent, hn_blur_top_container is
            // reported like any other missing view.
            HnBlurTopContainer hnBlurTopContainer = (HnBlurTopContainer) ViewFinder.findChildViewById(id, rootView);
            if (hnBlurTopContainer == null) {
                break missingId;
            }

            id = R.id.hn_view_pager;
            WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) ViewFinder.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.indicator;
            HwDotsPageIndicator indicator = (HwDotsPageIndicator) ViewFinder.findChildViewById(id, rootView);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.setting_ai_personalized_hint;
            HwTextView personalizedHint = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (personalizedHint == null) {
                break missingId;
            }

            id = R.id.setting_cross_device_search_hint;
            HwTextView crossDeviceHint = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (crossDeviceHint == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing, the message names
            // the first one reached, for example indicator before setting_ai_personalized_hint.
            id = R.id.setting_local_ai_search_hint;
            HwTextView localAiHint = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (localAiHint == null) {
                break missingId;
            }

            id = R.id.switch_widget_ai_personalized;
            HwSwitch personalizedSwitch = (HwSwitch) ViewFinder.findChildViewById(id, rootView);
            if (personalizedSwitch == null) {
                break missingId;
            }

            id = R.id.switch_widget_ai_personalized_title;
            HwTextView personalizedTitle = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (personalizedTitle == null) {
                break missingId;
            }

            id = R.id.switch_widget_cross_device;
            HwSwitch crossDeviceSwitch = (HwSwitch) ViewFinder.findChildViewById(id, rootView);
            if (crossDeviceSwitch == null) {
                break missingId;
            }

            id = R.id.switch_widget_cross_device_title;
            HwTextView crossDeviceTitle = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (crossDeviceTitle == null) {
                break missingId;
            }

            id = R.id.switch_widget_local_ai;
            HwSwitch localAiSwitch = (HwSwitch) ViewFinder.findChildViewById(id, rootView);
            if (localAiSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            HwToolbar toolbar = (HwToolbar) ViewFinder.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            HwTextView userAgreement = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (userAgreement == null) {
                break missingId;
            }

            // The argument order must match the constructor's positions; for example,
            // localAiSwitch in sixteenth place lands in yoyoSwitch.
            return new SettingsViewModel((HnBlurBasePattern) rootView, aisoLocalCard, aisoPersonalizedCard, crossDevicesCard, scrollView, blurPattern, viewPager, indicator, personalizedHint, crossDeviceHint, localAiHint, personalizedSwitch, personalizedTitle, crossDeviceSwitch, crossDeviceTitle, localAiSwitch, toolbar, userAgreement);
        }
        // getResourceName gives the package:type/entry form, so a missing indicator yields a
        // message ending in :id/indicator. An id the resources do not know throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with a readable id is thrown instead of returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
