// Stand-in for the device maker's HOS SDK shrunk logger com.hihonor.hos.utils.c (the SDK's own file is not in the tree and no registry serves it): the three static log calls its callers make, written through the SDK's HosLog (a: warning, b: error, c: info).
package com.hihonor.hos.utils;

public final class c {
    private c() {
    }

    public static void a(String msg) {
        HosLog.warn(msg);
    }

    public static void b(String msg) {
        HosLog.error(msg);
    }

    public static void c(String msg) {
        HosLog.info(msg);
    }
}
