package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Gives each call of the app's HTTP client its CallTimingListener (HttpClientHolder installs it
 * outside mock mode), which times the AI search paths kept in CallTimingListener.logBuffer.
 */
public final class CallTimingListenerFactory implements EventListener.Factory {
    @Override
    public EventListener create(Call call) {
        return new CallTimingListener();
    }
}
