/*
 * Registers broadcast receivers and starts foreground services through a Context. A set flag bit 4
 * with no permission switches registration to the app's own non-exported permission, which must
 * already be granted.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String str, Handler handler, int flags) {
        // a receiver that is not exported is guarded by a permission private to this package
        if ((flags & 4) != 0 && str == null) {
            Object obj = ColorHolder.lock;
            String concat = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // 0 is PERMISSION_GRANTED; without it registration stops with a RuntimeException
            // naming the permission to add to the manifest.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, concat) == 0) {
                return context.registerReceiver(receiver, filter, concat, handler);
            }
            throw new RuntimeException(StringFormat.concat("Permission ", concat, " is required by your application to receive broadcasts, please add it to your manifest"));
        }
        // Only bit 1 of flags is passed on, so flags 5 with a permission registers with flag 1,
        // and flags 4 with a permission registers with 0.
        return context.registerReceiver(receiver, filter, str, handler, flags & 1);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

}
