/*
 * Binds the include_yoyo_service layout, a LinearLayout root holding an HwImageView and a
 * TextView. inflate produces the tree and hands its root to bind. bind looks up the two children
 * through ViewFinder and builds the instance with the root stored both as rootView and as
 * yoyoService. A missing child makes bind throw rather than return a partial binding.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeYoyoServiceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final HwImageView tips1;

    public final LinearLayout yoyoService;

    public final TextView yoyoTips;

    private IncludeYoyoServiceBinding(LinearLayout rootView, HwImageView tips1,
            LinearLayout yoyoService, TextView yoyoTips) {
        this.rootView = rootView;
        this.tips1 = tips1;
        this.yoyoService = yoyoService;
        this.yoyoTips = yoyoTips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeYoyoServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeYoyoServiceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the explicit addView below attaches only when
        // asked, and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.include_yoyo_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeYoyoServiceBinding bind(View rootView) {
        int id;
        // With only two lookups, the message names tips1 if it is missing, and names yoyo_tips
        // only when tips1 was found.
        missingId: {
            id = R.id.tips1;
            HwImageView tips1 = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (tips1 == null) {
                break missingId;
            }

            LinearLayout yoyoService = (LinearLayout) rootView;

            id = R.id.yoyo_tips;
            TextView yoyoTips = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (yoyoTips == null) {
                break missingId;
            }

            return new IncludeYoyoServiceBinding(yoyoService, tips1, yoyoService, yoyoTips);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
