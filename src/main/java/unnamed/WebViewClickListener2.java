/*
 * Routes a click to the WebViewActivity by type: 0 opens online service with the tag and the
 * clicked view, and any other type dials the hotline with the same arguments.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.WebViewActivity;

public final class WebViewClickListener2 implements View.OnClickListener {
    public final int type;
    public final String tag;
    public final WebViewActivity activity;

    public WebViewClickListener2(WebViewActivity altSite, String str, int i) {
        this.type = i;
        this.activity = altSite;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.type;
        String str = this.tag;
        WebViewActivity webViewActivity = this.activity;
        switch (i) {
            case 0:
                webViewActivity.openOnlineService(str, v);
                return;
            default:
                webViewActivity.dialHotline(str, v);
                return;
        }
    }
}
