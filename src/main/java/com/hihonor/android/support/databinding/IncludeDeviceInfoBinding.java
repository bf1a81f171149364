/*
 * Binds include_device_info, a ConstraintLayout section with a title row, a device name, a "more"
 * row with its text, and an HwRecyclerView of devices. bind resolves five children and reuses the
 * root as feedbackDeviceInfo, so that field and rootView are the same object. The HwTextView and
 * HwRecyclerView here come from the uikit.phone packages, unlike the HwTextView used by the
 * history and describe bindings. inflate builds the tree and delegates to bind.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeDeviceInfoBinding implements ViewBinding {
    public final LinearLayout deviceMore;

    /**
     * Not found by ID: bind passes the cast root here, so this equals getRoot's result.
     */
    public final ConstraintLayout feedbackDeviceInfo;

    public final LinearLayout llDeviceTitle;

    private final ConstraintLayout rootView;

    public final HwRecyclerView rvDevices;

    public final HwTextView tvDeviceName;

    public final HwTextView tvMore;

    private IncludeDeviceInfoBinding(ConstraintLayout paramConstraintLayout1, LinearLayout paramLinearLayout1, ConstraintLayout paramConstraintLayout2, LinearLayout paramLinearLayout2, HwRecyclerView paramHwRecyclerView, HwTextView paramHwTextView1, HwTextView paramHwTextView2) {
        this.rootView = paramConstraintLayout1;
        this.deviceMore = paramLinearLayout1;
        this.feedbackDeviceInfo = paramConstraintLayout2;
        this.llDeviceTitle = paramLinearLayout2;
        this.rvDevices = paramHwRecyclerView;
        this.tvDeviceName = paramHwTextView1;
        this.tvMore = paramHwTextView2;
    }

    /**
     * The root is cast right after device_more is found, so a root that is not a ConstraintLayout
     * throws ClassCastException before any of the other four IDs is checked. For example, with
     * rv_devices missing, i holds rv_devices's ID at the throw, and tv_device_name and tv_more are
     * never looked up.
     */
    public static IncludeDeviceInfoBinding bind(View paramView) {
        int i = R.id.device_more;
        LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
        if (linearLayout1 != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) paramView;
            i = R.id.ll_device_title;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
            if (linearLayout2 != null) {
                i = R.id.rv_devices;
                HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewFinder.findChildViewById(i, paramView);
                if (hwRecyclerView != null) {
                    i = R.id.tv_device_name;
                    HwTextView hwTextView1 = (HwTextView) ViewFinder.findChildViewById(i, paramView);
                    if (hwTextView1 != null) {
                        i = R.id.tv_more;
                        HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(i, paramView);
                        if (hwTextView2 != null)
                            return new IncludeDeviceInfoBinding(constraintLayout, linearLayout1, constraintLayout, linearLayout2, hwRecyclerView, hwTextView1, hwTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static IncludeDeviceInfoBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. addView runs when the flag is true and then needs a
     * non-null parent.
     */
    public static IncludeDeviceInfoBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.include_device_info, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
