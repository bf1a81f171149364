/*
 * Binds the support_select_item layout to typed fields for four children: a RelativeLayout, an
 * ImageView, a TextView and a RecyclerView. inflate builds the tree and passes the root to bind.
 * bind checks the four children in order and throws with the resource name of the first missing
 * one.
 */
package com.hihonor.android.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportSelectItemBinding implements ViewBinding {
    public final RelativeLayout firstItem;
    public final ImageView itemExpand;
    public final TextView itemTitle;
    private final LinearLayout rootView;
    public final RecyclerView secondItem;

    private SupportSelectItemBinding(LinearLayout rootView2, RelativeLayout firstItem2, ImageView itemExpand2, TextView itemTitle2, RecyclerView secondItem2) {
        this.rootView = rootView2;
        this.firstItem = firstItem2;
        this.itemExpand = itemExpand2;
        this.itemTitle = itemTitle2;
        this.secondItem = secondItem2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SupportSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without attaching
        // it. When attachToParent is true, parent must be non-null, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.support_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each else assigns the id whose lookup failed, and if first_item is missing, id keeps its
     * initial value. Example: a layout without item_title reaches the throw with id =
     * R.id.item_title.
     */
    public static SupportSelectItemBinding bind(View rootView2) {
        int id = R.id.first_item;
        RelativeLayout firstItem2 = (RelativeLayout) ViewFinder.findChildViewById(id, rootView2);
        if (firstItem2 != null) {
            int id2 = R.id.item_Expand;
            ImageView itemExpand2 = (ImageView) ViewFinder.findChildViewById(id2, rootView2);
            if (itemExpand2 != null) {
                int id3 = R.id.item_title;
                TextView itemTitle2 = (TextView) ViewFinder.findChildViewById(id3, rootView2);
                if (itemTitle2 != null) {
                    int id4 = R.id.second_item;
                    RecyclerView secondItem2 = (RecyclerView) ViewFinder.findChildViewById(id4, rootView2);
                    if (secondItem2 != null) {
                        // The cast requires the inflated root to be a LinearLayout.
                        return new SupportSelectItemBinding((LinearLayout) rootView2, firstItem2, itemExpand2, itemTitle2, secondItem2);
                    }
                    // Reached only when second_item is missing, because the success path returned.
                    id = R.id.second_item;
                } else {
                    id = R.id.item_title;
                }
            } else {
                id = R.id.item_Expand;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
