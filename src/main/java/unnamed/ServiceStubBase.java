/*
 * Binder base for SpeechRecognizer2 that defines a single transaction code constant, set to 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStubBase extends Binder implements SpeechRecognizer2 {
    public static final int TRANSACTION_defTestPathVersionNew;

    static {
        TRANSACTION_defTestPathVersionNew = 0;
    }
}
