/*
 * Binds the views of the app download layout, whose root is an HnShadowLayout, to typed fields.
 * inflate builds the layout from resources and hands the root to bind. bind looks up each required
 * child by id and either returns a binding holding the root and seven children or throws, naming
 * the first id it could not find. Callers reach the views through the fields and the root through
 * getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.hweffect.engine.HnShadowLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class UniversalDownloadBinding implements ViewBinding {

    /**
     * bind casts the inflated root view to this type, so a root of any other type raises
     * ClassCastException.
     */
    public final HnShadowLayout root;

    public final HwImageView btnClose;

    public final AppInstallButton btnDownload;

    public final LinearLayout detailPage;

    public final HwImageView ivAppLogo;

    public final HwTextView tvAppName;

    public final HwTextView tvDeveloper;

    public final HwTextView tvVersion;

    public UniversalDownloadBinding(
            HnShadowLayout rootView,
            HwImageView btnClose,
            AppInstallButton btnDownload,
            LinearLayout detailPage,
            HwImageView ivAppLogo,
            HwTextView tvAppName,
            HwTextView tvDeveloper,
            HwTextView tvVersion) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.detailPage = detailPage;
        this.ivAppLogo = ivAppLogo;
        this.tvAppName = tvAppName;
        this.tvDeveloper = tvDeveloper;
        this.tvVersion = tvVersion;
    }

    public static UniversalDownloadBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the view comes back detached, and its root
        // layout params are not taken from a parent.
        return inflate(inflater, null, false);
    }

    public static UniversalDownloadBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the view is added below instead, so this always
        // returns the layout root rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_universal_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UniversalDownloadBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the exception names
        // exactly that view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first missing child; tvIntroduce,
            // tvPermission and tvPrivacy must be present for bind to succeed, even though no field
            // holds them.
            id = R.id.btnClose;
            HwImageView btnClose = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (btnClose != null) {
                id = R.id.btnDownload;
                AppInstallButton btnDownload = (AppInstallButton) ViewFinder.findChildViewById(id, rootView);
                if (btnDownload != null) {
                    id = R.id.detailPage;
                    LinearLayout detailPage = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                    if (detailPage != null) {
                        id = R.id.ivAppLogo;
                        HwImageView ivAppLogo = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                        if (ivAppLogo != null) {
                            id = R.id.tvAppName;
                            HwTextView tvAppName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvAppName != null) {
                                id = R.id.tvDeveloper;
                                HwTextView tvDeveloper =
                                        (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvDeveloper != null) {
                                    id = R.id.tvIntroduce;
                                    TextView tvIntroduce =
                                            (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvIntroduce != null) {
                                        id = R.id.tvPermission;
                                        TextView tvPermission =
                                                (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (tvPermission != null) {
                                            id = R.id.tvPrivacy;
                                            TextView tvPrivacy =
                                                    (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (tvPrivacy != null) {
                                                id = R.id.tvVersion;
                                                HwTextView tvVersion =
                                                        (HwTextView)
                                                                ViewFinder.findChildViewById(id, rootView);
                                                if (tvVersion != null) {
                                                    // Reached only when all ten lookups succeed.
                                                    return new UniversalDownloadBinding(
                                                            (HnShadowLayout) rootView,
                                                            btnClose,
                                                            btnDownload,
                                                            detailPage,
                                                            ivAppLogo,
                                                            tvAppName,
                                                            tvDeveloper,
                                                            tvVersion);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed lookup falls through to here, leaving the labelled block with id still
            // set to the missing view.
            break missingId;
        }
        // getResourceName gives the full name in package:type/entry form, so a layout without
        // tvDeveloper fails with the name of R.id.tvDeveloper appended to the message;
        // getResourceName itself throws if the id cannot be resolved.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
