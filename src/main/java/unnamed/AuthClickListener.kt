package unnamed

import android.view.View
import com.hihonor.search.liveeventbus.LiveEventBus

/**
 * The local AI auth card's button (AuthStrategyViewHolder), as the local AI card's own auth button
 * does it (LocalAiClickListener kind 1): a repeated tap is dropped; the tap is tracked under the
 * card's exposure event with event_type "0"; then reason "5" (no user id) posts the login request,
 * "-1" (login already requested at bind) does nothing more, and any other reason posts the card's
 * item to the page, which shows the agreement dialog.
 */
internal class AuthClickListener(
    private val holder: AuthStrategyViewHolder,
    private val data: LocalAiAuthItem,
    private val reason: ValueHolder2,
    private val pageTabCode: String?,
    private val binding: LocalAiAuthBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (ClickThrottle.allowClick(view, false)) {
            return
        }
        val localType = reason.value as String
        val isCrossSearch = data.isCrossSearch == true
        val params = linkedMapOf<String, Any?>(
            "tp_id" to "H02",
            "sub_tp_id" to if (isCrossSearch || pageTabCode.isNullOrEmpty()) "H29" else pageTabCode,
            "event_type" to "0",
            "ai_module" to "22",
            "web_req_id" to data.query.bReqTrack.bRequestId,
        )
        if (isCrossSearch) {
            params["ai_local_type"] = localType
        }
        Tracking.tracker.report(if (isCrossSearch) "881301010082" else "881301010068", params)
        when (localType) {
            "5" -> LiveEventBus.get("agreement_dialog_to_login", Int::class.java).post(1)
            "-1" -> Unit
            else -> LiveEventBus.get("show_agreement_dialog", LocalAiAuthItem::class.java).post(data)
        }
    }
}
