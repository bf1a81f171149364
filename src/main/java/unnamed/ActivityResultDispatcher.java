package unnamed;

/**
 * Delivers a result for one request code on the thread that runs it. If a callback is registered
 * for the code's key, the result goes there, but only once per launch. If no callback is
 * registered, the result is parked in parsedPendingResults so a later registration can pick it up.
 */
public final class ActivityResultDispatcher implements Runnable
{
	final ComponentResultRegistry dispatcher;
	final int requestCode;
	final SyncResultHolder synchronousResult;
	
    public ActivityResultDispatcher(final ComponentResultRegistry dispatcher, final int requestCode, final SyncResultHolder synchronousResult) {
        this.dispatcher = dispatcher;
        this.requestCode = requestCode;
        this.synchronousResult = synchronousResult;
    }
    
    @Override
    public void run() {
        final ComponentResultRegistry dispatcher = this.dispatcher;
        final int requestCode = this.requestCode;
        final Object result = this.synchronousResult.value;
        // An unknown request code means nothing was registered for it, so the result is dropped.
        final String key = (String) dispatcher.rcToKey.get(requestCode);
        if (key == null) {
            return;
        }
        final CallbackEntry entry = (CallbackEntry) dispatcher.keyToCallback.get(key);
        if (entry != null) {
            final FirstValue firstValue = entry.callback;
            if (firstValue != null) {
                // Removing the key from launchedKeys makes delivery one-shot: a second run for the
                // same launch finds the key gone and skips the callback. A registered callback
                // never falls through to the parking step below.
                if (dispatcher.launchedKeys.remove(key)) {
                    firstValue.onResult(result);
                }
                return;
            }
        }
        // Any older pending entry for this key is cleared before the new result is stored, so only
        // the latest result is kept.
        dispatcher.pendingResults.remove(key);
        dispatcher.parsedPendingResults.put(key, result);
    }
}
