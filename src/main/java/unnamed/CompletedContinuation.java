/*
 * Value record for the outcome of a resumed continuation: the result, an optional cancel handler,
 * an optional cancellation callback, an idempotent-resume token and a cancellation cause. All
 * fields are final. The bitmask constructor and copy$default fill in fields from a mask of bits.
 * equals, hashCode and toString all cover the same five fields, so two records are equal only when
 * every field matches.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancelHandler2 cancelHandler;
    public final Object idempotentResume;
    public final Function3 onCancellation;
    public final Object result;

    public CompletedContinuation(Object result, CancelHandler2 cancelHandler, Function3 suspendFunction3, Object obj, Throwable th) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = suspendFunction3;
        this.idempotentResume = obj;
        this.cancelCause = th;
    }

    public CompletedContinuation(Object obj, CancelHandler2 cancelHandler, Function3 suspendFunction3, Object obj2, Throwable th, int i2) {
        // Bit 2 nulls cancelHandler, bit 4 onCancellation, bit 8 idempotentResume and bit 16
        // cancelCause. Bit 1 is ignored, so result is always taken as passed. Example: mask 30
        // (2+4+8+16) keeps only result and sets the other four to null.
        this(obj, (i2 & 2) != 0 ? null : cancelHandler, (i2 & 4) != 0 ? null : suspendFunction3, (i2 & 8) != 0 ? null : obj2, (i2 & 16) != 0 ? null : th);
    }

    /**
     * Each set bit in i2 keeps that field from the source record. For a cleared bit, result,
     * onCancellation and idempotentResume become null, while cancelHandler and cancelCause take
     * the passed cancelHandler2 and th. Example: mask 29 (1+4+8+16) copies everything except
     * cancelHandler, which becomes cancelHandler2.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler2 cancelHandler2, Throwable th, int i2) {
        Object obj = (i2 & 1) != 0 ? completedContinuation.result : null;
        if ((i2 & 2) != 0) {
            cancelHandler2 = completedContinuation.cancelHandler;
        }
        CancelHandler2 cancelHandler3 = cancelHandler2;
        Function3 suspendFunction3 = (i2 & 4) != 0 ? completedContinuation.onCancellation : null;
        Object obj2 = (i2 & 8) != 0 ? completedContinuation.idempotentResume : null;
        if ((i2 & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj, cancelHandler3, suspendFunction3, obj2, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Uses the 31-multiplier hash, with each null field adding 0, over the same fields equals
        // compares. Equal records therefore hash alike.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler2 cancelHandler = this.cancelHandler;
        int iHashCode2 = (iHashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function3 suspendFunction3 = this.onCancellation;
        int iHashCode3 = (iHashCode2 + (suspendFunction3 == null ? 0 : suspendFunction3.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int iHashCode4 = (iHashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return iHashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
