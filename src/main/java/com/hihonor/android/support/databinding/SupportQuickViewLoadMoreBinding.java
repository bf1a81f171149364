/*
 * Binds the support_quick_view_load_more layout to typed fields. The inflate methods build the
 * view tree and hand its root to bind. bind looks up eight child views by id and constructs the
 * binding only when every one is present. The resulting object just holds these references, and
 * callers reach each child through its public fields. If any child is missing, bind throws an
 * exception that names the first missing id.
 */
package com.hihonor.android.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportQuickViewLoadMoreBinding implements ViewBinding {
    /**
     * Every public view field is non-null once built, because bind reaches the constructor only
     * after each lookup returned a view; all fields are final and never reassigned.
     */
    public final FrameLayout loadMoreLoadCompleteView;
    public final FrameLayout loadMoreLoadEndView;
    public final FrameLayout loadMoreLoadEndViewLogUpHist;
    public final FrameLayout loadMoreLoadFailView;
    public final LinearLayout loadMoreLoadingView;
    public final ProgressBar loadingProgress;
    public final TextView loadingText;
    private final FrameLayout rootView;
    public final TextView tvPrompt;

    /**
     * Private, so instances come only from bind and always carry its null checks.
     */
    private SupportQuickViewLoadMoreBinding(FrameLayout rootView2, FrameLayout loadMoreLoadCompleteView2, FrameLayout loadMoreLoadEndView2, FrameLayout loadMoreLoadEndViewLogUpHist2, FrameLayout loadMoreLoadFailView2, LinearLayout loadMoreLoadingView2, ProgressBar loadingProgress2, TextView loadingText2, TextView tvPrompt2) {
        this.rootView = rootView2;
        this.loadMoreLoadCompleteView = loadMoreLoadCompleteView2;
        this.loadMoreLoadEndView = loadMoreLoadEndView2;
        this.loadMoreLoadEndViewLogUpHist = loadMoreLoadEndViewLogUpHist2;
        this.loadMoreLoadFailView = loadMoreLoadFailView2;
        this.loadMoreLoadingView = loadMoreLoadingView2;
        this.loadingProgress = loadingProgress2;
        this.loadingText = loadingText2;
        this.tvPrompt = tvPrompt2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static SupportQuickViewLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportQuickViewLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while this method, not
        // the inflater, decides whether to attach the view.
        View root = inflater.inflate(R.layout.support_quick_view_load_more, parent, false);
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first missing one; the nested else
     * branches exist only to record that id before falling through to the throw. For example, if
     * loading_progress is absent, its else sets id to R.id.loading_progress and the message ends
     * with id/loading_progress. The root must be a FrameLayout, or the cast at construction fails.
     */
    public static SupportQuickViewLoadMoreBinding bind(View rootView2) {
        // id starts as the first lookup's id, so a missing load-complete view reaches the throw
        // without any else reassigning it.
        int id = R.id.load_more_load_complete_view;
        FrameLayout loadMoreLoadCompleteView2 = (FrameLayout) ViewFinder.findChildViewById(id, rootView2);
        if (loadMoreLoadCompleteView2 != null) {
            int id2 = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView2 = (FrameLayout) ViewFinder.findChildViewById(id2, rootView2);
            if (loadMoreLoadEndView2 != null) {
                int id3 = R.id.load_more_load_end_view_log_up_hist;
                FrameLayout loadMoreLoadEndViewLogUpHist2 = (FrameLayout) ViewFinder.findChildViewById(id3, rootView2);
                if (loadMoreLoadEndViewLogUpHist2 != null) {
                    int id4 = R.id.load_more_load_fail_view;
                    FrameLayout loadMoreLoadFailView2 = (FrameLayout) ViewFinder.findChildViewById(id4, rootView2);
                    if (loadMoreLoadFailView2 != null) {
                        int id5 = R.id.load_more_loading_view;
                        LinearLayout loadMoreLoadingView2 = (LinearLayout) ViewFinder.findChildViewById(id5, rootView2);
                        if (loadMoreLoadingView2 != null) {
                            int id6 = R.id.loading_progress;
                            ProgressBar loadingProgress2 = (ProgressBar) ViewFinder.findChildViewById(id6, rootView2);
                            if (loadingProgress2 != null) {
                                int id7 = R.id.loading_text;
                                TextView loadingText2 = (TextView) ViewFinder.findChildViewById(id7, rootView2);
                                if (loadingText2 != null) {
                                    int id8 = R.id.tv_prompt;
                                    TextView tvPrompt2 = (TextView) ViewFinder.findChildViewById(id8, rootView2);
                                    if (tvPrompt2 != null) {
                                        return new SupportQuickViewLoadMoreBinding((FrameLayout) rootView2, loadMoreLoadCompleteView2, loadMoreLoadEndView2, loadMoreLoadEndViewLogUpHist2, loadMoreLoadFailView2, loadMoreLoadingView2, loadingProgress2, loadingText2, tvPrompt2);
                                    }
                                    // Reached only when tv_prompt is missing, because the success
                                    // case already returned.
                                    id = R.id.tv_prompt;
                                } else {
                                    id = R.id.loading_text;
                                }
                            } else {
                                id = R.id.loading_progress;
                            }
                        } else {
                            id = R.id.load_more_loading_view;
                        }
                    } else {
                        id = R.id.load_more_load_fail_view;
                    }
                } else {
                    id = R.id.load_more_load_end_view_log_up_hist;
                }
            } else {
                id = R.id.load_more_load_end_view;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout entry rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
