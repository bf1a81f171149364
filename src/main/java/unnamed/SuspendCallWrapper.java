package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallWrapper extends SuspendingContinuation3 {
    public ConfigController savedController;
    public String savedString;
    public Object result;
    public int state;
    public final ConfigController target;

    public SuspendCallWrapper(ConfigController configController, Continuation continuation2) {
        super(continuation2);
        this.target = configController;
    }

    /**
     * Setting the sign bit of state tells fetchRemoteConfig that it is resuming with result, not
     * starting afresh.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.target.fetchRemoteConfig(this);
    }
}
