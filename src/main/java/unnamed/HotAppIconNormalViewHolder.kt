/*
 * Binds one app entry of the home page's hot search list: its rank, icon, text, a status tag and
 * an install button whose label shows how much of the app is left to download. bindRankAndIcon
 * stores the entry in hotSearch and searchInfo, which refreshData and handleClick read later, so
 * it must run before either of them. onBindHook cancels earlier jobs and then collects the install
 * button's clickEventFlow into HotAppIconClickAction on the activity's lifecycle scope.
 * handleClick picks the result code for a tap from the direct install switch, the Wi-Fi state, the
 * button's banner and the auto download support, and calls requestClickReport with it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.hihonor.search.R
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HotAppIconNormalViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    fragment: HomeFragment,
    exposureChecker: ICheckExposureByUser
) : HotSearchViewHolder3(
    LayoutInflater.from(activity).inflate(R.layout.item_hot_search_app_icon, parent, false),
    true,
    exposureChecker,
    activity,
    fragment
) {
    /**
     * Built from itemView after the superclass has inflated the layout; property initializers run
     * before the init block, so initViews can already use it.
     */
    val binding = ItemHotSearchAppIconBinding.bind(itemView)

    init {
        initViews()
    }

    /**
     * Gets the app's total size from the installer, subtracts the part already downloaded, and
     * formats what is left. For example, a total of 200 000 000 bytes at 25 % progress leaves 150
     * 000 000 bytes.
     */
    suspend fun resolveDownloadCountText(
        infoClient: IHotSearchInfo?
    ): String? {
        val downloadCount = getDownloadCount(infoClient?.appInfo?.pName)
        val currentDownloadCount = getCurrentProgressDownloadCount(downloadCount, infoClient)
        // Nothing left to download, or no size known, gives null instead of a zero size text.
        if (currentDownloadCount == 0L) {
            return null
        }
        // 第一项为格式串，第二项为格式参数
        val countParts = FileSizeFormatter.formatFileSizeParts(context, currentDownloadCount)
        return String.format(
            countParts.getOrNull(0).toString(),
            countParts.getOrNull(1)
        )
    }

    private suspend fun getDownloadCount(pName: String?): Long {
        // Tablets use the SECONDARY installer and other devices the PRIMARY one;
        // getCurrentProgressDownloadCount chooses the same way.
        val installer = if (DeviceUtil2.isPadOrTablet()) {
            AppInstallerFactory.get(InstallerType.SECONDARY)
        } else {
            AppInstallerFactory.get(InstallerType.PRIMARY)
        }
        return installer.appInstallerProxy.getAppInfo(pName).totalSize
    }

    /**
     * With a null package name no state is queried, and the full downloadCount comes back.
     */
    private suspend fun getCurrentProgressDownloadCount(downloadCount: Long, infoClient: IHotSearchInfo?): Long {
        val pName = infoClient?.appInfo?.pName
        val state = if (pName != null) {
            val installer = if (DeviceUtil2.isPadOrTablet()) {
                AppInstallerFactory.get(InstallerType.SECONDARY)
            } else {
                AppInstallerFactory.get(InstallerType.PRIMARY)
            }
            installer.appInstallerProxy.getAppState(pName)
        } else {
            null
        }
        // progress is a percentage: a count of 1000 at progress 40 gives 1000 - 400 = 600. Any
        // state other than InProgress keeps the full count.
        return if (state is Download.InProgress) {
            //减去当前进度对应的下载量
            downloadCount - (downloadCount * state.progress * 0.01).toLong()
        } else {
            downloadCount
        }
    }

    /**
     * Returns the result code passed to requestClickReport (the button click's open and report). "9" is the plain open path; "34" and "35" are
     * returned only when auto download runs off Wi-Fi for banner "10" or "22" respectively.
     */
    suspend fun handleClick(): Any {
        LogUtils.longLog("HotAppIconNormalVH", "openDetail", searchInfo?.appInfo?.appMarketLink?.toString(), true)
        // An entry that is not an app returns "9" without a report.
        if (searchInfo !is HotSearchAppInfoClient) return "9"
        if (!FeatureSwitches.isEnabled(FeatureKey.DIRECT_INSTALL)) {
            requestClickReport(0, "9", false)
            return "9"
        }
        // The banner comes from the style of the button's current app state, and is "9" when the
        // style has none. It stays null without an install button, which leads to the plain branch
        // below.
        val banner = installButton?.let { it.createStateStyle(it.getAppState()).getBanner() ?: "9" }
        val isWifi = NetworkStateManager.isWifi(NetworkStateManager.getNetworkType())
        // On Wi-Fi, or with a banner other than "10" and "22", this returns whatever
        // requestClickReport returns.
        return if (isWifi || (banner != "10" && banner != "22")) {
            requestClickReport(0, "9", false)
        } else {
            if (hotSearch?.supportAutoDownLoad == true) {
                // The SECONDARY installer is asked here on every device type.
                val appInstaller = AppInstallerFactory.get(InstallerType.SECONDARY)
                val isAutoDownload = appInstaller.appInstallerProxy.canDownload()
                if (isAutoDownload) {
                    // Fetches the exposure id in AppScope; the item is opened and reported once,
                    // just below.
                    AppCoroutineScope.launch {
                        fetchExposureId()
                    }
                    // Banner "10" maps to "34"; the only other banner that reaches this branch is
                    // "22", which maps to "35".
                    val result = if (banner == "10") {
                        "34"
                    } else {
                        "35"
                    }
                    requestClickReport(0, result, true)
                    result
                } else {
                    //未开启自动下载时，直接跳转
                    val infoClient = searchInfo
                    AppCoroutineScope.launch {
                        fetchExposureId()
                    }
                    requestClickReport(0, "9", true)
                    "9"
                }
            } else {
                val infoClient = searchInfo
                AppCoroutineScope.launch {
                    fetchExposureId()
                }
                requestClickReport(0, "9", true)
                "9"
            }
        }
    }

    override val logTag: String = "HotAppIconNormalVH"

    /** Binds the row's stored entry again, e.g. after its app state changed. */
    override suspend fun refreshData() {
        // Returns early when nothing has been bound yet.
        val info = searchInfo ?: return
        bindRankAndIcon(absoluteAdapterPosition, hotSearch, info)
    }


    override suspend fun loadStatus(): Any {
        return ""
    }

    /**
     * The base class's load path gets the click result code; vh is not used.
     */
    override suspend fun loadData(vh: Any?): Any {
        return handleClick()
    }

    override fun bindRankAndIcon(index: Int, hotSearch: IHotSearch?, info: IHotSearchInfo) {
        super.bindRankAndIcon(index, hotSearch, info)
        this.hotSearch = hotSearch
        this.searchInfo = info
        // The lambda works out the remaining size text when bindDownload calls it, so the label
        // follows download progress.
        bindDownload {
            resolveDownloadCountText(info)
        }
        installButton?.let {
            // Both the button and its progress bar are kept at least the item spacing tall.
            it.minimumHeight = getItemSpacingPx()
            it.progressBar.minHeight = getItemSpacingPx()
        }
        bindAppText(info)
        binding.apply {
            loadIcon(info, appIcon)
            ViewHolderTouchBinder.bindTouchListener(this@HotAppIconNormalViewHolder)
            // The icon's frame (app_frame, which the binding does not keep).
            itemView.findViewById<android.view.View>(R.id.app_frame).setBackgroundResource(R.drawable.ic_app_download_corner10)
        }
        updateStatusTag()
    }


    fun handleNonWifiClick(infoClient: IHotSearchInfo?) {
        LogUtils.i("HotAppIconNormalVH", "handleNonWifiClick")
        // Within one coroutine, fetchExposureId runs before requestClickReport.
        activity.lifecycleScope.launch {
            fetchExposureId()
            requestClickReport(0, "9", true)
        }
    }

    /**
     * Reports the icon's click as a hot-search click (the app form of HotSearchClickHandler's
     * report): event 881301010053 for a second-recommendation item, else 881301141, with the click
     * type and the entry's shown and counted positions.
     */
    fun reportHotSearchClick(hotSearch: IHotSearch?, info: IHotSearchInfo, clickType: String) {
        val app = info as? HotSearchAppInfoClient ?: return
        val position = absoluteAdapterPosition
        // isSecRecItem must be exactly true; null counts as false.
        val eventId = if (app.isSecRecItem == true) "881301010053" else "881301141"
        HotSearchTracker2.trackHotSearchEvent(
            app,
            hotSearch,
            HotSearchController.getShowItemPosition(position, hotSearch, info),
            eventId,
            clickType,
            HotSearchController.getShowItemCount(position, hotSearch, info).toString()
        )
    }

    override fun onBindHook() {
        // Cancels jobs from the previous bind, so a recycled holder does not go on collecting the
        // old button's flow; the position is captured once, at bind time.
        cancelJobs()
        val position = absoluteAdapterPosition
        // Each click type the button emits ("9", "10", "22" ...) is handled by HotAppIconClickAction.
        @Suppress("UNCHECKED_CAST")
        mainJob = installButton?.clickEventFlow
            ?.onEach(HotAppIconClickAction(this, position, null) as suspend (Any) -> Unit)
            ?.launchIn(activity.lifecycleScope)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
