/*
 * Suspension frame for DeviceTokenRepository.fetchFallbackToken. Its fields hold the locals that
 * must survive a suspension, and invokeSuspend re-enters fetchFallbackToken with this frame when
 * it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FallbackTokenContinuation extends ContinuationImpl {
    public String cursor;
    public String pageKey;
    public long offset;
    public int label;
    public final DeviceTokenRepository this$0;
    public Object result;
    public String token;

    public FallbackTokenContinuation(DeviceTokenRepository deviceTokenRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the existing frame is reused
        // instead of replaced.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFallbackToken(this);
    }
}
