/*
 * Inflates or wraps one sec_rec_app_card row: inflate creates the row without attaching it, adds
 * it to the parent only on request, then bind checks that every required child exists and builds
 * the binding from the row's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for R.layout.sec_rec_app_card: the views SecRecAppCardViewHolder looks up (the row root,
 * the icon, name, ad label, version and memo texts, and the container the download button is put in),
 * found once at bind time.
 */
public final class SecRecAppCardBinding implements ViewBinding {
    public final ExtendPressExposureLinearLayout rootLayout;
    public final HwImageView ivAppLogo;
    public final HwTextView tvName;
    public final HwTextView adLabel;
    public final HwTextView tvVersion;
    public final HwTextView tvMemo;
    public final FrameLayout downloadContainer;

    public SecRecAppCardBinding(ExtendPressExposureLinearLayout rootLayout, HwImageView ivAppLogo, HwTextView tvName, HwTextView adLabel, HwTextView tvVersion, HwTextView tvMemo, FrameLayout downloadContainer) {
        this.rootLayout = rootLayout;
        this.ivAppLogo = ivAppLogo;
        this.tvName = tvName;
        this.adLabel = adLabel;
        this.tvVersion = tvVersion;
        this.tvMemo = tvMemo;
        this.downloadContainer = downloadContainer;
    }

    @Override
    public ExtendPressExposureLinearLayout getRoot() {
        return this.rootLayout;
    }

    public static SecRecAppCardBinding bind(View view) {
        // The check runs before any view is read, so the first missing id throws
        // NullPointerException with its resource name and no binding is built.
        int[] ids = {R.id.iv_app_logo, R.id.tv_name, R.id.ad_label, R.id.tv_version, R.id.tv_memo, R.id.download_container};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The root view itself is cast, so a layout whose root is not an
        // ExtendPressExposureLinearLayout throws ClassCastException here.
        return new SecRecAppCardBinding((ExtendPressExposureLinearLayout) view, view.findViewById(R.id.iv_app_logo), view.findViewById(R.id.tv_name), view.findViewById(R.id.ad_label), view.findViewById(R.id.tv_version), view.findViewById(R.id.tv_memo), view.findViewById(R.id.download_container));
    }

    public static SecRecAppCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false, so the row gets the parent's layout params
        // without being added; addView below attaches it only when attachToParent is true.
        View view = inflater.inflate(R.layout.sec_rec_app_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
