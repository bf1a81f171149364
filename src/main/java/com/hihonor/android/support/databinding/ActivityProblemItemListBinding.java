/*
 * Binds the activity_problem_item_list layout. Its root must be a RelativeLayout, and its one
 * required child is a TextView with id tv_title. bind casts the root, then looks up that child
 * through ViewFinder, and throws a NullPointerException naming tv_title if the lookup returns
 * null.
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

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityProblemItemListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rlMainItem;

    @NonNull
    public final TextView tvTitle;

    private final RelativeLayout rootView;

    private ActivityProblemItemListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlMainItem, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlMainItem = rlMainItem;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_problem_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemItemListBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of another type fails with a
        // ClassCastException even if tv_title exists.
        RelativeLayout rlMainItem = (RelativeLayout) rootView;

        int tvTitleId = R.id.tv_title;
        TextView tvTitle = ViewFinder.findChildViewById(tvTitleId, rootView);
        // A null from ViewFinder is treated as a missing view. getResourceName converts the id
        // into a readable name for the message.
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(tvTitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rlMainItem and the root argument are the same object, so the rlMainItem field and
        // getRoot() return one view.
        return new ActivityProblemItemListBinding((RelativeLayout) rootView, rlMainItem, tvTitle);
    }
}
