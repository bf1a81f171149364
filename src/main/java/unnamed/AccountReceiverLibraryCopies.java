package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.servicecore.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

// Kept out of the build by hand (build-excludes.txt). Unchanged code of AccountReceiver: the
// default branch (kind 4), the servicecore LiveEventBus core's IPC receiver. Only DefaultOptions2
// creates that kind, and only Defaults5's static field, which no file of the app reads, creates
// DefaultOptions2; the body reads shrunk library members no file holds (IpcSerializer, EventBusCore,
// KeyedEvent, PostValueTask, Defaults5.liveEventBus).
abstract class AccountReceiverLibraryCopies {
    public final void onReceive(Context context, Intent intent) {
        switch (4) {
            default:
                // Unlike the other branches, the IPC branch requires a non-null context and
                // intent.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual("intent.action.ACTION_LEB_IPC", intent.getAction())) {
                    try {
                        String stringExtra = intent.getStringExtra("leb_ipc_key");
                        Object deserialize = IpcSerializer.serializer.deserialize(intent);
                        // A message without a key or a payload is dropped silently.
                        if (stringExtra == null || deserialize == null) {
                            return;
                        }
                        EventBusCore core = Defaults5.liveEventBus;
                        KeyedEvent event;
                        // The lookup and the put must stay inside one lock on core, so concurrent
                        // receivers for the same key share a single KeyedEvent.
                        synchronized (core) {
                            event = (KeyedEvent) core.bus.get(stringExtra);
                            if (event == null) {
                                event = new KeyedEvent(core, stringExtra);
                                core.bus.put(stringExtra, event);
                            }
                        }
                        // setValue is only called on the main looper; any other thread hands the
                        // value to the event's handler.
                        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                            Logger.Companion.i("LiveEventBusCore", "post %s with key: " + event.key, deserialize);
                            event.liveData.setValue(deserialize);
                        } else {
                            event.handler.post(new PostValueTask(event, deserialize));
                        }
                        return;
                    } catch (Exception e) {
                        Logger.Companion.e("LebIpcReceiver onReceive = " + e.getMessage());
                        return;
                    }
                }
                return;
        }
    }
}
