/*
 * Forwards a HosResponse to an optional IDownOrRecallCallback and logs the response's code and
 * message. Every kind forwards the same way. A null response becomes code 9002 with "AIDL CALLBACK
 * IS NULL" and no data; otherwise the response's code, message and data are passed on. Only the
 * log prefix differs by kind. A null callback skips forwarding, but the log line is still written.
 */
package unnamed;

import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

public final class OperationResultCallback extends HosResponseCallback {

    /**
     * 0 logs as dIA, 1 as openAppDownOrRecallPage, 2 as OAP, and any other value as openWCS.
     */
    public final int kind;

    /**
     * May be null; every branch checks it before calling onResult.
     */
    public final IDownOrRecallCallback callback;

    public OperationResultCallback(IDownOrRecallCallback iDownOrRecallCallback, int i) {
        super();
        this.kind = i;
        this.callback = iDownOrRecallCallback;
    }

    @Override
    public final void onResponse(HosResponse hosResponse) {
        int i = this.kind;
        IDownOrRecallCallback iDownOrRecallCallback = this.callback;
        switch (i) {
            case 0:
                // A null response is reported rather than dropped, so a non-null callback gets
                // exactly one onResult per response.
                if (hosResponse == null) {
                    if (iDownOrRecallCallback != null) {
                        iDownOrRecallCallback.onResult(9002, "AIDL CALLBACK IS NULL", null);
                    }
                } else if (iDownOrRecallCallback != null) {
                    iDownOrRecallCallback.onResult(hosResponse.getCode(), hosResponse.getMessage(), hosResponse.getData());
                }
                // With a null response both parts log as null, giving "...code:null,msg:null".
                HosLog.info("OperationResUtil-> dIA->code:" + (hosResponse != null ? Integer.valueOf(hosResponse.getCode()) : null) + ",msg:" + (hosResponse != null ? hosResponse.getMessage() : null));
                break;
            case 1:
                if (hosResponse == null) {
                    if (iDownOrRecallCallback != null) {
                        iDownOrRecallCallback.onResult(9002, "AIDL CALLBACK IS NULL", null);
                    }
                } else if (iDownOrRecallCallback != null) {
                    iDownOrRecallCallback.onResult(hosResponse.getCode(), hosResponse.getMessage(), hosResponse.getData());
                }
                HosLog.info("OperationResUtil-> openAppDownOrRecallPage->code:" + (hosResponse != null ? Integer.valueOf(hosResponse.getCode()) : null) + ",msg:" + (hosResponse != null ? hosResponse.getMessage() : null));
                break;
            case 2:
                if (hosResponse == null) {
                    if (iDownOrRecallCallback != null) {
                        iDownOrRecallCallback.onResult(9002, "AIDL CALLBACK IS NULL", null);
                    }
                } else if (iDownOrRecallCallback != null) {
                    iDownOrRecallCallback.onResult(hosResponse.getCode(), hosResponse.getMessage(), hosResponse.getData());
                }
                // This kind logs a shorter prefix, without the OperationResUtil tag.
                HosLog.info("OAP->code:" + (hosResponse != null ? Integer.valueOf(hosResponse.getCode()) : null) + ",msg:" + (hosResponse != null ? hosResponse.getMessage() : null));
                break;
            default:
                if (hosResponse == null) {
                    if (iDownOrRecallCallback != null) {
                        iDownOrRecallCallback.onResult(9002, "AIDL CALLBACK IS NULL", null);
                    }
                } else if (iDownOrRecallCallback != null) {
                    iDownOrRecallCallback.onResult(hosResponse.getCode(), hosResponse.getMessage(), hosResponse.getData());
                }
                HosLog.info("OperationResUtil-> openWCS->code:" + (hosResponse != null ? Integer.valueOf(hosResponse.getCode()) : null) + ",msg:" + (hosResponse != null ? hosResponse.getMessage() : null));
                break;
        }
    }
}
