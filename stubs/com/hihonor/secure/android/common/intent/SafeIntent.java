// Stand-in for the security SDK's SafeIntent (an Intent copy that SafeBroadcastReceiver hands to onSafeReceive); the
// SDK is served by no registry. Only the constructor its caller uses.
package com.hihonor.secure.android.common.intent;

import android.content.Intent;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent);
    }
}
