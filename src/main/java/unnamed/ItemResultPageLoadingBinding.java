/*
 * Binds the item_result_page_loading layout. inflate creates the view, and bind looks up each
 * required child by id, failing on the first one that is missing. Six views are kept as fields;
 * progressBar, rlLoading and tvLoading are only checked to exist.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemResultPageLoadingBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final HwImageView ivNoData;

    public final Group loadGroup;

    public final Group noDataGroup;

    public final HwTextView tvError;

    public final HwTextView tvNoData;

    /**
     * Inflates with no parent, so the view is never attached to anything.
     */
    public static ItemResultPageLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * i2 always holds the id currently being looked up, so the exception names the first missing
     * child. For example, when tvError is absent, its resource name ends the message. Lookups stop
     * at the first null.
     */
    public static ItemResultPageLoadingBinding bind(View view) {
        int i2 = R.id.ivNoData;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.ivNoData, view);
        if (hwImageView != null) {
            i2 = R.id.loadGroup;
            Group group = (Group) ViewFinder.findChildViewById(R.id.loadGroup, view);
            if (group != null) {
                i2 = R.id.noDataGroup;
                Group group2 = (Group) ViewFinder.findChildViewById(R.id.noDataGroup, view);
                if (group2 != null) {
                    i2 = R.id.progressBar;
                    if (((HwProgressBar) ViewFinder.findChildViewById(R.id.progressBar, view)) != null) {
                        i2 = R.id.rlLoading;
                        if (((RelativeLayout) ViewFinder.findChildViewById(R.id.rlLoading, view)) != null) {
                            i2 = R.id.tvError;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvError, view);
                            if (hwTextView != null) {
                                i2 = R.id.tvLoading;
                                if (((HwTextView) ViewFinder.findChildViewById(R.id.tvLoading, view)) != null) {
                                    i2 = R.id.tvNoData;
                                    HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tvNoData, view);
                                    if (hwTextView2 != null) {
                                        // The root view passed in must be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        return new ItemResultPageLoadingBinding((ConstraintLayout) view, hwImageView, group, group2, hwTextView, hwTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the eight lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflating with attach set to false still lets a parent supply layout params. A true z then
     * adds the view itself, which requires a non-null parent.
     */
    public static ItemResultPageLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.item_result_page_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Stores the views found by bind; the root view is the one passed to bind.
     */
    public ItemResultPageLoadingBinding(ConstraintLayout constraintLayout, HwImageView hwImageView, Group group, Group group2, HwTextView hwTextView, HwTextView hwTextView2) {
        this.root = constraintLayout;
        this.ivNoData = hwImageView;
        this.loadGroup = group;
        this.noDataGroup = group2;
        this.tvError = hwTextView;
        this.tvNoData = hwTextView2;
    }
}
