/*
 * Binds one local document result into a file card row for the search page. The parent
 * LocalItemView calls bindChildView with the result list and a position. It picks an icon by file
 * suffix, or loads the file itself as a thumbnail for image suffixes. When isNewKitData is set, it
 * fills title, content, description and date views from highlight data; otherwise it shows only
 * the title with keyword highlighting. It then sets the description's top margin, installs the
 * click listener and updates the item layout, posted on the last visible text view. onItemAttached
 * refreshes the two highlight text views whenever a row is attached.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.smartsearch.dev.response.HighlightItem
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import java.util.Locale

open class FileItemView(
    application: Context,
    cardCallbacks: ExposureHolder3?,
    pageId: String,
    pageName: String,
    generalPage: Boolean = true
) : LocalItemView(application, cardCallbacks, pageId, pageName, generalPage) {
    @JvmField
    val fileProviderUri: String = DeviceHelperDelegate.instance.delegate.fileProviderUri()

    final override fun getFloorId(): Int = 8

    final override fun getFloorType(): Int = 11

    override fun getItemLayoutId(localItemData: LocalCommonData): Int = R.layout.item_search_card_file

    final override fun getHeaderTitle(): String = this.context.resources.getString(R.string.title_search_file)

    /**
     * These lookups are nullable, so a view lacking either id is tolerated here, unlike in
     * bindChildView.
     */
    final override fun onItemAttached(view: View) {
        val tvFileName = view.findViewById<MatchHighLightView?>(R.id.tvfilename)
        val tvFileContent = view.findViewById<MatchHighLightView?>(R.id.tvFileContent)
        tvFileName?.refresh()
        tvFileContent?.refresh()
    }

    final override fun bindChildView(
        results: List<LocalCommonData>,
        view: View,
        searchText: String,
        position: Int,
        exposureReported: Boolean,
        parentData: SearchResultData
    ) {
        // Anything that is not a DocumentItemData, null included, ends binding after a log line
        // and leaves the view as it was.
        val data = ListUtils.getOrNull(position, results)
        if (data !is DocumentItemData) {
            LogUtils.i(TAG, "item data is not DocumentItemData")
            return
        }
        LogUtils.specialLog(TAG, "setItemViewData, localItemData --> $data")
        // These are assigned to non-null types, so the layout must contain every one of these ids,
        // or the assignment fails.
        val itemView: RelativeLayout = view.findViewById(R.id.item_view)
        val ivCardMessage: HwImageView = view.findViewById(R.id.ivCardMessage)
        val tvFileName: MatchHighLightView = view.findViewById(R.id.tvfilename)
        val tvFileContent: MatchHighLightView = view.findViewById(R.id.tvFileContent)
        val tvFileDesc: MatchHighLightView = view.findViewById(R.id.tvFileDesc)
        val tvFileDescTime: MatchHighLightView = view.findViewById(R.id.tvFileDescTime)
        val lineView = view.findViewById<View>(R.id.line_view)
        lineView.setVisibility(View.VISIBLE)
        // With no suffix, ivCardMessage is not loaded at all.
        data.suffix?.let {
            val filePath = data.path
            LogUtils.i(TAG, "setDocIcon, suffix : $it")
            // Mode 2 uses a fixed 46dp converted to pixels. Every other mode asks NetworkUtils2
            // for the width it tracks under the LOCAL_ITEM_VIEW key.
            val outWidth = if (getViewMode() != 2) {
                NetworkUtils2.getViewWidth("LOCAL_ITEM_VIEW", true)
            } else {
                ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 46)
            }
            val configCompat = CornerConfig.calculateRadius(outWidth, 0.0f)
            // Only mode 0 applies the transforms to icons. Other modes load icons untransformed,
            // while the image branch below always applies its own transforms.
            val arrayOfTransforms: Array<ImageTransform>? = if (getViewMode() == 0) {
                arrayOf(
                    ImageTransformDefault(1),
                    CornerRadiusEffect(configCompat)
                )
            } else {
                null
            }
            val suffix = it.lowercase(Locale.getDefault())
            // Suffix checks run on the lower-cased suffix in this order and the first match wins;
            // a suffix matching none of the branches loads no icon.
            if (suffix.endsWith("doc")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_doc, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("ppt")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_ppt, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("xls") || suffix.endsWith("et") || suffix.endsWith("csv")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_xls, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("pdf")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_pdf, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("txt")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_txt, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("rar")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_rar, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("zip")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_zip, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("7z")) {
                ActivityUtils.loadImage(ivCardMessage, R.mipmap.ic_hnsearch_files_7z, arrayOfTransforms = arrayOfTransforms)
            } else if (suffix.endsWith("bmp") || suffix.endsWith("jpg") || suffix.endsWith("jpeg") || suffix.endsWith("png") || suffix.endsWith("gif")) {
                val configCompat2 = CornerConfig.calculateRadius(outWidth, ResourceUtils.getDimension(R.dimen.magic_corner_radius_mediums).toFloat())
                val provider: GradientDrawable = CornerConfig.createPlaceholderDrawable(R.color.magic_placeholder_inverse, floatArray = floatArrayOf(configCompat))
                ActivityUtils.loadImage(
                    ivCardMessage,
                    filePath,
                    placeholderDrawable = provider,
                    isLocalImage = true,
                    cacheStrategy = ImageCacheStrategy.LOCAL,
                    arrayOfTransforms = arrayOf(ImageTransformDefault(1), CornerRadiusEffect(configCompat2))
                )
                ivCardMessage.tag = filePath
            }
        }
        // last visible text view, used to post the item layout update
        var lastVisibleView: View?
        if (data.isNewKitData) {
            val displayTitle = data.title
            if (displayTitle != null) {
                tvFileName.setHighlightList(data.highlight?.get("title"), displayTitle, false)
                // Accessibility descriptions end with a full-width period appended to the visible
                // text.
                tvFileName.contentDescription = displayTitle + "。"
                lastVisibleView = tvFileName
            } else {
                lastVisibleView = null
            }
            val displayContent = data.content
            tvFileContent.setVisibility(if (displayContent.isNullOrEmpty()) View.GONE else View.VISIBLE)
            displayContent?.let { c ->
                tvFileContent.contentDescription = c + "。"
                tvFileContent.setHighlightList(data.highlight?.get("content"), c, false)
                lastVisibleView = tvFileContent
            }
            // Despite the names, fileSizeLine only ever holds the " | " separator, which is set
            // when both size and creation date exist. fileDescLine holds the formatted size.
            var fileSizeLine = ""
            var fileDescLine = ""
            if (!data.size.isNullOrEmpty() && !data.dateCreateDisplay.isNullOrEmpty()) {
                fileSizeLine = " | "
            }
            if (!data.size.isNullOrEmpty()) {
                fileDescLine = AssetUtils.formatFileSize(ClickThrottle.parseNumber(data.size).toLong())
            }
            val formattedDateStr = ClickThrottle.orDefault(ClickThrottle.toDisplayDate(data.dateCreateDisplay), "")
            // Direction decides which side the separator goes on. With size text S and a date
            // present, LTR gives "S | " and RTL gives " | S".
            var categoryLine = if (isRTL()) {
                fileSizeLine + fileDescLine
            } else {
                fileDescLine + fileSizeLine
            }
            var listCategory = emptyList<HighlightItem>()
            val categoryHighlightItems = data.highlight?.get("category")
            LogUtils.i(TAG, "setItemViewData categoryHighlightItems: ${categoryHighlightItems?.size} ${data.dateCreateDisplay}")
            // The first highlight item's position indexes data.category, and only the leading run
            // of items sharing that position is kept. For example, positions [2, 2, 0] show
            // category[2] with the first two items as its highlights.
            if (!categoryHighlightItems.isNullOrEmpty()) {
                val currentPosition = categoryHighlightItems[0].position
                val category = data.category
                if (category != null) {
                    val displayCategory = ListUtils.getOrNull(currentPosition, category) as String?
                    displayCategory?.let { dc ->
                        listCategory = categoryHighlightItems.takeWhile { it.position == currentPosition }
                        var separatorLine = ""
                        // The category is joined to the size part only when size or date text
                        // exists. For example, in LTR, category C with size S and a date gives "C
                        // | S | ". The date itself goes to tvFileDescTime.
                        if (fileDescLine.isNotEmpty() || formattedDateStr.isNotEmpty()) {
                            separatorLine = " | "
                        }
                        val combinedDetail = if (isRTL()) {
                            "$categoryLine$separatorLine$dc"
                        } else {
                            "$dc$separatorLine$categoryLine"
                        }
                        categoryLine = combinedDetail
                    }
                }
            }
            if (categoryLine.isNotEmpty()) {
                tvFileDesc.contentDescription = "$categoryLine。"
                tvFileDesc.setHighlightList(listCategory, categoryLine, false, EllipsizeType.END)
                tvFileDesc.setVisibility(View.VISIBLE)
                lastVisibleView = tvFileDesc
            } else {
                tvFileDesc.setVisibility(View.GONE)
            }
            // The date is shown as plain text without highlighting.
            if (formattedDateStr.isNotEmpty()) {
                tvFileDescTime.contentDescription = "$formattedDateStr。"
                tvFileDescTime.text = formattedDateStr
                tvFileDescTime.setVisibility(View.VISIBLE)
                lastVisibleView = tvFileDescTime
            } else {
                tvFileDescTime.setVisibility(View.GONE)
            }
        } else {
            // The old path hides every line but the title. The title view counts as last visible
            // even when the title is null.
            tvFileContent.setVisibility(View.GONE)
            tvFileDesc.setVisibility(View.GONE)
            tvFileDescTime.setVisibility(View.GONE)
            val fallbackTitle = data.title
            fallbackTitle?.let { ft ->
                tvFileName.setKeyword(searchText, ft, false, null)
            }
            lastVisibleView = tvFileName
        }
        // The local lineMax shadows the inherited one. When content is visible the margin is
        // defaultShowMax; otherwise it is the inherited lineMax, read on the right-hand side.
        val lineMax = if (tvFileContent.getVisibility() == View.VISIBLE) {
            defaultShowMax
        } else {
            lineMax
        }
        // If the layout params are not MarginLayoutParams, the margin is left unchanged.
        val layoutParams = tvFileDesc.getLayoutParams() as? ViewGroup.MarginLayoutParams
        layoutParams?.let { lp ->
            lp.topMargin = lineMax
            tvFileDesc.setLayoutParams(lp)
        }
        if (results[position] is DocumentItemData) {
            val localFileData = results[position] as DocumentItemData
            // The listener receives the item, its position and the total result count.
            view.setOnClickListener(ItemClickListener5(this, parentData, position, results.size, view, localFileData))
        } else {
            LogUtils.i(TAG, "item data is not DocumentItemData")
        }
        // Mode 2 skips both width observation and the item layout update.
        if (getViewMode() != 2) {
            NetworkUtils2.observeViewWidth(ivCardMessage, "LOCAL_ITEM_VIEW", true)
            val postView = lastVisibleView
            // Posting on the last visible text view runs the layout update in a later message on
            // that view's thread, after the texts set above. With no such view, the layout is
            // updated immediately.
            if (postView != null) {
                postView.post(ItemLayoutRunnable(itemView, 3))
            } else {
                LinearLayoutUtils.updateItemLayout(itemView)
            }
        }
    }

    private companion object {
        const val TAG = "FileItemView"
    }
}
