/*
 * Exposes the advertiser, body, price, store and media child views of a native ad view. Each one
 * is kept in the view container under a fixed string key. Setters call the container's a(view,
 * key) and getters call b(key), and every getter uses the same key as its setter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A native ad view whose child views are kept in its container under fixed keys.
 */
public final class NativeAdViewBinder extends BaseNativeAdView {
    public final View getAdvertiserView() {
        return getNativeAdViewContainer().b("3005");
    }
    
    public final View getBodyView() {
        return getNativeAdViewContainer().b("3004");
    }
    
    public final NativeMediaView getMediaView() {
        // The media view has only a getter; if nothing is stored under its key, or the stored view
        // is not a NativeMediaView, the getter returns null instead of failing a cast.
        View view = getNativeAdViewContainer().b("3010");
        return view instanceof NativeMediaView ? (NativeMediaView) view : null;
    }
    
    public final View getPriceView() {
        return getNativeAdViewContainer().b("3007");
    }
    
    public final View getStoreView() {
        return getNativeAdViewContainer().b("3006");
    }
    
    public final void setAdvertiserView(View view) {
        getNativeAdViewContainer().a(view, "3005");
    }
    
    public final void setBodyView(View view) {
        getNativeAdViewContainer().a(view, "3004");
    }
    
    public final void setPriceView(View view) {
        getNativeAdViewContainer().a(view, "3007");
    }
    
    public final void setStoreView(View view) {
        getNativeAdViewContainer().a(view, "3006");
    }


    public NativeAdViewBinder(Context context) {
        super(context);
    }
}
