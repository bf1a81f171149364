// Stand-in for the device maker's framework extension UserHandleEx (com.hihonor.android.*, on the device only), which no registry serves: user-handle helpers over android.os.UserHandle.
package com.hihonor.android.os;

import android.os.Process;
import android.os.UserHandle;

public final class UserHandleEx {
    private static final int PER_USER_RANGE = 100000;

    private UserHandleEx() {
    }

    public static int myUserId() {
        return Process.myUid() / PER_USER_RANGE;
    }

    /** The handle of the user that owns the given user id or uid. */
    public static UserHandle getUserHandle(int userIdOrUid) {
        return UserHandle.getUserHandleForUid(userIdOrUid < PER_USER_RANGE ? userIdOrUid * PER_USER_RANGE : userIdOrUid);
    }
}
