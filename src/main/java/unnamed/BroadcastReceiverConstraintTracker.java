/*
 * Base for trackers that follow a condition through a system broadcast. One receiver is made at
 * construction. register() asks the subclass for an IntentFilter and registers that receiver on
 * the app context, and unregister() removes the same receiver. Subclasses supply the filter and an
 * onReceive handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTrackerBase  {
    public static final String logTag = LogTagFactory.makeLogTag("BrdcstRcvrCnstrntTrckr");
    public final HomeKeyReceiver receiver;


    public BroadcastReceiverConstraintTracker(Context context, BackgroundExecutor executor) {
        super(context, executor);
        // The single receiver is kept so that unregister() passes the same object that register()
        // used; Android matches receivers by instance.
        this.receiver = new HomeKeyReceiver(this, 3);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onReceive(Intent intent);

    @Override
    public final void register() {
        LogTagFactory.get().log(logTag, String.format("%s: registering receiver", getClass().getSimpleName()), new Throwable[0]);
        // createIntentFilter() runs on each register(), so a subclass may build a fresh filter
        // every time.
        IntentFilter intentFilterCreateIntentFilter = createIntentFilter();
        appContext.registerReceiver(this.receiver, intentFilterCreateIntentFilter);
    }

    @Override
    public final void unregister() {
        LogTagFactory.get().log(logTag, String.format("%s: unregistering receiver", getClass().getSimpleName()), new Throwable[0]);
        appContext.unregisterReceiver(this.receiver);
    }

}
