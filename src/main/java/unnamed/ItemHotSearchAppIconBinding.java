/*
 * View binding for the hot-search app icon item. inflate loads the layout, and bind checks that
 * every required child exists and returns a holder for the root, icon, status tag and button
 * container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemHotSearchAppIconBinding implements ViewBinding {
    /**
     * Root of the item, exposed through getRoot.
     */
    public final ExposureConstraintLayout rootView;

    public final HwImageView appIcon;

    public final RelativeLayout buttonContainer;

    public final HwImageView statusTag;

    public ItemHotSearchAppIconBinding(ExposureConstraintLayout rootView, HwImageView ivAppIcon, HwImageView ivStatusTag, RelativeLayout rlBtn) {
        this.rootView = rootView;

        this.appIcon = ivAppIcon;

        this.statusTag = ivStatusTag;

        this.buttonContainer = rlBtn;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params.
     */
    public static ItemHotSearchAppIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHotSearchAppIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. Attachment is done afterwards with addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hot_search_app_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id and throws NullPointerException naming the missing
     * resource; e.g. a layout without iv_status_tag fails on that id. The frame, download button
     * and app name must exist as well, though only the icon, tag and button container are passed
     * to the constructor.
     */
    public static ItemHotSearchAppIconBinding bind(View rootView) {
        int id = R.id.app_frame;
        FrameLayout appFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
        if (appFrame == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btn_download_blue;
        AppInstallButton btnDownloadBlue = (AppInstallButton) ViewFinder.findChildViewById(id, rootView);
        if (btnDownloadBlue == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_app_icon;
        HwImageView ivAppIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
        if (ivAppIcon == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_status_tag;
        HwImageView ivStatusTag = (HwImageView) ViewFinder.findChildViewById(id, rootView);
        if (ivStatusTag == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root itself must be an ExposureConstraintLayout; any other type fails this cast with
        // ClassCastException.
        ExposureConstraintLayout itemRoot = (ExposureConstraintLayout) rootView;

        id = R.id.rl_btn;
        RelativeLayout rlBtn = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
        if (rlBtn == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_app_name;
        HwTextView tvAppName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
        if (tvAppName == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        return new ItemHotSearchAppIconBinding(itemRoot, ivAppIcon, ivStatusTag, rlBtn);
    }
}
