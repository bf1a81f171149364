/*
 * Binds the activity_default layout, a ConstraintLayout root holding one required image, to typed
 * fields. bind checks the image by id and throws NullPointerException naming the missing resource,
 * so an instance never exists with a null view; defaultActivity and getRoot return the same root
 * object.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout defaultActivity;

    @NonNull
    public final ImageView noCountryImage;

    private ActivityDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout defaultActivity,
            @NonNull ImageView noCountryImage) {
        this.rootView = rootView;
        this.defaultActivity = defaultActivity;
        this.noCountryImage = noCountryImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and then calling addView keeps attachment under this method's
     * control; attachToParent true with a null parent fails on addView.
     */
    @NonNull
    public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDefaultBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        // The root must really be a ConstraintLayout, or this cast throws before any child is
        // checked.
        ConstraintLayout defaultActivity = (ConstraintLayout) rootView;

        id = R.id.no_country_image;
        ImageView noCountryImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (noCountryImage == null) {
            // getResourceName turns the numeric id into its package-qualified resource name for
            // the message.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityDefaultBinding((ConstraintLayout) rootView, defaultActivity, noCountryImage);
    }
}
