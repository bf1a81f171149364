package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager

/**
 * A link in a privacy dialog's text: opens the page activityName for the area side (DR1 ...),
 * through the privacy page jump.
 */
class LinkClickListener(
    private val activityName: String,
    private val dialog: DialogFragment,
    private val side: String?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = dialog.activity ?: view.context
        PrivacyJumpManager.SingletonHolder.instance.privacyJumpByName(
            activityName, false, context, Intent().putExtra("key_intent_country", side), null, null
        )
    }
}
