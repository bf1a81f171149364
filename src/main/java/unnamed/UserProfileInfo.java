package unnamed;

/**
 * A user profile of the device as the device helpers list it (getUserProfile): its user id and whether
 * it is a cloned (twin app) profile. UserInfoWrapper and UserInfoWrapper2 adapt the framework's user info.
 */
public interface UserProfileInfo {
    Integer getUserId();

    boolean isCloned();
}
