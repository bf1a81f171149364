/*
 * Gives typed access to the views of the activity_device_item layout: an icon, a title and the
 * LinearLayout row that is its root. bind looks up the icon first, then the title, and stops with
 * a NullPointerException naming the first id it cannot find; only after both pass is the root cast
 * and the binding built. Callers normally reach bind through inflate, which first turns the layout
 * resource into views.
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

public final class ActivityDeviceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deviceIvIcon;

    @NonNull
    public final TextView deviceTvTitle;

    @NonNull
    public final LinearLayout rlMainItem;

    private ActivityDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIvIcon,
            @NonNull TextView deviceTvTitle, @NonNull LinearLayout rlMainItem) {
        this.rootView = rootView;
        this.deviceIvIcon = deviceIvIcon;
        this.deviceTvTitle = deviceTvTitle;
        this.rlMainItem = rlMainItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand only when asked, so a null parent is allowed only with attachToParent
     * false.
     */
    @NonNull
    public static ActivityDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceItemBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        // Failure order matters for diagnosis: if both children are absent, only the icon's id is
        // reported.
        id = R.id.device_iv_icon;
        ImageView deviceIvIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (deviceIvIcon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.device_tv_title;
        TextView deviceTvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (deviceTvTitle == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast after the child checks, so a wrongly typed root surfaces as ClassCastException only
        // once both children are found.
        LinearLayout rlMainItem = (LinearLayout) rootView;

        return new ActivityDeviceItemBinding((LinearLayout) rootView, deviceIvIcon, deviceTvTitle, rlMainItem);
    }
}
