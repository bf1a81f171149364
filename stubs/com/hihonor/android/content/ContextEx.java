// Stand-in for the device maker's framework extension ContextEx (com.hihonor.android.*, on the device only), which no registry serves: context helpers: the user id of the context, and starting an activity for a user.
package com.hihonor.android.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;
import com.hihonor.android.os.UserHandleEx;

public final class ContextEx {
    private ContextEx() {
    }

    public static int getUserId(Context context) {
        return UserHandleEx.myUserId();
    }

    /** Starts the activity for the given user: on a single-user device that is the context's own user, so the context starts it. */
    public static void startActivityAsUser(Context context, Intent intent, Bundle options, UserHandle user) {
        context.startActivity(intent, options);
    }
}
