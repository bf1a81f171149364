package unnamed;

import android.view.View;

/**
 * The interface ContentReceiver implements; written from it: the methods it overrides.
 */
public interface ContentReceiverCallback {
    ContentPayload onReceiveContent(View view, ContentPayload ctn);
}
