/*
 * Attaches and sends exposure tracking data for a local AI search card, and defers to the parent
 * LocalAiViewHolder unless the card is an AI result or the session is in fashion mode.
 * bindExposure fills the exposure data on the card's exposure view with event_type "1" values.
 * These come from the card and from the first item in its result. reportExposure sends an
 * event_type "0" event straight through Tracking.tracker, reading its values from the
 * AiSearchSession singleton. In both paths, a non-null error message replaces ai_module with "34".
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * 本地卡片曝光追踪 + ViewHolder
 */
class AiCardExposureTracker(
    binding: GeneralTabLocalAisoBinding,
    viewModel: GeneralTabViewModel,
    helper: RecyclerViewExposureHelper,
    initialMode: String
) : LocalAiViewHolder(binding, viewModel, helper, initialMode) {
    override fun bindExposure(
        root: ShimmerFrameLayout,
        localItem: AiSearchCard,
        data: SearchResultData?,
        errorMsg: String?,
    ) {
        // Cards that are not AI results keep the parent's parameters, and the early return keeps
        // the AI keys off them.
        if (!localItem.isAiResult) {
            super.bindExposure(root, localItem, data, errorMsg)
            return
        }
        // Each step is null-safe. If the view has no exposure data, or bindExposureData returns
        // null, nothing below is put.
        root.findExposureView().exposureData()?.bindExposureData(
            exposureId = "881301010082",
            data = localItem,
            entity = ExposureStatusHelper,
        )?.apply {
            put("tp_id", "H02")
            put("sub_tp_id", "H29")
            put("event_type", "1")
            // This value from the scene may be overwritten further down. The later put on the same
            // key wins, which is how the error case replaces it.
            put("ai_module", aiModuleOf(localItem.aiScene))
            //来自localItem
            put("ai_intent", localItem.aiIntent)
            put("ai_scene", localItem.aiScene)
            put("web_req_id", localItem.searchInfo.request.webReqId)
            put("req_id", localItem.reqId)
            if (data != null) {
                // Only an explicit false gives "2"; both true and null give "1".
                put(
                    "local_file", if (data.isClientDeviceInfo == false) "2" else "1"
                )
                // Only the first result item describes the card. An empty list gives null, so
                // package_name and floor_id are derived from an empty string and no file fields
                // are added.
                val firstItem = data.itemResults.firstOrNull()
                put("package_name", firstItem?.pkgName.orEmpty())
                // Documents supply path and photos supply filePath. Any other item type gets no
                // file_type or file_size.
                if (firstItem is DocumentItemData) {
                    put("file_type", FileUtils3.getFileType(firstItem.path.orEmpty()).name)
                    put("file_size", firstItem.size.orEmpty())
                } else if (firstItem is PhotoItemData) {
                    put("file_type", FileUtils3.getFileType(firstItem.filePath.orEmpty()).name)
                    put("file_size", firstItem.size.orEmpty())
                }
                put(
                    "floor_id", SearchTrackUtil.getPackageSourceCode(firstItem?.pkgName.orEmpty())
                )
            }
            // This comes after the ai_module put above, so "34" replaces the value taken from the
            // scene.
            if (errorMsg != null) {
                put("ai_module", "34")
                put("error_msg", errorMsg)
            }
        }
    }

    override fun reportExposure(
        it: SearchResultData?,
        errorMsg: String?,
        extra: String?,
    ) {
        // Outside fashion mode the parent reports the exposure. The event is built here only in
        // fashion mode.
        if (!AiSearchSession.getInstance().isFashionMode) {
            super.reportExposure(it, errorMsg, extra)
            return
        }
        // linkedMapOf keeps the keys in insertion order. Null session values for req_id, ai_intent
        // and ai_scene become empty strings.
        Tracking.tracker.reportEvent(
            eventId = "881301010082", params = linkedMapOf(
                "tp_id" to "H02",
                "sub_tp_id" to "H29",
                "req_id" to (AiSearchSession.getInstance().reqId ?: ""),
                "web_req_id" to searchInfo.request.webReqId,
                "event_type" to "0",
                "ai_module" to aiModuleOf(AiSearchSession.getInstance().aiScene),
                "ai_intent" to (AiSearchSession.getInstance().aiIntent ?: ""),
                "ai_scene" to (AiSearchSession.getInstance().aiScene ?: "")
            ).apply {
                // This runs after the map is built, so ai_module "34" replaces the value taken
                // from the scene.
                if (errorMsg != null) {
                    put("ai_module", "34")
                    put("error_msg", errorMsg)
                }
                // floor_id is added only when result data exists. This path adds no file fields.
                if (it != null) {
                    val file = it.itemResults.firstOrNull()
                    put(
                        "floor_id", SearchTrackUtil.getPackageSourceCode(file?.pkgName.orEmpty())
                    )
                }
            }
        )
    }

    /**
     * This reads the same fashion-mode flag as reportExposure, so the scene agrees with which
     * reporting path is used.
     */
    override fun getScene(): String {
        if (AiSearchSession.getInstance().isFashionMode) {
            return "ai_cross_search"
        }
        return "ai_local_search"
    }
}
