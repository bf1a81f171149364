/*
 * Routes login-status, error and account-lookup callbacks into one Kotlin callback. Status reports
 * pass a boxed Boolean; errors and account lookups pass a String, with the empty string for every
 * failure. The callback must be assigned before any method runs, because the no-argument
 * constructor leaves it null.
 */
package unnamed;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;
import com.hihonor.search.utils.LogUtils;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter3 implements LoginHandler, LoginStatusCallback {
    public Function1 callback;

    public CallbackAdapter3(Function1 resultCallback) {
        callback = resultCallback;
    }

    public CallbackAdapter3() {
    }

    @Override
    public void onLoginStatus(boolean signedIn) {
        callback.invoke(signedIn);
    }

    @Override
    public void onError(ErrorStatus errorStatus) {
        callback.invoke("");
        LogUtils utils = LogUtils.INSTANCE;
        Objects.toString(errorStatus);
    }

    /**
     * Only -1 is rejected as an index, so index must be a valid position in accounts. For example,
     * with two accounts and index 1 the client id of accounts[1] is passed on, and a null client
     * id becomes the empty string.
     */
    public void onLogin(ClientIdProvider[] accounts, int index) {
        Function1 resultCallback = callback;
        if (accounts == null) {
            LogUtils.INSTANCE.i("AccountUtil", "mAccounts == null");
            resultCallback.invoke("");
        } else if (accounts.length == 0) {
            LogUtils.INSTANCE.i("AccountUtil", "aidl login, mAccounts is invalid");
            resultCallback.invoke("");
        } else if (index != -1) {
            String openId = accounts[index].getClientId();
            if (openId != null) {
                resultCallback.invoke(openId);
            } else {
                resultCallback.invoke("");
            }
        } else {
            LogUtils.INSTANCE.i("AccountUtil", "wrong index");
            resultCallback.invoke("");
        }
    }
}
