/*
 * Static entry point for the card SDK. initCardClient starts engine setup on a new thread if the
 * user is already unlocked. Otherwise it registers a receiver for ACTION_USER_UNLOCKED and starts
 * setup from there. The other methods read or change the CardClientImpl.instance singleton.
 * setForeground needs a service to be set and must be called on the main thread.
 */
package org.brivirel.card.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.UserManager;
import android.util.Log;

import org.brivirel.card.api.CardService;
import org.brivirel.card.api.EngineStatusListener;
import org.brivirel.card.api.ICardClient;
import org.brivirel.card.api.ICardViewConfig;
import org.brivirel.card.api.IClientInitCallback;

import unnamed.BroadcastAdaptUtil;
import unnamed.CardClientImpl;
import unnamed.CardEngineInitTask;
import unnamed.CardEngineState;
import unnamed.CardInitReceiver;
import unnamed.CoroutineDispatchers;

public class CardClient {

    /**
     * Plugin versions at or above this use the new loading mode: 60004301 gives true, 60004300
     * gives false.
     */
    private static final int NEW_LOADING_MODE_VERSION = 60004301;

    public static void initCardClient(Context context, ICardViewConfig cardViewConfig, IClientInitCallback clientInitCallback) {
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        //判断当前模式是否开机解锁
        if (um.isUserUnlocked()) {
            // The initializing flag is set before the thread starts, so the state is visible to
            // callers even before the task runs.
            CardEngineState.setInitializing(true);
            new Thread(new CardEngineInitTask(context, cardViewConfig, clientInitCallback)).start();
        } else {
            // While the user is still locked, setup is deferred to CardInitReceiver, which carries
            // the same config and callback until ACTION_USER_UNLOCKED arrives.
            CardInitReceiver receiver = new CardInitReceiver(context, cardViewConfig, clientInitCallback);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_USER_UNLOCKED);
            BroadcastAdaptUtil.registerReceiver(context, receiver, intentFilter);
        }
    }

    public static void initCardClient(Context context, IClientInitCallback clientInitCallback) {
        // Passes a null view config.
        initCardClient(context, null, clientInitCallback);
    }

    public static ICardClient getCardClient() {
        // Returns whatever CardClientImpl.instance holds; other methods here treat it as possibly
        // null.
        return CardClientImpl.instance;
    }

    public static boolean isUsedNewPluginLoadingMode(Context context) {
        int pluginVersion = CoroutineDispatchers.getPluginVersion(context);
        return pluginVersion >= NEW_LOADING_MODE_VERSION;
    }

    public static void setEngineStatusListener(EngineStatusListener engineStatusListener) {
        CardClientImpl cardClientImpl = CardClientImpl.instance;
        if (cardClientImpl != null) {
            // With no instance the listener is silently dropped rather than stored for later.
            cardClientImpl.engineStatusListener = engineStatusListener;
        }
    }

    /**
     * 切换前后台；回到前台时若引擎版本发生变化则立即升级
     *
     * @param context
     * @param isForeground
     */
    public static void setForeground(Context context, boolean isForeground) {
        CardClientImpl cardClientImpl = CardClientImpl.instance;
        if (cardClientImpl == null) {
            return;
        }
        Log.i("CardClientImpl", "setForeground isForeground=" + isForeground);
        // Before init this returns quietly; only the thread check below throws.
        if (cardClientImpl.service == null) {
            Log.i("CardClientImpl", "setForeground card-sdk must init first !!!");
            return;
        }
        // Calls from any other thread throw IllegalStateException, which the caller must not
        // swallow expecting a switch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e("CardClientImpl", "setForeground must in main thread !!!");
            throw new IllegalStateException("setForeground must in main thread !!!");
        }
        // Moving to the background only logs; all version handling happens on return to the
        // foreground.
        if (isForeground) {
            int oldVersion = cardClientImpl.currentVersion;
            cardClientImpl.currentVersion = CoroutineDispatchers.getPluginVersion(context);
            StringBuilder builder = new StringBuilder("setForeground QuickEngine platformVersion=");
            CardService cardService = cardClientImpl.service;
            builder.append(cardService != null ? cardService.getPlatformVersion() : -1).append(", oldVersion=").append(oldVersion).append(", currentVersion=");
            Log.i("CardClientImpl", builder.append(cardClientImpl.currentVersion).toString());
            // An upgrade runs only if a version was recorded earlier and differs: old 60004301 and
            // current 60004400 triggers doUpgrade, while old 0 on the first foreground just
            // records the version.
            if (oldVersion > 0 && oldVersion != cardClientImpl.currentVersion && cardClientImpl.mainHandler != null) {
                Log.i("CardClientImpl", "setForeground QuickEngine doUpgrade immediately");
                // Pending messages with what 1 on mainHandler are removed before doUpgrade runs
                // directly.
                cardClientImpl.mainHandler.removeMessages(1);
                cardClientImpl.doUpgrade();
            }
        }
    }

}
