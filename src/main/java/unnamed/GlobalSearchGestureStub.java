/*
 * Receives gesture calls from another process for the global search service and turns them into
 * "hn_search_change" events on LiveEventBus. onTransact decodes four codes: 1 reports a move, 2
 * ends a gesture, 3 registers a remote callback and 4 unregisters one. The concrete object must be
 * a GestureBinder. Its service field holds the shared state: the last move distance, the reused
 * move event, the firstMove counter, the pending end task and the callback list. A move posts the
 * reused event. An end either posts at once or is delayed 200 ms through endTimer, and each new
 * end cancels the pending one.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.hihonor.search.aidlservice.GlobalSearchGestureService;
import com.hihonor.search.aidlservice.IGlobalSearchGestureCallback;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * IGlobalSearchGesture.Stub
 */
public abstract class GlobalSearchGestureStub extends Binder implements IInterface{
    // One timer thread is shared by all delayed end tasks of this binder.
    private final Timer endTimer = new Timer();

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user transaction codes carry the interface token. INTERFACE_TRANSACTION lies
        // outside this range and skips the check. A mismatched token makes enforceInterface throw.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.hihonor.search.IGlobalSearchGesture");
        }
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.hihonor.search.IGlobalSearchGesture");
                return true;
            case 1: {
                // Arguments must be read in the order the caller wrote them: an int distance, a
                // float velocity, then an int flag where any nonzero value means animating.
                final int distance = data.readInt();
                float velocity = data.readFloat();
                final boolean isAnimation = data.readInt() != 0;
                // The cast requires the concrete subclass to be GestureBinder; otherwise it throws
                // ClassCastException.
                GestureBinder stub = (GestureBinder) this;
                GlobalSearchGestureService logged = stub.service;
                HnSearchEvent liveEvent = logged != null ? logged.gestureEvent : null;
                LogUtils.INSTANCE.i("GlobalSearchGestureService", "move Service move distance: " + distance + " velocity: " + velocity + " isAnimation: " + isAnimation + " mHnSearchLiveEvent: " + (liveEvent != null ? liveEvent.hashCode() : 0) + " T1_");
                GlobalSearchGestureService service = stub.service;
                // A distance equal to the last recorded moveCount is acknowledged without posting.
                // For example, two moves of 120 in a row post only once.
                if (service != null && distance == service.moveCount) {
                    reply.writeNoException();
                    return true;
                }
                if (service != null) {
                    service.moveCount = distance;
                }
                // maxDistance tracks the largest distance reached during a non-animated drag, and
                // an animated move resets it to 0. For example, moves of 50, 120 and 80 leave 120.
                if (isAnimation) {
                    ActivityLauncher.maxDistance = 0;
                } else if (ActivityLauncher.maxDistance < distance) {
                    ActivityLauncher.maxDistance = distance;
                }
                // One event object is created lazily and then changed in place for each move
                // before posting. An end clears it, so the next gesture starts with a fresh
                // object.
                if (service != null && service.gestureEvent == null) {
                    service.gestureEvent = new HnSearchEvent("hn_search_type_move");
                }
                if (service != null) {
                    HnSearchEvent event = service.gestureEvent;
                    if (event != null) {
                        event.distance = distance;
                        event.animating = isAnimation;
                        LiveEventBus.INSTANCE.get("hn_search_change", HnSearchEvent.class).post(event);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 2: {
                int type = data.readInt();
                GestureBinder stub = (GestureBinder) this;
                GlobalSearchGestureService service = stub.service;
                if (service != null) {
                    service.gestureEvent = null;
                }
                // With firstMove at 0, the end is deferred: any pending end task is cancelled and
                // a new EndGestureTask runs after 200 ms. Several quick ends therefore collapse
                // into the last one.
                if (service != null && service.firstMove == 0) {
                    TimerTask pending = service.timerTask;
                    if (pending != null) {
                        pending.cancel();
                    }
                    GlobalSearchGestureService current = stub.service;
                    if (current != null) {
                        Timer timer = endTimer;
                        EndGestureTask timerTask = new EndGestureTask(type, stub);
                        timer.schedule(timerTask, 200L);
                        current.timerTask = timerTask;
                    }
                } else {
                    // Otherwise, including when service is null, the end event is posted at once.
                    // Any pending delayed end is cancelled and cleared so it cannot fire a second
                    // end.
                    HnSearchEvent hnSearchLiveEvent = new HnSearchEvent("hn_search_type_end");
                    hnSearchLiveEvent.endType = type;
                    LiveEventBus.INSTANCE.get("hn_search_change", HnSearchEvent.class).post(hnSearchLiveEvent);
                    GlobalSearchGestureService current = stub.service;
                    if (current != null) {
                        TimerTask pending = current.timerTask;
                        if (pending != null) {
                            pending.cancel();
                        }
                    }
                    GlobalSearchGestureService latest = stub.service;
                    if (latest != null) {
                        latest.timerTask = null;
                    }
                }
                GlobalSearchGestureService logged = stub.service;
                LogUtils.INSTANCE.i("GlobalSearchGestureService", "Service end type: " + type + " mFirstMove: " + String.valueOf(logged != null ? Integer.valueOf(logged.firstMove) : null) + " T1_");
                // firstMove returns to 0 after every end, so the next end takes the delayed path
                // unless firstMove changes before then.
                GlobalSearchGestureService reset = stub.service;
                if (reset != null) {
                    reset.firstMove = 0;
                }
                reply.writeNoException();
                return true;
            }
            case 3: {
                // A binder from this process yields its local callback object directly. A binder
                // from another process is wrapped in a GestureCallback proxy that holds it.
                IBinder b = data.readStrongBinder();
                IGlobalSearchGestureCallback callback;
                if (b == null) {
                    callback = null;
                } else {
                    IInterface iin = b.queryLocalInterface("com.hihonor.search.IGlobalCallback");
                    if (iin != null && iin instanceof IGlobalSearchGestureCallback) {
                        callback = (IGlobalSearchGestureCallback) iin;
                    } else {
                        GestureCallback proxy = new GestureCallback();
                        callback = proxy;
                        proxy.remote = b;
                    }
                }
                GestureBinder stub = (GestureBinder) this;
                // A null binder leaves callback null, and this check then throws before anything
                // is registered.
                Intrinsics.checkNotNullParameter(callback, "back");
                GlobalSearchGestureService service = stub.service;
                // The callback list is created on the first registration.
                if ((service != null ? service.callbacks : null) == null) {
                    if (service != null) {
                        service.callbacks = new RemoteCallbackList<>();
                    }
                } else {
                    Integer count = null;
                    if (service != null) {
                        RemoteCallbackList callbacks = service.callbacks;
                        if (callbacks != null) {
                            // beginBroadcast returns the number of callbacks currently registered.
                            count = callbacks.beginBroadcast();
                        }
                    }
                    if (count == null || count.intValue() != 0) {
                        GlobalSearchGestureService current = stub.service;
                        if (current != null) {
                            RemoteCallbackList callbacks = current.callbacks;
                            if (callbacks != null) {
                                callbacks.finishBroadcast();
                            }
                        }
                    }
                }
                GlobalSearchGestureService current = stub.service;
                if (current != null) {
                    // Registration resets firstMove, so the first end after it takes the delayed
                    // path.
                    current.firstMove = 0;
                }
                LogUtils.INSTANCE.i("GlobalSearchGestureService", "registerCallback register T1_ ");
                GlobalSearchGestureService target = stub.service;
                if (target != null) {
                    RemoteCallbackList callbacks = target.callbacks;
                    if (callbacks != null) {
                        callbacks.register(callback);
                    }
                }
                // Each successful registration sets ActivityLauncher.registerState to "0".
                ActivityLauncher.registerState = "0";
                reply.writeNoException();
                return true;
            }
            case 4: {
                IBinder iBinder = data.readStrongBinder();
                IGlobalSearchGestureCallback callback = null;
                if (iBinder != null) {
                    IInterface iin = iBinder.queryLocalInterface("com.hihonor.search.IGlobalCallback");
                    if (iin != null && iin instanceof IGlobalSearchGestureCallback) {
                        callback = (IGlobalSearchGestureCallback) iin;
                    } else {
                        GestureCallback proxy = new GestureCallback();
                        callback = proxy;
                        proxy.remote = iBinder;
                    }
                }
                GestureBinder stub = (GestureBinder) this;
                // As with registration, a null binder makes this check throw before anything is
                // unregistered.
                Intrinsics.checkNotNullParameter(callback, "back");
                LogUtils.INSTANCE.i("GlobalSearchGestureService", "unregisterCallback register T1_ ");
                GlobalSearchGestureService service = stub.service;
                if (service != null) {
                    RemoteCallbackList callbacks = service.callbacks;
                    if (callbacks != null) {
                        // RemoteCallbackList looks the entry up by the callback's asBinder()
                        // value, not by object identity.
                        callbacks.unregister(callback);
                    }
                }
                reply.writeNoException();
                return true;
            }
            default:
        }
        // Unknown codes go to Binder's default handling, which reports them as not handled.
        return super.onTransact(code, data, reply, flags);
    }
}
