package com.hihonor.honorid.y;

import android.content.Context;
import android.util.Log;

import com.hihonor.honorid.core.data.HonorAccount;

/**
 * Stand-in for the account SDK's account-provider client (the account app is absent): a sign-in
 * status query is not answered through the provider (CloudAccountImpl answers from the local setting
 * first), and a signed-in account handed in is only logged.
 */
public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a(Context context) {
        return INSTANCE;
    }

    public void b(Context context, int accountType, Object callback) {
        Log.i("AccountProvider", "login status query: account provider absent");
    }

    public void a(Context context, HonorAccount account) {
        Log.i("AccountProvider", "account update: account provider absent");
    }
}
