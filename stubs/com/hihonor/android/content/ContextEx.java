// Stand-in for the device maker's framework extension ContextEx (com.hihonor.android.*, on the device only), which no registry serves: context helpers: the user id of the context.
package com.hihonor.android.content;

import android.content.Context;
import com.hihonor.android.os.UserHandleEx;

public final class ContextEx {
    private ContextEx() {
    }

    public static int getUserId(Context context) {
        return UserHandleEx.myUserId();
    }
}
