/*
 * Holds a context, a cached thread pool and the listener, observer, extras and callback slots, and
 * turns a plugin service binder into an IPersonTtsCallback in getAsrService. Lookup failures are
 * logged and yield null, while any unexpected throwable is logged and rethrown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public final class AsrServiceConnector {

    public static final int INITIAL_STATE = 0;

    public ResultListener4 listener;

    public TranslationListener observer;

    public Bundle extras;

    public RemoteLoggingProxy callback = null;

    public String lastError = "";

    public final ConnectorServiceConnection connection = new ConnectorServiceConnection(this);

    public final Context context;

    public final ExecutorService executor;

    public AsrServiceConnector(Context context) {
        this.context = context;
        // A cached pool creates threads on demand and reuses idle ones, with no upper bound on the
        // number of threads.
        this.executor = Executors.newCachedThreadPool();
    }

    // Resolves the ASR service through the plugin service's "lsm_binder"; null when it cannot be obtained.
    public static IPersonTtsCallback getAsrService(AsrServiceConnector connector, IBinder iBinder) {
        IPersonTtsCallback result = null;
        // Each failure path breaks out of this labeled block to the shared error log and null
        // return below; only the success path returns from inside the block.
        failed:
        {
            try {
                try {
                    PluginService plugin = PluginServiceStub.asInterface(iBinder);
                    if (plugin == null) {
                        EngineLog.logError("AsrServiceConnector", "onServiceConnected:Get PluginService Failed");
                        break failed;
                    }
                    EngineLog.logInfo("AsrServiceConnector", "caller packageName is " + connector.context.getPackageName());
                    // The cast assumes asInterface returned a PluginServiceProxy; if it did not,
                    // the ClassCastException reaches the outer catch, where it is logged and
                    // rethrown.
                    IBinder remoteBinder = ((PluginServiceProxy) plugin).getPluginBinder("lsm_binder");
                    if (remoteBinder == null) {
                        EngineLog.logError("AsrServiceConnector", "bind service failed, because remoteBinder is null.");
                        break failed;
                    }
                    result = MultilingualTranslationStub.asInterface(remoteBinder);
                } catch (RemoteException e) {
                    EngineLog.logError("AsrServiceConnector", "onServiceConnected:Get AsrService Failed");
                    break failed;
                }
            } catch (Throwable e) {
                EngineLog.logError("AsrServiceConnector", "bind service failed, because daService is null.");
                throw e;
            }
            // The %s placeholder is filled in with the caller package name.
            EngineLog.logInfo("AsrServiceConnector", String.format("bind asrService success, caller pkg is %s.", connector.context.getPackageName()));
            return result;
        }
        EngineLog.logError("AsrServiceConnector", "bind service failed, because daService is null.");
        return result;
    }

}
