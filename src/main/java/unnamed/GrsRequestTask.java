/*
 * Runs one GRS request on whatever thread executes it and reports the outcome to an optional
 * listener. run asks the controller for a response using the stored request info, service name and
 * preferences. It then calls onFailure for a null response, or onSuccess with the response.
 */
package unnamed;

import com.hihonor.framework.common.Logger;

public final class GrsRequestTask implements Runnable {
    final RequestController controller;
    final GrsRequestInfo2 grsRequestInfo;
    final GrsResponseListener grsCallBack;
    final String serviceName;
    final ServicePreferences servicePreferences;

    public GrsRequestTask(RequestController controller, GrsRequestInfo2 grsRequestInfo, String serviceName, ServicePreferences servicePreferences, GrsResponseListener grsCallBack) {
        this.controller = controller;
        this.grsRequestInfo = grsRequestInfo;
        this.serviceName = serviceName;
        this.servicePreferences = servicePreferences;
        this.grsCallBack = grsCallBack;
    }

    @Override // java.lang.Runnable
    public void run() {
        RequestController requestController = this.controller;
        // The request is made even when no listener is set, and its result is then dropped.
        GrsResponse requestGrsResponse = requestController.requestGrsResponse(this.grsRequestInfo, this.serviceName, this.servicePreferences);
        GrsResponseListener grsResponseListener = this.grsCallBack;
        requestController.getClass();
        // Null and non-null responses are each logged under the RequestController tag before the
        // listener is told.
        if (grsResponseListener != null) {
            if (requestGrsResponse == null) {
                Logger.v("RequestController", "GrsResponse is null");
                grsResponseListener.onFailure();
                return;
            }
            Logger.v("RequestController", "GrsResponse is not null");
            grsResponseListener.onSuccess(requestGrsResponse);
        }
    }
}
