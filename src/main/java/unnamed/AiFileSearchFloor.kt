/*
 * Renders one aggregated search-result floor whose rows come from several source apps. Each row is
 * handed to a lazily built child view chosen by its package name. floorForPackage is the single
 * routing point, used both to pick a row's layout and to bind its content. After delegating,
 * bindChildView adds a download button for rows that come from another device. That button is
 * wired with a DownloadRequest and click handlers only when
 * LocalAiSearchController.isExcludedPackage accepts the package. bindExposure fills per-item
 * tracking data from the card and the item at the given position.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.obs.cos.data.model.DownloadRequest
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.CrossFileDldButton
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * 聚合楼层
 */
class AiFileSearchFloor(
    context: Context,
    val callbacks: ExposureHolder3?,
    pageId: String,
    pageName: String,
    val isDarkMode: Boolean,
    val isExposureEnabled: Boolean
) : LocalItemView(context, callbacks, pageId, pageName, isExposureEnabled) {

    // 延迟初始化子控件视图
    private val calendarFloor by lazy { CalendarSuggestionAdapter(context, callbacks, pageId, pageName) }
    /**
     * Being lazy, each child view is created only the first time floorForPackage asks for it, and
     * is then reused for every later row.
     */
    private val collectCenterFloor by lazy { AiSoCollectItemView(context, callbacks, pageId, pageName) }
    private val fileFloor by lazy { AiCardItem(context, callbacks, pageId, pageName) }
    private val notepadFloor by lazy { PackageCardAdapter(context, callbacks, pageId, pageName) }
    private val photosFloor by lazy { ThumbnailLoader(context, callbacks, pageId, pageName) }

    // 根据包名获取对应的子View
    fun floorForPackage(pkg: String?): LocalItemView? {
        // Both calendar packages map to the same child. A null or unknown package gives null, and
        // callers then fall back to defaults or skip delegation.
        return when (pkg) {
            "com.android.providers.calendar", "com.hihonor.calendar" -> calendarFloor
            "com.hihonor.collectcenter" -> collectCenterFloor
            FileSuggestConfig.FILE_SUGGEST_PACKAGE -> fileFloor
            "com.hihonor.notepad" -> notepadFloor
            "com.hihonor.photos" -> photosFloor
            else -> null
        }
    }

    override fun getHeaderTitle(): String {
        return context.resources.getString(R.string.title_search_file)
    }

    // 本机数据显示文件标题，否则显示来源设备
    override fun getFloorTitle(searchResultData: SearchResultData): String {
        // Only an explicit true shows the header title. For false or null the label uses the
        // device alias, then the device type, then an empty string. For example, a null alias and
        // a device type of "tablet" produce cross_ai_from formatted with "tablet".
        if (searchResultData.isClientDeviceInfo == true) {
            return getHeaderTitle()
        }
        val deviceName = searchResultData.deviceAliasName ?: searchResultData.deviceType ?: ""
        return context.getString(R.string.cross_ai_from, deviceName)
    }

    /**
     * These are fixed values: floor type 0 and floor id 38. The view mode is 2 in dark mode and 1
     * otherwise.
     */
    override fun getFloorType(): Int = 0
    override fun getFloorId(): Int = 38
    override fun getViewMode(): Int {
        return if (isDarkMode) 2 else 1
    }

    /**
     * For example, an item from "com.hihonor.notepad" uses notepadFloor's layout, while an
     * unrecognised package falls back to item_ai_search_card_file.
     */
    override fun getItemLayoutId(suggestion: LocalCommonData): Int {
        // 根据子项 package 决定真实布局
        return floorForPackage(suggestion.pkgName)?.getItemLayoutId(suggestion)
            ?: R.layout.item_ai_search_card_file
    }

    override fun bindExposure(root: View, cardData: SearchResultData, position: Int) {
        // getOrNull means an out-of-range position gives a null suggestion. That null is passed as
        // the exposure data, and package_name becomes empty.
        val suggestion = cardData.itemResults.getOrNull(position)
        // position 2 and display type 257 are passed the same for every row; the row's real index
        // goes into item_pos.
        root.findExposureView()?.exposureData()?.bindExposureData(
            exposureId = "881301010083",
            data = suggestion,
            entity = ExposureStatusHelper,
            position = 2,
            moduleDisplaType = 257,
            cacheType = AppConfig.instance.getCacheType(),
        )?.apply {
            put("tp_id", "H02")
            // sub_tp_id is put only when the card has one.
            cardData.subTpId?.let { put("sub_tp_id", it) }
            // 来自cardData
            put("req_id", cardData.reqId.orEmpty())
            put("web_req_id", Tracking.tracker.webReqId)
            put("event_type", "1")
            put(
                "local_file", if (cardData.isClientDeviceInfo == false) "2" else "1"
            )
            put("package_name", suggestion?.pkgName.orEmpty())
            suggestion?.apply {
                if (this is DocumentItemData) {
                    put("file_type", FileUtils3.getFileType(this.path.orEmpty()).name)
                    put("file_size", this.size.orEmpty())
                } else if (this is PhotoItemData) {
                    put("file_type", FileUtils3.getFileType(this.filePath.orEmpty()).name)
                    put("file_size", this.size.orEmpty())
                }
            }
            put("package_name", suggestion?.pkgName.orEmpty())
            put("device_name", cardData.deviceAliasName.orEmpty())
            put(
                "device_type", cardData.deviceType.orEmpty()
            )
            put("item_pos", position.toString())
            put("item_count", "${cardData.itemResults.size}")
            // A floorPosition of -1 leaves floor_pos out entirely.
            if (cardData.floorPosition != -1) {
                put("floor_pos", "${cardData.floorPosition}")
            }
            // A null floorCount leaves floor_count out.
            cardData.floorCount?.toInt()?.let { put("floor_count", it.toString()) }
            put("ai_intent", cardData.aiIntent.orEmpty())
            put("ai_scene", cardData.aiScene.orEmpty())
        }
        // When exposure is not enabled, the callback's exposureChecker is asked to run a check
        // right after binding.
        if (!isExposureEnabled) {
            callbacks?.exposureChecker?.checkExposure()
        }
    }

    override fun bindChildView(
        list: List<LocalCommonData>,
        it: View,
        searchText: String,
        pos: Int,
        isSolitaireViewHighLight: Boolean,
        cardData: SearchResultData
    ) {
        // The child floor binds the row's content first; this method then only adjusts the action
        // slot and the click listeners.
        val data = list.getOrNull(pos)
        // 委托给具体子 View
        floorForPackage(data?.pkgName)?.bindChildView(
            list, it, searchText, pos, isSolitaireViewHighLight, cardData
        )
        // Only an explicit false counts as another device; null is treated as local.
        val isCross = cardData.isClientDeviceInfo == false
        val flAction = it.findViewById<View>(R.id.fl_action) as? FrameLayout
        // Local rows hide the action slot and return before any download button is touched.
        if (!isCross) {
            flAction?.visibility = View.GONE
            return
        }
        flAction?.visibility = View.VISIBLE
        // An existing CrossFileDldButton in fl_action is reused. Otherwise the slot is cleared and
        // a new square button, ui_24_dip on each side, is added. If fl_action is missing, the new
        // button is still configured but is never attached.
        val downloadBtn = flAction?.findViewById<View>(R.id.btnDownload) as? CrossFileDldButton
            ?: run {
                val button = CrossFileDldButton(context, null)
                flAction?.removeAllViews()
                val buttonSize = context.resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                flAction?.addView(button, ViewGroup.LayoutParams(buttonSize, buttonSize))
                button
            }
        // This flag decides both whether a DownloadRequest is built and which click handlers are
        // installed below.
        val isAdapterSupport =
            LocalAiSearchController.isExcludedPackage(data?.pkgName)
        // The button may carry a task from an earlier bind. It is detached from
        // TransferCallbackManager under its current task id before it receives a new request.
        TransferCallbackManager.removeListener(downloadBtn.dldState.taskId, downloadBtn)
        if (isAdapterSupport) {
            // This picks the file path and size for the request. For example, a photos item with
            // size "2048" gives its filePath and 2048L. A size that is not numeric gives 0L, and
            // any other package gives an empty path with 0L.
            val exposureFile = when (data?.pkgName) {
                FileSuggestConfig.FILE_SUGGEST_PACKAGE -> {
                    val documentFile = data as? DocumentItemData
                    Pair(
                        documentFile?.path.orEmpty(),
                        documentFile?.size?.toLongOrNull() ?: 0L
                    )
                }

                "com.hihonor.photos" -> {
                    val photoFile = data as? PhotoItemData
                    Pair(
                        photoFile?.filePath.orEmpty(),
                        photoFile?.size?.toLongOrNull() ?: 0L
                    )
                }

                else -> {
                    Pair("", 0L)
                }
            }
            // When there is no item at pos, the request is null and the button receives null.
            val request = data?.let {
                DownloadRequest(
                    srcUserId = cardData.userId.orEmpty(),
                    srcUdid = cardData.udid.orEmpty(),
                    srcDeviceType = cardData.deviceType.orEmpty(),
                    srcDeviceName = cardData.deviceAliasName.orEmpty(),
                    filePath = exposureFile.first,
                    fileSize = exposureFile.second,
                    srcTaskId = data.crossDownloadTaskId,
                    thumbnailUrl = (data as? PhotoItemData)?.thumbnailUrl,
                    reqId = cardData.reqId,
                    webReqId = Tracking.tracker.webReqId
                )
            }
            // A missing item or a null task id gives an empty string.
            val taskId = data?.crossDownloadTaskId.orEmpty()

            downloadBtn.setDownloadRequest(request)
            // The request is set synchronously just before this. The task id is passed through
            // context.safeLaunch.
            context.safeLaunch { downloadBtn.setDownloadTaskId(taskId) }
        } else {
            downloadBtn.setDownloadRequest(null)
        }
        if (isDarkMode) {
            downloadBtn.setIconColorRes(R.color.magic_color_primary_dark)
        } else {
            downloadBtn.setIconColorRes(R.color.magic_color_primary)
        }
        // The click source uses sub_tp_id "H29" in dark mode and "H54" otherwise, and carries the
        // card's reqId.
        if (isAdapterSupport) {
            downloadBtn.setDownloadable(true)
            downloadBtn.setClickSource(
                ClickSource(
                    entranceId = "H02",
                    subTpId = if (isDarkMode)
                        "H29"
                    else
                        "H54", reqId = cardData.reqId
                )
            )
            // Rows that can download use handler variant 0 for the button, and MultiClickListener,
            // which also gets the button, for the whole row.
            downloadBtn.setOnButtonClick(SearchResultClickHandler(this, cardData, pos, 0))
            it.setOnClickListener(MultiClickListener(21, downloadBtn, this, it))
        } else {
            downloadBtn.setDownloadable(false)
            downloadBtn.setClickSource(null)
            // Rows that cannot download use handler variant 1 for the button and TagClickListener
            // for the row.
            downloadBtn.setOnButtonClick(SearchResultClickHandler(this, cardData, pos, 1))
            it.setOnClickListener(TagClickListener(this, cardData, pos, it, 10))
        }
    }
}
