/*
 * WebView that still runs the normal touch and click handling but always returns false from both,
 * so the event is reported as not consumed.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonTouchWebView extends WebView {
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    public NonTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
