package unnamed;

import android.os.Handler;

/**
 * One listener of a DrmEventDispatcher with the handler its events are posted on (the entry
 * MediaSourceWrapper adds to a child source's DRM dispatcher; the dispatcher reads handler and
 * callback). Written from those callers.
 */
public final class DrmEventEntry {
    public Handler handler;
    public TransferListener callback;
}
