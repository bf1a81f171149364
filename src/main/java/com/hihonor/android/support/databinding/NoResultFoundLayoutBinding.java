/*
 * Binds a layout whose only bound view is its LinearLayout root. inflate creates it and bind wraps
 * it without searching for any children.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;

public final class NoResultFoundLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout noResultFound;

    private NoResultFoundLayoutBinding(LinearLayout rootView, LinearLayout noResultFound) {
        this.rootView = rootView;
        this.noResultFound = noResultFound;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NoResultFoundLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoResultFoundLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_result_found_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup happens, so noResultFound and rootView are the same view. A null root throws
     * a NullPointerException with the message rootView. A root of any type other than LinearLayout
     * throws ClassCastException at the cast.
     */
    public static NoResultFoundLayoutBinding bind(View rootView) {
        if (rootView != null) {
            LinearLayout noResultFound = (LinearLayout) rootView;
            return new NoResultFoundLayoutBinding((LinearLayout) rootView, noResultFound);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
