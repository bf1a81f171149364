/*
 * Holds the view references the news detail layout exposes by id, and offers static entry points
 * that inflate or bind that layout. These cover the title bar parts, web and ad containers, the
 * recycler, the notice view and the blur containers. Unlike the other bindings here, it has no
 * view-model field and no abstract setter, so callers reach the screen only through these final
 * fields. The constructor takes each view from a concrete subclass and assigns it once; the public
 * inflate and bind overloads forward a null component to the deprecated ones.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.newsdetailpage.DetailsNestedConstraintLayout;
import com.hihonor.feed.webview.base.nested.NestSNewsRecyclerView;
import com.hihonor.feed.widget.WebNestedFrameLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.dorbebex.feed.noticeview.NoticeView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    public final ConstraintLayout clTitleBar;
    public final DetailsNestedConstraintLayout contentView;
    /**
     * emptyLayer uses the imported HwImageView from the hwimageview package. ivBack and ivMore use
     * the phone-package class named in full, and the two are distinct types.
     */
    public final HwImageView emptyLayer;
    public final WebNestedFrameLayout flAd;
    public final FrameLayout fullContainer;
    /**
     * This binding takes HnBlurBottomContainer from the phone package, while the little-video list
     * binding imports it from another package.
     */
    public final HnBlurBottomContainer hnBlurBottomContainer;
    public final HnBlurBasePattern hnBlurPattern;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivBack;
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivMore;
    /**
     * A NoticeView, a different type from the FeedNoticeView on the little-video detail screen.
     */
    public final NoticeView noticeView;
    /**
     * A nested-scrolling recycler from the feed webview package, not the HwRecyclerView used by
     * the little-video screens.
     */
    public final NestSNewsRecyclerView recyclerView;
    public final RoundedImageView rivAvatar;
    public final RoundedImageView rivLabel;
    public final FrameLayout rootContainer;
    /**
     * Here toolBar is a LinearLayout, not an included bar binding.
     */
    public final LinearLayout toolBar;
    public final HnBlurTopContainer topContainer;
    public final HwTextView tvAuthor;
    public final HwTextView tvPublishTime;
    public final WebNestedFrameLayout webContainer;
    public final FrameLayout webViewWrapper;

    /**
     * The parameter order must match the order in which the subclass passes its cast slots; a swap
     * of two views of the same type would compile but bind the wrong view.
     */
    public ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTitleBar, DetailsNestedConstraintLayout contentView, HwImageView emptyLayer,
        WebNestedFrameLayout flAd, FrameLayout fullContainer, HnBlurBottomContainer hnBlurBottomContainer,
        HnBlurBasePattern hnBlurPattern, com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivBack,
        com.hihonor.uikit.phone.hwimageview.widget.HwImageView ivMore, NoticeView noticeView,
        NestSNewsRecyclerView recyclerView, RoundedImageView rivAvatar, RoundedImageView rivLabel,
        FrameLayout rootContainer, LinearLayout toolBar, HnBlurTopContainer topContainer, HwTextView tvAuthor,
        HwTextView tvPublishTime, WebNestedFrameLayout webContainer, FrameLayout webViewWrapper) {
        // The base class keeps the observed-slot count; the views need nothing further here.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.contentView = contentView;
        this.emptyLayer = emptyLayer;
        this.flAd = flAd;
        this.fullContainer = fullContainer;
        this.hnBlurBottomContainer = hnBlurBottomContainer;
        this.hnBlurPattern = hnBlurPattern;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.noticeView = noticeView;
        this.recyclerView = recyclerView;
        this.rivAvatar = rivAvatar;
        this.rivLabel = rivLabel;
        this.rootContainer = rootContainer;
        this.toolBar = toolBar;
        this.topContainer = topContainer;
        this.tvAuthor = tvAuthor;
        this.tvPublishTime = tvPublishTime;
        this.webContainer = webContainer;
        this.webViewWrapper = webViewWrapper;
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // With a null parent, the inflated root is not added to any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, null, false,
            dataBindingComponent);
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object dataBindingComponent) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot,
            dataBindingComponent);
    }

    public static ActivityNewsDetailBinding bind(View view) {
        // initialises the shared binder mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the deprecated two-argument form.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityNewsDetailBinding bind(View view, Object dataBindingComponent) {
        // The cast assumes the binding found for this view and layout id is an
        // ActivityNewsDetailBinding.
        return (ActivityNewsDetailBinding) ViewDataBinding.bind(dataBindingComponent, view,
            R.layout.activity_news_detail);
    }
}
