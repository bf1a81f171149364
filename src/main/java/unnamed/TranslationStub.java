/*
 * Turns a raw IBinder into a TranslationInterface for callers of the translation service.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TranslationStub extends Binder implements TranslationInterface {
    public static TranslationInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local object of the right type is returned directly; otherwise, including for a
        // foreign local interface, calls go through a TranslationProxy holding the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hihonor.aipluginengine.voice.remote.translation.ITranslation");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof TranslationInterface)) {
            TranslationProxy remoteServiceProxy118n = new TranslationProxy();
            remoteServiceProxy118n.remote = iBinder;
            return remoteServiceProxy118n;
        }
        return (TranslationInterface) queryLocalInterface;
    }
}
