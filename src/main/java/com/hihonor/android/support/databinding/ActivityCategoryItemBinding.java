/*
 * Connects the activity_category_item layout to typed fields for its icon, title and root row.
 * Inflation always goes through bind, which looks up each required child by id and fails at once
 * if one is absent, so a constructed instance always holds non-null views. The root row is exposed
 * twice, as getRoot and as rlMainItem, both the same LinearLayout.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout rlMainItem;

    @NonNull
    public final TextView tvTitle;

    private ActivityCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout rlMainItem, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rlMainItem = rlMainItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, and the root is added by hand only when attachToParent
     * is true, which then needs a non-null parent.
     */
    @NonNull
    public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryItemBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        // Each lookup stores its id first so the failure message can name the exact missing view
        // via its resource name.
        id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (ivIcon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No lookup here: the row is the root itself, so the cast throws ClassCastException if the
        // layout's root is not a LinearLayout.
        LinearLayout rlMainItem = (LinearLayout) rootView;

        id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (tvTitle == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityCategoryItemBinding((LinearLayout) rootView, ivIcon, rlMainItem, tvTitle);
    }
}
