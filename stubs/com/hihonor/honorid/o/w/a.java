package com.hihonor.honorid.o.w;

import android.content.Context;

/**
 * Stand-in for the account SDK's sign-in setting reader: the setting is always local here (no account
 * provider to ask), and it says no account is signed in.
 */
public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public b a(Context context) {
        return new b();
    }
}
