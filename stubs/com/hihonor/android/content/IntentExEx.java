// Stand-in for the device maker's framework extension IntentExEx (com.hihonor.android.*, on the device only), which no registry serves: intent extensions: the maker flags have no platform field and are kept in an extra.
package com.hihonor.android.content;

import android.content.Intent;

public final class IntentExEx {
    public static final String EXTRA_HW_FLAGS = "com.hihonor.android.intent.hwFlags";

    private IntentExEx() {
    }

    /** Returns the same intent, as both device helpers use the call's value. */
    public static Intent addHwFlags(Intent intent, int flags) {
        intent.putExtra(EXTRA_HW_FLAGS, intent.getIntExtra(EXTRA_HW_FLAGS, 0) | flags);
        return intent;
    }
}
