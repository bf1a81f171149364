/*
 * Holds the view references and the view-model slot for the activity_little_video_list layout, and
 * offers static entry points that inflate or bind it. A concrete subclass hands the views to the
 * constructor, and each field is assigned once. The public overloads forward a null component to
 * the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with this layout
 * id. Storing the view model is left to the subclass's setViewModel.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityLittleVideoListBinding extends ViewDataBinding {
    /**
     * A binding of the included view_custom_action_bar layout, not a plain view.
     */
    public final ViewCustomActionBarBinding customerToolBar;
    public final FragmentContainerView fragmentContainer;
    public final HnBlurBottomContainer hnBlurBottomContainer;
    public final HnBlurBasePattern hnBlurPattern;
    /**
     * Here toolBar is a plain FrameLayout, which holds the included custom action bar.
     */
    public final FrameLayout toolBar;
    public final HnBlurTopContainer topContainer;
    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected LittleVideoListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks; it is passed through
     * unchanged.
     */
    public ActivityLittleVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewCustomActionBarBinding customerToolBar, FragmentContainerView fragmentContainer,
        HnBlurBottomContainer hnBlurBottomContainer, HnBlurBasePattern hnBlurPattern, FrameLayout toolBar,
        HnBlurTopContainer topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerToolBar = customerToolBar;
        this.fragmentContainer = fragmentContainer;
        this.hnBlurBottomContainer = hnBlurBottomContainer;
        this.hnBlurPattern = hnBlurPattern;
        this.toolBar = toolBar;
        this.topContainer = topContainer;
    }

    public static ActivityLittleVideoListBinding inflate(LayoutInflater inflater) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityLittleVideoListBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // With a null parent and false, the inflated root is not added to any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_little_video_list, null, false,
            dataBindingComponent);
    }

    public static ActivityLittleVideoListBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityLittleVideoListBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object dataBindingComponent) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_little_video_list, root, attachToRoot,
            dataBindingComponent);
    }

    public static ActivityLittleVideoListBinding bind(View view) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityLittleVideoListBinding bind(View view, Object dataBindingComponent) {
        // The cast assumes the binding found for this view and layout id is of this type.
        return (ActivityLittleVideoListBinding) ViewDataBinding.bind(dataBindingComponent, view,
            R.layout.activity_little_video_list);
    }

    public LittleVideoListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so each concrete class decides whether storing a model also schedules a rebind.
     */
    public abstract void setViewModel(
        LittleVideoListViewModel viewModel);
}
