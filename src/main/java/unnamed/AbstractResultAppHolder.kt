/*
 * Defines the shared base for app rows on the search result page: a view holder that is also a
 * coroutine scope, with hooks that subclasses override for binding, install buttons and position
 * changes. Its companion decides which rows hide their divider, reading the paging adapter's
 * loaded snapshot, the first survey entrance and the column count. Each holder gets the
 * activity-scoped view models. reportExposure builds one exposure record per row, with an ad or
 * game tracking event when one applies, and files it in exposureDataMap under the row position.
 * Coroutines started on the holder end through cancelScope, which leaves the scope usable for the
 * next bind.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.firstCategoryId
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

@Suppress("TooManyFunctions")
abstract class AbstractResultAppHolder(
    binding: ViewBinding,
    val activity: Activity
) : BindingViewHolder<ViewBinding>(binding), CoroutineScope {

    companion object {
        /**
         * Despite the name, true means the row's divider is hidden: the row ends a block (the end
         * of the list or the rows just before the survey entrance). Callers map true to INVISIBLE.
         */
        @JvmStatic
        @Suppress("MagicNumber")
        fun shouldShowDivider(
            position: Int,
            pagingAdapter: ResultAppPagingAdapter
        ): Boolean {
            @Suppress("UNCHECKED_CAST")
            val items = pagingAdapter.snapshot().items as List<ItemInfo>
            // Whether any loaded row carries a section; in two columns this picks which set of
            // parity rules applies.
            val hasSecition = items.any { it.hasSec }
            val spanSize = pagingAdapter.spanSize
            val isTwoSpan = spanSize == 2

            // The divider logic hinges on the first survey entrance; with none, or with it at
            // index 0, every row keeps its divider.
            val surveyEntranceIndex = items.indexOfFirst { it.isSurveyEntrance }

            // With no survey entrance or an empty list no row is special, so false keeps every
            // divider, e.g. items of 6 apps and no survey give false for any position.
            if (items.isEmpty() || surveyEntranceIndex == -1 || surveyEntranceIndex == 0) return false

            val itemsBeforeSurvey = items.subList(0, surveyEntranceIndex)
            val hasSectionBeforeSurvey = itemsBeforeSurvey.any { it.hasSec }

            // Parity of the rows above the survey entrance, e.g. survey at index 5 leaves 5 rows
            // above, so isSecNumber is true.
            val isSecNumber = itemsBeforeSurvey.size % 2 != 0
            val isSecNNumber = !isSecNumber

            // Parity of the last index, e.g. itemCount 8 gives last index 7, odd, so
            // isOriginalNumber is true.
            val isOriginalNumber = (pagingAdapter.itemCount - 1) % 2 != 0
            val isOriginalNNumber = !isOriginalNumber

            // The last and second-to-last rows of the list, and the one or two rows just before
            // the survey entrance, are (besides the snapshot row below) the only rows whose divider
            // can be hidden.
            val isAllIsANumber = (position == pagingAdapter.itemCount - 1)
            val isAllIsANNumber = (position == pagingAdapter.itemCount - 2)
            val isSecIsANumber = (position == surveyEntranceIndex - 1)
            val isSecIsANNumber = (position == surveyEntranceIndex - 2)

            // A first row that shows snapshots in a one-column layout always hides its divider,
            // whatever the survey position.
            if (position == 0 && spanSize == 1 && items.firstOrNull()?.appInfo?.showSnapshots == true) return true

            // In one column only the very last row and the row before the survey entrance hide
            // their divider; in two columns the parity decides whether the last row or the last two
            // rows (and likewise before the survey entrance) hide it.
            return if (!isTwoSpan) {
                // One column example: itemCount 8 and survey at index 5 hide only positions 7 and
                // 4.
                isAllIsANumber || isSecIsANumber
            } else {
                // With no section at all, survey at index 4 (even) and itemCount 9 (last index 8,
                // even) match the first clause, so positions 2, 3, 7 and 8 hide their divider, one
                // pair of cells before the survey and one at the end.
                if (hasSecition) {
                    // Example with a section above the survey: survey at 4 and itemCount 9 match
                    // the second clause, hiding only positions 3 and 8; when the sections all sit
                    // after the survey, the same numbers hide 2, 3 and 8.
                    if (hasSectionBeforeSurvey) {
                        (isSecNNumber && isOriginalNumber && (isSecIsANumber || isAllIsANumber || isAllIsANNumber)) ||
                                (isSecNNumber && isOriginalNNumber && (isSecIsANumber || isAllIsANumber)) ||
                                (isSecNumber && isOriginalNumber && ((isSecIsANumber || isSecIsANNumber) || (isAllIsANumber || isAllIsANNumber))) ||
                                (isSecNumber && isOriginalNNumber && ((isSecIsANumber || isSecIsANNumber) || isAllIsANumber))
                    } else {
                        (isSecNNumber && isOriginalNumber && ((isSecIsANumber || isSecIsANNumber) || (isAllIsANumber || isAllIsANNumber))) ||
                                (isSecNNumber && isOriginalNNumber && ((isSecIsANumber || isSecIsANNumber) || isAllIsANumber)) ||
                                (isSecNumber && isOriginalNumber && (isSecIsANumber || isAllIsANumber || isAllIsANNumber)) ||
                                (isSecNumber && isOriginalNNumber && (isSecIsANumber || isAllIsANumber))
                    }
                } else {
                    (isSecNNumber && isOriginalNNumber && ((isSecIsANumber || isSecIsANNumber) || (isAllIsANumber || isAllIsANNumber))) ||
                            (isSecNNumber && isOriginalNumber && ((isSecIsANumber || isSecIsANNumber) || isAllIsANumber)) ||
                            (isSecNumber && isOriginalNumber && (isSecIsANumber || isAllIsANumber || isAllIsANNumber)) ||
                            (isSecNumber && isOriginalNNumber && (isSecIsANumber || isAllIsANumber))
                }
            }
        }

    }

    // 搜索结果的左侧padding
    @JvmField val startPadding: Int = itemContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)

    // 搜索结果的中间padding
    @JvmField val middlePadding: Int = itemContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_card_middle)

    /**
     * Keyed by row position, so a later report for the same position replaces the earlier entry;
     * null values are stored as well.
     */
    @JvmField val exposureDataMap =
        hashMapOf<Int, ExposureDatas?>()

    /**
     * Both models come from the activity's store, so every holder on the page shares the same
     * instances; the cast needs the activity to be a ViewModelStoreOwner, or it throws
     * ClassCastException.
     */
    val appRecoViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(AppRecoViewModel::class.java)
    val viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(ResultViewModel::class.java)

    /** The page's model (the view model above, under the name its rows read): its keyword the rows highlight. */
    @JvmField
    val keywordProvider = viewModel

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope, the empty
     * handler drops uncaught exceptions, and work resumes on the main thread.
     */
    final override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main

    /**
     * Default does nothing; subclasses fill the row's views here.
     */
    open fun onItemBind(
        position: Int,
        item: ItemInfo,
    ) {
    }

    /**
     * Default does nothing; isDetail is passed through for subclasses to tell the layouts apart.
     */
    @SuppressWarnings("all")
    open fun onInstallButtonBind(
        position: Int,
        item: ItemInfo,
        itemView: View,
        installButton: AppInstallButton,
        isDetail: Boolean
    ) {
    }

    /**
     * Default does nothing.
     */
    open fun onPositionChanged(position: Int) {
    }

    open fun cancelScope() {
        // Only the children are cancelled, so the SupervisorJob stays active and the holder can
        // launch again after rebinding.
        coroutineContext.cancelChildren()
    }

    open fun reportExposure(position:Int,itemView: View,item: ItemInfo){
                val key = position
                val isAd = item.appInfo?.isAd == true
                val isHot = item.isHotSearchData
                // When no exposure view is found, exposureData gives null or its result is not
                // ExposureDatas, null is what gets stored under the key.
                val exposureDatas = itemView.findExposureView()
                    ?.exposureData()
                    ?.apply {
                        val adInfo = item.appInfo
                        val exposureEvent =
                            when {
                                // Checked first, so a row that is both an ad recommendation and a
                                // game reports the ad event; rows that are neither get no event.
                                adInfo?.adRecommend == true -> {
                                    //广告曝光
                                    val trackEvent = AdExposureEvent("12", "7")
                                    // Hot rows pass "4", the same value data_from gets for hot
                                    // rows below.
                                    trackEvent.trackingAppInfo = if (isHot) {
                                        adInfo.toTrackAppInfo(adInfo.reqId.orEmpty(), "4", item.isHonor)
                                    } else {
                                        adInfo.toTrackAppInfo(adInfo.reqId.orEmpty(), isHonor = item.isHonor)
                                    }
                                    // The position info is one-based, so the row at position 0 is
                                    // reported as 1.
                                    trackEvent.urlParams = UrlParams(
                                        ext = AppLog.buildPositionInfo(
                                            null,
                                            position + 1,
                                            PageCodes.resolvePageCode("12", true, isHot),
                                            null
                                        ),
                                        time = System.currentTimeMillis(),
                                        viewAttr = ViewAttr().apply { ViewAttr.measureViewSize(this, itemView) },
                                        urls = adInfo.trackingURL?.impressions,
                                        commons = adInfo.trackingURL?.commons
                                    )
                                    trackEvent
                                }

                                // The game event's URL parameters take the zero-based position,
                                // unlike the ad branch.
                                adInfo?.isGame() == true -> {
                                    val trackEvent =
                                        AppTrackingEvent("12", "30")
                                    trackEvent.trackingAppInfo = if (isHot) {
                                        adInfo.toGameTrackAppInfo("4", item.isHonor)
                                    } else {
                                        adInfo.toGameTrackAppInfo(isHonor = item.isHonor)
                                    }
                                    trackEvent.urlParams = adInfo.toUrlParams(
                                        position = position,
                                        eventId = "30001",
                                        eventType = "3"
                                    )
                                    trackEvent
                                }

                                else -> null
                            }

                        // The fields below are written into what bindExposureData returns; apply
                        // still yields the exposure data itself.
                        bindExposureData(
                            "881301010036",
                            item,
                            ExposureStatusHelper.EXPOSURE,
                            null,
                            exposureEvent,
                            2, 273
                        ).also {
                            // A package found in the block list is flagged with is_sys_lbl "1";
                            // otherwise the key is left unset.
                            if (ResultPageController.isInBlockList(item.appInfo?.pkgName.orEmpty())) {
                                it["is_sys_lbl"] = "1"
                            }
                            // Example: a non-ad row at position 3 with package com.a and name A
                            // gives "3|com.a|A"; a null part is written as the text "null" by the
                            // string template.
                            val effectId = if (isAd) {
                                "$position|${adInfo?.businessAd?.mediaRequestId}|${adInfo?.businessAd?.expressAd?.appPackage}"
                            } else "$position|${adInfo?.pkgName}|${item.name}"
                            it["_eff_id"] = effectId
                            it["tp_id"] = "H02"
                            // sub_tp_id is added only while tracking is reported disabled.
                            if (SearchTrackUtil.isTrackDisabled()) {
                                it["sub_tp_id"] = "H31"
                            }
                            it["tag_name"] = item.tagName.orEmpty()
                            it["tag_type"] = item.tagType.toString()
                            // Ad rows take name, package and version from the express ad; other
                            // rows take them from the item and its app info, with null as empty.
                            it["app_name"] =
                                if (isAd) item.appInfo?.businessAd?.expressAd?.brand.orEmpty() else item.name.orEmpty()
                            it["package_name"] =
                                if (isAd) item.appInfo?.businessAd?.expressAd?.appPackage.orEmpty() else adInfo?.pkgName.orEmpty()
                            it["position"] = position.toString()
                            it["req_id"] = adInfo?.reqId.orEmpty()
                            it["web_req_id"] = adInfo?.bRequestId.orEmpty()
                            it["ver_name"] =
                                if (isAd) item.appInfo?.businessAd?.expressAd?.appVersion.orEmpty() else adInfo?.verName.orEmpty()
                            // isAd rows get their ad fields from the express ad, and only when it
                            // exists; without it only ad_recommend is set.
                            if (isAd) {
                                it["ad_recommend"] = "true"
                                adInfo?.businessAd?.expressAd?.let { bannerAd ->
                                    it["ad_id"] = bannerAd.adId
                                    it["ad_unit_id"] = item.appInfo?.businessAd?.adUnitId ?: ""
                                    it["ad_req_id"] = bannerAd.requestId
                                    it["ad_type"] = bannerAd.adType.toString()
                                    it["media_request_id"] = item.appInfo?.businessAd?.mediaRequestId ?: ""
                                    it["promotion_purpose"] = bannerAd.promotionPurpose.toString()
                                }
                            } else {
                                // A non-ad row can still be an ad recommendation, whose ad fields
                                // come from adAppReport, each empty when missing.
                                if (adInfo?.adRecommend == true) {
                                    val adAppReport =
                                        adInfo.adAppReport
                                    it["ad_recommend"] = "true"
                                    it["ad_id"] = adAppReport?.adId.orEmpty()
                                    it["ad_unit_id"] = adAppReport?.adUnitId.orEmpty()
                                    it["ad_req_id"] = adAppReport?.adRequestId.orEmpty()
                                    it["ad_type"] = adAppReport?.adType.orEmpty()
                                    it["media_request_id"] =
                                        adAppReport?.mediaRequestId.orEmpty()
                                    it["promotion_purpose"] =
                                        adInfo.promotionPurpose?.toString().orEmpty()
                                } else {
                                    it["ad_recommend"] = "false"
                                }
                            }
                            // Empty when the row has no order status; otherwise the status text
                            // passes through UrlUtils.invertFlag.
                            it["order_status"] =
                                adInfo?.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) }.orEmpty()
                            it["app_category"] = adInfo?.categoryInfo?.firstCategoryId()?.toString().orEmpty()
                            it["product_type"] = adInfo?.productType?.toString().orEmpty()
                            // Hot takes precedence over ad, e.g. a hot ad row reports "4", a plain
                            // ad "1" and anything else "0".
                            it["data_from"] = if (isHot) "4" else if (isAd) "1" else "0"
                            // intro_pic is set only when the row has an intro picture.
                            adInfo?.introPic?.let { introPic ->
                                it["intro_pic"] = introPic
                            }
                        }
                    } as? ExposureDatas
        // Stored even when null, so the map always holds this position's latest result.
        exposureDataMap[key] = exposureDatas
    }

    /**
     * Follows the install button's state for this row while the holder's scope lives (ResultDispatchCallback
     * kind 11 launches it when the button is bound; cancelScope ends it on rebind). The button draws each
     * state itself; no file reads a per-row state, so each one is only logged with the row's package.
     */
    suspend fun observeInstallState(btn: AppInstallButton, item: ItemInfo) {
        btn.btnStateFlow.collect { state ->
            LogUtils.i("ResultAppHolder", "install state $state pkg=${item.appInfo?.pkgName}")
        }
    }

    fun loadIcon(
        iconImg: HwImageView?,
        url: String?
    ) {
        // Tags the icon for module "12" as a non-hot row; nothing happens when iconImg is null.
        iconImg?.bindView("12", false)
        // The module's icon corner style keeps the radius on this host (see DrawableUtils).
        DrawableUtils.applyCorner(iconImg, iconImg?.resources?.getDimension(R.dimen.ui_8_dip) ?: 0f)
        // The placeholder and the error image are the same colour, so a failed load looks like one
        // still in progress.
        iconImg?.run {
            ImageLoader3.loadImage(
                imageView = this,
                source = url,
                placeholderId = R.color.magic_color_avatar_icon_bg_default_translucent,
                errorId = R.color.magic_color_avatar_icon_bg_default_translucent,
                onDownloadSuccess = ImageLoadListener(0, "12", url)
            )
        }
    }

    fun showAppRecoCard(item: ItemInfo, position: Int, clsName: String?) {
        // Null names and class names become empty strings, and the source is always "appTab".
        appRecoViewModel.sendMsg(
            AppRecoMsg.ShowAppRecoCard(
                position,
                item.name.orEmpty(),
                item.appInfo?.pkgName.orEmpty(),
                clsName.orEmpty(),
                "appTab",
                item.supportAutoDownLoad
            )
        )
    }
}

/** Marks a row icon with the module it shows for (and whether the row is a hot-search row). */
private fun View.bindView(moduleName: String, isHot: Boolean) {
    // Example: module "12" on a hot row gives the tag "12-hot".
    tag = if (isHot) "$moduleName-hot" else moduleName
}
