/*
 * Builds the shared CardClientImpl under double-checked locking and tells the callback whether a
 * client exists afterwards. A client is built only when the user is unlocked and is kept only if
 * its initStatus is 2; otherwise instance stays null and the callback gets onInitFail. The finally
 * block clears the CardEngineState initializing flag after success, failure or an exception.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.brivirel.card.api.ICardViewConfig;
import org.brivirel.card.api.IClientInitCallback;

/**
 * Creates the shared CardClientImpl once and reports the result to the callback.
 */
public final class CardEngineInitTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final Context context;
    final ICardViewConfig config;
    final IClientInitCallback callback;

    public CardEngineInitTask(Context context, ICardViewConfig config, IClientInitCallback callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            Context context = CardEngineInitTask.this.context;
            ICardViewConfig config = CardEngineInitTask.this.config;
            if (CardClientImpl.instance == null) {
                synchronized (CardClientImpl.class) {
                    if (CardClientImpl.instance == null) {
                        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
                        // Before the user unlocks, nothing is built and the task reports failure;
                        // a later run can try again.
                        if (um.isUserUnlocked()) {
                            CardClientImpl engine = new CardClientImpl(context, config);
                            // A client with any other initStatus is dropped, so the next run
                            // constructs a fresh one.
                            if (engine.initStatus == 2) {
                                CardClientImpl.instance = engine;
                            }
                        }
                    }
                }
            }
            // Read after the lock, so an instance set by another thread also counts as success.
            final CardClientImpl engine = CardClientImpl.instance;
            final IClientInitCallback callback = CardEngineInitTask.this.callback;
            if (callback != null) {
                if (engine == null) {
                    callback.onInitFail();
                } else {
                    callback.onInitSuccess(engine);
                }
            }
        } finally {
            // Cleared in finally, so a thrown exception cannot leave the initializing flag stuck
            // at true.
            CardEngineState.setInitializing(false);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
