/*
 * Click listener that forwards a click to the WebViewActivity, passing both the view captured at
 * construction and the view that was clicked. kind 0 calls onResolvedClick, and any other kind
 * calls onNotResolvedClick.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.WebViewActivity;

public final class WebViewClickListener implements View.OnClickListener {
    public final int kind;
    public final WebViewActivity activity;
    public final View view;

    public WebViewClickListener(WebViewActivity webViewActivity, View view, int i) {
        this.kind = i;
        this.activity = webViewActivity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onResolvedClick(this.view, view);
                return;
            default:
                this.activity.onNotResolvedClick(this.view, view);
                return;
        }
    }
}
