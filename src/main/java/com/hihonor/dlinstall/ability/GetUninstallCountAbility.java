/*
 * Asks the remote side for an uninstall count by handing it a binder callback. The callback fills
 * the ability's shared result with a ResponseData built from the reply bundle. The ability
 * identifies itself with command flag 14, the same code OperationClient maps to it, and uses the
 * base class's pending-query timeout.
 */
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.dlinstall.ability.base.AbstractAbility;
import com.hihonor.dlinstall.ability.base.ResponseData;
import com.hihonor.dlinstall.ipc.QueryResultListener;
import com.hihonor.dlinstall.page.DlLogger;

/**
 * get uninstall count ability
 *
 */
public class GetUninstallCountAbility extends AbstractAbility<Void, Integer> {
    /**
     * constructor of get uninstall count ability
     *
     * @param context context
     */
    public GetUninstallCountAbility(Context context) {
        // No request payload is passed, so the count comes back only through the listener built in
        // buildRequestBundle.
        super(context, null, PENDING_QUERY_COMMAND_TIMEOUT_MS);
    }

    @Override
    public int commandFlag() {
        return 14;
    }

    @Override
    public String commandStr() {
        return "GetUninstallCountAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        // The listener is stored as a binder under key_listener so that the other process can call
        // back into this one.
        bundle.putBinder("key_listener", new QueryResultListener.Stub() {
            @Override
            public void onQueryResult(Bundle bundle) throws RemoteException {
                DlLogger.i(GetUninstallCountAbility.this.tag(), "get uninstall count query success");
                int errorCode = bundle.getInt("key_error_code");
                String errorMessage = bundle.getString("key_error_message");
                // A reply missing key_uninstall_count gives 0, which is indistinguishable from a
                // real zero. A missing key_error_code also reads as 0, per Bundle.getInt.
                int count = bundle.getInt("key_uninstall_count", 0);
                DlLogger.i(GetUninstallCountAbility.this.tag(), " errorCode is :" + errorCode + ",errorMessage is " + errorMessage
                        + ",count is " + count);
                ResponseData<Integer> result = new ResponseData<>(count, errorCode, errorMessage);
                // The callback returns nothing and instead writes into the enclosing ability's
                // mResult. Errors travel inside the ResponseData rather than being thrown.
                GetUninstallCountAbility.this.mResult.set(result);
            }
        });
        return bundle;
    }

}
