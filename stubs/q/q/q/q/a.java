package q.q.q.q;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;

import unnamed.LoginHandler;
import unnamed.LoginOptions;
import unnamed.LoginStatusCallback;

/**
 * Stand-in for the account SDK's entry points under the shrunk name the tree calls. The sign-in service is not
 * rebuilt: no account is signed in here.
 * b(context, resultIntent): the sign-in result parser; a result carries no account, so the parsed id is null
 * (callers then find the account's AI switches off).
 * a(context, type, callback): the signed-in query (AccountUtil.postTask): no account is signed in, the answer is false.
 * a(context, package, options, handler, channel): the user-id request (CancelOnResume); with no usable account app it
 * ends in the handler's onError, error 33 as the honorid stand-in's queries report.
 * a(context, options): the sign-in page's intent; there is no sign-in page, so null (AccountUtil.launchLogin then
 * launches nothing).
 */
public final class a {
    /** The error the stand-in account service answers with: the account app is not installed or usable. */
    static final int ERROR_NO_ACCOUNT_APP = 33;

    public final String account;

    private a(String account) {
        this.account = account;
    }

    public static a b(Context context, Intent data) {
        return new a(null);
    }

    /** The "is an account signed in" query: none is, so the callback's answer is false. */
    public static void a(Context context, int requestType, LoginStatusCallback callback) {
        callback.onLoginStatus(false);
    }

    public static void a(Context context, String packageName, Bundle options, LoginHandler handler, String channel) {
        handler.onError(new ErrorStatus(ERROR_NO_ACCOUNT_APP, "no account service"));
    }

    public static Intent a(Context context, LoginOptions options) {
        return null;
    }
}
