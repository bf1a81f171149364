/*
 * Data binding for the swipe-refresh notice layout, exposing its noticeText view. The
 * non-deprecated inflate and bind overloads call the deprecated ones with a null binding
 * component. Those in turn hand the layout id to the ViewDataBinding inflate and bind helpers,
 * whose result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FeedSwipeRefreshNoticeBinding extends ViewDataBinding {
    public final HwTextView noticeText;

    public FeedSwipeRefreshNoticeBinding(Object binderObject, View view, HwTextView noticeText) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, so this binding
        // watches no observables.
        super(binderObject, view, 0);
        this.noticeText = noticeText;
    }

    @Deprecated
    public static FeedSwipeRefreshNoticeBinding bind(View view, Object binderObject) {
        // Passing the layout id lets the data binding library match the view against the expected
        // layout before the result is cast.
        return (FeedSwipeRefreshNoticeBinding)ViewDataBinding.bind(binderObject, view, R.layout.feed_widget_swipe_refresh_notice);
    }

    public static FeedSwipeRefreshNoticeBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil is only read, which triggers its static setup before binding; the local
        // itself is unused.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FeedSwipeRefreshNoticeBinding.inflate(inflater, null);
    }

    @Deprecated
    public static FeedSwipeRefreshNoticeBinding inflate(LayoutInflater inflater, Object binderObject) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (FeedSwipeRefreshNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_widget_swipe_refresh_notice, null, false, binderObject);
    }

    public static FeedSwipeRefreshNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FeedSwipeRefreshNoticeBinding.inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FeedSwipeRefreshNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object binderObject) {
        // When attachToRoot is true, the inflated view is added to root during inflation.
        return (FeedSwipeRefreshNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_widget_swipe_refresh_notice, root, attachToRoot, binderObject);
    }

    public static FeedSwipeRefreshNoticeBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FeedSwipeRefreshNoticeBinding.bind(view, null);
    }
}
