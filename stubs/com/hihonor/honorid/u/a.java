package com.hihonor.honorid.u;

import android.content.Context;

import com.hihonor.honorid.core.data.HonorAccount;

/**
 * Stand-in for the account SDK's signed-in account store: it keeps the account the sign-in result
 * hands in, in memory (none at start: no account is signed in here).
 */
public final class a {
    private static final a INSTANCE = new a();

    private HonorAccount account;

    private a() {
    }

    public static a a(Context context) {
        return INSTANCE;
    }

    /** The stored account, or null. */
    public synchronized HonorAccount b() {
        return account;
    }

    public synchronized void a(HonorAccount honorAccount) {
        this.account = honorAccount;
    }
}
