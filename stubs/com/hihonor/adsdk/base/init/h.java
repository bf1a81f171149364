package com.hihonor.adsdk.base.init;

/**
 * Stand-in for the ad SDK's obfuscated init helper {@code com.hihonor.adsdk.base.init.h} (the ad SDK is not rebuilt):
 * {@code b()} is what the app's init callback runs when the SDK reports its init result; with no ad SDK there is
 * nothing to start, so it does nothing.
 */
public final class h {
    private h() {
    }

    public static void b() {
    }
}
