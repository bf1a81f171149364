/*
 * Exposes Android's callback-based MeasurementManager as suspending Kotlin functions. Each public
 * method forwards to a static helper that receives this wrapper. For source registration, trigger
 * registration and the status query, the helper wraps the caller's continuation in a
 * CancellableContinuationImpl. It passes an i70 in the executor slot and a yi1 built around that
 * continuation as the outcome receiver, then returns getResult(). A COROUTINE_SUSPENDED marker is
 * handed back unchanged, which suspends the caller.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class MeasurementManagerWrapper extends du5 {
    /**
     * The platform manager the helpers call; the constructor rejects null through Kotlin's
     * parameter check.
     */
    public final MeasurementManager measurementManager;

    public MeasurementManagerWrapper(MeasurementManager mMeasurementManager) {
        Intrinsics.checkNotNullParameter(mMeasurementManager, "mMeasurementManager");
        this.measurementManager = mMeasurementManager;
    }

    public static Object doRegisterWebSource(MeasurementManagerWrapper this$0, oz1 webSourceRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        MeasurementManager measurementManager = this$0.measurementManager;
        v4.p();
        throw null;
    }

    public static Object doGetMeasurementStatus(MeasurementManagerWrapper mWsHostProxy, Continuation<? super Integer> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // initCancellability ties this wait to the caller's Job, so cancelling the caller cancels
        // the wait.
        cancellable.initCancellability();
        // i70(7) goes in the executor position and the yi1 built from the continuation in the
        // receiver position.
        mWsHostProxy.measurementManager.getMeasurementApiStatus(new i70(7), new yi1(cancellable));
        Object result = cancellable.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The raw result, either the suspended marker or the status value, is returned without
        // being mapped to Unit.
        return result;
    }

    public static Object doDeleteRegistrations(MeasurementManagerWrapper this$0, zh8 request, Continuation<? super Unit> continuation) {
        // Deletion goes through bp4.x with an fu5 built from this wrapper and the request, instead
        // of bridging a platform callback here.
        Object x = bp4.x(new fu5(this$0, request, null), continuation);
        // The suspended marker is passed through; any completed value is replaced by Unit.
        if (x == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return x;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterSource(MeasurementManagerWrapper mWsHostProxy, Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // uri and inputEvent go straight to the platform call, with i70(4) in the executor
        // position.
        mWsHostProxy.measurementManager.registerSource(uri, inputEvent, new i70(4), new yi1(cancellable));
        Object result = cancellable.getResult();
        // Only the suspended marker is returned as is; a completed result is reported as Unit,
        // since callers expect no value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterTrigger(MeasurementManagerWrapper mWsHostProxy, Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Trigger registration takes no InputEvent and uses i70(5) as its executor argument.
        mWsHostProxy.measurementManager.registerTrigger(uri, new i70(5), new yi1(cancellable));
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterAppSource(MeasurementManagerWrapper this$0, n1a request, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        MeasurementManager measurementManager = this$0.measurementManager;
        v4.w();
        throw null;
    }

    public static Object doRegisterAppTrigger(MeasurementManagerWrapper this$0, y1a request, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        MeasurementManager measurementManager = this$0.measurementManager;
        v4.x();
        throw null;
    }

    @Override
    public Object a(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        Object doRegisterSource;
        doRegisterSource = doRegisterSource(this, uri, inputEvent, continuation);
        return doRegisterSource;
    }

    public Object registerWebSource(oz1 webSourceRequest, Continuation<? super Unit> continuation) {
        Object doRegisterWebSource;
        doRegisterWebSource = doRegisterWebSource(this, webSourceRequest, continuation);
        return doRegisterWebSource;
    }

    /**
     * Resumes with the Integer status reported by the platform rather than with Unit.
     */
    public Object getMeasurementStatus(Continuation<? super Integer> continuation) {
        Object doGetMeasurementStatus;
        doGetMeasurementStatus = doGetMeasurementStatus(this, continuation);
        return doGetMeasurementStatus;
    }

    /**
     * Unlike the register calls, this goes through bp4.x instead of a continuation built here.
     */
    public Object deleteRegistrations(zh8 request, Continuation<? super Unit> continuation) {
        Object doDeleteRegistrations;
        doDeleteRegistrations = doDeleteRegistrations(this, request, continuation);
        return doDeleteRegistrations;
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        Object doRegisterTrigger;
        doRegisterTrigger = doRegisterTrigger(this, uri, continuation);
        return doRegisterTrigger;
    }

    public Object registerAppSource(n1a request, Continuation<? super Unit> continuation) {
        Object doRegisterAppSource;
        doRegisterAppSource = doRegisterAppSource(this, request, continuation);
        return doRegisterAppSource;
    }

    public Object registerAppTrigger(y1a request, Continuation<? super Unit> continuation) {
        Object doRegisterAppTrigger;
        doRegisterAppTrigger = doRegisterAppTrigger(this, request, continuation);
        return doRegisterAppTrigger;
    }
}
