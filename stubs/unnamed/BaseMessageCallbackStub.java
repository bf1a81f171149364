package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the voice assistant's (com.hihonor.magicvoice) IMessageCallback binder stub, the
 * reply channel of its message service (a device service that is not present here). The
 * subclass registers its descriptor; no reply is ever delivered, so no call is handled.
 */
public abstract class BaseMessageCallbackStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
