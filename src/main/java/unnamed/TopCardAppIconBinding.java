/*
 * Binds the top-card app icon layout: it inflates the layout and resolves its four child views by
 * id into final fields. The root view is cast to ExposureLinearLayout and serves both as root and
 * as contentLayout. Binding throws at the first required child that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class TopCardAppIconBinding implements ViewBinding {
    public final AppInstallButton downloadButton;
    public final HwImageView appLogo;
    public final RelativeLayout buttonContainer;
    public final ExposureLinearLayout contentLayout;
    public final HwTextView titleView;
    public final ExposureLinearLayout root;

    public static TopCardAppIconBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and never attaches.
        return inflate(layoutInflater, null, false);
    }

    public static TopCardAppIconBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and then adds the view itself when asked. In
        // that case parent must not be null.
        View root = layoutInflater.inflate(R.layout.top_card_app_icon_style_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public TopCardAppIconBinding(ExposureLinearLayout root, ExposureLinearLayout contentLayout,
                                  AppInstallButton downloadButton, HwImageView appLogo,
                                  RelativeLayout buttonContainer,
                                  HwTextView titleView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.downloadButton = downloadButton;
        this.appLogo = appLogo;
        this.buttonContainer = buttonContainer;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The install button under the name view binding gives its id (btn_download_blue). */
    public AppInstallButton getBtnDownloadBlue() {
        return downloadButton;
    }

    /** The app logo under the name view binding gives its id (ivAppLogo). */
    public HwImageView getIvAppLogo() {
        return appLogo;
    }

    public static TopCardAppIconBinding bind(View view) {
        int id = R.id.btn_download_blue;
        // Throws ClassCastException if the given view is not an ExposureLinearLayout.
        ExposureLinearLayout root = (ExposureLinearLayout) view;
        // Lookups run in a fixed order, and id always holds the last id tried. If ivAppLogo is
        // missing, id is R.id.ivAppLogo when the exception is built.
        AppInstallButton downloadButton = (AppInstallButton) ViewFinder.findChildViewById(id, view);
        if (downloadButton != null) {
            id = R.id.ivAppLogo;
            HwImageView appLogo = (HwImageView) ViewFinder.findChildViewById(id, view);
            if (appLogo != null) {
                id = R.id.rl_btn;
                RelativeLayout buttonContainer = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                if (buttonContainer != null) {
                    id = R.id.tvAppTitle;
                    HwTextView titleView = (HwTextView) ViewFinder.findChildViewById(id, view);
                    if (titleView != null) {
                        // The root is passed twice, since it fills both the root and contentLayout
                        // fields.
                        return new TopCardAppIconBinding(root, root, downloadButton, appLogo, buttonContainer, titleView);
                    }
                }
            }
        }

        // The message names the resource of the first missing child, taken from id after the
        // failed lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
