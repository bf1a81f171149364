/*
 * Forwards the result of a remote common-resource request to the group scene resource listener
 * held by the stored builder. A missing response and a failed one are reported as failures, and a
 * successful one as loaded data.
 */
package unnamed;

import com.hihonor.hos.api.global.GroupSceneBizResourceLoadedListener;
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

public final class RemoteCommonResourceCallback extends HosResponseCallback {
    @Override
    public final void onResponse(HosResponse hosResponse) {
        // Logs the code, message and data, each null when no response arrived.
        com.hihonor.hos.utils.HosLog.d("HosGlobal->loadSceneBizResource->LoadRemoteCommonResourceCallBack->code:%s,message:%s,data:%s",
                hosResponse != null ? Integer.valueOf(hosResponse.getCode()) : null,
                hosResponse != null ? hosResponse.getMessage() : null,
                hosResponse != null ? hosResponse.getData() : null);
        BuilderHolder commonResourceLoadedListener = this.callback;
        if (hosResponse == null) {
            // A null response is reported with the fixed code 40026 and no data.
            commonResourceLoadedListener.builder.getGroupSceneBizResourceLoadedListener().onCommonResFailed(40026, null);
        } else {
            Boolean isSuccess = hosResponse.isSuccess();
            // A null isSuccess throws here instead of being treated as a failure.
            kotlin.jvm.internal.Intrinsics.checkNotNull(isSuccess, "response.isSuccess");
            if (isSuccess) {
                GroupSceneBizResourceLoadedListener groupSceneBizResourceLoadedListener = commonResourceLoadedListener.builder.getGroupSceneBizResourceLoadedListener();
                String data = hosResponse.getData();
                // Null data is passed as an empty string, so the listener always gets a non-null
                // value.
                groupSceneBizResourceLoadedListener.onCommonResLoaded(data == null ? "" : data);
            } else {
                int code = hosResponse.getCode();
                String data = hosResponse.getData();
                commonResourceLoadedListener.builder.getGroupSceneBizResourceLoadedListener().onCommonResFailed(code, data);
            }
        }
    }
    public final BuilderHolder callback;

    public RemoteCommonResourceCallback(BuilderHolder commonResourceLoadedListener) {
        super();
        this.callback = commonResourceLoadedListener;
    }
}
