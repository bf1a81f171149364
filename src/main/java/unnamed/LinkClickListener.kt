package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager

/**
 * A link in a privacy dialog's text (or a settings page's): opens the page activityName for the area
 * side (DR1 ...), through the privacy page jump.
 */
class LinkClickListener(
    private val activityName: String,
    private val dialog: DialogFragment?,
    private val side: String?,
) : (View) -> Unit, View.OnClickListener {
    /**
     * A link of a settings page (owner: the page, or a settings list adapter, whose row view gives
     * the context): kind 0 opens the personal ad (expansion) page, any other kind the privacy
     * statement.
     */
    constructor(owner: Any, kind: Int) : this(if (kind == 0) "ExpansionActivity" else "PrivacyActivity", null, null) {
        host = owner as? Activity
    }

    private var host: Activity? = null

    /** Link spans (SpanClickListener) and rows call it as a click listener. */
    override fun onClick(view: View) = invoke(view)

    override fun invoke(view: View) {
        val context = dialog?.activity ?: host ?: view.context
        PrivacyJumpManager.SingletonHolder.instance.privacyJumpByName(
            activityName, false, context, Intent().putExtra("key_intent_country", side), null, null
        )
    }
}
