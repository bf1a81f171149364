// Stand-in for the route service (GRS) SDK's client helper ("df3") whose URL query tasks (GrsUrlQueryTask,
// GrsUrlQueryTask2) read its base info, init state and client manager; the SDK is served by no registry and the
// route server is not rebuilt: no route is known, so every asynchronous query fails with GrsClient.ERROR_NO_ROUTE.
package unnamed;

import android.content.Context;

import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.GrsClient;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.framework.network.grs.IQueryUrlsCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GrsClientHelper {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;
    public final GrsBaseInfo baseInfo;
    public final ClientManager clientManager = new ClientManager();

    public GrsClientHelper(Context context, GrsBaseInfo baseInfo) {
        this.context = context;
        this.baseInfo = baseInfo;
    }

    /** The stand-in has no route file or server to set up: ready once made. */
    public boolean isInitCompleted() {
        return true;
    }

    /** The SDK's query manager: answers every query with no route. */
    public static class ClientManager {
        public void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callBack, Context context) {
            callBack.onCallBackFail(GrsClient.ERROR_NO_ROUTE);
        }

        public void ayncGetGrsUrls(String serviceName, IQueryUrlsCallBack callBack, Context context) {
            callBack.onCallBackFail(GrsClient.ERROR_NO_ROUTE);
        }
    }
}
