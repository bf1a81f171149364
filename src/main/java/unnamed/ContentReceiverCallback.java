package unnamed;

import android.view.View;

/**
 * The interface ContentReceiver implements, with the methods it overrides.
 */
public interface ContentReceiverCallback {
    ContentPayload onReceiveContent(View view, ContentPayload ctn);
}
