package unnamed;

import android.content.ServiceConnection;

/**
 * Platform service-connection callbacks plus one more that receives a service name.
 */
public interface VoiceEngineBindListener extends ServiceConnection {
    void onServiceName(String name);
}
