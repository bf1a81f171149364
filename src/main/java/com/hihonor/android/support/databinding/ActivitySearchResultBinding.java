/*
 * Binds the activity_search_result layout, whose root must be a RelativeLayout. bind first casts
 * the root into flSearchResult, then resolves four children by id through ViewFinder in a fixed
 * nested order. Only when all four are non-null does it call the private constructor. Otherwise it
 * throws a NullPointerException naming the first id that was not found. inflate feeds bind the
 * freshly inflated root, attaching it to parent only when asked.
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

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivitySearchResultBinding implements ViewBinding {
    /**
     * Holds the root itself, cast in bind, so it is the same object getRoot() returns.
     */
    @NonNull
    public final RelativeLayout flSearchResult;

    @NonNull
    public final LinearLayout llSearchArea;

    @NonNull
    public final RelativeLayout mainContentView;

    @NonNull
    public final HwProgressBar otaProgressbar;

    @NonNull
    public final RecyclerView rvSearchResultList;

    private final RelativeLayout rootView;

    private ActivitySearchResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flSearchResult,
            @NonNull LinearLayout llSearchArea, @NonNull RelativeLayout mainContentView,
            @NonNull HwProgressBar otaProgressbar, @NonNull RecyclerView rvSearchResultList) {
        this.rootView = rootView;
        this.flSearchResult = flSearchResult;
        this.llSearchArea = llSearchArea;
        this.mainContentView = mainContentView;
        this.otaProgressbar = otaProgressbar;
        this.rvSearchResultList = rvSearchResultList;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root for bind. parent supplies only layout params
        // unless attachToParent triggers the explicit addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View rootView) {

        // The root is cast before any lookup, so a root of the wrong type fails with a
        // ClassCastException before any child is checked.
        RelativeLayout flSearchResult = (RelativeLayout) rootView;

        // id is updated before each lookup. If, say, rv_search_result_list alone is missing, the
        // first three succeed and the message is built from R.id.rv_search_result_list.
        int id = R.id.ll_search_area;
        LinearLayout llSearchArea = ViewFinder.findChildViewById(id, rootView);
        if (llSearchArea != null) {
            id = R.id.main_content_view;
            RelativeLayout mainContentView = ViewFinder.findChildViewById(id, rootView);
            if (mainContentView != null) {
                id = R.id.ota_progressbar;
                HwProgressBar otaProgressbar = ViewFinder.findChildViewById(id, rootView);
                if (otaProgressbar != null) {
                    id = R.id.rv_search_result_list;
                    RecyclerView rvSearchResultList = ViewFinder.findChildViewById(id, rootView);
                    if (rvSearchResultList != null) {
                        return new ActivitySearchResultBinding((RelativeLayout) rootView, flSearchResult, llSearchArea,
                                mainContentView, otaProgressbar, rvSearchResultList);
                    }
                }
            }
        }
        // Runs only when a lookup returned null; the success path returns inside the nest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
