// Stand-in for the security SDK's device check class (the SDK is not served): this host runs no
// check, so neither check reports a hit.
package com.hihonor.secure.android.common.detect;

public final class S {
    private S() {
    }

    public static boolean idj() {
        return false;
    }

    public static boolean irtj() {
        return false;
    }
}
