/*
 * One receiver class serves several registrations, and the eventType given to the constructor
 * fixes which branch of onReceive runs for that instance. Each branch first checks the intent's
 * action and then acts on it. The HDMI branch writes the plug state into
 * BaseFetcher.hdmiConnectState. The headset and package branches post events on LiveEventBus keys.
 * The account branch calls into AccountUtil.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared receiver; eventType picks the handled broadcast: 0 HDMI audio plug, 1 headset unplug,
 * 2 package install/remove, 3 account state, otherwise LiveEventBus IPC messages.
 */
public final class AccountReceiver extends BroadcastReceiver {

    public static final int UNSET_TYPE = 0;

    /**
     * Set once in the constructor, so an instance handles the same kind for its whole life; any
     * value outside 0 to 3 falls to the default branch, which returns without doing anything.
     */
    public final int eventType;

    public AccountReceiver(int eventType) {
        this.eventType = eventType;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (eventType) {
            case 0:
                if (!"android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    return;
                }
                // The default of -1 covers a missing extra, so only states 1 and 0 change the
                // field and any other value leaves hdmiConnectState as it was.
                int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                // The stored value is the broadcast state plus one: plugged (1) is stored as 2 and
                // unplugged (0) as 1.
                if (intExtra == 1) {
                    BaseFetcher.hdmiConnectState = 2;
                    return;
                } else {
                    if (intExtra == 0) {
                        BaseFetcher.hdmiConnectState = 1;
                        return;
                    }
                    return;
                }
            case 1:
                LogUtils.INSTANCE.i("HeadSetReceiver", StringUtils3.concat("onReceive ", intent != null ? intent.getAction() : null));
                // The action lookup tolerates a null intent, which then compares unequal and
                // returns; only AUDIO_BECOMING_NOISY posts, and every other action is only logged.
                if (Intrinsics.areEqual("android.media.AUDIO_BECOMING_NOISY", intent != null ? intent.getAction() : null)) {
                    LiveEventBus.INSTANCE.get("HEADSET_PLUG_OUT", boolean.class).post(Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                String action = intent != null ? intent.getAction() : null;
                // Null and empty actions are both rejected with an error log before any package
                // handling.
                if (action == null || action.length() == 0) {
                    LogUtils.INSTANCE.e("InstalledReceiver", "Broadcast receiver action is null");
                    return;
                } else {
                    if (Intrinsics.areEqual(action, "android.intent.action.PACKAGE_ADDED")) {
                        // The package name is the scheme-specific part of the data URI, e.g.
                        // "package:com.example.app" yields "com.example.app"; a missing URI or an
                        // empty name drops the broadcast without logging.
                        Uri data = intent.getData();
                        String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
                        if (schemeSpecificPart == null || schemeSpecificPart.length() == 0) {
                            return;
                        }
                        LogUtils.INSTANCE.i("InstalledReceiver", "app install packageName ".concat(schemeSpecificPart));
                        // The event key is the broadcast action itself with a String payload, so
                        // observers subscribe using that action string and String.class.
                        LiveEventBus.INSTANCE.get("android.intent.action.PACKAGE_ADDED", String.class).post(schemeSpecificPart);
                        return;
                    }
                    if (Intrinsics.areEqual(action, "android.intent.action.PACKAGE_REMOVED")) {
                        Uri data = intent.getData();
                        String schemeSpecificPart2 = data != null ? data.getSchemeSpecificPart() : null;
                        if (schemeSpecificPart2 == null || schemeSpecificPart2.length() == 0) {
                            return;
                        }
                        LogUtils.INSTANCE.i("InstalledReceiver", "app remove packageName ".concat(schemeSpecificPart2));
                        LiveEventBus.INSTANCE.get("android.intent.action.PACKAGE_REMOVED", String.class).post(schemeSpecificPart2);
                        return;
                    }
                    return;
                }
            case 3:
                String action2 = intent != null ? intent.getAction() : null;
                if (action2 == null || action2.length() == 0) {
                    LogUtils.INSTANCE.e("AccountUtil", "Broadcast receiver action is null");
                    return;
                }
                LogUtils.INSTANCE.i("AccountUtil", action2);
                // Only the anonymous-login and account-removal actions lead to work; any other
                // non-empty action is just logged above and ignored.
                if (Intrinsics.areEqual(action2, "com.hihonor.id.loginSuccess.anonymous")) {
                    boolean isRequesting = AccountUtil.isRequesting;
                    AccountUtil.requestUserId();
                    return;
                } else {
                    if (Intrinsics.areEqual(action2, "com.hihonor.id.ACTION_REMOVE_ACCOUNT")) {
                        boolean isRequesting = AccountUtil.isRequesting;
                        AccountUtil.postTask(new ValueMapper2(14));
                        return;
                    }
                    return;
                }
            default:
                // The LiveEventBus IPC branch (the servicecore bus's receiver, kind 4) is in
                // AccountReceiverLibraryCopies.
                return;
        }
    }
}
