/*
 * Runnable that asks the owner's client manager for the GRS URLs of one service and reports
 * through the given callback. The checks run in order. A null callback is only logged, because
 * there is nowhere to report to. A missing base info or service name fails with -6. An owner whose
 * init has not completed fails with -7 and does not query.
 */
package unnamed;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.network.grs.IQueryUrlsCallBack;

public final class GrsUrlQueryTask2 implements Runnable {

    final GrsClientHelper owner;

    final String serviceName;

    final IQueryUrlsCallBack callBack;

    public GrsUrlQueryTask2(GrsClientHelper owner, IQueryUrlsCallBack callBack, String serverName) {
        this.owner = owner;
        this.callBack = callBack;
        this.serviceName = serverName;
    }

    @Override
    public void run() {
        if (callBack == null) {
            Logger.w("df3", "IQueryUrlsCallBack is must not null for process continue.");
            return;
        }
        if (owner.baseInfo == null || serviceName == null) {
            callBack.onCallBackFail(-6);
            return;
        }
        if (owner.isInitCompleted()) {
            owner.clientManager.ayncGetGrsUrls(serviceName, callBack, owner.context);
        } else {
            Logger.i("df3", "ayncGetGrsUrls: grs init task has not completed.");
            callBack.onCallBackFail(-7);
        }
    }

}
