// Stand-in for the device maker's framework extension UserManagerEx (com.hihonor.android.*, on the device only), which no registry serves: user-manager extensions: the profiles of a user are that user alone (no clone profiles without the maker framework).
package com.hihonor.android.os;

import android.os.UserManager;
import com.hihonor.android.content.pm.UserInfoEx;
import java.util.ArrayList;
import java.util.List;

public final class UserManagerEx {
    private UserManagerEx() {
    }

    public static List<UserInfoEx> getProfiles(UserManager userManager, int userId) {
        List<UserInfoEx> profiles = new ArrayList<>();
        profiles.add(new UserInfoEx(userId, false));
        return profiles;
    }
}
