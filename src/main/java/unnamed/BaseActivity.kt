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

    override fun onAfterCreate(context: Context) {
        super.onAfterCreate(context)
        onSetupContent(context)
    }
}
