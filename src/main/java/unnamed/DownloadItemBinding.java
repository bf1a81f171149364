/*
 * Binds the views of one download-manager file row, inflated from item_ai_dld_manager_file, into
 * typed fields. The inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by ID in a fixed order and creates the binding only when every one is found. The
 * root serves as both rootView and container, and getRoot returns it for the ViewBinding contract.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import androidx.viewbinding.ViewBinding;

public final class DownloadItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CrossFileDldButton btnDownload;
    public final HwCheckBox checkbox;
    public final ConstraintLayout container;
    public final HwImageView logoView;
    public final TextView dldSizeText;
    public final TextView fileNameText;

    public static DownloadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned View is the row
        // itself rather than the parent; it is added by hand below, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_ai_dld_manager_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public DownloadItemBinding(ConstraintLayout rootView, CrossFileDldButton btnDownload, HwCheckBox checkbox, ConstraintLayout container, HwImageView logoView, TextView dldSizeText, TextView fileNameText) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.checkbox = checkbox;
        this.container = container;
        this.logoView = logoView;
        this.dldSizeText = dldSizeText;
        this.fileNameText = fileNameText;
    }

    public static DownloadItemBinding bind(View rootView) {
        // id is reassigned before each lookup so that a failed lookup reports the resource name of
        // the view that was missing.
        int id = R.id.btn_download;
        CrossFileDldButton btnDownload = (CrossFileDldButton) ViewFinder.findChildViewById(id, rootView);
        if (btnDownload != null) {
            id = com.networkbench.R.id.checkbox;
            HwCheckBox checkbox = (HwCheckBox) ViewFinder.findChildViewById(id, rootView);
            if (checkbox != null) {
                // The root is cast rather than looked up, so a root that is not a ConstraintLayout
                // fails with ClassCastException instead of the missing-view message.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.iv_logo;
                HwImageView logoView = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                if (logoView != null) {
                    id = R.id.tv_dld_size;
                    TextView dldSizeText = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (dldSizeText != null) {
                        id = R.id.tv_file_name;
                        TextView fileNameText = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (fileNameText != null) {
                            return new DownloadItemBinding(container, btnDownload, checkbox, container, logoView, dldSizeText, fileNameText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
