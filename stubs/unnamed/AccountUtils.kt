// Stand-in for the device account (sign-in) service's state helper, which is not rebuilt here: no account is
// signed in.
package unnamed

object AccountUtils {
    @JvmStatic
    fun isLoggedIn(): Boolean = false
}
