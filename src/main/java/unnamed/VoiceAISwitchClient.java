/*
 * Client for a bound voice service. connect stores a three-argument state callback and binds to
 * the service action in the voice package via the application context. If bindService returns
 * false or throws, the callback gets false for all three arguments at once. disconnect unbinds
 * only while the bound flag is set, then drops the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Intent;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VoiceAISwitchClient {
    public BinderInterface service;
    public Function3 callback;
    public final AtomicBoolean bound = new AtomicBoolean(false);
    public final ServiceCallbackBinder connection = new ServiceCallbackBinder(this, 5);
    public final MessageCallbackStub handler = new MessageCallbackStub(this);

    public final void connect(Function3 stateCallback) {
        try {
            this.callback = stateCallback;
            Intent intent = new Intent("com.hihonor.magicvoice.action.BIND_USERAGENT_SERVICE");
            intent.setPackage("com.hihonor.magicvoice");
            if (!AppContextHolder2.getAppContext().bindService(intent, this.connection, 1)) {
                Boolean bool = Boolean.FALSE;
                stateCallback.invoke(bool, bool, bool);
            }
        } catch (Throwable throwable) {
            LogUtils.INSTANCE.e("YOYOVoiceAISwitchClient", StringUtils3.concat("bindService error: ", throwable.getMessage()));
            Boolean bool = Boolean.FALSE;
            stateCallback.invoke(bool, bool, bool);
        }
    }

    public final void disconnect() {
        AtomicBoolean atomicBoolean = this.bound;
        try {
            if (atomicBoolean.get()) {
                AppContextHolder2.getAppContext().unbindService(this.connection);
                // The flag is cleared only after unbindService returns; if it throws, the flag
                // stays set and the error is just logged.
                atomicBoolean.set(false);
            }
        } catch (Throwable throwable) {
            LogUtils.INSTANCE.e("YOYOVoiceAISwitchClient", StringUtils3.concat("unbindService error: ", throwable.getMessage()));
        }
        // The callback is dropped even when nothing was bound or unbinding failed.
        this.callback = null;
    }
}
