/*
 * Answers user-profile queries from a UserInfoEx, giving -1 as the id and false as the clone flag
 * when none is wrapped.
 */
package unnamed;

import com.hihonor.android.content.pm.UserInfoEx;

/**
 * Adapts a possibly null UserInfoEx to UserProfileInfo.
 */
public final class UserInfoWrapper2 implements UserProfileInfo {
    public final UserInfoEx userInfo;

    public UserInfoWrapper2(UserInfoEx userInfoEx) {
        this.userInfo = userInfoEx;
    }

    @Override
    public final Integer getUserId() {
        UserInfoEx userInfoEx = this.userInfo;
        // The -1 is autoboxed, so callers always get a non-null Integer.
        return userInfoEx != null ? Integer.valueOf(userInfoEx.getUserInfoId()) : -1;
    }

    @Override
    public final boolean isCloned() {
        UserInfoEx userInfoEx = this.userInfo;
        if (userInfoEx != null) {
            return userInfoEx.isClonedProfile();
        }
        return false;
    }
}
