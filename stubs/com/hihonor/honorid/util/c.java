package com.hihonor.honorid.util;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the account SDK's environment checks (the account app and sign-in service are absent
 * here): the account app can't be used and isn't installed, no SIM is seen, the token type is the
 * calling package and each request gets a fresh transaction id.
 */
public final class c {
    private c() {
    }

    /** A new transaction id for one request. */
    public static String c(Context context) {
        return UUID.randomUUID().toString();
    }

    /** Whether the account app may be used: it is absent. */
    public static boolean b(Context context) {
        return false;
    }

    /** Whether the account app is installed: it is absent. */
    public static boolean a(Context context) {
        return false;
    }

    /** The token type: the calling package. */
    public static String g(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The SIM state the SDK reads: none here. */
    public static String f(Context context) {
        return "";
    }

    /** The product channel: none configured. */
    public static String c() {
        return "";
    }
}
