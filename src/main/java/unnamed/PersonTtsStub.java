/*
 * Abstract Binder base for the PersonTts interface; its CLINIT constant is read by the proxy's
 * calls.
 */
package unnamed;

import android.os.Binder;

public abstract class PersonTtsStub extends Binder implements PersonTts {
    public static final int CLINIT;

    static {
        CLINIT = 0;
    }
}
