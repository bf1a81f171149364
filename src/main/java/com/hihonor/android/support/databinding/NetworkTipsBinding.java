/*
 * Binds the network tip layout: a RelativeLayout root that holds a button and a tip text. inflate
 * creates the tree and hands it to bind, which requires both children and names the missing one in
 * its exception.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class NetworkTipsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final HwButton networkBtn;

    public final TextView networkTip;

    public final RelativeLayout networkTipWrap;

    private NetworkTipsBinding(RelativeLayout rootView, HwButton networkBtn, TextView networkTip,
            RelativeLayout networkTipWrap) {
        this.rootView = rootView;
        this.networkBtn = networkBtn;
        this.networkTip = networkTip;
        this.networkTipWrap = networkTipWrap;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NetworkTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; inflating with false and adding
     * afterwards keeps the layout root as the view that bind receives.
     */
    public static NetworkTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.network_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NetworkTipsBinding bind(View rootView) {
        int id = R.id.networkBtn;
        HwButton networkBtn = (HwButton) ViewFinder.findChildViewById(id, rootView);
        if (networkBtn != null) {
            id = R.id.networkTip;
            TextView networkTip = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (networkTip != null) {
                // networkTipWrap is the root itself, not a looked-up child, so it and getRoot()
                // return the same view.
                RelativeLayout networkTipWrap = (RelativeLayout) rootView;
                return new NetworkTipsBinding((RelativeLayout) rootView, networkBtn, networkTip, networkTipWrap);
            }
        }
        // id still holds the lookup that failed: networkBtn if the button is missing, otherwise
        // networkTip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
