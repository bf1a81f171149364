/*
 * Final BinderWrapper subclass that passes its binder, string and int to super.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy2 extends BinderWrapper {
    public RemoteBinderProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
