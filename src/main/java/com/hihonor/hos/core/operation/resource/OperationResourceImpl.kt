/*
 * Wraps one operation resource, kept as its raw JSON string and parsed on first use into a
 * ResourceModel, and exposes it through the OperationResource API. Getters wrap parts of the
 * parsed model in adapter objects, and the app-related methods walk the recall list, whose entries
 * are told apart by the type strings "0", "1", "2" and "3". The ability checks go through that
 * list in order, skip entries whose app is missing or already installed, and stop at the first
 * entry that decides a code. checkAppPermission and openAppPermission reuse the index found by
 * isNeedInterceptClickEvent to pick their entry. Event tracking and the open actions send
 * HosRequest calls through HosCallClient, and some checks block the caller for up to 200 ms while
 * a coroutine on Dispatchers.IO fills an IntHolder and counts down a latch.
 */
package com.hihonor.hos.core.operation.resource

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.ResourceModel
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.hos.utils.CardFilter
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.toJson
import com.hihonor.hos.utils.fromJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.AppInfoAdapter
import unnamed.AppInstallAbilityChecker
import unnamed.AppPermissionChecker
import unnamed.BannerInfoAdapter
import unnamed.BaseInfoAdapter
import unnamed.BundleUtils2
import unnamed.BusinessInfoAdapter
import unnamed.CardInfoWrapper
import unnamed.HosGlobalClient
import unnamed.IconInfoAdapter
import unnamed.IntHolder
import unnamed.LaunchInfoAdapter
import unnamed.MonitorInfoAdapter
import unnamed.OperationResourceCreator
import unnamed.OperationResourceHelper
import unnamed.OperationResultCallback
import unnamed.PreInstallAppHelper
import unnamed.RecallListAdapter
import unnamed.RecordExposureCoroutine

/**
 * resourceJson is the only state the object carries: it is what toJsonString returns (empty string
 * for null), what goes into a parcel and what the lazy model is parsed from.
 */
class OperationResourceImpl(@JvmField val resourceJson: String?) : OperationResource() {

    /**
     * Parsed at most once, on the first getResourceModel call, and shared by every getter
     * afterwards; a null resourceJson gives a null model, so all adapters are then built over
     * nulls.
     */
    private val resourceModelLazy = lazy {
        resourceJson?.fromJson<ResourceModel>()
    }

    override fun installAppDirectly(
        callback: IDownOrRecallCallback,
        params: String?
    ) {
        // The helper gets the raw JSON string, not the parsed model, together with the caller's
        // params.
        OperationResourceHelper.installApp(callback, resourceJson, params)
    }

    override fun openAppDownOrRecallPage(
        callback: IDownOrRecallCallback,
        params: String?
    ) {
        OperationResourceHelper.openDownOrRecallPage(callback, resourceJson, params)
    }

    /**
     * The overloads without params forward null as the params string and otherwise behave like the
     * two-argument versions.
     */
    override fun installAppDirectly(callback: IDownOrRecallCallback) {
        OperationResourceHelper.installApp(callback, resourceJson, null)
    }

    override fun openAppDownOrRecallPage(callback: IDownOrRecallCallback) {
        OperationResourceHelper.openDownOrRecallPage(callback, resourceJson, null)
    }

    /**
     * Used by every model-based getter below; the lazy value is read here so the parse cost is
     * paid only once.
     */
    fun getResourceModel(): ResourceModel? {
        return resourceModelLazy.value
    }

