package com.hihonor.honorid.util;

/**
 * Stand-in for one of the account SDK's shrunk environment checks (the sign-in SDK is not rebuilt and
 * no registry serves it). Its one caller, DummyActivity.onCreate, runs util.i.a(activity) only when
 * d() answers true; nothing shows what it checks, so it answers false and that step is skipped.
 */
public final class k {
    private k() {
    }

    public static boolean d() {
        return false;
    }
}
