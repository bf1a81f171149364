/*
 * Runs a one-shot permission query over HosCallClient inside a coroutine and hands the outcome to
 * a thread blocked on a CountDownLatch. The caller supplies the request params, a shared
 * IntHolder, a start timestamp and the latch. The body sends a "hosCheckAppPermission" request
 * synchronously, stores 200 or -5 in the holder, logs the code and elapsed time, and then releases
 * the latch. The waiter must read the holder only after await returns.
 */
package unnamed;

import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;

import java.util.concurrent.CountDownLatch;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppPermissionChecker extends SuspendLambda implements Function2<Object, Object, Object> {

    public final java.lang.String params;

    public final IntHolder permissionResult;

    public final long startTime;

    public final CountDownLatch latch;

    public AppPermissionChecker(java.lang.String params, IntHolder intHolder, long startTime, CountDownLatch countDownLatch, Continuation continuation) {
        super(2, continuation);
        this.params = params;
        this.permissionResult = intHolder;
        this.startTime = startTime;
        this.latch = countDownLatch;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        return new AppPermissionChecker(this.params, this.permissionResult, this.startTime, this.latch, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        // Builds a fresh instance and runs its body directly; the body has no suspension point, so
        // the work completes before Unit is returned.
        AppPermissionChecker checker = (AppPermissionChecker) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        checker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            HosRequest hosRequest = new HosRequest.Builder().setMethod("hosCheckAppPermission").setParams(this.params).build();
            // execute() blocks the current thread until the call returns.
            Boolean success = HosCallClient.getInstance().newCall(hosRequest).execute().isSuccess();
            Intrinsics.checkNotNullExpressionValue(success, "result.isSuccess");
            // Success maps to 200 and any other result to -5; if the call throws, the holder keeps
            // whatever value it had before.
            this.permissionResult.value = success.booleanValue() ? 200 : -5;
            StringBuilder sb = new StringBuilder("CAP-> checkAppPermission retResult:");
            sb.append(this.permissionResult.value);
            sb.append(", time:");
            // Elapsed milliseconds: a start of 1000 and a finish at 1350 log time:350.
            sb.append(System.currentTimeMillis() - this.startTime);
            HosLog.info(sb.toString());
        } finally {
            // Counted down last, after the value is written, so the waiter never sees a stale result;
            // it is also counted down when an exception is thrown above.
            this.latch.countDown();
        }
        return Unit.INSTANCE;
    }
}
