/*
 * Binds the activity_problem_list layout. inflate builds the tree without letting the inflater
 * attach it, adds it to parent only on request, and hands it to bind. bind resolves five child
 * views by id through ViewFinder, each step nested inside the previous success. The root must be a
 * RelativeLayout and is cast in rather than looked up. The first missing id ends the chain with a
 * NullPointerException naming it, and the constructor runs only when all five are found.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityProblemListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llSearchAreaLocal;

    @NonNull
    public final RelativeLayout mainContentView;

    @NonNull
    public final HwProgressBar otaProgressbar;

    /**
     * Not looked up: bind casts the root into this field, so problems and getRoot() refer to the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout problems;

    @NonNull
    public final RecyclerView rvProblemList;

    @NonNull
    public final HwSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set from the same cast root as problems; returned by getRoot().
     */
    private final RelativeLayout rootView;

    private ActivityProblemListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llSearchAreaLocal, @NonNull RelativeLayout mainContentView,
            @NonNull HwProgressBar otaProgressbar, @NonNull RelativeLayout problems,
            @NonNull RecyclerView rvProblemList, @NonNull HwSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.llSearchAreaLocal = llSearchAreaLocal;
        this.mainContentView = mainContentView;
        this.otaProgressbar = otaProgressbar;
        this.problems = problems;
        this.rvProblemList = rvProblemList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root and use parent only for layout params.
        // When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_problem_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it holds the failing one. For
        // example, if ota_progressbar is absent, id is R.id.ota_progressbar and the two later ids
        // are never checked.
        int id = R.id.ll_search_area_local;
        LinearLayout llSearchAreaLocal = ViewFinder.findChildViewById(id, rootView);
        if (llSearchAreaLocal != null) {
            id = R.id.main_content_view;
            RelativeLayout mainContentView = ViewFinder.findChildViewById(id, rootView);
            if (mainContentView != null) {
                id = R.id.ota_progressbar;
                HwProgressBar otaProgressbar = ViewFinder.findChildViewById(id, rootView);
                if (otaProgressbar != null) {

                    // The cast sits after the third lookup. A non-RelativeLayout root is caught
                    // here only if ll_search_area_local, main_content_view and ota_progressbar
                    // were all found.
                    RelativeLayout problems = (RelativeLayout) rootView;

                    id = R.id.rv_problem_list;
                    RecyclerView rvProblemList = ViewFinder.findChildViewById(id, rootView);
                    if (rvProblemList != null) {

                        id = R.id.swipeRefreshLayout;
                        HwSwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChildViewById(id, rootView);
                        if (swipeRefreshLayout != null) {

                            // Reached only after all five lookups return non-null. The root object
                            // is passed as both rootView and problems.
                            return new ActivityProblemListBinding((RelativeLayout) rootView, llSearchAreaLocal,
                                    mainContentView, otaProgressbar, problems, rvProblemList, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // Reached only via a null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