    /**
     * Walks the recall list in order and returns the first deciding code. Entries without a
     * package name (20027) or with an installed app (20026) are skipped, and result keeps the code
     * of the last skipped entry, so an empty list returns 10000. Example: a type "1" entry whose
     * app is installed, then a type "3" entry, sets result to 20026 and then returns whatever the
     * asynchronous check leaves in its holder.
     */
    override fun checkAppDownOrRecallAbility(): Int {
        // Captured for the asynchronous checker, which receives the whole resource JSON rather
        // than the single entry.
        val params = resourceJson
        HosLog.info("OperationResUtil->AppInstallAbility-> start")
        val fakePreApps = PreInstallAppHelper.fakePreApps
        HosLog.info("OperationResource->PreInstallAppHelper getFakePreApps: $fakePreApps")
        val realPreApps = PreInstallAppHelper.realPreApps
        HosLog.info("OperationResource->PreInstallAppHelper getRealPreApps: $realPreApps")
        val context = HosGlobalClient.getSharedClient().getContext()
        // Read once before the loop and shared by the "0" and "1" branches; the "2" branch checks
        // its own ability key per entry.
        val isSupportDownOrRecall = OperationResourceHelper.isAbilitySupported("support_down_or_recall_app")
        var result = 10000
        // getRecallList always builds a RecallListAdapter, so this cast holds; the list is rebuilt
        // from the model on each call.
        for (info in (getRecallList() as RecallListAdapter).getRecallList()) {
            when (info.getRecallType()) {
                "0" -> {
                    if (!isSupportDownOrRecall) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:400005")
                        // An unsupported ability ends the whole walk at once, even when later
                        // entries might pass.
                        return 400005
                    }
                    // Type "0" reads the package from the preload info; types "1" and "2" read it
                    // from the updater and AG SDK info.
                    val appPackName = info.getAppInfoForPreload()?.getAppPackName()
                    if (appPackName.isNullOrEmpty()) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:20027")
                        result = 20027
                        continue
                    }
                    if (CardFilter.isAppInstalledWithVersion(context, appPackName, null)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:20026")
                        result = 20026
                        continue
                    }
                    // A package in realPreApps returns 200 before the fake list or isRecallApp is
                    // consulted for it.
                    if (realPreApps.contains(appPackName)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL isRealPreApps result:200")
                        return 200
                    }
                    // Packages in fakePreApps never reach isRecallApp; they and the packages
                    // isRecallApp rejects both end as 400003, and the walk moves to the next
                    // entry.
                    if (fakePreApps.contains(appPackName)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL isFakePreApps result:400003")
                    } else {
                        if (CardFilter.isRecallApp(context, appPackName)) {
                            HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:200")
                            return 200
                        }
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:400003")
                    }
                    result = 400003
                    continue
                }

                "1" -> {
                    if (!isSupportDownOrRecall) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:400005")
                        return 400005
                    }
                    val appPackName = info.getAppInfoForUpdater()?.getAppPackName()
                    if (appPackName.isNullOrEmpty()) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:20027")
                        result = 20027
                        continue
                    }
                    if (CardFilter.isAppInstalledWithVersion(context, appPackName, null)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:20026")
                        result = 20026
                        continue
                    }
                    // The helper's code is returned whatever its value, so no later entry is
                    // examined once a download entry gets here.
                    result = OperationResourceHelper.getDownloadAbilityCode()
                    HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:$result")
                    return result
                }

                "2" -> {
                    if (!OperationResourceHelper.isAbilitySupported("support_honor_app_market_download_app")) {
                        HosLog.info("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:400005")
                        return 400005
                    }
                    val appPackName = info.getAppInfoForAGSdk()?.getAppPackName()
                    if (appPackName.isNullOrEmpty()) {
                        HosLog.info("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:20027")
                        result = 20027
                        continue
                    }
                    if (CardFilter.isAppInstalledWithVersion(context, appPackName, null)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:20026")
                        result = 20026
                        continue
                    }
                    // A market entry returns 200 only when the package literal checked here is
                    // installed, otherwise 400009.
                    result = if (CardFilter.isAppInstalledWithVersion(
                            HosGlobalClient.getSharedClient().getContext(),
                            "com.hihonor.appmarket",
                            null
                        )
                    ) {
                        200
                    } else {
                        400009
                    }
                    HosLog.info("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:$result")
                    return result
                }
            }
            // 其他类型：异步查询结果，最多等待200ms
            val latch = CountDownLatch(1)
            // Reached only for types other than "0", "1" and "2", since each of those branches
            // either returns or continues; the first such entry ends the walk.
            val startTime = System.currentTimeMillis()
            val abilityResult = IntHolder()
            // Preset so that 10000 is returned if the checker has not written the holder by the
            // time the wait ends.
            abilityResult.value = 10000
            // A new MainScope is created per call and the work runs on Dispatchers.IO; nothing
            // cancels the job when the wait times out, so a late write to the holder no longer
            // affects the returned value.
            MainScope().launch(
                Dispatchers.IO,
                block = AppInstallAbilityChecker(params, abilityResult, startTime, latch, null)
            )
            try {
                // await returns false on timeout instead of throwing and the holder is read either
                // way; the catch covers an interrupt of the waiting thread.
                latch.await(200L, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                HosLog.error("OperationResUtil->isNeedInterceptClickEvent-> exception")
            }
            result = abilityResult.value
            HosLog.info(
                "OperationResUtil->AppInstallAbility->else, params length: ${params?.length}, retResult:$result, type:${info.getRecallType()}"
            )
            return result
        }
        HosLog.info("OperationResUtil->AppInstallAbility-> result:$result")
        return result
    }

    /**
     * 检查是否支持应用权限能力，是否需要给用户展示应用权限
     * 返回值：
     *
     * 200 权限链接为https，支持应用权限能力
     * -2 未找到下载应用信息
     * -3 应用类型为预装
     * -4 获取不到应用权限信息
     * 其他值为查询结果，-1 表示未及时返回
     */
    @Throws(InterruptedException::class)
    override fun checkAppPermission(): Int {
        HosLog.info("OperationResource->checkAppPermission start")
        // Runs the full ability walk only for its index: the entry that decided the code, the last
        // entry when every one was skipped, or -1 for an empty list, which getOrNull turns into
        // null and so into -2.
        val pageIndex = isNeedInterceptClickEvent().second
        val iRecallInfo: OperationResource.IRecallInfo? =
            (getRecallList() as RecallListAdapter).getRecallList().getOrNull(pageIndex)
        // Only the chosen entry's type matters; types "2" and "3" also fall to -2. The walk waits
        // only when it stops on a type outside "0", "1" and "2", which leads to -2 here, so the
        // two 200 ms waits never both happen in one call.
        if (iRecallInfo?.getRecallType() == "0") {
            HosLog.info("CAP-> checkAppPermission TYPE_RECALL")
            // 应用类型为预装，非下载应用
            return -3
        } else if (iRecallInfo?.getRecallType() == "1") {
            // An https link takes precedence; the permissions list is consulted only when the link
            // is empty or uses another scheme.
            val url: String? = iRecallInfo?.getAppInfoForUpdater()?.getPermissionsUrl()
            // 如果权限链接不为空并且是https协议则支持展示该链接内容
            if (!url.isNullOrEmpty() && url.startsWith("https://")) {
                return 200
            }
            val permissions = iRecallInfo?.getAppInfoForUpdater()?.getPermissions()
            return if (!permissions.isNullOrEmpty()) {
                // The permission names are joined with "**_**" into one string; openAppPermission
                // sends the same joined form over IPC.
                val joinedPermissions = permissions.joinToString("**_**")
                // 异步查询结果，最多等待200ms
                val latch = CountDownLatch(1)
                val startTime = System.currentTimeMillis()
                val permissionResult = IntHolder()
                permissionResult.value = -1
                MainScope().launch(
                    Dispatchers.IO,
                    block = AppPermissionChecker(joinedPermissions, permissionResult, startTime, latch, null) as suspend CoroutineScope.() -> Unit
                )
                // Unlike the ability walk, an interrupt here is not caught and leaves the method,
                // as the @Throws declares; a timeout simply returns the holder's current value.
                latch.await(200L, TimeUnit.MILLISECONDS)
                permissionResult.value
            } else {
                HosLog.info("CAP-> checkAppPermission permissions is null")
                -4
            }
        } else {
            // 未找到预装或下载类型的应用信息
            return -2
        }
    }

    /**
     * Reads a boolean meta-data flag from the package that HosBaseSdkUtil pairs with the context,
     * and only when it is set checks whether a fixed package is installed. A missing context or a
     * blank package name gives 400005 without touching the package manager. getApplicationInfo
     * throws NameNotFoundException for an unknown package, and that exception is passed to the
     * caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun checkWeChatPullAbility(): Int {
        val context = HosGlobalClient.getSharedClient().getContext()
        val result: Int
        if (context == null) {
            HosLog.warn("OperationResUtil->getWCPAbility->context is null")
            result = 400005
        } else {
            val packageName: String = HosBaseSdkUtil.actionAndPackageNamePair(context).second
            if (packageName.isBlank()) {
                HosLog.warn("OperationResUtil->getWeChatPullAbility->packageName is null")
                result = 400005
            } else {
                val metaData =
                    context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                // A missing meta-data bundle or a missing key both count as false, which leads to
                // 400005.
                val isSupport = metaData?.getBoolean("support_wechat_pull_ability", false) ?: false
                HosLog.warn("OperationResUtil->getWCPAbility->result:$isSupport")
                result = if (isSupport) {
                    // 判断微信是否已安装
                    val canOpenWeChat = CardFilter.isAppInstalledWithVersion(
                        HosGlobalClient.getSharedClient().getContext(),
                        "com.tencent.mm",
                        null
                    )
                    if (canOpenWeChat) {
                        200 //支持微信拉起
                    } else {
                        1003 //微信未安装
                    }
                } else {
                    400005
                }
            }
        }
        HosLog.info("OperationResUtil-> checkWCPAbility-> result:$result")
        return result
    }

    /**
     * No file descriptors are written to the parcel, so the Parcelable contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only logs; no state is released, and the lazily parsed model stays usable afterwards.
     */
    override fun destroy() {
        HosLog.info("OperationResource->destroy")
    }

    override fun dislike(dislikeReason: OperationResource.DislikeReason) {
        HosLog.warn("OperationResource->dislike->not supported temporarily")
    }

    /**
     * Takes the first type "2" entry only; later entries of the same type are ignored, and null
     * comes back when there is none or it carries no AG SDK info.
     */
    override fun getAGSdkAppInfo(): OperationResource.IAGSdkAppInfo? {
        return (getRecallList() as RecallListAdapter).getRecallList()
            .firstOrNull { it.getRecallType() == "2" }
            ?.getAppInfoForAGSdk()
    }

    /**
     * Model-based getters like this one never return null: a fresh adapter is built on each call,
     * wrapping a model part that may itself be null.
     */
    override fun getAppInfo(): OperationResource.IAppInfo {
        return AppInfoAdapter(getResourceModel()?.appInfo)
    }

    override fun getBannerInfo(): OperationResource.IBannerInfo {
        // bannerUid is taken from baseInfo, not from bannerInfo, and passed to the adapter
        // alongside it.
        val bannerUid = getResourceModel()?.baseInfo?.bannerUid
        val bannerInfoModel = getResourceModel()?.bannerInfo
        return BannerInfoAdapter(bannerUid, bannerInfoModel)
    }

    override fun getBaseInfo(): OperationResource.IBaseInfo {
        return BaseInfoAdapter(
            getResourceModel()?.spaceCode,
            getResourceModel()?.baseInfo
        )
    }

    override fun getBusinessInfo(): OperationResource.IBusinessInfo {
        return BusinessInfoAdapter(getResourceModel()?.businessInfo)
    }

    override fun getCardInfo(): OperationResource.ICardInfo {
        return CardInfoWrapper(getResourceModel()?.cardInfo)
    }

    /**
     * First type "1" entry only, or null when no download entry exists.
     */
    override fun getDownloadAppInfo(): OperationResource.IDownloadAppInfo? {
        return (getRecallList() as RecallListAdapter).getRecallList()
            .firstOrNull { it.getRecallType() == "1" }
            ?.getAppInfoForUpdater()
    }

    override fun getIconInfo(): OperationResource.IIconInfo {
        return IconInfoAdapter(getResourceModel()?.iconInfo)
    }

    /**
     * Selects the first entry that is either a download entry or a preinstall entry whose package
     * maps to true in allPreInstallAppMap; a false, missing or null key does not match. Example:
     * entries ["0" mapped to false, "1"] select the "1" entry and return its updater landing page
     * URL; with no match the method returns null.
     */
    override fun getInstallAppH5(): String? {
        val map = PreInstallAppHelper.allPreInstallAppMap
        val iRecallInfo = (getRecallList() as RecallListAdapter).getRecallList().firstOrNull {
            val type = it.getRecallType()
            when {
                type == "0" -> {
                    val key = it.getAppInfoForPreload()?.getAppPackName()
                    map.containsKey(key) && map[key] == true
                }

                type == "1" -> {
                    true
                }

                else -> {
                    false
                }
            }
        } ?: return null
        // Only types "0" and "1" can be selected above, so the else branch always means a download
        // entry.
        return if (iRecallInfo.getRecallType() == "0") {
            iRecallInfo.getAppInfoForPreload()?.getLandingPageUrl()
        } else {
            iRecallInfo.getAppInfoForUpdater()?.getLandingPageUrl()
        }
    }

    override fun getLaunchInfo(): OperationResource.ILaunchInfo {
        return LaunchInfoAdapter(getResourceModel()?.launchInfo)
    }

    override fun getLinkInfo(): String {
        // Re-serialises the parsed linkInfo; the result is an empty string when the model or its
        // linkInfo is absent.
        return getResourceModel()?.linkInfo?.toJson() ?: ""
    }

    /**
     * First type "3" entry only; null when none exists.
     */
    override fun getLinkInfoForAGInfo(): OperationResource.ILinkInfoForAGInfo? {
        return (getRecallList() as RecallListAdapter).getRecallList()
            .firstOrNull { it.getRecallType() == "3" }
            ?.getLinkInfoForAG()
    }

    override fun getMonitorInfo(): OperationResource.IMonitorInfo {
        return MonitorInfoAdapter(getResourceModel()?.monitorInfo)
    }

    /**
     * First type "0" entry only; null when none exists.
     */
    override fun getRecallAppInfo(): OperationResource.IRecallAppInfo? {
        return (getRecallList() as RecallListAdapter).getRecallList()
            .firstOrNull { it.getRecallType() == "0" }
            ?.getAppInfoForPreload()
    }

    override fun getRecallList(): OperationResource.IRecallList {
        // Every list-based method comes through here, and each call wraps the lazily parsed list
        // in a new adapter; a null list is passed to the adapter as is.
        return RecallListAdapter(getResourceModel()?.recallInfo?.recallList)
    }

    /**
     * Package priority is the first recall entry, then the first download entry, then the first AG
     * SDK entry. A recall entry whose package is null still wins, and that null is passed to the
     * install check.
     */
    override fun isDownloadAppInstalled(): Boolean {
        val recallAppInfo = getRecallAppInfo()
        val downloadAppInfo = getDownloadAppInfo()
        val agSdkAppInfo = getAGSdkAppInfo()
        val packName = if (recallAppInfo != null) {
            recallAppInfo.getAppPackName()
        } else if (downloadAppInfo != null) {
            downloadAppInfo.getAppPackName()
        } else {
            agSdkAppInfo?.getAppPackName()
        }
        return CardFilter.isAppInstalledWithVersion(
            HosGlobalClient.getSharedClient().getContext(),
            packName,
            null
        )
    }

    /**
     * True for promoteTarget 1 or 2 and false for null or any other value. Example: 3 is not 1,
     * then 3 == 2 is false, so false.
     */
    override fun isDownloadRecommend(): Boolean {
        val promoteTarget = getResourceModel()?.businessInfo?.promoteTarget
        HosLog.warn("isDownloadRecommend->promoteTarget:%s", promoteTarget)
        return if (promoteTarget != 1) {
            promoteTarget == 2
        } else {
            true
        }
    }

    /**
     * Same walk and codes as checkAppDownOrRecallAbility, but also returns the zero-based index of
     * the entry that produced the code. When every entry is skipped, the index is the last
     * entry's. Example: ["0" with an installed app, "1" without a package name] gives (20027, 1);
     * an empty list gives (10000, -1).
     */
    override fun isNeedInterceptClickEvent(): Pair<Int, Int> {
        val params = resourceJson
        HosLog.info("OperationResUtil->AppInstallAbility-> start")
        val fakePreApps = PreInstallAppHelper.fakePreApps
        HosLog.info("OperationResource->PreInstallAppHelper getFakePreApps: $fakePreApps")
        val realPreApps = PreInstallAppHelper.realPreApps
        HosLog.info("OperationResource->PreInstallAppHelper getRealPreApps: $realPreApps")
        val context = HosGlobalClient.getSharedClient().getContext()
        val isSupportDownOrRecall = OperationResourceHelper.isAbilitySupported("support_down_or_recall_app")
        var index = -1
        var result = 10000
        for (info in (getRecallList() as RecallListAdapter).getRecallList()) {
            // Incremented before the type check so that continue in any branch still advances it.
            index++
            when (info.getRecallType()) {
                "0" -> {
                    if (!isSupportDownOrRecall) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:400005, idx:$index")
                        return Pair(400005, index)
                    }
                    val appPackName = info.getAppInfoForPreload()?.getAppPackName()
                    if (appPackName.isNullOrEmpty()) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:20027, idx:$index")
                        result = 20027
                        continue
                    }
                    if (CardFilter.isAppInstalledWithVersion(context, appPackName, null)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:20026, idx:$index")
                        result = 20026
                        continue
                    }
                    if (realPreApps.contains(appPackName)) {
                        HosLog.info(
                            "OperationResUtil->AppInstallAbility->TYPE_RECALL isRealPreApps result:200, idx:$index"
                        )
                        return Pair(200, index)
                    }
                    if (fakePreApps.contains(appPackName)) {
                        HosLog.info(
                            "OperationResUtil->AppInstallAbility->TYPE_RECALL isFakePreApps result:400003, idx:$index"
                        )
                    } else {
                        if (CardFilter.isRecallApp(context, appPackName)) {
                            HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:200, idx:$index")
                            return Pair(200, index)
                        }
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_RECALL result:400003, idx:$index")
                    }
                    result = 400003
                    continue
                }

                "1" -> {
                    if (!isSupportDownOrRecall) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:400005, idx:$index")
                        return Pair(400005, index)
                    }
                    val appPackName = info.getAppInfoForUpdater()?.getAppPackName()
                    if (appPackName.isNullOrEmpty()) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:20027, idx:$index")
                        result = 20027
                        continue
                    }
                    if (CardFilter.isAppInstalledWithVersion(context, appPackName, null)) {
                        HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:20026, idx:$index")
                        result = 20026
                        continue
                    }
                    val downloadAbility = OperationResourceHelper.getDownloadAbilityCode()
                    HosLog.info("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:$downloadAbility, idx:$index")
                    return Pair(downloadAbility, index)
                }

                "2" -> {
                    if (!OperationResourceHelper.isAbilitySupported("support_honor_app_market_download_app")) {
                        HosLog.info(
                            "OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:400005, idx:$index"
                        )
                        return Pair(400005, index)
                    }
                    val appPackName = info.getAppInfoForAGSdk()?.getAppPackName()
                    if (appPackName.isNullOrEmpty()) {
                        HosLog.info(
                            "OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:20027, idx:$index"
                        )
                        result = 20027
                        continue
                    }
                    if (CardFilter.isAppInstalledWithVersion(context, appPackName, null)) {
                        HosLog.info(
                            "OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:20026, idx:$index"
                        )
                        result = 20026
                        continue
                    }
                    // Same market check as in checkAppDownOrRecallAbility, written as a default of
                    // 200 overridden by 400009.
                    var marketResult = 200
                    if (!CardFilter.isAppInstalledWithVersion(
                            HosGlobalClient.getSharedClient().getContext(),
                            "com.hihonor.appmarket",
                            null
                        )
                    ) {
                        marketResult = 400009
                    }
                    HosLog.info(
                        "OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:$marketResult, idx:$index"
                    )
                    return Pair(marketResult, index)
                }
            }
            // 其他类型：异步查询结果，最多等待200ms
            val latch = CountDownLatch(1)
            val startTime = System.currentTimeMillis()
            val abilityResult = IntHolder()
            abilityResult.value = 10000
            // Same bounded 200 ms wait; the returned index points at the entry of the unrecognised
            // type that triggered it.
            MainScope().launch(
                Dispatchers.IO,
                block = AppInstallAbilityChecker(params, abilityResult, startTime, latch, null)
            )
            try {
                latch.await(200L, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                HosLog.error("OperationResUtil->isNeedInterceptClickEvent-> exception")
            }
            val queryResult = abilityResult.value
            HosLog.info(
                "OperationResUtil->AppInstallAbility->else, params length: ${params?.length}, retResult:$queryResult, type:${info.getRecallType()}, idx:$index"
            )
            return Pair(queryResult, index)
        }
        HosLog.info("OperationResUtil->AppInstallAbility-> result:$result")
        return Pair(result, index)
    }

    /**
     * Always false, whatever the bundle holds.
     */
    override fun isSupportClick(bundle: Bundle): Boolean {
        return false
    }

    /**
     * 打开应用权限页面
     * 返回值：
     *
     * 200 直接打开应用权限页面
     * -6 打开应用权限页面失败
     * -2 未找到下载应用信息
     * -3 应用类型为预装
     * -4 获取不到应用权限信息
     *
     * @param callback
     */
    override fun openAppPermission(callback: IDownOrRecallCallback) {
        // Chooses its entry exactly as checkAppPermission does but reports through the callback
        // instead of returning a value. Only the permission-list path reports via
        // OperationResultCallback; every other outcome calls the callback directly before
        // returning.
        HosLog.info("OperationResource->openAppPermission start")
        val pageIndex = isNeedInterceptClickEvent().second
        val iRecallInfo: OperationResource.IRecallInfo? =
            (getRecallList() as RecallListAdapter).getRecallList().getOrNull(pageIndex)
        if (iRecallInfo?.getRecallType() == "0") {
            // 应用类型为预装，非下载应用
            callback?.onResult(-3, "IS_NOT_DOWN_APP", null)
            return
        } else if (iRecallInfo?.getRecallType() == "1") {
            val url: String? = iRecallInfo?.getAppInfoForUpdater()?.getPermissionsUrl()
            // 如果权限链接不为空并且是https协议则打开该链接
            if (!url.isNullOrEmpty() && url.startsWith("https://")) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the shared client's context need
                    // not be an Activity.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // A null context counts as a failure to open the page and is reported as -6.
                    (HosGlobalClient.getSharedClient().getContext()
                        ?: throw IllegalStateException("context is null")).startActivity(intent)
                    // 直接打开应用权限页面
                    callback?.onResult(200, "IS_OK", null)
                } catch (e: Exception) {
                    HosLog.warn("openAppPermission->Url loading failed: $e")
                    callback?.onResult(
                        -6,
                        "IS_OPEN_APP_PERMISSION_FAILED",
                        null
                    )
                }
                // Returning here means a page opened from the https link and the permission
                // request never both happen for one call.
                return
            }
            val permissions = iRecallInfo?.getAppInfoForUpdater()?.getPermissions()
            if (!permissions.isNullOrEmpty()) {
                // The joined permission string is sent as exeSfOpenAppPermission, and the reply is
                // relayed to the caller by OperationResultCallback created with 2.
                val request: HosRequest = HosRequest.Builder()
                    .setMethod("exeSfOpenAppPermission")
                    .setParams(permissions.joinToString("**_**"))
                    .build()
                HosCallClient.getInstance().newCall(request)
                    .enqueue(OperationResultCallback(callback, 2))
            } else {
                HosLog.info("CAP-> openAppPermission permissions is null")
                // 当前应用权限返回值为null
                callback?.onResult(
                    -4,
                    "IS_PERMISSION_NULL",
                    null
                )
            }
        } else {
            // 当前应用权限返回值为-2，表示可下载列表信息为空
            callback?.onResult(-2, "IS_DOWN_APP_NULL", null)
        }
    }

    override fun openWeChatService(callback: IDownOrRecallCallback) {
        HosLog.info("OperationResUtil->openWeChatService start")
        // Sends the whole raw resource JSON, which may be null, as the request params;
        // OperationResultCallback created with 3 relays the reply.
        val request: HosRequest = HosRequest.Builder().setMethod("exeSfWeChatService").setParams(resourceJson).build()
        HosCallClient.getInstance().newCall(request).enqueue(OperationResultCallback(callback, 3))
    }

    /**
     * Same priority as isDownloadAppInstalled, returning the package name instead of checking
     * whether it is installed.
     */
    override fun recallListAppPkgName(): String? {
        val recallAppInfo = getRecallAppInfo()
        val downloadAppInfo = getDownloadAppInfo()
        val agSdkAppInfo = getAGSdkAppInfo()
        return if (recallAppInfo != null) {
            recallAppInfo.getAppPackName()
        } else if (downloadAppInfo != null) {
            downloadAppInfo.getAppPackName()
        } else {
            agSdkAppInfo?.getAppPackName()
        }
    }

    /**
     * Converts the bundle to a map, adds the raw resource JSON and, when absent, the current time
     * in milliseconds, then sends the JSON as exeClickTrack with a null callback, so the outcome
     * is never reported back.
     */
    override fun recordClickEvent(params: Bundle) {
        HosLog.info("OperationResource->recordClickEvent start")
        // Read from the bundle before conversion, so a caller-supplied eventTime is kept unchanged
        // and only a missing one is filled in.
        val eventTime = params?.get("eventTime")
        if (params != null) {
            val map = BundleUtils2.toMap(params)
            // Assigning "resource" replaces any bundle key of the same name.
            map["resource"] = toJsonString()
            if (eventTime == null) {
                map["eventTime"] = System.currentTimeMillis()
            }
            val json = map.toJson()
            HosLog.warn("OperationResource->recordClickEvent->params:%s", json)
            val request: HosRequest = HosRequest.Builder().setMethod("exeClickTrack").setParams(json).build()
            HosCallClient.getInstance().newCall(request).enqueue(null)
        } else {
            HosLog.error("OperationResource->recordClickEvent->bundle is empty")
        }
    }

    override fun recordCustomExposureEvent(exposureData: ExposureData, customData: String?) {
        val optionResourceJson = toJsonString()
        // A null resourceJson yields an empty string here, so nothing is sent for a resource
        // without JSON.
        if (optionResourceJson.isEmpty()) {
            HosLog.error("OperationResource->recordCustomExposureEvent->OptionResource is empty")
            return
        }
        val map = HashMap<String, Any>()
        // The ExposureData object goes into the map as is and is serialised together with the
        // other entries by toJson.
        map["exposure"] = exposureData
        map["resource"] = optionResourceJson
        // The customData key is present only when a non-null string was given.
        customData?.let { map["customData"] = it }
        HosLog.info("OperationResource->recordCustomExposureEvent->params:%s", map)
        val request: HosRequest = HosRequest.Builder().setMethod("exeExposureTrack").setParams(map.toJson()).build()
        HosCallClient.getInstance().newCall(request).enqueue(null)
    }

    override suspend fun recordExposureEvent(data: ExposureData): Int {
        HosLog.info("OperationResource->recordExposureEvent start")
        HosLog.warn("recordExposureEvent->event:%s", data)
        // 超时500ms未完成时返回289
        val result = try {
            // withTimeout cancels the block after 500 ms; catching TimeoutCancellationException
            // turns that into a returned code instead of propagating the cancellation to the
            // caller.
            withTimeout(500L) { RecordExposureCoroutine(this@OperationResourceImpl, data) }
        } catch (e: TimeoutCancellationException) {
            289
        }
        HosLog.warn("recordExposureEvent->result:%s", result)
        return result
    }

    /**
     * Same flow as recordClickEvent (eventTime default, "resource" added), sent as
     * exeSpecialEventTrack with no callback.
     */
    override fun recordSpecialEvent(params: Bundle) {
        HosLog.info("OperationResource->recordSpecialEvent start")
        val eventTime = params?.get("eventTime")
        if (params != null) {
            val map = BundleUtils2.toMap(params)
            map["resource"] = toJsonString()
            if (eventTime == null) {
                map["eventTime"] = System.currentTimeMillis()
            }
            val json = map.toJson()
            HosLog.warn("OperationResource->recordSpecialEvent->params:%s", json)
            val request: HosRequest = HosRequest.Builder().setMethod("exeSpecialEventTrack").setParams(json).build()
            HosCallClient.getInstance().newCall(request).enqueue(null)
        } else {
            HosLog.error("OperationResource->recordSpecialEvent->bundle is empty")
        }
    }

    /**
     * Supplies the "resource" value of every tracking request; a null resourceJson gives an empty
     * string.
     */
    override fun toJsonString(): String {
        return resourceJson ?: ""
    }

    override fun toString(): String {
        return super.toString()
    }

    override fun triggerClick(bundle: Bundle) {
        HosLog.warn("OperationResource->triggerClick->not supported temporarily")
    }

    /**
     * Only the raw JSON string is written; the parsed model and adapters are not, so nothing else
     * crosses the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceJson)
    }

    companion object {
        @JvmField
        val CREATOR = OperationResourceCreator()
    }
}
