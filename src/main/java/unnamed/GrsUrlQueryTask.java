/*
 * Runs one asynchronous GRS URL lookup for a service and key on behalf of GrsClientHelper,
 * reporting failures through the callback's onCallBackFail.
 */
package unnamed;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;

import java.util.concurrent.ExecutorService;

/**
 * thread task of query grs url
 */
public final class GrsUrlQueryTask implements Runnable {
    final IQueryUrlCallBack callback;
    final GrsClientHelper owner;
    final String key;
    final String serviceName;

    public GrsUrlQueryTask(GrsClientHelper owner, IQueryUrlCallBack callback, String serviceName, String key) {
        this.owner = owner;
        this.callback = callback;
        this.serviceName = serviceName;
        this.key = key;
    }

    @Override
    public void run() {
        IQueryUrlCallBack queryCallback = this.callback;
        // Without a callback there is nowhere to report a result, so the task only logs a warning
        // and stops.
        if (queryCallback == null) {
            ExecutorService executorService = GrsClientHelper.EXECUTOR;
            Logger.w("df3", "IQueryUrlCallBack is must not null for process continue.");
            return;
        }
        GrsClientHelper helper = this.owner;
        // Missing base info, service name or key fails with -6, and an incomplete init task fails
        // with -7; only otherwise does the lookup go to the client manager with the helper's
        // context.
        if (helper.baseInfo == null || this.serviceName == null || this.key == null) {
            queryCallback.onCallBackFail(-6);
        } else if (helper.isInitCompleted()) {
            GrsClientHelper helper2 = this.owner;
            helper2.clientManager.ayncGetGrsUrl(this.serviceName, this.key, this.callback, helper2.context);
        } else {
            ExecutorService executorService2 = GrsClientHelper.EXECUTOR;
            Logger.i("df3", "ayncGetGrsUrl: grs init task has not completed.");
            this.callback.onCallBackFail(-7);
        }
    }
}
