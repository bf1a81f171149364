// Stand-in for the device maker's framework extension UserInfoEx (com.hihonor.android.*, on the device only), which no registry serves: a user profile description.
package com.hihonor.android.content.pm;

public class UserInfoEx {
    private final int id;
    private final boolean clonedProfile;

    public UserInfoEx(int id, boolean clonedProfile) {
        this.id = id;
        this.clonedProfile = clonedProfile;
    }

    public int getUserInfoId() {
        return id;
    }

    public boolean isClonedProfile() {
        return clonedProfile;
    }
}
