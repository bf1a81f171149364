/*
 * Binds the personalization settings page's inflated tree to typed fields. inflate builds
 * setting_activity_referral_service and passes the root to bind. bind casts the root and lets the
 * private constructor fetch every child through find, in field order. The first absent id aborts
 * with a NullPointerException naming that resource, so no partial binding is returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.utils.LinkTextView;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;

/**
 * The views of the personalization settings page (ReferralServiceActivity, layout
 * setting_activity_referral_service): the page's blur pattern is its root.
 */
public final class ReferralBinding implements ViewBinding {
    public final HnBlurBasePattern rootView;
    public final HnBlurBasePattern blurPattern;
    public final HwToolbar toolbar;
    public final HwScrollView scrollView;
    public final View relativeSearchCl;
    public final TextView personalizedTitle;
    public final HwSwitch personalizedSwitch;
    public final LinkTextView likeHintText;
    public final View personalAdLayout;
    public final TextView personalAdTitle;
    public final HwSwitch personalAdSwitch;
    public final TextView personalAdHint;
    public final View aisoLocalCl;
    public final HwSwitch localAiSearchSwitch;
    public final TextView settingLocalAiSearchHint;

    /**
     * Lookups run in field order, so when several ids are absent, only the first of them in that
     * order is reported.
     */
    private ReferralBinding(HnBlurBasePattern rootView) {
        this.rootView = rootView;
        // The root doubles as the blur pattern; both fields hold the same object.
        this.blurPattern = rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.scrollView = find(rootView, R.id.scrollView);
        this.relativeSearchCl = find(rootView, R.id.relativeSearchCl);
        this.personalizedTitle = find(rootView, R.id.personalizedTitle);
        this.personalizedSwitch = find(rootView, R.id.personalizedSwitch);
        this.likeHintText = find(rootView, R.id.likeHintText);
        this.personalAdLayout = find(rootView, R.id.personalAdLayout);
        this.personalAdTitle = find(rootView, R.id.personalAdTitle);
        this.personalAdSwitch = find(rootView, R.id.personalAdSwitch);
        this.personalAdHint = find(rootView, R.id.personalAdHint);
        this.aisoLocalCl = find(rootView, R.id.aisoLocalCl);
        this.localAiSearchSwitch = find(rootView, R.id.localAiSearchSwitch);
        this.settingLocalAiSearchHint = find(rootView, R.id.settingLocalAiSearchHint);
    }

    /**
     * The cast is unchecked: because of erasure, a view of the wrong class passes here and fails
     * with a ClassCastException at the field assignment in the constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ReferralBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and is never
        // attached here.
        return inflate(inflater, null, false);
    }

    public static ReferralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params. Attaching happens by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.setting_activity_referral_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReferralBinding bind(View rootView) {
        // The root must be an HnBlurBasePattern; otherwise the cast throws before any child is
        // looked up.
        return new ReferralBinding((HnBlurBasePattern) rootView);
    }
}
