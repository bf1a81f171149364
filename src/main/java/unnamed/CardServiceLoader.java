package unnamed;

import android.content.Context;
import android.util.Log;

import org.brivirel.card.api.CardService;

/**
 * The card service shared by every card client of the process: made locally in the main process
 * (CardClientImpl.initInternal), else loaded from the card engine's code (loadRemote). Null until
 * made, and again after an engine upgrade (EngineStatusRunnable).
 */
public abstract class CardServiceLoader {
    public static volatile CardService service;

    /** The engine's CardServiceImpl through the engine's class loader; null when the engine is absent. */
    public static CardService loadRemote(Context context) {
        Log.i("CardServiceLoader", "loadRemote");
        ClassLoader loader = CardEngineContext.getClassLoader(context);
        if (loader == null) {
            Log.w("CardServiceLoader", "loadRemote: no engine class loader");
            return null;
        }
        try {
            return (CardService) Class.forName("org.brivirel.card.support.impl.CardServiceImpl", true, loader)
                    .newInstance();
        } catch (Exception e) {
            Log.w("CardServiceLoader", "Fail to load remote CardService", e);
            return null;
        }
    }
}
