/*
 * Handles a tap on a photo result. After dropping repeat taps, it records the click in the local
 * tag store and in a tracking event. If the photo's file still exists, it then opens the gallery
 * at that photo and may add a gallery entry to search history. The constructor packs its arguments
 * into the untyped first to sixth slots and sets kind to 1, and onClick casts them back to their
 * real types in the kind 1 branch. Every return path in that branch pairs the instrumentation
 * enter call with an exit call.
 */
package unnamed

import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import java.io.File

// One listener shared by several item views; kind selects which click handler runs.
class ItemClickListener3 : View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the top app card, 1 for a photo result, 2 for an ad
     * item, and any other value for a recovery app item. The meaning of first to sixth depends on
     * it. Only kind 1 is created (PhotosResultView); the others are in ItemClickListener3LibraryCopies.
     */
    val kind: Int
    /**
     * Untyped slots filled by the constructor: for kind 1, first is the type string, second the
     * PhotosResultView, third the result list, fourth allPrimaryId, fifth the item data and sixth
     * the photo file path.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val position: Int
    val sixth: Any?

    constructor(
        str: String?, type: String,
        photosResultView: PhotosResultView,
        position: Int, list: List<*>, allPrimaryId: String, data: LocalCommonData?
    ) {
        kind = 1
        sixth = str
        first = type
        second = photosResultView
        this.position = position
        third = list
        fourth = allPrimaryId
        fifth = data
    }

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val str = sixth as String?
                val type = first as String
                val photosResultView = second as PhotosResultView
                val list = third as List<*>
                val allPrimaryId = fourth as String
                val data = fifth as LocalCommonData?
                NBSActionInstrumentation.onClickEventEnter(view)
                // When ClickThrottle.allowClick returns true, the tap is treated as a repeat, as
                // the log says, and nothing is reported or opened.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.i("PhotosResultView", "setImageViewOnClick, isDoubleClick")
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                var count = list.size
                // Falls back to "-1" when the view has no search result data or no floor position;
                // floor "18" identifies this floor in both reports.
                val floorPosition =
                    photosResultView.searchResultData?.floorPosition?.toString() ?: "-1"
                val index = this.position.toString()
                LocalTagStore.instance.reportItemClick(photosResultView.pageName, "18", floorPosition, index)
                val tracker = Tracking.instance
                tracker.report(
                    "881301108", LinkedHashMap<String, String>().apply {
                        put("tp_id", photosResultView.tpId)
                        photosResultView.subTpId?.let {
                            put("sub_tp_id", it)
                        }
                        put("floor_id", "18")
                        put(
                            "floor_pos",
                            photosResultView.searchResultData?.floorPosition?.toString() ?: "-1"
                        )
                        // item_count is capped at the view's maxCount: with maxCount 9, a list of
                        // 12 reports "9" and a list of 5 reports "5".
                        val item_count: String = if (count > photosResultView.maxCount) {
                            photosResultView.maxCount.toString()
                        } else {
                            count.toString()
                        }
                        put("item_count", item_count)
                        put("item_pos", index)
                        put("click_type", "0")
                        put("web_req_id", tracker.webReqId)
                    }
                )
                // With no file path, the click is only reported and no gallery is opened.
                if (str != null) {
                    val file = File(str)
                    // A missing file shows the photo_has_delete toast and stops before the gallery
                    // is opened.
                    if (!file.exists()) {
                        LogUtils.w("PhotosResultView", "file is not exists")
                        val string = photosResultView.context.getString(R.string.photo_has_delete)
                        ToastUtils2.show(1, string)
                        NBSActionInstrumentation.onClickEventExit()
                        return
                    }
                    LogUtils.i("PhotosResultView", "setImageViewOnClick, can jump")
                    // When a path is given, data must be a PhotoItemData; a null primaryId skips
                    // both the gallery and history steps.
                    val primaryId = (data as PhotoItemData).primaryId
                    if (primaryId != null) {
                        count = list.size
                        // The gallery receives content built from the list and maxCount, along
                        // with the type, allPrimaryId and this item's primaryId.
                        val photosContent = ImageHeaderParserUtils.buildPhotosContent(
                            photosResultView.maxCount,
                            list
                        )
                        LogUtils.i(
                            "PhotosResultView", "setOnClickListener, type : "
                                    + type + " index : " + position + " count : "
                                    + count + " primaryId : " + primaryId
                        )
                        val context = photosResultView.context
                        ImageHeaderParserUtils.openGallery(
                            context,
                            type, allPrimaryId, primaryId, photosContent
                        )
                        // The history entry is added only when the view's enabled flag is set.
                        if (photosResultView.enabled) {
                            SearchHistoryUtil.historyLazy.value.update(
                                HistoryBean(
                                    photosResultView.context.getString(R.string.gallery), "", true,
                                    "com.hihonor.photos", false, false, false, 12
                                )
                            )
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
