package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts the sign-in page for a job that needs an account (used by HotAppRecommendVH's refresh
 * tap): the given page with the caller's extras, in a new task when the context is no activity.
 */
class LaunchHelper private constructor() {

    fun launchLogin(context: Context, page: Class<out Activity>, extras: Bundle?) {
        val intent = Intent(context, page)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private val INSTANCE = LaunchHelper()

        @JvmStatic
        fun getInstance(): LaunchHelper = INSTANCE
    }
}
