package com.hihonor.hianalytics.util;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.util.UserStateUtil} (the maker's outside analytics
 * SDK, which no registry serves): whether the user's storage is unlocked, as SystemUtils tells it.
 */
public final class UserStateUtil {
    private static final UserStateUtil INSTANCE = new UserStateUtil();

    private UserStateUtil() {
    }

    public static UserStateUtil getInstance() {
        return INSTANCE;
    }

    public boolean isUserUnlocked() {
        return SystemUtils.isUnlock();
    }
}
