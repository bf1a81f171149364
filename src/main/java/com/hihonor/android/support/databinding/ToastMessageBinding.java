/*
 * Binds the toast_message layout, a LinearLayout root with one HwTextView whose id is message, to
 * a typed holder. inflate builds the tree, and bind checks for that single child, throwing with
 * its resource name if it is absent.
 */
package com.hihonor.android.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ToastMessageBinding implements ViewBinding {
    public final HwTextView message;
    private final LinearLayout rootView;

    private ToastMessageBinding(LinearLayout rootView2, HwTextView message2) {
        this.rootView = rootView2;
        this.message = message2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToastMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.toast_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single child there is no branching: id is never reassigned, so a failure always names
     * R.id.message.
     */
    public static ToastMessageBinding bind(View rootView2) {
        int id = R.id.message;
        HwTextView message2 = (HwTextView) ViewFinder.findChildViewById(id, rootView2);
        if (message2 != null) {
            return new ToastMessageBinding((LinearLayout) rootView2, message2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
