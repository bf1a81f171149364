/*
 * Wires the activity_log_up_hist layout into typed fields: a RelativeLayout root, a divider, a
 * progress bar, a recycler list, a tail text and a NestedScrollView. bind checks five children by
 * id in a fixed order, bottom_divider, ota_progressbar, rv_hist_list, tv_list_tail,
 * upload_hist_list, and the first one absent ends it with a NullPointerException carrying that
 * id's resource name. Only when all five are present is the private constructor called, so every
 * public field of a built binding is non-null. logUploadHistActivity and getRoot give back the
 * same root view.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityLogUpHistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so no cast is applied and any view kind with this id is accepted.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RelativeLayout logUploadHistActivity;

    @NonNull
    public final HwProgressBar otaProgressbar;

    @NonNull
    public final HwRecyclerView rvHistList;

    @NonNull
    public final TextView tvListTail;

    @NonNull
    public final NestedScrollView uploadHistList;

    private ActivityLogUpHistBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
            @NonNull RelativeLayout logUploadHistActivity, @NonNull HwProgressBar otaProgressbar,
            @NonNull HwRecyclerView rvHistList, @NonNull TextView tvListTail,
            @NonNull NestedScrollView uploadHistList) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.logUploadHistActivity = logUploadHistActivity;
        this.otaProgressbar = otaProgressbar;
        this.rvHistList = rvHistList;
        this.tvListTail = tvListTail;
        this.uploadHistList = uploadHistList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogUpHistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached; addView runs only for attachToParent true and then needs a
     * non-null parent, so inflate(inflater) always returns an unattached tree.
     */
    @NonNull
    public static ActivityLogUpHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_up_hist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogUpHistBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        // Reassigning id before each lookup lets every failure branch report the view that was
        // actually sought, e.g. a layout lacking tv_list_tail fails with that name even though the
        // first three checks passed.
        id = R.id.bottom_divider;
        View bottomDivider = ViewFinder.findChildViewById(id, rootView);
        if (bottomDivider == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root itself, not a child; the cast throws ClassCastException if the layout's root is
        // another type, before the progress bar and list are examined.
        RelativeLayout logUploadHistActivity = (RelativeLayout) rootView;

        id = R.id.ota_progressbar;
        HwProgressBar otaProgressbar = (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
        if (otaProgressbar == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.rv_hist_list;
        HwRecyclerView rvHistList = (HwRecyclerView) ViewFinder.findChildViewById(id, rootView);
        if (rvHistList == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_list_tail;
        TextView tvListTail = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (tvListTail == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.upload_hist_list;
        NestedScrollView uploadHistList = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
        if (uploadHistList == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Arguments follow the constructor's order; rootView and logUploadHistActivity are the
        // same object passed twice.
        return new ActivityLogUpHistBinding((RelativeLayout) rootView, bottomDivider, logUploadHistActivity,
                otaProgressbar, rvHistList, tvListTail, uploadHistList);
    }
}
