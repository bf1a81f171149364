/*
 * Binds the top app recommendation layout to typed references for its list, change button and
 * title; the root ExposureConstraintLayout also serves as the container. bind looks the children
 * up in order and fails with the resource name of the first one missing. inflate creates the
 * layout and hands it to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class TopAppRecoBinding implements ViewBinding {
    public final ExposureConstraintLayout container;
    public final RecyclerView appList;
    public final HwImageView btnChange;
    public final HwTextView tvTitle;
    public final ExposureConstraintLayout root;

    /**
     * rootView and container are the same view when built by bind.
     */
    public TopAppRecoBinding(final ExposureConstraintLayout rootView, final ExposureConstraintLayout container, final RecyclerView appList, final HwImageView btnChange, final HwTextView tvTitle) {
        this.root = rootView;
        this.container = container;
        this.appList = appList;
        this.btnChange = btnChange;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TopAppRecoBinding bind(final View rootView) {
        // The root view itself must be an ExposureConstraintLayout, or the cast throws
        // ClassCastException.
        final ExposureConstraintLayout container = (ExposureConstraintLayout) rootView;
        // id of the first view that is not found
        int missingId = R.id.appList;
        final RecyclerView appList = (RecyclerView) ViewFinder.findChildViewById(R.id.appList, rootView);
        if (appList != null) {
            missingId = R.id.btnChange;
            final HwImageView btnChange = (HwImageView) ViewFinder.findChildViewById(R.id.btnChange, rootView);
            if (btnChange != null) {
                missingId = R.id.tvTitle;
                final HwTextView tvTitle = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
                if (tvTitle != null) {
                    return new TopAppRecoBinding(container, container, appList, btnChange, tvTitle);
                }
            }
        }
        // missingId is advanced before each lookup, so it names the view that was not found, e.g.
        // btnChange when appList exists but btnChange does not.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TopAppRecoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopAppRecoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates unattached and adds the view itself when asked, so parent must be non-null
        // whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.top_app_reco, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
