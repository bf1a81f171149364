/*
 * Coroutine body that builds a new round id and sequence for a tracker. It reads the session id
 * under the analytics lock, passes "session-kind-startMillis" through pq0.U, and stores the result
 * and a sequence string on the tracker. It then clears the tracker's pending flag, and since it
 * never suspends, invoke runs it to completion at once.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.Calendar;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoundIdGenerateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Calendar startTime;
    public final Tracker2 tracker;
    public final int source;
    public final int slot;

    public RoundIdGenerateTask(int i, Calendar calendar, Tracker2 analyticsReporter, int i2, int i3, Continuation continuation) {
        super(2, continuation);
        this.kind = i;
        this.startTime = calendar;
        this.tracker = analyticsReporter;
        this.source = i2;
        this.slot = i3;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RoundIdGenerateTask(this.kind, this.startTime, this.tracker, this.source, this.slot, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((RoundIdGenerateTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogUtils.INSTANCE.i("TrackMgr", "generate roundId start");
        String str;
        synchronized (Analytics.lock) {
            str = Analytics.getSessionId();
        }
        long timeInMillis = this.startTime.getTimeInMillis();
        int i = this.kind;
        // For example, session s1, kind 2 and a start of 1000 ms give the input string s1-2-1000.
        String encode = pq0.U(str + "-" + i + "-" + timeInMillis);
        Tracker2 analyticsReporter = this.tracker;
        analyticsReporter.roundId = encode;
        int i2 = this.source;
        int i3 = this.slot;
        // The sequence is the decimal concatenation of source, slot and kind; source 3, slot 1 and
        // kind 2 give 312.
        StringBuilder sb = new StringBuilder();
        sb.append(i2);
        sb.append(i3);
        sb.append(i);
        analyticsReporter.sequence = sb.toString();
        // pending is set false last, only after both roundId and sequence have been written.
        analyticsReporter.pending.set(false);
        LogUtils logUtils = LogUtils.INSTANCE;
        String str3 = analyticsReporter.roundId;
        logUtils.i("TrackMgr", StringFormat.concat("roundId ", str3));
        return Unit.INSTANCE;
    }
}
