/*
 * Binds the device fragment layout: a FrameLayout root holding a category title, an IndicatorView
 * and a PageMenuLayout. inflate builds the tree and bind requires all three children in order,
 * throwing with the first missing id. Unlike most bindings here, no field other than rootView
 * refers to the root.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hihonor.android.support.R;
import com.hihonor.android.support.pagemenu.PageMenuLayout;
import com.hihonor.android.support.view.IndicatorView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportFragmentDeviceBinding implements ViewBinding {
    /**
     * Only the root is a FrameLayout; the three public fields are all children found by id.
     */
    private final FrameLayout rootView;

    public final LinearLayout categoryTitle;

    public final IndicatorView mainHomeEntranceIndicator;

    /**
     * PageMenuLayout and IndicatorView are the project's own view classes; the views with these
     * ids must be of those types or bind's casts fail.
     */
    public final PageMenuLayout pagemenuDevice;

    private SupportFragmentDeviceBinding(FrameLayout rootView, LinearLayout categoryTitle,
            IndicatorView mainHomeEntranceIndicator, PageMenuLayout pagemenuDevice) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.mainHomeEntranceIndicator = mainHomeEntranceIndicator;
        this.pagemenuDevice = pagemenuDevice;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SupportFragmentDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportFragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the FrameLayout root itself; passing true would
        // return parent and break the cast in bind.
        View root = inflater.inflate(R.layout.support_fragment_device, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup so the throw reports the first child whose lookup returned
     * null. category_title is checked first, then main_home_entrance_indicator, then
     * pagemenu_device.
     */
    public static SupportFragmentDeviceBinding bind(View rootView) {
        int id = R.id.category_title;
        LinearLayout categoryTitle = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
        if (categoryTitle != null) {
            id = R.id.main_home_entrance_indicator;
            IndicatorView mainHomeEntranceIndicator = (IndicatorView) ViewFinder.findChildViewById(id, rootView);
            if (mainHomeEntranceIndicator != null) {
                id = R.id.pagemenu_device;
                PageMenuLayout pagemenuDevice = (PageMenuLayout) ViewFinder.findChildViewById(id, rootView);
                if (pagemenuDevice != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a FrameLayout throws ClassCastException here.
                    return new SupportFragmentDeviceBinding((FrameLayout) rootView, categoryTitle,
                            mainHomeEntranceIndicator, pagemenuDevice);
                }
            }
        }
        // For example, if category_title is found but main_home_entrance_indicator is not, the
        // message names main_home_entrance_indicator and pagemenu_device is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
