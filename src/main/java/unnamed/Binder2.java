package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that is its own interface (used by BitmapBinder, which attaches itself under its
 * descriptor so that a caller in this process gets the object back from queryLocalInterface).
 */
public abstract class Binder2 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
