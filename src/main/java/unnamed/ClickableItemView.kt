/*
 * Binds one app entry of a search floor to a card with an icon, a highlighted name, an optional
 * description and a download button, and reports exposure and click events for it. bindChildView
 * fills the views and picks one of two click paths, depending on whether the item carries an ad
 * wrapper. It then sets the first button state through updateButtonState. On the ad path, clicks
 * go through onItemClick and may be forwarded to the ad root view; on the other path, a click
 * starts scanInstallAndReport in a coroutine and then refreshes the button from its result.
 * bindExposure and reportItemEvent send the same event id with a shared set of item fields, and
 * differ in event_type.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.clone.CloneAdRootView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickableItemView(
    context: Context,
    callback: ExposureHolder3,
    pageId: String,
    pageName: String,
    generalPage: Boolean,
) : LocalItemView(context, callback, pageId, pageName, generalPage) {
    /**
     * Called at the end of each bind whose package is installed. On the ad path it is also called
     * from onItemClick when a click finds the package installed.
     */
    var installedCallback: ((pkgName: String) -> Unit)? = null
    /**
     * Called at the end of each bind whose package is not installed, so within one bind only one
     * of the two callbacks fires.
     */
    var notInstalledCallback: ((pkgName: String) -> Unit)? = null

    override fun getFloorId(): Int {
        return 16
    }

    override fun getFloorType(): Int {
        return 3
    }

    /**
     * Every item of this floor uses the same layout, whatever the suggestion is.
     */
    override fun getItemLayoutId(suggestion: LocalCommonData): Int {
        return R.layout.item_search_card_recovery_app_ad
    }

    override fun getHeaderTitle(): String {
        return context.resources.getString(R.string.title_search_recovery_app)
    }

    /**
     * Re-runs the highlight on the name view each time the item is attached; the safe call skips
     * layouts that lack that id.
     */
    override fun onItemAttached(parent: View) {
        val matchHighLightView = parent.findViewById<MatchHighLightView>(R.id.app_name)
        matchHighLightView?.refresh()
    }

    @Suppress("ImplicitNullable")
    override fun bindChildView(
        localChildData: List<LocalCommonData>,
        view: View,
        queryText: String,
        index: Int,
        isLastFloorItem: Boolean,
        searchResultData: SearchResultData
    ) {
        // getOrNull turns an out-of-range index into null, and the type check below rejects that
        // the same way as a non-app item.
        val itemData = localChildData.getOrNull(index)
        if (itemData !is AppItemData) {
            LogUtils.i(TAG, "RecoveryAppItemView, item data is not AppItemData")
            return
        }
        LogUtils.specialLog(TAG, "setItemViewData, localItemData --> $itemData")
        // The item data is kept on the root view so that code holding only the view can reach it.
        view.tag = itemData
        val iconView: HwImageView = view.findViewById(R.id.app_icon)
        val name: MatchHighLightView = view.findViewById(R.id.app_name)
        val desc: HwTextView = view.findViewById(R.id.app_description)
        val downloadButton: HnDownloadButton = view.findViewById(R.id.btn)
        val adRoot: CloneAdRootView = view.findViewById(R.id.ad_view)
        val exposureLayout: ExtendPressExposureLinearLayout =
            view.findViewById(R.id.extend_layout)

        downloadButton.maxWidth =
            context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_80_dip)
        view.findViewById<View>(R.id.line_view).visibility = View.VISIBLE
        val title = itemData.title ?: ""
        // New-kit data carries server highlight ranges for the title; otherwise the name
        // highlights matches of the query text.
        if (itemData.isNewKitData) {
            name.setHighlightList(itemData.highlight?.get("title"), title)
        } else {
            name.setKeyword(queryText, title)
        }
        name.contentDescription = title
        //当数据不一样重新加载则重置图标
        if (iconView.tag != title) {
            LogUtils.i(TAG, "different with last data,set icon drawable is null")
            iconView.setImageDrawable(null)
        }

        iconView.tag = title
        // A non-blank thumbnail is loaded as base64 data; otherwise the icon comes from the apk
        // path, and an empty string is passed when that path is null.
        val schema =
            if (!itemData.thumbnailData.isNullOrBlank()) {
                LogUtils.i(TAG, "load recovery icon from brain thumbnail")
                ImageUrlBuilder.instance.build("base64", itemData.thumbnailData ?: "", false)
            } else {
                LogUtils.i(TAG, "load recovery icon from apk file")
                ImageUrlBuilder.instance.build("apkFilepath", itemData.apkPath ?: "", false)
            }

        // The corner radius comes from the display-round setting with a 12dp size, and the same
        // radius shapes the placeholder shown while the icon loads.
        val radius = DrawableUtils.getCornerRadius(
            getDisplayRound("LOCAL_ITEM_VIEW", false),
            iconView.context.resources.getDimension(R.dimen.ui_12_dip)
        )
        val phLoading: GradientDrawable = DrawableUtils.createRoundDrawable(
            bgColorResId = R.color.magic_placeholder_inverse,
            cornerRadius = floatArrayOf(radius)
        )
        iconView.display(schema, defaultDrawable = phLoading)

        // The labelled run lets the early returns leave only this block, so binding goes on after
        // the description is decided.
        run descBlock@{
            // For these two packages the description is hidden when card support is missing or
            // when one particular other package is installed. In every other case it is shown only
            // if the item has non-empty text.
            if ((itemData.packageName == "com.dorbebex.yoyocards" || itemData.packageName == "com.hihonor.assistant")) {
                if (!CardFeature.isCardSupported()) {
                    desc.visibility = View.GONE
                    desc.text = ""
                    return@descBlock
                }
                if (PackageUtils.isPackageInstalled("com.hihonor.android.totemweather")) {
                    LogUtils.i(TAG, "weather is install")
                    desc.visibility = View.GONE
                    desc.text = ""
                    return@descBlock
                }
            }
            if (TextUtils.isEmpty(itemData.appDesc)) {
                desc.visibility = View.GONE
                desc.text = ""
            } else {
                desc.visibility = View.VISIBLE
                desc.text = itemData.appDesc
            }
        }

        applyDisplayRound(iconView, "LOCAL_ITEM_VIEW", false)

        // Declared var because the non-ad click path overwrites it with the scan result before
        // refreshing the button.
        var isInstalled = PackageUtils.isPackageInstalled(itemData.packageName)
        LogUtils.i(
            TAG,
            "localItemData.packageName:${itemData.packageName} isInstalled:${isInstalled}"
        )

        // Posting defers the descendant layout pass until the name view has been laid out with its
        // new text.
        name.post {
            layoutDescendantOld(view)
        }

        // The ad root and the button are cleared, and the button re-enabled, before binding. This
        // stops state from an earlier bind of this view from carrying over, such as a button that
        // updateButtonState left disabled.
        adRoot.release()
        downloadButton.clear()
        downloadButton.isEnabled = true
        if (itemData.adWrapper != null) {
            LogUtils.i(
                TAG,
                "${itemData.packageName},ad is not null"
            )
            // When the wrapper holds no express ad, neither the ad root nor the button gets an ad,
            // but the click listeners below are still set.
            val expressAd = itemData.adWrapper?.cloneExpressAd
            expressAd?.let {
                it.appPackage
                adRoot.setAd(it)
                downloadButton.setBaseAd(it)
            }

            // onItemClick returns true only for a throttled click. Any other click on the card
            // area is also passed to the ad root through performClick, while clicks on the button
            // itself are not.
            val onItemClickListener = View.OnClickListener { v ->
                if (!onItemClick(
                        v,
                        itemData,
                        downloadButton,
                        exposureLayout,
                        index,
                        installedCallback,
                        searchResultData.subTpId
                    )
                ) {
                    adRoot.performClick()
                }
            }

            downloadButton.setOnClickListener { v ->
                onItemClick(
                    v,
                    itemData,
                    downloadButton,
                    exposureLayout,
                    index,
                    installedCallback,
                    searchResultData.subTpId
                )
            }
            exposureLayout.setOnClickListener(onItemClickListener)
        } else {
            LogUtils.i(TAG, "${itemData.packageName},ad is null")
            // Each click launches a coroutine on a main scope that waits, scans the apk and
            // reports. It then sets the button from the scan result instead of from the bind-time
            // check.
            val onItemClickListener = View.OnClickListener { v ->
                MainScope().launch {
                    isInstalled = scanInstallAndReport(
                        this@ClickableItemView,
                        itemData,
                        true,
                        v.id,
                        index,
                        searchResultData.subTpId
                    )
                    updateButtonState(itemData.packageName, downloadButton, exposureLayout, isInstalled)
                }
            }
            downloadButton.setOnClickListener(onItemClickListener)
            exposureLayout.setOnClickListener(onItemClickListener)
        }

        // Sets the button from the install check made during this bind.
        updateButtonState(itemData.packageName, downloadButton, exposureLayout, isInstalled)
        if (!isInstalled) {
            notInstalledCallback?.invoke(itemData.packageName)
        }
        if (isInstalled) {
            installedCallback?.invoke(itemData.packageName)
        }
    }

    /**
     * Exposure is bound only for app items; any other entry at that index is skipped.
     */
    override fun bindExposure(shadowView: View, floor: SearchResultData, index: Int) {
        val itemData = floor.itemResults.getOrNull(index)
        if (itemData !is AppItemData) {
            return
        }
        // Bound as data (BINDTYPE_DATA) with the soft area check (EFFECTIVE_TYPE_AREA_SOFT); the
        // package name rides along as the exposure's ext data.
        shadowView.findExposureView()?.exposureData()?.bindExposureData(
            "881301130",
            itemData,
            ExposureStatusHelper,
            null,
            itemData.packageName,
            ExposureDatas.EFFECTIVE_TYPE_AREA_SOFT,
            ExposureDatas.BINDTYPE_DATA
        )?.apply {
            put("tp_id", pageId)
            floor.subTpId?.let { put("sub_tp_id", it) }
            put("app_name", itemData.title ?: "")
            put("app_package_name", itemData.packageName)
            put("app_desc", itemData.appDesc)
            // event_type is "1" here, while reportItemEvent sends "0" under the same event id.
            put("event_type", "1")
            put("cid", CidResolver.getInstance().getCid(itemData.packageName))
            put("b_request_id", itemData.bRequestId)
            put("b_round_id", Tracking.tracker.getRoundId())
            put("b_query", itemData.bQuery)
            put("b_query_type", itemData.bQueryType)
            put("item_pos", index.toString())
            put("web_req_id", itemData.bRequestId)
            // Ad fields are added only when an ad wrapper is present, and each falls back to an
            // empty string when its value is missing.
            put("ad_recommend", (itemData.adWrapper != null).toString())
            if (itemData.adWrapper != null) {
                put("ad_req_id", itemData.adWrapper?.cloneExpressAd?.requestId ?: "")
                put("ad_unit_id", itemData.adWrapper?.adUnitId ?: "")
                put("ad_id", itemData.adWrapper?.cloneExpressAd?.adId ?: "")
                put(
                    "promotion_purpose",
                    itemData.adWrapper?.cloneExpressAd?.promotionPurpose?.toString() ?: ""
                )
            }
            put("is_recall", if (!Tracking.tracker.isRecall) "0" else "1")
        }
    }

    /**
     * When not installed, the card area is re-enabled unless the button text equals the
     * in-progress label, so a running recovery keeps the card disabled; the button is then reset.
     * When installed, a launchable app enables the card and completes the button; otherwise the
     * card and button are disabled and the button shows the recovered label.
     */
    fun updateButtonState(
        pkgName: String, downloadButton: HnDownloadButton,
        exposureLayout: ExtendPressExposureLinearLayout,
        isInstalled: Boolean
    ) {
        if (!isInstalled) {
            val isIngBtn = downloadButton.text == context.resources.getString(
                R.string.search_recovery_app_ing_btn
            )
            if (!isIngBtn) {
                exposureLayout.isEnabled = true
            }
            downloadButton.reset()
        } else {
            val isAppCanLaunch = PackageUtils.isLaunchable(pkgName)
            if (!isAppCanLaunch) {
                LogUtils.i(TAG, "RC1_isAppCanLaunch = false")
                exposureLayout.isEnabled = false
                downloadButton.reset(context.resources.getString(R.string.search_recovery_app_recovered_btn))
                downloadButton.isEnabled = false
            } else {
                exposureLayout.isEnabled = true
                downloadButton.complete()
            }
        }
    }

    /**
     * Builds the click event from the item fields and sends it; for non-app data nothing is
     * reported.
     */
    fun reportItemEvent(
        localData: LocalCommonData?,
        clickType: String,
        index: Int,
        isSuccess: String,
        isAddCard: String,
        subTpId: String?
    ) {
        if (localData !is AppItemData) return
        val isAdRecommend = localData.adWrapper != null
        val params = mutableMapOf(
            "tp_id" to pageId,
            "app_name" to (localData.title ?: ""),
            "app_package_name" to localData.packageName,
            "app_desc" to localData.appDesc,
            "click_type" to clickType,
            "event_type" to "0",
            "cid" to CidResolver.getInstance().getCid(localData.packageName),
            "b_request_id" to localData.bRequestId,
            "b_round_id" to Tracking.tracker.getRoundId(),
            "b_query" to localData.bQuery,
            "b_query_type" to localData.bQueryType,
            "item_pos" to index.toString(),
            "web_req_id" to localData.bRequestId,
            "ad_recommend" to isAdRecommend.toString()
        )
        // Optional fields are added only when set. onItemClick passes empty strings, so its
        // reports carry neither is_add_card nor is_success.
        if (!isAddCard.isNullOrBlank()) {
            params["is_add_card"] = isAddCard
        }
        // is_success is never sent for ad items, even when a value is given.
        if (!isSuccess.isNullOrBlank() && !isAdRecommend) {
            params["is_success"] = isSuccess
        }
        if (isAdRecommend) {
            params["ad_req_id"] = localData.adWrapper?.cloneExpressAd?.requestId ?: ""
            params["ad_unit_id"] = localData.adWrapper?.adUnitId ?: ""
            params["ad_id"] = localData.adWrapper?.cloneExpressAd?.adId ?: ""
            params["promotion_purpose"] =
                localData.adWrapper?.cloneExpressAd?.promotionPurpose?.toString() ?: ""
        }
        if (subTpId != null) {
            params["sub_tp_id"] = subTpId
        }
        params["is_recall"] = if (Tracking.tracker.isRecall) "1" else "0"
        Tracking.tracker.onEvent("881301130", params)
    }

    /**
     * Returns true only when the click is throttled. That skips the report and the state change,
     * and tells the card listener not to forward the click to the ad root.
     */
    fun onItemClick(
        v: View,
        data: AppItemData,
        downloadButton: HnDownloadButton,
        exposureLayout: ExtendPressExposureLinearLayout,
        index: Int,
        installCallback: ((pkgName: String) -> Unit)?,
        subTpId: String?,
    ): Boolean {
        // The keyboard is closed before the throttle check, so even a throttled click hides it.
        AppSearchHelper.closeKeyboard(v.context, ImeCloseParam("hideRecoveryAppItemSoft"))
        if (ClickThrottle.allowClick(v, true)) {
            LogUtils.i(TAG, "itemLocal, isDoubleClick")
            return true
        }
        val stateCode = downloadButton.state
        // A button click maps to "7" when the button state is 0 and to "8" otherwise; a click on
        // any other view maps to "0".
        val buttonClickKey =
            if (v.id == R.id.btn) {
                if (stateCode == 0) {
                    "7"
                } else {
                    "8"
                }
            } else {
                "0"
            }
        LogUtils.i(TAG, "state:$stateCode")
        reportItemEvent(data, buttonClickKey, index, "", "", subTpId)

        // If the package is already installed, the loading state is cleared, the install callback
        // fires, and history is saved.
        if (PackageUtils.isPackageInstalled(data.packageName)) {
            LogUtils.i(TAG, "ad isAppInstalled is true")
            // 已安装，消除loading态
            exposureLayout.isEnabled = true
            downloadButton.complete()
            installCallback?.invoke(data.packageName)

            saveHistory(
                title = data.title ?: "",
                packageName = data.packageName,
            )
        } else {
            LogUtils.i(TAG, "ad isAppInstalled is false")
            // 未安装，button 进入loading态
            exposureLayout.isEnabled = false
            downloadButton.installing()
        }
        return false
    }

    companion object {
        private const val TAG = "RecoveryAppItemView"

        /**
         * When needShowRecovery is set, it first waits 300 ms so the recovering state stays
         * visible. It then runs the framework scan on the apk's directory, reports the outcome as
         * a click event, and adds the package to AppStatusCache when the scan succeeds. The caller
         * uses the returned value as the new install state.
         */
        @JvmStatic
        suspend fun scanInstallAndReport(
            itemView: ClickableItemView,
            itemData: AppItemData,
            needShowRecovery: Boolean,
            buttonClickKey: Int,
            index: Int,
            subTpId: String?,
        ): Boolean {
            val res = BooleanHolder()
            val start = System.currentTimeMillis()
            if (needShowRecovery) {
                LogUtils.i(
                    TAG,
                    "RC1_button recoverying state show time delay ${300}ms"
                )
                delay(300)
            }
            LogUtils.i(
                TAG,
                "RC1_scanInstallApk start,${start}"
            )
            // A path ending in .apk is cut back to its directory, e.g. "/data/app/x/base.apk"
            // becomes "/data/app/x"; any other path is scanned as given.
            var pkgPath: String? = itemData.apkPath
            if (pkgPath != null) {
                if (pkgPath.endsWith(".apk")) {
                    pkgPath = pkgPath.substring(0, pkgPath.lastIndexOf("/"))
                }
                // An error thrown by the scan, or a path that is blank after trimming, counts as a
                // failed scan.
                res.value = if (!pkgPath.isNullOrBlank()) {
                    try {
                        FrameworkUtils.scanInstallApk(pkgPath)
                    } catch (e: Throwable) {
                        LogUtils.e("PackageUtil", "scanInstallApk,${e.message ?: ""}")
                        false
                    }
                } else {
                    false
                }
            }

            LogUtils.i(
                TAG,
                "RC1_scanInstallApk end: ${System.currentTimeMillis() - start},res = ${res.value}"
            )
            // The caller passes the clicked view's id; only the button id maps to "7", and every
            // other view maps to "0".
            var buttonClickKey1 = "0"
            if (R.id.btn == buttonClickKey) {
                buttonClickKey1 = "7"
            }

            // The card state is "1" only for these two packages, and only when card support is
            // present.
            val cardState =
                if (("com.dorbebex.yoyocards" == itemData.packageName || "com.dorbebex.yoyoappsug" == itemData.packageName) && CardFeature.isCardSupported()) "1" else "0"
            // is_success is "0" after a successful scan and "1" after a failed one.
            itemView.reportItemEvent(
                itemData,
                buttonClickKey1,
                index,
                if (res.value) "0" else "1",
                cardState,
                subTpId
            )
            if (res.value) {
                AppStatusCache.add(itemData.packageName)
            }
            return res.value
        }
    }
}
