/*
 * Abstract Binder base for the remote voice control interface.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub3 extends Binder implements RemoteVoiceControlInterface {
    public static final int transactionBase = 0;
}
