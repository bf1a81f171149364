/*
 * Forwards selected WebView chrome events to optional Kotlin function callbacks. A geolocation
 * prompt goes to its callback instead of the base handling when one is set. Showing and hiding a
 * custom view always run the base handling first, then the callback if set. Permission requests go
 * straight to the base class.
 */
package unnamed;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebChromeClientCallbacks extends BaseWebChromeClient {
    public Function0 hideCustomViewCallback;
    public Function2 showCustomViewCallback;
    public Function2 geolocationPromptCallback;

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Function2 callbackFunction = this.geolocationPromptCallback;
        if (callbackFunction != null) {
            // The callback receives the origin and the platform callback used to answer the
            // prompt.
            callbackFunction.invoke(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        Function0 callbackFunction = this.hideCustomViewCallback;
        if (callbackFunction != null) {
            callbackFunction.invoke();
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        super.onPermissionRequest(permissionRequest);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        Function2 callbackFunction = this.showCustomViewCallback;
        if (callbackFunction != null) {
            callbackFunction.invoke(view, customViewCallback);
        }
    }
}
