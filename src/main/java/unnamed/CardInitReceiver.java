/*
 * Keeps the context, view config and init callback given at registration and, on the unlock
 * broadcast, starts CardEngineInitTask with them on a new thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.brivirel.card.api.ICardViewConfig;
import org.brivirel.card.api.IClientInitCallback;

/**
 * The card engine init that CardClient.initCardClient defers while the user is locked: on
 * ACTION_USER_UNLOCKED it unregisters itself and runs the init as initCardClient would have.
 */
public final class CardInitReceiver extends BroadcastReceiver {
    public final Context context;
    public final ICardViewConfig cardViewConfig;
    public final IClientInitCallback clientInitCallback;

    public CardInitReceiver(Context context, ICardViewConfig cardViewConfig, IClientInitCallback clientInitCallback) {
        this.context = context;
        this.cardViewConfig = cardViewConfig;
        this.clientInitCallback = clientInitCallback;
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        // Null intents and every other action are ignored, so only the unlock broadcast starts the
        // init.
        if (intent == null || !Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())) {
            return;
        }
        Log.i("CardClientImpl", "user unlocked, init card engine");
        try {
            // This removes the receiver through the stored context rather than the broadcast's. An
            // already removed receiver throws IllegalArgumentException, which is caught so that
            // the init still runs.
            this.context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            Log.w("CardClientImpl", "CardInitReceiver already unregistered");
        }
        // The flag is set before the thread starts, so it already reads true while the task is
        // queued.
        CardEngineState.setInitializing(true);
        new Thread(new CardEngineInitTask(this.context, this.cardViewConfig, this.clientInitCallback)).start();
    }
}
