/*
 * Pairs a data flow with a listener. SHARED is built once, at class initialization, from a flow of
 * InitialState.DEFAULT and a new AppSearchHelper.
 */
package unnamed;

public final class FlowHolder {
    public final DataFlow flow;
    public final RetryableListener receiver;

    public FlowHolder(DataFlow flow, RetryableListener broadcastReceiver) {
        this.flow = flow;
        this.receiver = broadcastReceiver;
    }

    public static final FlowHolder SHARED;

    static {
        AppSearchHelper helper = new AppSearchHelper();
        SHARED = new FlowHolder(LangUtils.flowOf(InitialState.DEFAULT), helper);
    }
}
