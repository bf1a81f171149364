/*
 * Object exposed to page JavaScript; each onClickEvent call asks the host to hide its input.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.hihonor.search.utils.LogUtils;

public final class WebClickBridge {

    public final ClickHandlerOwner host;

    public WebClickBridge(ClickHandlerOwner host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void onClickEvent() {
        LogUtils utils = LogUtils.INSTANCE;
        this.host.hideInput();
    }
}
