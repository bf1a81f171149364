/*
 * Binding for the feed_widget_notice_in_top_view layout that exposes its notice LinearLayout. The
 * plain bind and inflate overloads forward to the deprecated ones with a null component. Those
 * overloads call ViewDataBinding with this layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.hihonor.search.R;

public abstract class FeedNoticeTopViewBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout noticeContainer;

    public FeedNoticeTopViewBinding(Object obj, View view, LinearLayout linearLayout) {
        // A local field count of 0 means this binding observes no observable fields.
        super(obj, view, 0);
        this.noticeContainer = linearLayout;
    }

    public static FeedNoticeTopViewBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * z is attachToParent: when true, the inflated root is added to viewGroup at once.
     */
    public static FeedNoticeTopViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FeedNoticeTopViewBinding bind(View view, Object obj) {
        return (FeedNoticeTopViewBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.feed_widget_notice_in_top_view);
    }

    @Deprecated
    public static FeedNoticeTopViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FeedNoticeTopViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.feed_widget_notice_in_top_view, viewGroup, z, obj);
    }

    /**
     * With no parent, the root is inflated without layout params from a parent and is not attached
     * anywhere.
     */
    public static FeedNoticeTopViewBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FeedNoticeTopViewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The null parent and false attach flag leave the root detached, so the caller must add it
        // to a parent.
        return (FeedNoticeTopViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.feed_widget_notice_in_top_view, null, false, obj);
    }
}
