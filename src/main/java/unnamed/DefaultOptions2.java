/*
 * Constructing an instance registers one broadcast receiver on the service-core global context for
 * the "intent.action.ACTION_LEB_IPC" action, guarded by a permission name and dispatched on the
 * shared broadcast handler. The two maps start empty, and the registered flag marks that the
 * receiver is in place.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.hihonor.servicecore.utils.BroadcastUtils;
import com.hihonor.servicecore.utils.Logger;
import com.hihonor.servicecore.utils.config.GlobalConfigKt;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DefaultOptions2 {

    public final Lazy permission;

    public boolean registered;

    public final HashMap receivers;

    public final HashMap observers;
    public final boolean enabled;

    public DefaultOptions2() {
        // The permission name is computed on the first getValue call during registration below,
        // and that same value is reused afterwards.
        this.permission = LazyKt.lazy(PermissionNameProvider.INSTANCE);
        this.receivers = new HashMap();
        this.observers = new HashMap();
        this.enabled = true;
        AccountReceiver receiver = new AccountReceiver(4);
        Logger.Companion.d("LiveEventBusCore", "registerReceiver");
        // A new instance always has registered false here, so every construction registers its own
        // receiver once.
        if (!this.registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("intent.action.ACTION_LEB_IPC");
            // the last argument is the receiver export flag, chosen by SDK level
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34, apps targeting it must pass an export flag for non-system
                // broadcasts, so RECEIVER_EXPORTED is added to the flag used below.
                GlobalConfigKt.getServiceCoreGlobalContext().registerReceiver(receiver, filter, (String) permission.getValue(), BroadcastUtils.INSTANCE.getBroadcastHandler(), Context.RECEIVER_VISIBLE_TO_INSTANT_APPS | Context.RECEIVER_EXPORTED);
            } else {
                GlobalConfigKt.getServiceCoreGlobalContext().registerReceiver(receiver, filter, (String) permission.getValue(), BroadcastUtils.INSTANCE.getBroadcastHandler(), Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
            }
            // Set only after registerReceiver returns, so a call that throws leaves the flag
            // false.
            this.registered = true;
        }
    }
}
