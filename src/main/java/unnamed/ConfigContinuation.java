/*
 * Continuation state for a suspending call into ConfigController.handleRemoteConfig, holding the
 * resumed result and state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfigContinuation extends ContinuationImpl {
    public int labelState;
    public Object result;
    public final ConfigController service;

    public ConfigContinuation(ConfigController service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of the label is set before handleRemoteConfig is re-entered with this
        // continuation and a null first argument.
        this.labelState |= Integer.MIN_VALUE;
        return this.service.handleRemoteConfig(null, this);
    }
}
