package com.hihonor.honorid.util;

import android.app.Activity;

/**
 * Stand-in for the account SDK's shrunk window step that DummyActivity.onCreate runs when util.k.d()
 * answers true (the sign-in SDK is not rebuilt). k.d() answers false here, so it has nothing to do.
 */
public final class i {
    private i() {
    }

    public static void a(Activity activity) {
    }
}
