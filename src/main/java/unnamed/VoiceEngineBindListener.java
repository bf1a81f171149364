package unnamed;

import android.content.ServiceConnection;

/**
 * Platform service-connection callbacks plus a failed bind with its reason (code 1001 to the waiter).
 */
public interface VoiceEngineBindListener extends ServiceConnection {
    void onBindFailed(String reason);
}
