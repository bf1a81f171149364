/*
 * Holder whose untyped fields take different roles depending on how it is built. Built around a
 * SideSheetBehavior, target is the behavior and task is a runnable. In that role, scheduleState
 * records a state and posts the runnable on the sheet's view at most once while flag is set. Used
 * as a builder, task is a RemoteCall and target is a Feature array, and build wraps them in a new
 * holder. invokeService then reaches the call object through that holder's task and sends a binder
 * transaction chosen by the call's kind.
 */
package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

public final class RequestHolder {
    public boolean flag;
    public int code;
    public Object target;
    public Object task;

    public RequestHolder(SideSheetBehavior sideSheetBehavior) {
        this.target = sideSheetBehavior;
        this.task = new DispatchRunnable(this, 26);
    }

    public RequestHolder() {
    }

    /**
     * Requires a non-null task, else it throws IllegalArgumentException. The new holder keeps this
     * builder as its task, the features as target, and the code. Its flag is set only when the
     * features are non-null and flag was set.
     */
    public final RequestHolder build() {
        boolean z;
        RequestHolder requestHolder;
        RemoteCall remoteCall = (RemoteCall) this.task;
        if (remoteCall != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Feature[] features = (Feature[]) this.target;
            boolean flag = this.flag;
            int code = this.code;
            requestHolder = new RequestHolder();
            requestHolder.task = this;
            requestHolder.target = features;
            requestHolder.flag = features != null && flag;
            requestHolder.code = code;
            return requestHolder;
        }
        throw new IllegalArgumentException("execute parameter required");
    }

    public final void scheduleState(int state) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        // Does nothing unless the behavior's view reference is set and returns a view.
        if (behavior.o != null && behavior.o.get() != null) {
            // code is overwritten on every call, so while flag is true only the latest state is
            // kept.
            this.code = state;
            // Post the runnable only once until it has run
            if (!this.flag) {
                View view = (View) ((SideSheetBehavior) this.target).o.get();
                Runnable runnable = (Runnable) this.task;
                WeakHashMap tags = ViewCompatState.TAGS;
                ViewCompatImpl.postOnAnimation(view, runnable);
                this.flag = true;
            }
        }
    }

    public final void invokeService(ApiClient apiClient, TaskCompletionHolder taskCompletionHolder) {
        try {
            GestureListenerDetector call = (GestureListenerDetector) ((RequestHolder) this.task).task;
            switch (call.kind) {
                case 21: {
                    // Kind 21 sends telemetry; every other kind takes the app set path below.
                    Parcelable telemetryData = (TelemetryData) call.payload;
                    RemoteServiceProxy service = (com.google.android.gms.common.internal.service.zai) ((TelemetryClient) apiClient).getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    int tag = TelemetryParcels.tag;
                    // Writes 0 for null data, or 1 followed by the parcelled data.
                    if (telemetryData == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        telemetryData.writeToParcel(parcel, 0);
                    }
                    try {
                        // Flag 1 makes this a one-way call with no reply parcel, so the task
                        // completes with null as soon as the call is sent.
                        service.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycled even if transact throws.
                        parcel.recycle();
                    }
                    taskCompletionHolder.completion.setResult(null);
                    break;
                }
                default: {
                    com.google.android.gms.internal.appset.zzg service = (com.google.android.gms.internal.appset.zzg) ((com.google.android.gms.internal.appset.zzd) apiClient).getService();
                    com.google.android.gms.appset.zza request = new com.google.android.gms.appset.zza(null, null);
                    // The result is left to this callback, which is given taskCompletionHolder;
                    // this path sets no result itself.
                    AppSetCallback callback = new AppSetCallback(taskCompletionHolder);
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                    int tag = AppSetParcels.tag;
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                    data.writeStrongBinder(callback);
                    Parcel reply = Parcel.obtain();
                    try {
                        service.remote.transact(1, data, reply, 0);
                        // Rethrows any exception that the remote side wrote into the reply.
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            // Any throwable, checked ones included, is rethrown unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
