/*
 * Holds references to the views of the activity_feed_web_view layout: a toolbar row with a back
 * icon and a title, a container holding the bridge web view, a notice view and the root
 * FrameLayout. Static inflate and bind factories pass the layout id to ViewDataBinding, which
 * returns the concrete subclass. No model variable is declared, so callers work only with the view
 * fields.
 */
package com.hihonor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.R;
import com.hihonor.feed.webview.news.FeedBridgeWebView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.dorbebex.feed.noticeview.NoticeView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityFeedWebViewBinding extends ViewDataBinding {

    public final HwTextView customActionTitle;

    public final HwImageView ivBack;

    public final LinearLayout llToolbar;

    public final NoticeView noticeView;

    /**
     * Root of the layout, found in slot 0 by the subclass.
     */
    public final FrameLayout rootFl;

    public final LinearLayout webContainer;

    public final FeedBridgeWebView webView;

    /**
     * Only stores the views the subclass found; _localFieldCount is the number of observed slots,
     * and the subclass passes 0.
     */
    public ActivityFeedWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HwTextView customActionTitle, HwImageView ivBack, LinearLayout llToolbar, NoticeView noticeView,
            FrameLayout rootFl, LinearLayout webContainer, FeedBridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionTitle = customActionTitle;
        this.ivBack = ivBack;
        this.llToolbar = llToolbar;
        this.noticeView = noticeView;
        this.rootFl = rootFl;
        this.webContainer = webContainer;
        this.webView = webView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view stays detached.
     */
    public static ActivityFeedWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Reading the mapper field makes sure the binding mapper is set up.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates detached, so the caller must add getRoot() to a parent or set it as content.
     */
    public static ActivityFeedWebViewBinding inflate(LayoutInflater inflater) {
        // Reading the mapper field makes sure the binding mapper is set up.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityFeedWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id maps to this binding type, which is what makes the cast hold.
        return (ActivityFeedWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_web_view,
                root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityFeedWebViewBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ActivityFeedWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_web_view, null,
                false, component);
    }

    /**
     * Wraps a view already inflated from activity_feed_web_view instead of inflating it again.
     */
    public static ActivityFeedWebViewBinding bind(View view) {
        // Reading the mapper field makes sure the binding mapper is set up.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityFeedWebViewBinding bind(View view,
            Object component) {
        // Passes the layout id so that the subclass for this layout is built around the view.
        return (ActivityFeedWebViewBinding) ViewDataBinding.bind(component, view, R.layout.activity_feed_web_view);
    }
}
