/*
 * Inflates the state_view layout and wraps its views: inflate creates the view tree, adds it to
 * the parent only when asked, and then passes it to bind. bind looks up each child by its id and
 * gives the views to the constructor, and getRoot returns the layout's root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binds the views of the state_view layout: the load-more footer's spinner, its status text
 * (load failed, no more) and its empty view (image and text).
 */
public final class StateViewBinding implements ViewBinding {
    /**
     * The view that was passed to bind, which is the inflated layout's root.
     */
    public final FrameLayout rootView;
    public final ImageView emptyImage;
    public final LinearLayout emptyLayout;
    public final HwTextView emptyText;
    public final ProgressBar loadingView;
    public final HwTextView statusText;

    public StateViewBinding(FrameLayout rootView, ImageView emptyImage, LinearLayout emptyLayout, HwTextView emptyText,
            ProgressBar loadingView, HwTextView statusText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.loadingView = loadingView;
        this.statusText = statusText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no parent whose layout params it could apply to the
     * layout's root.
     */
    public static StateViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static StateViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so the view is added below only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.state_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /** Looks each child up; the first one missing names its id in the exception. */
    public static StateViewBinding bind(View view) {
        // i is set to each id before its lookup, so when a lookup returns null and the nested ifs
        // fall through, i still holds the id of the missing view.
        int i = R.id.emptyImage;
        ImageView emptyImage = (ImageView) ViewFinder.findChildViewById(i, view);
        if (emptyImage != null) {
            i = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
            if (emptyLayout != null) {
                i = R.id.emptyText;
                HwTextView emptyText = (HwTextView) ViewFinder.findChildViewById(i, view);
                if (emptyText != null) {
                    i = R.id.loadingView;
                    ProgressBar loadingView = (ProgressBar) ViewFinder.findChildViewById(i, view);
                    if (loadingView != null) {
                        i = R.id.statusText;
                        HwTextView statusText = (HwTextView) ViewFinder.findChildViewById(i, view);
                        if (statusText != null) {
                            // The view passed in must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new StateViewBinding((FrameLayout) view, emptyImage, emptyLayout, emptyText,
                                    loadingView, statusText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
