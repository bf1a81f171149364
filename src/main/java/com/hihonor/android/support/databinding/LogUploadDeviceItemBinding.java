/*
 * Binds the log_upload_device_item layout, a RelativeLayout root with two HwImageViews and an
 * HwTextView, to typed fields. inflate builds the tree and passes the root to bind. bind finds the
 * three children by id through ViewFinder and casts the root only when calling the constructor.
 * The root has no public field of its own; getRoot is its only accessor.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class LogUploadDeviceItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final HwImageView ivDeviceIcon;

    public final HwImageView ivSelect;

    public final HwTextView tvDeviceName;

    private LogUploadDeviceItemBinding(RelativeLayout rootView,
            HwImageView ivDeviceIcon, HwImageView ivSelect,
            HwTextView tvDeviceName) {
        this.rootView = rootView;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivSelect = ivSelect;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LogUploadDeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls addView on parent directly, so parent must then be non-null. With
     * false, the parent only shapes the root's layout params.
     */
    public static LogUploadDeviceItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.log_upload_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LogUploadDeviceItemBinding bind(View rootView) {
        int id;
        // The first null among iv_device_icon, iv_select and tv_device_name leaves the block with
        // id still set to that view's id, which the exception then names.
        missingId: {
            id = R.id.iv_device_icon;
            HwImageView ivDeviceIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.iv_select;
            HwImageView ivSelect = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            HwTextView tvDeviceName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all three lookups, so a missing child is reported
            // before a wrong root type would raise ClassCastException.
            return new LogUploadDeviceItemBinding((RelativeLayout) rootView, ivDeviceIcon, ivSelect,
                    tvDeviceName);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
