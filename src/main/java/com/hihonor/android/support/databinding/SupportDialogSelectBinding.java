/*
 * Binds a select dialog layout: a RelativeLayout root holding one RecyclerView. inflate creates
 * the tree and bind requires that list to be present.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportDialogSelectBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView dialogSelectList;

    private SupportDialogSelectBinding(RelativeLayout rootView, RecyclerView dialogSelectList) {
        this.rootView = rootView;
        this.dialogSelectList = dialogSelectList;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SupportDialogSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportDialogSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one child is required. If it is missing, the exception names dialog_select_list. If it
     * is found, the root is cast to RelativeLayout, so a root of another type throws
     * ClassCastException instead.
     */
    public static SupportDialogSelectBinding bind(View rootView) {
        int id = R.id.dialog_select_list;
        RecyclerView dialogSelectList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
        if (dialogSelectList != null) {
            return new SupportDialogSelectBinding((RelativeLayout) rootView, dialogSelectList);
        }
        // id never changes in this method, so it always names dialog_select_list.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
