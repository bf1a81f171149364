package unnamed

/**
 * Stand-in for the personalised-ad service (ServiceLocator2.getPersonalAdManager). Ad services are
 * not rebuilt here: personalised ads are off. [callback] is the listener the service would tell of a
 * change (the recommended-ad dialog clears it on accept); nothing here calls it.
 */
class PersonalAdManager {
    var callback: Any? = null

    fun isPersonalAdOn(): Boolean = false
}
