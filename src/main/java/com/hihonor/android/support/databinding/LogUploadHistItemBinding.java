/*
 * Gives typed access to the views of one swipeable log-upload history row, whose root is a
 * SwipeLayout. inflate builds the view tree from the row layout and passes it to bind. bind
 * fetches each required child by id in a fixed order and throws as soon as one lookup comes back
 * null. The finished binding only holds final references, so every field is set once in the
 * constructor and never changes.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class LogUploadHistItemBinding implements ViewBinding {
    private final SwipeLayout rootView;

    public final LinearLayout bottomWrapper;

    public final ImageView deleteIcon;

    /**
     * Refers to the same object as rootView, because bind casts the root into this slot instead of
     * looking up a child.
     */
    public final SwipeLayout leftSwipeItem;

    public final RelativeLayout logUploadHistItem;

    public final TextView serial;

    public final TextView uploadTime;

    private LogUploadHistItemBinding(SwipeLayout rootView, LinearLayout bottomWrapper, ImageView deleteIcon,
            SwipeLayout leftSwipeItem, RelativeLayout logUploadHistItem, TextView serial, TextView uploadTime) {
        this.rootView = rootView;
        this.bottomWrapper = bottomWrapper;
        this.deleteIcon = deleteIcon;
        this.leftSwipeItem = leftSwipeItem;
        this.logUploadHistItem = logUploadHistItem;
        this.serial = serial;
        this.uploadTime = uploadTime;
    }

    @Override
    public SwipeLayout getRoot() {
        return this.rootView;
    }

    public static LogUploadHistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogUploadHistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the returned view the layout's own root,
        // which bind needs; with true, LayoutInflater would return the parent instead. The parent
        // is still passed so the root gets layout params generated by it.
        View root = inflater.inflate(R.layout.log_upload_hist_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so when one returns null the throw below names that view.
     * For example, if bottom_wrapper is found but delete_icon is not, the message ends with the
     * resource name of delete_icon. rootView must be a SwipeLayout, or the casts throw
     * ClassCastException.
     */
    public static LogUploadHistItemBinding bind(View rootView) {
        int id = R.id.bottom_wrapper;
        LinearLayout bottomWrapper = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
        if (bottomWrapper != null) {
            id = R.id.delete_icon;
            ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (deleteIcon != null) {
                SwipeLayout leftSwipeItem = (SwipeLayout) rootView;
                id = R.id.log_upload_hist_item;
                RelativeLayout logUploadHistItem = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
                if (logUploadHistItem != null) {
                    id = R.id.serial;
                    TextView serial = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (serial != null) {
                        id = R.id.upload_time;
                        TextView uploadTime = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (uploadTime != null) {
                            return new LogUploadHistItemBinding((SwipeLayout) rootView, bottomWrapper, deleteIcon,
                                    leftSwipeItem, logUploadHistItem, serial, uploadTime);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
