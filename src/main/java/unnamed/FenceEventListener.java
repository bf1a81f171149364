package unnamed;

import com.hihonor.awareness.client.serviceInterface.WorkingEvent;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action once the awareness service answers a fence request (ActionClickListener's UI
 * agent start: after the old "searchUiAgentFence" is unregistered, the fence is registered again
 * with the prepared bundle, FeedPredicate kind 6); the answer's code is logged. Used by that
 * caller; the int is the caller's kind number and selects nothing here.
 */
public final class FenceEventListener extends WorkingEventListenerStub {
    private final Function0 action;

    public FenceEventListener(Function0 action, int kind) {
        this.action = action;
    }

    @Override
    public final void onWorkingEvent(WorkingEvent workingEvent) {
        LogUtils.INSTANCE.i("UIAgentHelper", StringFormat.concat("unreg code=", workingEvent.f));
        this.action.invoke();
    }
}
