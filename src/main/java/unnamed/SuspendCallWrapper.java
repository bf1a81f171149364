/*
 * Continuation that lets ConfigController.fetchRemoteConfig resume after suspending, keeping the
 * controller, a string and the last result between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallWrapper extends ContinuationImpl {
    public ConfigController savedController;
    public String savedString;
    public Object result;
    public int state;
    public final ConfigController target;

    public SuspendCallWrapper(ConfigController configController, Continuation continuation) {
        super(continuation);
        this.target = configController;
    }

    /**
     * The incoming result is stored and the top bit of state is set before fetchRemoteConfig is
     * re-entered with this same object, so the stored fields travel with the resumed call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.target.fetchRemoteConfig(this);
    }
}
