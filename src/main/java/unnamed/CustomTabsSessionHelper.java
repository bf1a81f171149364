/*
 * Talks to a bound custom tabs service on behalf of one session callback. sendCommand posts a
 * message, and sendUri requests a post-message channel for a URI. The only constructor sets
 * sessionIntent to null, so the session-id extra is not added and sendUri takes the call without
 * extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionHelper {
    public final ICustomTabsService callback;
    public final PendingIntent sessionIntent;
    /**
     * Held only around postMessage; sendUri does not take it.
     */
    public final Object lock = new Object();

    public final android.support.customtabs.ICustomTabsCallback session;
    public final ComponentName componentName;

    public CustomTabsSessionHelper(ICustomTabsService callback, android.support.customtabs.ICustomTabsCallback session, ComponentName componentName) {
        this.callback = callback;
        this.session = session;
        this.componentName = componentName;
        this.sessionIntent = null;
    }

    public final void sendCommand(String command) {
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = this.sessionIntent;
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        // A RemoteException is swallowed here and in sendUri, so callers get no sign that the
        // service call failed.
        synchronized (this.lock) {
            try {
                this.callback.postMessage(this.session, command, bundle);
            } catch (RemoteException unused) {
            }
        }
    }

    public final void sendUri(Uri uri) {
        Bundle bundle = new Bundle();
        try {
            Bundle bundle2 = new Bundle();
            PendingIntent pendingIntent = this.sessionIntent;
            if (pendingIntent != null && pendingIntent != null) {
                bundle2.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
            }
            // An empty extras bundle becomes null, so the request without extras is used.
            // Otherwise the extras are copied into a new bundle before the call with extras.
            if (bundle2.isEmpty()) {
                bundle2 = null;
            }
            android.support.customtabs.ICustomTabsCallback session = this.session;
            ICustomTabsService callback = this.callback;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
                callback.requestPostMessageChannelWithExtras(session, uri, bundle);
            } else {
                callback.requestPostMessageChannel(session, uri);
            }
        } catch (RemoteException unused) {
        }
    }
}
