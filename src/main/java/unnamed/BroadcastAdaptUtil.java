package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

/**
 * Registers the card client's receivers (user unlocked, engine package replaced) for the system
 * broadcasts they listen to; from Android 13 the receiver must say whether other apps may reach it.
 */
public final class BroadcastAdaptUtil {
    private BroadcastAdaptUtil() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        Log.i("SdkVBroadAdaptUtil", "registerReceiver,is coming ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
