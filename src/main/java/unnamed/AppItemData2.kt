package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos

/**
 * The "similar apps" card inserted into the top app card's list after the clicked app's row:
 * AppRecoEventCollector builds it from the recommendation answer (algorithm ids,
 * request nonce, auto-download flag and the cards left after dropping those already shown);
 * TopAppCardDefStyleAdapter binds it (view type 3) and reports its ids.
 */
class AppItemData2(
    @JvmField val algoId: String?,
    @JvmField val algoTraceId: String?,
    @JvmField val reqId: String,
    @JvmField val supportAutoDownLoad: Boolean,
    @JvmField val apps: List<CardVos>
) : TopAppItem(3) {
    override fun areContentsTheSame(): String = apps.toString()

    override fun areItemsTheSame(): String = reqId + apps.size

    override fun toString(): String = "AppReco(reqId=$reqId, apps=$apps)"
}
