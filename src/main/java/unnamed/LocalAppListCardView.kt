/*
 * Shows each locally installed app that matches a search as one row of a list card. bindChildView
 * fills a row: its title with highlights, the app's sub-services, an icon from a base64 thumbnail
 * or from the package manager, and the visibility of the right-hand launch icon. For apps on the
 * result page's block list, it also shrinks the name container so a system-app tag fits beside the
 * name. It then sets the same click handler on the right-hand icon and on the whole row, and adds
 * the row's fields to its exposure tracking map. showNotInstalled is the response used when an app
 * cannot be found.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.view.AppSubServiceView
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.net.URLDecoder

class LocalAppListCardView(
    context: Context,
    searchEventHelper: ExposureHolder3?,
    pageId: String,
    pageName: String,
) : LocalItemView(context, searchEventHelper, pageId, pageName, true) {

    /**
     * Read from resources on first use; only the block-list width calculation uses these sizes.
     */
    private val mIconWidth by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_40_dip) }
    private val mIconMarginEnd by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_12_dip) }
    private val mIconSpacingStart by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_16_dip) }
    private val mIconSpacingEnd by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_16_dip) }
    private val mIconExtraSpace by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_24_dip) }

    override fun getFloorId(): Int = 17
    override fun getFloorType(): Int = 2

    /**
     * Every item gets the same row layout, whatever suggestion it holds.
     */
    override fun getItemLayoutId(suggestion: LocalCommonData): Int {
        return R.layout.item_search_card_app_list
    }

    override fun getHeaderTitle(): String {
        return context.resources.getString(R.string.title_search_app)
    }

    override fun onItemAttached(contentView: View) {
        val tvCardName = contentView.findViewById<MatchHighLightView>(R.id.tvCardName)
        // Re-applies the name highlighting each time a row is attached.
        tvCardName?.refresh()
    }


    override fun bindChildView(
        appList: List<LocalCommonData>,
        contentView: View,
        query: String,
        position: Int,
        isSubPage: Boolean,
        searchResultData: SearchResultData,
    ) {
        // getOrNull turns an out-of-range position into null, so such a row is logged and left
        // unbound, just like a non-app item.
        val e = appList.getOrNull(position)
        if (e !is AppItemData) {
            LogUtils.i("LocalAppListItemView", "LocalAppListItemView, item data is not AppItemData")
            return
        }
        val mllContainer = contentView.findViewById<ViewGroup>(R.id.nameContainer)
        val tvTipsName = contentView.findViewById<HwTextView>(R.id.tvSystemApp)
        val itemIcon = contentView.findViewById<HwImageView>(R.id.ivCardAppList)

        val tvItemName = contentView.findViewById<MatchHighLightView>(R.id.tvCardName)
        val subServiceView = contentView.findViewById<AppSubServiceView>(R.id.subServiceView)
        val itemRight = contentView.findViewById<HwImageView>(R.id.ivCardLocal)
        val itemLine = contentView.findViewById<View>(R.id.line_view)
        itemLine.visibility = View.VISIBLE

        tvItemName.text = e.title
        val intentId = e.intentUri
        val packageManager = context.packageManager
        // intentUri 存在且不含 user=0 时为 true
        val isSplitApp = (intentId != null && !intentId.contains("user=0"))

        val packageInfoData = e.serviceData
        // Sub-services are listed only for items that are not split apps, have item type "0" and
        // carry service data. When blocking search is on, the data must also not use the card
        // style; otherwise an empty list is passed.
        val serviceList = if (!isSplitApp && ActivityLauncher.getItemType(e.intentUri) == "0" && packageInfoData != null &&
            (!SearchTrackUtil.enableBlockingSearch || !packageInfoData.useCardStyle)) {
            packageInfoData.appSubServiceList ?: emptyList()
        } else emptyList()
        subServiceView.setServices(pageId, searchResultData.subTpId, serviceList)
        // Falls back to the component package of the URL-decoded intentUri; if that cannot be
        // parsed, the package name is "".
        val packageName = if (!TextUtils.isEmpty(e.packageName)) {
            e.packageName
        } else {
            IntentUtils.parseUri(e.intentUri?.let { URLDecoder.decode(it, "utf-8") })?.component?.packageName.orEmpty()
        }
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val newTag = e.title + e.thumbnailData + e.versionCode
        val isNotSame = itemIcon.tag != newTag
        LogUtils.i("LocalAppListItemView", "itemIcon.tag != newTag : $isNotSame")
        val thumbnailData = e.thumbnailData
        // A non-blank base64 thumbnail takes priority; otherwise the icon is loaded through the
        // "pms" scheme by package name.
        val uri = if (thumbnailData != null && !thumbnailData.isBlank()) {
            AppSearchHelper.buildSchema("base64", e.thumbnailData ?: "", false)
        } else {
            AppSearchHelper.buildSchema("pms", packageName, false)
        }
        val options = DrawableUtils.setCorner(
            AiLog.getTag("LOCAL_ITEM_VIEW", false),
            itemIcon.context.resources.getDimension(R.dimen.ui_12_dip)
        )
        // One rounded placeholder serves both while loading and on error.
        val placeholder = DrawableUtils.createDrawable(
            bgColorId = R.color.magic_placeholder_inverse,
            corners = floatArrayOf(options)
        )
        itemIcon.loadImage(
            url = uri,
            placeholder = placeholder,
            error = placeholder
        )
        AiLog.setTag(itemIcon, key = "LOCAL_ITEM_VIEW", anim = false)
        val launcherType = e.launcherType
        // True when launcherType is 4, screen is "-2" or container is "-106".
        val isSplit2: Boolean = if (launcherType != 4) {
            if (e.screen == "-2") {
                true
            } else {
                e.container == "-106"
            }
        } else true
        // Split screen or multi-window mode hides the launch icon even for ordinary apps.
        itemRight.visibility = when {
            isSplit2 -> View.GONE
            DeviceUtil2.isSplitScreenEnabled -> View.GONE
            DeviceUtil2.isMultiWindowMode -> View.GONE
            else -> View.VISIBLE
        }
        // Worked example with dims of 120, 36, 48, 48 and 72 px and a 1080 px window: unsplit,
        // 1080−120−36−48 = 876, and the 48 margin leaves 828. With split allowed, 540−120−36−48−48
        // = 288, and the 72 margin leaves 216.
        if (ResultPageController.isInBlockList(packageName)) {
            // 计算名称区域可用的最大宽度
            var mtipsNameMaxWidth: Int
            val tipsMargin: Int
            if (DeviceUtil2.isSplitAllowed()) {
                mtipsNameMaxWidth =
                    (ScreenUtils.getWindowWidth(context) / 2 - mIconWidth - mIconMarginEnd - mIconSpacingStart - mIconSpacingEnd)
                tipsMargin = mIconExtraSpace
            } else {
                mtipsNameMaxWidth =
                    (ScreenUtils.getWindowWidth(context) - mIconWidth - mIconMarginEnd - mIconSpacingStart)
                tipsMargin = mIconSpacingEnd
            }
            mtipsNameMaxWidth -= tipsMargin
            if (mtipsNameMaxWidth > 0) {
                tvTipsName.visibility = View.VISIBLE
                val tiptPaint = TextPaint().apply {
                    val fontFamily = context.resources
                        .getString(R.string.magic_text_font_family_medium)
                    val fontStyle = Typeface.NORMAL
                    typeface = Typeface.create(fontFamily, fontStyle)
                    val bodySize = context.resources
                        .getDimension(R.dimen.magic_text_size_body2)
                    textSize = bodySize
                }

                // The name is measured with a trailing "." in the medium body font; the same paint
                // is then shrunk to 10sp to measure the tag text.
                val mtipLengthName = tiptPaint.measureText(e.title + ".").toInt()
                tiptPaint.textSize = context.resources.getDimension(R.dimen.ui_10_sp)
                val mtipLengthTips =
                    tiptPaint.measureText(context.resources.getString(R.string.system_app)).toInt()
                // A quarter of the available width is held back for the tag.
                val mtipLengthMax: Int = mtipsNameMaxWidth / 4

                // In practice the container is capped when the name is wider than three quarters
                // of the width. With 828 px available, a 700 px name gives a container of 828−207
                // = 621 px.
                if (mtipLengthName > mtipsNameMaxWidth
                    || mtipLengthName > mtipsNameMaxWidth - mtipLengthMax
                ) {
                    ViewSizeUtils.setViewWidth(mtipsNameMaxWidth - mtipLengthMax, mllContainer)
                } else if (mtipLengthTips > mtipsNameMaxWidth) {
                    ViewSizeUtils.setViewWidth(mtipLengthMax, mllContainer)
                } else {
                    ViewSizeUtils.setViewWidth(mtipLengthName, mllContainer)
                }
            } else {
                tvTipsName.visibility = View.GONE
            }
        } else {
            // Restores the widths the block-list branch may have set on this view.
            mllContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tvItemName.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tvTipsName.visibility = View.GONE
        }
        // New-kit items use the "title" highlight spans the server supplied; others highlight the
        // typed query. Neither branch runs when the title is null.
        if (e.isNewKitData) {
            e.title?.let { title ->
                tvItemName.setHighlightList(e.highlight?.get("title"), title)
                tvItemName.contentDescription = "$title。"
            }
        } else {

            e.title?.let { title ->
                tvItemName.contentDescription = "$title。"
                tvItemName.setKeyword(query, title)
            }
        }

        val item = e
        val position = position
        // The right-hand icon and the whole row get separate but identical listeners.
        itemRight.setOnClickListener(
            LocalAppItemClickListener(
                packageName,
                isSplitApp,
                item,
                this,
                searchResultData,
                position,
                launchIntent,
            ),
        )

        contentView.setOnClickListener(
            LocalAppItemClickListener(
                packageName,
                isSplitApp,
                item,
                this,
                searchResultData,
                position,
                launchIntent,
            ),
        )

        // The task runs on the name view's queue after the current layout pass.
        tvItemName.post(ViewPostTask(contentView, 3))
        val tpId = "881301131"
        val subTpId = searchResultData.subTpId
        // Without an exposure view or its data, the row binds but records no tracking.
        val viewTag = contentView.findExposureView()?.exposureData()
            ?: return
        // The map fields below are filled only when bindExposureData returns a map.
        viewTag.bindExposureData(
            tpId,
            item,
            ExposureStatusHelper,
            type = 2,
            effectiveType = 257,
            ext = pageSource,
        )?.also { trackMap ->
            trackMap["tp_id"] = pageId
            if (subTpId != null) {
                trackMap["sub_tp_id"] = subTpId
                // The system label flag is set only for sub types H27 and H29 and only for
                // block-listed packages.
                if (subTpId == "H27" || subTpId == "H29") {
                    if (ResultPageController.isInBlockList(packageName)) {
                        trackMap["is_sys_lbl"] = "1"
                    }
                }
            }

            trackMap["app_name"] = e.title ?: ""
            trackMap["app_package_name"] = packageName ?: ""
            trackMap["event_type"] = "1"
            trackMap["cid"] = CidResolver.getInstance().getCid(packageName ?: "")
            trackMap["item_type"] = ActivityLauncher.getItemType(e.intentUri)
            val itemPos = position.toString()
            trackMap["item_pos"] = itemPos
            trackMap["web_req_id"] = Tracking.getTracker().webReqId
        }
    }

    /**
     * Shows a short "not installed" toast, then reports the package to WeiMonitor.
     */
    fun showNotInstalled(packageName: String) {
        ToastUtils2.showToast(
            Toast.LENGTH_SHORT,
            context.getString(R.string.not_installed)
        )
        WeiMonitor.onWeiItemInstallException(packageName, context)
    }
}
