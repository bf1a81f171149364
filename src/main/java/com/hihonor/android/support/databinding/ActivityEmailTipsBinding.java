/*
 * Maps the activity_email_tips layout onto typed fields: the RelativeLayout root, an HwTextView
 * for the email text and a LinearLayout content area. bind resolves the two children by id in that
 * order and throws NullPointerException with the resource name of the first missing one; the root
 * is taken as is rather than searched for. Both emailTips and getRoot refer to the same root view.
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

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityEmailTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HwTextView email;

    @NonNull
    public final RelativeLayout emailTips;

    @NonNull
    public final LinearLayout mainContentView;

    private ActivityEmailTipsBinding(@NonNull RelativeLayout rootView, @NonNull HwTextView email,
            @NonNull RelativeLayout emailTips, @NonNull LinearLayout mainContentView) {
        this.rootView = rootView;
        this.email = email;
        this.emailTips = emailTips;
        this.mainContentView = mainContentView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added via parent.addView, so parent must then be
     * non-null; otherwise the returned root is left detached.
     */
    @NonNull
    public static ActivityEmailTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailTipsBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        id = R.id.email;
        // The cast assumes the id resolves to an HwTextView; a view of another type with this id
        // raises ClassCastException rather than the missing-view error.
        HwTextView email = (HwTextView) ViewFinder.findChildViewById(id, rootView);
        if (email == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Taken between the two lookups, so a non-RelativeLayout root fails here after the email
        // check passes.
        RelativeLayout emailTips = (RelativeLayout) rootView;

        id = R.id.main_content_view;
        LinearLayout mainContentView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
        if (mainContentView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityEmailTipsBinding((RelativeLayout) rootView, email, emailTips, mainContentView);
    }
}
