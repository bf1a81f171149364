/*
 * Declares the view handles of the mixed-feed video item and the item data slot that the
 * implementation binds them to. Callers get an instance through the static bind or inflate
 * methods. Those methods pass the item video layout to the data binding library and cast the
 * result, and the overloads without a component delegate with null. After creation a caller sets
 * the item through setItem, and the concrete subclass turns that item's fields into view state.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.videoplay.view.HonorVideoView;
import com.hihonor.feed.videoplay.view.MixMediaSeekBar;
import com.hihonor.feed.widget.HwExpandableTextView;
import com.hihonor.feed.widget.ShadowTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemMixVideoBinding extends ViewDataBinding {

    public final HwTextView aiTag;

    public final HwTextView author;

    public final ConstraintLayout btnLayout;

    /**
     * Root of the layout; the subclass takes it from slot 0 of the mapped views.
     */
    public final ExposureConstraintLayout contentView;

    public final HwImageView coverImage;

    /**
     * Binding of the included play-error layout rather than a plain view; the subclass makes it a
     * contained binding, so its rebinds and lifecycle owner follow this one.
     */
    public final LayoutLittleVideoPlayErrorBinding errorStatus;

    public final HwImageView iconLike;

    public final HwImageView iconShare;

    public final ConstraintLayout interactLayout;

    public final ConstraintLayout itemLayout;

    public final MixMediaSeekBar mediaSeekBar;

    public final HwProgressBar progressBar;

    public final ShadowTextView textLike;

    public final ShadowTextView textShare;

    public final HwExpandableTextView titleView;

    public final HonorVideoView videoView;

    /**
     * Last item passed to setItem, read by the subclass during executeBindings; it is null until
     * an item is set.
     */
    protected LittleVideoData mItem;

    /**
     * Parameter order matters: the subclass passes the mapped views by position, so reordering
     * these parameters would assign the wrong view to a field.
     */
    public ItemMixVideoBinding(Object obj, View view, int i, HwTextView aiTag, HwTextView author, ConstraintLayout btnLayout, ExposureConstraintLayout contentView, HwImageView coverImage, LayoutLittleVideoPlayErrorBinding errorStatus, HwImageView iconLike, HwImageView iconShare, ConstraintLayout interactLayout, ConstraintLayout itemLayout, MixMediaSeekBar mediaSeekBar, HwProgressBar progressBar, ShadowTextView textLike, ShadowTextView textShare, HwExpandableTextView titleView, HonorVideoView videoView) {
        super(obj, view, i);
        this.aiTag = aiTag;
        this.author = author;
        this.btnLayout = btnLayout;
        this.contentView = contentView;
        this.coverImage = coverImage;
        this.errorStatus = errorStatus;
        this.iconLike = iconLike;
        this.iconShare = iconShare;
        this.interactLayout = interactLayout;
        this.itemLayout = itemLayout;
        this.mediaSeekBar = mediaSeekBar;
        this.progressBar = progressBar;
        this.textLike = textLike;
        this.textShare = textShare;
        this.titleView = titleView;
        this.videoView = videoView;
    }

    public LittleVideoData getItem() {
        return this.mItem;
    }

    /**
     * The implementation registers the item for observation, stores it and schedules a rebind,
     * rather than updating the views right away.
     */
    public abstract void setItem(LittleVideoData littleVideoData);

    public static ItemMixVideoBinding bind(View view) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Inflates with no parent, leaving the root detached.
     */
    public static ItemMixVideoBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ItemMixVideoBinding bind(View view, Object component) {
        return (ItemMixVideoBinding) ViewDataBinding.bind(component, view, R.layout.item_mix_video);
    }

    @Deprecated
    public static ItemMixVideoBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemMixVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_mix_video, null, false, component);
    }

    /**
     * z is attachToRoot, as in the four-argument overload: true adds the new root to root, false
     * only takes layout params from it.
     */
    public static ItemMixVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean z) {
        // Reading the mapper makes sure the binding utility is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, root, z, (Object) null);
    }

    @Deprecated
    public static ItemMixVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemMixVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_mix_video, root, attachToRoot, component);
    }
}
