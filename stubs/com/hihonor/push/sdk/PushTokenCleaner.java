// Stand-in for the push SDK's local token store cleaner (com.hihonor.push.sdk), which no registry serves: the
// stand-in push client issues no token, so none is stored here and there is nothing to clear.
package com.hihonor.push.sdk;

import android.content.Context;

public final class PushTokenCleaner {
    public static final PushTokenCleaner instance = new PushTokenCleaner();

    public void clear(Context context, String token) {
    }
}
