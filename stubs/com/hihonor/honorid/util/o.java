package com.hihonor.honorid.util;

/**
 * Stand-in for the account SDK's shrunk account-name rewrite that DummyActivity applies before it
 * broadcasts a signed-in account of a given type (the sign-in SDK is not rebuilt; no account app
 * gives a name here): the name is kept as it is.
 */
public final class o {
    private o() {
    }

    public static String a(String accountName, String accountType) {
        return accountName;
    }
}
