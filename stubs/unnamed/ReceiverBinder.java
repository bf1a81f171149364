// Stand-in for the brain SDK's receiver binder, which com.hihonor.brain.AbstractReceiverService returns from onBind
// (the brain service that would call it is absent, and no class of the app extends that service). It holds the
// service it was made for and answers only the Binder defaults. No registry serves it.
package unnamed;

import android.app.Service;
import android.os.Binder;

public final class ReceiverBinder extends Binder {
    public final Service service;

    public ReceiverBinder(Service service) {
        this.service = service;
    }
}
