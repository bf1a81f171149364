/*
 * Data-binding class for the feed_deep_widget_notice_view layout, exposing its button container,
 * two buttons, icon, progress bar and title. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. The short overloads pass a null
 * component on to the deprecated forms that take one explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.dorbebex.feed.noticeview.widgetex.button.ButtonContainer;

public abstract class FeedDeepWidgetNoticeBinding extends ViewDataBinding {
    public final ButtonContainer buttonContainer;
    public final HwImageView iconView;
    public final HwProgressBar progressBar;
    public final HwButton primaryButton;
    public final HwButton secondaryButton;
    public final HwTextView titleView;

    public FeedDeepWidgetNoticeBinding(Object obj, View root, ButtonContainer buttonContainer, HwButton hwButton, HwImageView hwImageView, HwButton hwButton2, HwProgressBar hwProgressBar, HwTextView hwTextView) {
        // Passes zero local fields, so this binding observes no variables of its own.
        super(obj, root, 0);
        this.buttonContainer = buttonContainer;
        // The constructor order differs from the field order: the first HwButton is the primary
        // button, and the second one, after the icon, is the secondary button.
        this.primaryButton = hwButton;
        this.iconView = hwImageView;
        this.secondaryButton = hwButton2;
        this.progressBar = hwProgressBar;
        this.titleView = hwTextView;
    }

    public static FeedDeepWidgetNoticeBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FeedDeepWidgetNoticeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, z, null);
    }

    @Deprecated
    public static FeedDeepWidgetNoticeBinding bind(View view, Object obj) {
        // Returns the binding that the mapper creates for this layout id; the cast assumes the
        // mapper creates this type for that layout.
        return (FeedDeepWidgetNoticeBinding) ViewDataBinding.bind(obj, view, R.layout.feed_deep_widget_notice_view);
    }

    @Deprecated
    public static FeedDeepWidgetNoticeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true, the inflated root is attached to viewGroup, as with LayoutInflater.
        return (FeedDeepWidgetNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feed_deep_widget_notice_view, viewGroup, z, obj);
    }

    public static FeedDeepWidgetNoticeBinding inflate(LayoutInflater inflater) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FeedDeepWidgetNoticeBinding inflate(LayoutInflater inflater, Object obj) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (FeedDeepWidgetNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feed_deep_widget_notice_view, null, false, obj);
    }
}
