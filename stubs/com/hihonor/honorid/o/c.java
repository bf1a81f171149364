package com.hihonor.honorid.o;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the account SDK's package checks: the token type is the calling package, and a service
 * is present only when the system resolves it (the account app's cloud services are absent here).
 */
public final class c {
    private c() {
    }

    public static String g(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static boolean c(Context context, String action) {
        if (context == null || action == null) {
            return false;
        }
        return context.getPackageManager().resolveService(new Intent(action), 0) != null;
    }
}
