package unnamed

/**
 * Stand-in for the personalised-ad service (ServiceLocator2.getPersonalAdManager). Ad services are
 * not rebuilt here: personalised ads are off.
 */
class PersonalAdManager {
    fun isPersonalAdOn(): Boolean = false
}
