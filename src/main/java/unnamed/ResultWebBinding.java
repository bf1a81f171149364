/*
 * Creates or attaches the web result tab's view binding: both inflate overloads inflate the layout
 * and hand its root to bind, which finds each required child by id. bind returns a binding holding
 * the root and six children, or throws when any child is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.NoticeView;
import com.hihonor.search.R;

/**
 * Binds the views of the result_web layout (the web result tab: the page's card and web
 * container, the network notice, the load progress, the tab indicator row and the bottom spacer).
 */
public final class ResultWebBinding implements ViewBinding {
    /**
     * The layout's root, cast from the bound view; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final FrameLayout cardContainer;
    public final FrameLayout indicatorFl;
    public final NoticeView netContainer;
    public final ProgressBar progressBar;
    public final View webBottom;
    public final FrameLayout webContainer;

    public ResultWebBinding(LinearLayout rootView, FrameLayout cardContainer, FrameLayout indicatorFl,
            NoticeView netContainer, ProgressBar progressBar, View webBottom, FrameLayout webContainer) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.indicatorFl = indicatorFl;
        this.netContainer = netContainer;
        this.progressBar = progressBar;
        this.webBottom = webBottom;
        this.webContainer = webContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and the layout's root layout params
     * have no parent to resolve against.
     */
    public static ResultWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ResultWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is always inflated unattached so that the call returns the layout root rather
        // than the parent. It is added by hand afterwards. When attachToParent is true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.result_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /** Looks each child up; the first one missing names its id in the exception. */
    public static ResultWebBinding bind(View view) {
        // The lookups run in a fixed order: card container, indicator row, network notice,
        // progress bar, bottom spacer, web container. i is set to each id before its lookup, so
        // after a null result it still holds that id.
        int i = R.id.cardContainer;
        FrameLayout cardContainer = (FrameLayout) ViewFinder.findChildViewById(i, view);
        if (cardContainer != null) {
            i = R.id.indicatorFl;
            FrameLayout indicatorFl = (FrameLayout) ViewFinder.findChildViewById(i, view);
            if (indicatorFl != null) {
                i = R.id.netContainer;
                NoticeView netContainer = (NoticeView) ViewFinder.findChildViewById(i, view);
                if (netContainer != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(i, view);
                    if (progressBar != null) {
                        i = R.id.webBottom;
                        View webBottom = ViewFinder.findChildViewById(i, view);
                        if (webBottom != null) {
                            i = R.id.webContainer;
                            FrameLayout webContainer = (FrameLayout) ViewFinder.findChildViewById(i, view);
                            if (webContainer != null) {
                                // The bound view itself must be a LinearLayout, or this cast
                                // throws ClassCastException.
                                return new ResultWebBinding((LinearLayout) view, cardContainer, indicatorFl,
                                        netContainer, progressBar, webBottom, webContainer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
