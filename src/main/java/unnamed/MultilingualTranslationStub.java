/*
 * Binder base whose asInterface returns the local implementation when the binder holds one of the
 * right type under the descriptor key, and otherwise returns a new proxy that holds the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class MultilingualTranslationStub extends Binder implements IPersonTtsCallback {
    public static final int transactionCode = 0;

    public static IPersonTtsCallback asInterface(IBinder binder) {
        String key = "com.hihonor.voicekit.multilingualtranslation.remote.IMultilingualTranslation";
        IInterface iInterface = binder.queryLocalInterface(key);
        if (iInterface == null || !(iInterface instanceof IPersonTtsCallback)) {
            MultilingualTranslationProxy proxy = new MultilingualTranslationProxy();
            proxy.remote = binder;
            return proxy;
        }
        return (IPersonTtsCallback) iInterface;
    }
}
