/*
 * Adapts a possibly null UserInfoEx to UserProfileInfo. With no wrapped value, getUserId returns
 * null and isCloned returns false, so callers never see a NullPointerException from this class.
 */
package unnamed;

import com.hihonor.android.content.pm.UserInfoEx;

public final class UserInfoWrapper implements UserProfileInfo {
    public final UserInfoEx userInfo;

    public UserInfoWrapper(UserInfoEx userInfoEx) {
        this.userInfo = userInfoEx;
    }

    @Override
    public final Integer getUserId() {
        UserInfoEx userInfo = this.userInfo;
        return userInfo == null ? null : Integer.valueOf(userInfo.getUserInfoId());
    }

    @Override
    public final boolean isCloned() {
        UserInfoEx userInfo = this.userInfo;
        return userInfo == null ? false : userInfo.isClonedProfile();
    }
}
