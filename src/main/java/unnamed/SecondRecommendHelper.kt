package unnamed

/**
 * The hot list's secondary recommendation (used by HotAppRecommendVH): the extra that marks a
 * sign-in started because the recommendation's refresh needed an account.
 */
object SecondRecommendHelper {
    const val EXTRA_FROM_NEED_LOGIN = "extra_from_need_login"
}
