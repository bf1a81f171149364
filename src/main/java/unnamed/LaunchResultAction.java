package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * The error callback of the answer card's one-click settings launch (ActionClickListener; kind 7 is the
 * only kind any file creates): reports the failed start under the event and fields of the success report
 * (AppTaskFunction kind 18), with the launch error's message.
 */
public final class LaunchResultAction implements Function1 {
    public final String reqId;
    public final int kind;

    public LaunchResultAction(String reqId, int kind) {
        this.reqId = reqId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        Tracker2 tracker2 = Tracking.tracker;
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : null;
        tracker2.reportEvent("881301010072", MapsKt.mapOf(new Pair[]{
                new Pair("req_id", this.reqId == null ? "" : this.reqId),
                new Pair("web_req_id", tracker2.webReqId),
                new Pair("ai_scene", "DEVICE_SETTING"),
                new Pair("action_status", "startActivityFail"),
                new Pair("action_msg", message == null ? "" : message),
                new Pair("action_type", "setting_one_click_access"),
                new Pair("action_id", "1")}));
        return Unit.INSTANCE;
    }
}
