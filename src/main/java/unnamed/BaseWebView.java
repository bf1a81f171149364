/*
 * Abstract WebView base that only forwards the two standard constructors, leaving all behavior to
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public abstract class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
