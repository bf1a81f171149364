package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;

/**
 * Stand-in for the brain service's IBrainCallback binder stub, the channel its trigger calls answer
 * through (a device service that is not present here). The subclass registers its descriptor; no
 * answer is ever delivered, so onResult is only called by the app's own code.
 */
public abstract class BaseBinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The brain service's answer to the trigger call. */
    public abstract void onResult(Map map);
}
