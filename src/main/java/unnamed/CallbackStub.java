package unnamed;

import android.os.Message;

import com.hihonor.awareness.client.serviceInterface.WorkingEvent;

/**
 * The listener AwarenessClient puts into the fence requests it sends: the service's result comes
 * back here and goes to the client thread (message 2), which hands it to the caller's own listener
 * and sends the next cached request for that fence.
 */
public final class CallbackStub extends WorkingEventListenerStub {
    public final AwarenessClient client;
    public final int kind;

    public CallbackStub(AwarenessClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void onWorkingEvent(WorkingEvent workingEvent) {
        if (this.client.clientThreadHandler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 2;
        message.obj = workingEvent;
        this.client.clientThreadHandler.sendMessage(message);
    }
}
