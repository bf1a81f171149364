/*
 * Frame layout for native ads that always keeps an internal full-size content layout as a child
 * and in front of every other child. Asset views such as the headline, icon or call-to-action view
 * are stored and looked up through a qq1 container under fixed string keys, and each setter is
 * paired with the getter that uses the same key. The addView, bringChildToFront, removeView and
 * removeAllViews overrides keep callers from hiding or dropping the content layout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads_mobile_sdk.qq1;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseNativeAdView extends FrameLayout {
    public final FrameLayout contentLayout;
    public final qq1 nativeAdViewContainer;

    public BaseNativeAdView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.contentLayout = new FrameLayout(context);
        // The content layout fills the ad view, and it is assigned before addView because the
        // addView override reads this field.
        this.contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(this.contentLayout);
        // The container is built only after the content layout is attached, and both constructors
        // follow this same order.
        this.nativeAdViewContainer = new qq1(this, this.contentLayout);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.contentLayout = new FrameLayout(context);
        this.contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(this.contentLayout);
        this.nativeAdViewContainer = new qq1(this, this.contentLayout);
    }

    /**
     * Every insertion, including the one in the constructor, ends by raising the content layout
     * back to the top.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        super.bringChildToFront(this.contentLayout);
    }

    /**
     * Raising any other child is followed at once by raising the content layout again, so it stays
     * frontmost.
     */
    @Override
    public final void bringChildToFront(View child) {
        super.bringChildToFront(child);
        if (!Intrinsics.areEqual(this.contentLayout, child)) {
            super.bringChildToFront(this.contentLayout);
        }
    }

    /**
     * Returns null when nothing is stored under the key or when the stored view is not an
     * AdChoicesView.
     */
    public final AdChoicesView getAdChoicesView() {
        View b = this.nativeAdViewContainer.b("3011");
        if (b instanceof AdChoicesView) {
            return (AdChoicesView) b;
        }
        return null;
    }

    public final View getCallToActionView() {
        return this.nativeAdViewContainer.b("3002");
    }

    public final View getHeadlineView() {
        return this.nativeAdViewContainer.b("3001");
    }

    public final View getIconView() {
        return this.nativeAdViewContainer.b("3003");
    }

    public final qq1 getNativeAdViewContainer() {
        return this.nativeAdViewContainer;
    }

    public final View getStarRatingView() {
        return this.nativeAdViewContainer.b("3009");
    }

    /**
     * Clears all children, then re-adds the content layout so it survives; the re-add goes through
     * the addView override and so ends on top.
     */
    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        super.addView(this.contentLayout);
    }

    /**
     * Requests to remove the content layout are ignored, and every other view is removed normally.
     */
    @Override
    public final void removeView(View view) {
        if (!Intrinsics.areEqual(this.contentLayout, view)) {
            super.removeView(view);
        }
    }

    /**
     * Stores the view under the same key that getAdChoicesView reads.
     */
    public final void setAdChoicesView(AdChoicesView adChoicesView) {
        this.nativeAdViewContainer.a(adChoicesView, "3011");
    }

    public final void setCallToActionView(View view) {
        this.nativeAdViewContainer.a(view, "3002");
    }

    public final void setHeadlineView(View view) {
        this.nativeAdViewContainer.a(view, "3001");
    }

    public final void setIconView(View view) {
        this.nativeAdViewContainer.a(view, "3003");
    }

    public final void setStarRatingView(View view) {
        this.nativeAdViewContainer.a(view, "3009");
    }
}
