/*
 * Holds typed references to the views of item_feed_video_detail_list: a video view and its
 * container, a play icon, an avatar, author and title texts, a tag text and a more button. It also
 * holds one FeedVideoDetailListData variable. Static factories inflate that layout or wrap an
 * already inflated view, and each ends in the data binding library with
 * R.layout.item_feed_video_detail_list. The library returns a concrete subclass, which must
 * implement setData. The overloads without a component argument touch the default component and
 * then pass null as the component.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.exposure.view.AdExposureConstraintLayout;
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData;
import com.hihonor.feed.videoplay.view.HonorVideoView;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemFeedVideoDetailListBinding extends ViewDataBinding {

    public final HwTextView aiTag;

    public final ConstraintLayout authorLayout;

    public final ConstraintLayout bottomLayout;

    public final AdExposureConstraintLayout clItem;

    /**
     * Reference to the video view in this row's layout, exposed so callers can work with it
     * directly.
     */
    public final HonorVideoView honorVideoView;

    public final FrameLayout honorVideoViewLayout;

    public final RelativeLayout ivMore;

    public final HwImageView ivPlayIc;

    public final RoundedImageView rivAvatar;

    public final HwTextView tvAuthor;

    public final HwTextView tvTitleLayout;

    /**
     * Data for this row; null until setData is called, and getData returns it as stored.
     */
    protected FeedVideoDetailListData mData;

    /**
     * Only stores the references the subclass looked up; localFieldCount is the number of observed
     * fields handed to ViewDataBinding.
     */
    public ItemFeedVideoDetailListBinding(Object obj, View view, int localFieldCount, HwTextView aiTag, ConstraintLayout authorLayout, ConstraintLayout bottomLayout, AdExposureConstraintLayout clItem, HonorVideoView honorVideoView, FrameLayout honorVideoViewLayout, RelativeLayout ivMore, HwImageView ivPlayIc, RoundedImageView rivAvatar, HwTextView tvAuthor, HwTextView tvTitleLayout) {
        super(obj, view, localFieldCount);
        this.aiTag = aiTag;
        this.authorLayout = authorLayout;
        this.bottomLayout = bottomLayout;
        this.clItem = clItem;
        this.honorVideoView = honorVideoView;
        this.honorVideoViewLayout = honorVideoViewLayout;
        this.ivMore = ivMore;
        this.ivPlayIc = ivPlayIc;
        this.rivAvatar = rivAvatar;
        this.tvAuthor = tvAuthor;
        this.tvTitleLayout = tvTitleLayout;
    }

    public static ItemFeedVideoDetailListBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component object.
        return bind(view, null);
    }

    public static ItemFeedVideoDetailListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Returns the stored value without copying, so it may be null.
     */
    public FeedVideoDetailListData getData() {
        return this.mData;
    }

    /**
     * Left to the concrete subclass, which decides what storing new data does to the views.
     */
    public abstract void setData(FeedVideoDetailListData feedVideoDetailListData);

    @Deprecated
    public static ItemFeedVideoDetailListBinding bind(View view, Object obj) {
        // Binds a view that was already inflated from item_feed_video_detail_list instead of
        // inflating a new one.
        return (ItemFeedVideoDetailListBinding) ViewDataBinding.bind(obj, view, R.layout.item_feed_video_detail_list);
    }

    @Deprecated
    public static ItemFeedVideoDetailListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the new root is added to viewGroup; viewGroup can still
        // supply layout params when it is false.
        return (ItemFeedVideoDetailListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feed_video_detail_list, viewGroup, attachToParent, obj);
    }

    public static ItemFeedVideoDetailListBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure its holder class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component object, so the root is inflated without a parent.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemFeedVideoDetailListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and attachToParent false, so the returned root is detached and the caller must
        // add it to a container.
        return (ItemFeedVideoDetailListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feed_video_detail_list, null, false, obj);
    }
}
