/*
 * View binding for a download-manager file row. inflate builds the row from its layout, and bind
 * looks up each required child view by ID. If any lookup returns null, bind fails with that ID's
 * resource name. The resulting object holds direct references to the download button, checkbox,
 * logo and two text views, so callers need no repeated lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.web.presentation.view.FileDldButton;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import androidx.viewbinding.ViewBinding;

public final class FileItemBinding implements ViewBinding {
    /**
     * rootView and layout always hold the same ConstraintLayout, because bind passes the cast root
     * view for both.
     */
    public final ConstraintLayout rootView;
    public final FileDldButton btnDownload;
    public final HwCheckBox checkbox;
    public final ConstraintLayout layout;
    public final HwImageView ivLogo;
    /**
     * Bound from the tvDldSize ID.
     */
    public final TextView tvFileSize;
    public final TextView tvFileName;

    public FileItemBinding(ConstraintLayout rootView, FileDldButton btnDownload, HwCheckBox checkbox, ConstraintLayout layout, HwImageView ivLogo, TextView tvFileSize, TextView tvFileName) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.checkbox = checkbox;
        this.layout = layout;
        this.ivLogo = ivLogo;
        this.tvFileSize = tvFileSize;
        this.tvFileName = tvFileName;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the row gets no parent layout params and is not attached to
     * anything.
     */
    public static FileItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater with attach set to false, so it only supplies layout
     * params. Attaching is done separately by addView, and only when z is true, which then needs a
     * non-null viewGroup.
     */
    public static FileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.item_dld_manager_file, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static FileItemBinding bind(View view) {
        // i tracks the ID currently being looked up, so the final exception can name the first
        // missing view. Lookups run in the order button, checkbox, logo, size text, name text, and
        // stop at the first null.
        int i = R.id.btnDownload;
        FileDldButton btnDownload = (FileDldButton) ViewFinder.findChildViewById(R.id.btnDownload, view);
        if (btnDownload != null) {
            i = com.networkbench.R.id.checkbox;
            HwCheckBox checkbox = (HwCheckBox) ViewFinder.findChildViewById(com.networkbench.R.id.checkbox, view);
            if (checkbox != null) {
                // The root itself must be a ConstraintLayout; any other root type fails here with
                // a ClassCastException instead of the missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.ivLogo;
                HwImageView ivLogo = (HwImageView) ViewFinder.findChildViewById(R.id.ivLogo, view);
                if (ivLogo != null) {
                    i = R.id.tvDldSize;
                    TextView tvDldSize = (TextView) ViewFinder.findChildViewById(R.id.tvDldSize, view);
                    if (tvDldSize != null) {
                        i = R.id.tvFileName;
                        TextView tvFileName = (TextView) ViewFinder.findChildViewById(R.id.tvFileName, view);
                        if (tvFileName != null) {
                            return new FileItemBinding(constraintLayout, btnDownload, checkbox, constraintLayout, ivLogo, tvDldSize, tvFileName);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ivLogo is absent, i still
        // holds R.id.ivLogo and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
