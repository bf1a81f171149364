/*
 * Key listener that passes every key event to BaseFeedWebView.handleKeyEvent and returns its
 * result as the consumed flag.
 */
package unnamed;


import android.view.KeyEvent;
import android.view.View;

import com.hihonor.feed.webview.base.BaseFeedWebView;

public final class WebViewKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return BaseFeedWebView.handleKeyEvent(view, i, keyEvent);
    }
}
