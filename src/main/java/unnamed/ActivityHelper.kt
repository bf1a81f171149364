package unnamed

import android.app.Activity
import com.hihonor.search.utils.LogUtils

/**
 * SettingsAboutActivity attaches itself here at the end of onCreate. Nothing in the tree shows more
 * of this step than the call: it logs the page attached.
 */
object ActivityHelper {
    @JvmStatic
    fun attach(activity: Activity) {
        LogUtils.i("ActivityHelper", "attach ${activity.javaClass.simpleName}")
    }
}
