package unnamed;

import android.os.IBinder;

/**
 * Holds the voice engine's remote NLU binder (NluServiceStub2.asInterface); NluAnalyzerClient
 * writes its transactions on remote.
 */
public final class NluServiceProxy implements IRemoteCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
