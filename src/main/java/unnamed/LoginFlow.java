package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;
import com.hihonor.search.utils.LogUtils;

/**
 * The account SDK's sign-in steps after the account checks (CloudAccountImpl, AccountStatusCallback):
 * they open the account app's sign-in pages. The account app (and the sign-in service) is absent
 * here, so no page opens: a caller that handed in a handler is told through onError (34, "honor id
 * is not exit", the code CloudAccountImpl uses for a missing account app); the rest is logged.
 */
public final class LoginFlow {
    private static final String TAG = "LoginFlow";

    private LoginFlow() {
    }

    public static void loginWithHandler(Context context, String tokenType, Bundle extras, LoginHandler handler, String transId) {
        LogUtils.INSTANCE.i(TAG, "loginWithHandler: account app absent, transId=" + transId);
        if (handler != null) {
            handler.onError(new ErrorStatus(34, "honor id is not exit"));
        }
    }

    public static void login(Context context, String tokenType, String accountName, Bundle extras, String siteLevel) {
        LogUtils.INSTANCE.i(TAG, "login: account app absent, no sign-in page");
    }

    public static void handleActiveAccount(Context context, String tokenType, Bundle extras, LoginHandler handler, String transId) {
        loginWithHandler(context, tokenType, extras, handler, transId);
    }

    public static void handleBlockedAccount(Context context, String tokenType, String prefix, Bundle extras, String message) {
        LogUtils.INSTANCE.i(TAG, "handleBlockedAccount: account app absent, no notice page");
    }
}
