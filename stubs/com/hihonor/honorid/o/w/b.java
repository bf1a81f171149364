package com.hihonor.honorid.o.w;

/**
 * Stand-in for the account SDK's local sign-in setting: a() whether an account is signed in (never,
 * here), b() marks the setting read.
 */
public final class b {
    public boolean a() {
        return false;
    }

    public void b() {
    }
}
