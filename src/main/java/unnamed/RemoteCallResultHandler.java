/*
 * Turns a remote call result into a HosResponse and passes it to the callback held by the
 * MetaSource, at most once per callback.
 */
package unnamed;

import android.util.Log;

import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.base.LoadRemoteCommonResourceCallBack;
import com.hihonor.hos_sdk_base.ipc.model.CallResult;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

public final class RemoteCallResultHandler extends LoadRemoteCommonResourceCallBack {
    public final MetaSource this$0;

    public RemoteCallResultHandler(MetaSource metaSource) {
        super();
        this.this$0 = metaSource;
    }

    @Override
    public final void callResult(String str, CallResult callResult) {
        // The code is logged before the once-only check, so repeated or late results still show up
        // in the log.
        Log.i("AIDLCallImp", "->enqueue->onRemoteCallResult code:" + callResult.getCode());
        MetaSource metaSource = this.this$0;
        HosResponseCallback callBack = (HosResponseCallback) metaSource.callback;
        // The isCalled flag drops repeat or late results. The flag is claimed atomically, so
        // only one of two concurrent results can pass this check.
        if (callBack == null || !callBack.isCalled.compareAndSet(false, true)) {
            return;
        }
        HosResponse hosResponse = new HosResponse(callResult.getCode(), callResult.getMsg(), callResult.getData());
        // The bundle is set separately because the constructor takes only the code, message and
        // data.
        hosResponse.setBundle(callResult.getBundle());
        ((HosResponseCallback) metaSource.callback).onResponse(hosResponse);
    }
}
