/*
 * Logs the result of a working-event callback from the awareness client. Code 10000 is logged as
 * success and any other code as failure, with the code included.
 */
package unnamed;

import com.hihonor.awareness.client.serviceInterface.WorkingEvent;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UiAgentEventListener extends WorkingEventListenerStub {
    @Override
    public final void onWorkingEvent(WorkingEvent workingEvent) {
        Intrinsics.checkNotNullParameter(workingEvent, "event");
        int code = workingEvent.f;
        String result = code == 10000 ? StringFormat.concat("success code=", code) : StringFormat.concat("fail code=", code);
        LogUtils.INSTANCE.i("UIAgentHelper", StringFormat.concat("reg:", result));
    }
}
