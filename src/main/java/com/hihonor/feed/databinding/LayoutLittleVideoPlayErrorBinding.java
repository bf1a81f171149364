/*
 * Declares the view handles for the little video play error layout: an icon, a reason text view
 * and an inner constraint layout. The layout has no bindable variables. The class therefore offers
 * only final view fields set once in the constructor and the static inflate and bind overloads,
 * each resolving to R.layout.layout_little_video_play_error.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import androidx.databinding.DataBindingUtil;

public abstract class LayoutLittleVideoPlayErrorBinding extends ViewDataBinding {
    /**
     * The error views are set once by the constructor; the root view itself is not among these
     * fields.
     */
    @NonNull
    public final HwImageView errorIcon;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final HwTextView errorReason;

    public LayoutLittleVideoPlayErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HwImageView errorIcon, ConstraintLayout errorLayout, HwTextView errorReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorIcon = errorIcon;
        this.errorLayout = errorLayout;
        this.errorReason = errorReason;
    }

    @NonNull
    public static LayoutLittleVideoPlayErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload, which holds the layout id for
        // inflation under a parent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutLittleVideoPlayErrorBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates detached from any parent, so the caller must add the root view.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutLittleVideoPlayErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding created for this layout id.
        return (LayoutLittleVideoPlayErrorBinding) inflateInternal(inflater, R.layout.layout_little_video_play_error,
            root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutLittleVideoPlayErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (LayoutLittleVideoPlayErrorBinding) inflateInternal(inflater, R.layout.layout_little_video_play_error,
            null, false, component);
    }

    public static LayoutLittleVideoPlayErrorBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds a view inflated from layout_little_video_play_error through the overload below.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutLittleVideoPlayErrorBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutLittleVideoPlayErrorBinding) bind(component, view, R.layout.layout_little_video_play_error);
    }
}
