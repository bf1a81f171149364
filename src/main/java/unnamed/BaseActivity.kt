package unnamed

import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * Base of the privacy change and consent screens (PrivacyChangeActivity, RecommendPrivacyChangeActivity,
 * RecommendPrivacyAgreeActivity), the YOYO AI search settings page and the web detail page: the
 * full-screen activity base, whose set-up hook onSetupContent runs at the end of onCreate
 * (BaseFullScreenActivity.onAfterCreate). viewBinding() gives the page's binding where it keeps one.
 */
abstract class BaseActivity : BaseFullScreenActivity() {

    open fun viewBinding(): ViewBinding? = null

    open fun onSetupContent(context: Context) {
    }

    /** The device entered the child user mode (UserModeManager); a page that must not stay open closes here. */
    open fun onChildModeEnter() {
    }

    /** The device left the child user mode. */
    open fun onChildModeExit() {
    }

    private val childModeCallback = object : ChildModeCallback {
        override fun onChildModeChanged(mode: Int, isChildMode: Boolean) {
            if (isChildMode) onChildModeEnter() else onChildModeExit()
        }
    }

    override fun onAfterCreate(context: Context) {
        super.onAfterCreate(context)
        HostHolder.instance.addModeCallback(childModeCallback)
        onSetupContent(context)
    }

    override fun onDestroy() {
        HostHolder.instance.removeModeCallback(childModeCallback)
        super.onDestroy()
    }
}
