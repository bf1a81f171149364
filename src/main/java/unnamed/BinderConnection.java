/*
 * Combines BinderWrapper's binder, descriptor and id handling with the AIDLServiceConnect type.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderWrapper implements AIDLServiceConnect {
    public BinderConnection(IBinder binder, String descriptor, int id) {
        super(binder, descriptor, id);
    }
}
