package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * The waiter of a bind to the AI plug-in engine's personal TTS service (AiEngineServiceManager,
 * PersonServiceImpl): the plug-in's binder, a failed bind, or the service going away.
 */
public interface AiPluginBindListener {
    void onServiceConnected(ComponentName componentName, IBinder binder);

    void onBindFailed(String reason);

    void onServiceDisconnected(ComponentName componentName);
}
