package unnamed

/**
 * Open parameters of the web-detail page: ActivityRouter.openWebDetail turns them into
 * WebDetailActivity's extras (url, tp_id, tp_name, sub_tp_id, module_name, cp_id, ...), attaches
 * the download payload when hasDownload is TRUE, adds NEW_TASK|CLEAR_TASK when newTask is TRUE,
 * and calls onFailed when the page can't open (no network or an error) and onStarted after it has.
 * Every parameter may be left out (null). Not the ad SDK's com.hihonor.adsdk.base.bean.AdRequest.
 */
class AdRequest(
    @JvmField val url: String? = null,
    @JvmField val tpId: String? = null,
    @JvmField val tpName: String? = null,
    @JvmField val subTpId: String? = null,
    @JvmField val hasDownload: Boolean? = null,
    @JvmField val cpId: String? = null,
    @JvmField val moduleName: String? = null,
    @JvmField val spModuleName: String? = null,
    @JvmField val isWeibo: Boolean? = null,
    @JvmField val brainDataValue: String? = null,
    @JvmField val brainRefValue: String? = null,
    @JvmField val title: String? = null,
    @JvmField val cpName: String? = null,
    @JvmField val reqId: String? = null,
    @JvmField val feedId: String? = null,
    @JvmField val adDeeplink: String? = null,
    @JvmField val downloadUrl: String? = null,
    @JvmField val downloadAppName: String? = null,
    @JvmField val brainLlmCodeValue: String? = null,
    @JvmField val brainWebReqId: String? = null,
    @JvmField val isFromAiHistory: Boolean? = null,
    @JvmField val isFromWeb: Boolean? = null,
    @JvmField val isYoyoAgent: Boolean? = null,
    @JvmField val query: String? = null,
    @JvmField val newTask: Boolean? = null,
    @JvmField val onFailed: (() -> Unit)? = null,
    @JvmField val onStarted: (() -> Unit)? = null,
) {
    /**
     * The form the Java callers use: all 27 values and a mask whose bit i set means parameter i
     * is left at its default (null), whatever value stands in its place.
     */
    constructor(
        url: String?, tpId: String?, tpName: String?, subTpId: String?, hasDownload: Boolean?,
        cpId: String?, moduleName: String?, spModuleName: String?, isWeibo: Boolean?,
        brainDataValue: String?, brainRefValue: String?, title: String?, cpName: String?,
        reqId: String?, feedId: String?, adDeeplink: String?, downloadUrl: String?,
        downloadAppName: String?, brainLlmCodeValue: String?, brainWebReqId: String?,
        isFromAiHistory: Boolean?, isFromWeb: Boolean?, isYoyoAgent: Boolean?, query: String?,
        newTask: Boolean?, onFailed: (() -> Unit)?, onStarted: (() -> Unit)?, mask: Int,
    ) : this(
        given(url, mask, 0), given(tpId, mask, 1), given(tpName, mask, 2),
        given(subTpId, mask, 3), given(hasDownload, mask, 4), given(cpId, mask, 5),
        given(moduleName, mask, 6), given(spModuleName, mask, 7), given(isWeibo, mask, 8),
        given(brainDataValue, mask, 9), given(brainRefValue, mask, 10), given(title, mask, 11),
        given(cpName, mask, 12), given(reqId, mask, 13), given(feedId, mask, 14),
        given(adDeeplink, mask, 15), given(downloadUrl, mask, 16),
        given(downloadAppName, mask, 17), given(brainLlmCodeValue, mask, 18),
        given(brainWebReqId, mask, 19), given(isFromAiHistory, mask, 20),
        given(isFromWeb, mask, 21), given(isYoyoAgent, mask, 22), given(query, mask, 23),
        given(newTask, mask, 24), given(onFailed, mask, 25), given(onStarted, mask, 26),
    )

    private companion object {
        fun <T> given(value: T?, mask: Int, index: Int): T? =
            if (mask and (1 shl index) != 0) null else value
    }
}
