package unnamed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.R
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import com.hihonor.servicecore.utils.DoubleClickUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

open class TopAppCardIconStyleViewHolder(
    parent: ExposureLinearLayout,
    exposureDataMap: HashMap<Int, IExposureDatas?>,
    exposureHelper: RecyclerViewExposureHelper?,
) : TopAppCardViewHolder(parent, exposureDataMap, exposureHelper, null) {

    companion object {
        @JvmField
        val viewType = 0
    }

    /** True while a click taken over by clickLocked is being handled. */
    private var clickRunning = false

    /** The collection of the bound app's install state (restarted on each bind). */
    private var stateJob: Job? = null

    /** The collection of the button's style states (restarted on each bind). */
    private var btnStyleJob: Job? = null

    /**
     * Takes over the view's clicks: each click runs onClick in this holder's scope, one at a time (a
     * click that comes while one is still handled is dropped).
     */
    private fun <T : View> T.clickLocked(onClick: suspend (T) -> Unit) {
        setOnClickListener {
            if (clickRunning) return@setOnClickListener
            clickRunning = true
            launch {
                try {
                    onClick(this@clickLocked)
                } finally {
                    clickRunning = false
                }
            }
        }
    }

    /**
     * One click of the download button: installs, continues or opens the card's app through the base's
     * installApp, which also reports the click.
     */
    private suspend fun clickEventCoroutine(
        view: View,
        appData: AppData2,
        installButton: AppInstallButton,
        data: TopCardAppBaseData,
        app: TopCardVos,
        position: Int,
    ) {
        installApp(appData, installButton)
    }

    /**
     * Sets the download button up for the card's app (primary installer, module "0", the card's
     * version) and follows the app's install state in the holder's scope.
     */
    private fun AppInstallButton.initButton(
        appData: AppData2,
        pkgName: String,
        app: TopCardVos,
        position: Int,
        holder: TopAppCardViewHolder,
        data: TopCardAppBaseData,
    ) {
        setInstallProxy(0)
        this.pkgName = pkgName
        setModuleName("0")
        // A missing version code is passed as -1, as the default-style holder does.
        targetVersion = when (data) {
            is ApplicationCard -> data.verCode
            is GameData -> data.versionCode
            else -> null
        } ?: -1
        stateJob?.takeIf { it.isActive }?.cancel()
        stateJob = holder.launch { collectState(pkgName, false) }
    }

    /** Sizes the logo for the given icon style and orientation. */
    private fun ImageView.loadAppLogo(aiAppFeedsCardBean: String, isScreenPortrait: Boolean) {
        NetworkUtils2.applyIconSize(this, aiAppFeedsCardBean, isScreenPortrait)
    }

    /** The button container tells screen readers what the button does in its current state. */
    fun AppInstallButton.initBtnStyle(btnState: ButtonState) {
        val textId = when (btnState) {
            is EmptyDefaults -> return
            is IdleStyle, is SharedInstanceHolder -> R.string.app_install
            is PreorderStyleDisabled -> R.string.app_reservation
            is InstallingStyle -> R.string.app_installing
            is EmptyHolder2 -> R.string.app_continue
            is DefaultHolder4 -> R.string.app_update
            is OpenStyle, is PreorderStyleEnabled -> R.string.home_page_feed_app_open
            else -> R.string.app_wait
        }
        binding.buttonContainer.contentDescription = context.getString(textId)
    }

    /**
     * A click on the card: an installed app is opened and the click reported (click type "0");
     * otherwise the click goes to the download button, which installs and reports it.
     */
    private fun reportAppClickEvent(
        appData: AppData2,
        app: TopCardVos,
        data: TopCardAppBaseData,
        installButton: AppInstallButton,
        position: Int,
        pkgName: String,
    ) {
        if (ClickThrottle.isFastClick(300, itemView)) {
            LogUtils.w("TopAppCardIconStyleViewHolder", "onItemClick isFastClick")
            return
        }
        if (PackageUtils.isPackageInstalled(pkgName)) {
            installButton.jumpToApp(pkgName)
            TopCardReport.report(app, "0", position)
        } else {
            installButton.performClick()
        }
        forceExposure(bindingAdapterPosition)
    }

    val binding by lazy {
        TopCardAppIconBinding.bind(parent)
    }

    /**
     * Remaining download size of the app, formatted; null when nothing is left to download.
     */
    suspend fun formatDownloadSize(appData: AppData2): String? {
        var totalSize =
            appInstaller.appInstallerProxy.getAppInfo(CardListUtils.getPackageName2(appData.data)).totalSize
        val appState = CardListUtils.getPackageName2(appData.data)?.let {
            appInstaller.appInstallerProxy.getAppState(it)
        }
        if (appState is Download.InProgress) {
            // Progress is a percentage: 40 percent of 100,000,000 bytes leaves 60,000,000 bytes.
            totalSize -= (appState.progress * totalSize * 0.01).toLong()
        }
        if (totalSize == 0L) return null
        val size = FileSizeFormatter.formatFileSizeParts(context, totalSize)
        // The first formatted part serves as the format pattern and the second as its argument.
        return String.format(size.getOrNull(0).toString(), size.getOrNull(1))
    }

    suspend fun showTrafficDialog(
        appData: AppData2,
        pName: String,
        invoke: (AppData2, String, Int, String?, Int, String?, String?, String?, String?, Int, String?, String?) -> Unit  ,
        onClickClose: (() -> Unit?)? = null
    ) {
        val formatDownloadSize1 = formatDownloadSize(appData)
        // The dialog is shown only when continuing the download is allowed; otherwise nothing
        // happens.
        if (NetworkStateManager.isNetworkAvailable(false)) {//允许继续下载
            LogUtils.i("TopAppCardIconStyleViewHolder", "showTrafficDldDialog ")

            // Without a fragment activity there is no manager to show the dialog, so the method
            // returns.
            val fragmentManager =
                ActivityUtils.findActivity(context)?.let {
                    (it as? FragmentActivity)?.supportFragmentManager
                } ?: return
            TrafficDldDialog.newInstance(
                "0", ActivityUtils.findActivity(context) ?: return,
                formatDownloadSize1, { onClickClose?.invoke() },
                {
                    // Closing the dialog always runs the callback with the same fixed argument
                    // set, whatever the user chose.
                    invoke(appData, pName, 1, null, 1, null, null, null, null, 0, null, null)
                }
            ).show(fragmentManager, "TopAppCardIconStyleViewHolder")
        }
    }

    override fun onAfterBind(appData: AppData2) {
        val index = appData.position
        val downloadButton = binding.btnDownloadBlue
        val appBaseData = appData.data
        val count = appData.app
        launch {
            // The click handling runs inside the launched coroutine, locked so one click is
            // processed at a time.
            downloadButton.clickLocked<View> {
                clickEventCoroutine(downloadButton, appData, downloadButton, appBaseData, count, index)
            }
        }
    }

    override fun bindTopContent(appData: AppData2) {
        // Apps not from the Honor market get no button container; the button is still initialised
        // below.
        if (!appData.data.isHonorMarket) {
            binding.buttonContainer.visibility = View.GONE
        } else {
            binding.buttonContainer.visibility = View.VISIBLE
        }
        val appBaseData = appData.data
        val index = appData.position
        val count = appData.app
        // A missing package name becomes an empty string.
        val pkgName = count.getPkgName ?: ""

        val downloadButton = binding.btnDownloadBlue
        downloadButton.initButton(appData, pkgName, count, index, this, appBaseData)
        downloadButton.setProgressButtonDrawable(
            R.drawable.progressbutton_progress_layer_default_blue
        )
        val appLogo = binding.ivAppLogo
        appLogo.loadAppLogo(aiAppFeedsCardBean = "0", isScreenPortrait = true)
        btnStyleJob?.cancel()
        btnStyleJob = launch {
            // Restyles the button on every state emission for as long as the flow emits.
            downloadButton.btnStateFlow?.collect { btnState ->
                downloadButton.initBtnStyle(btnState)
            }
        }
        binding.buttonContainer.setOnClickListener {
            // Clicks on the container go to the download button, with double clicks ignored.
            if (!DoubleClickUtils.isDoubleClick()) {
                downloadButton.performClick()
            }
        }

        binding.root.setOnClickListener {
            // The click position is stored on the app data before the click event is reported.
            count.clickPosition = index
            reportAppClickEvent(appData, count, appBaseData, downloadButton, index, pkgName)
        }
    }

    override fun bindBottomContent(appData: AppData2) {
        LogUtils.i(
            "TopAppCardIconStyleViewHolder",
            "position: ${appData.position},fillItemAppView"
        )
        val appBaseData = appData.data
        // Title and accessibility descriptions change only when an app name exists.
        CardListUtils.getAppName2(appBaseData)?.let {
            binding.titleView.text = it
            binding.titleView.contentDescription = it
            binding.contentLayout.contentDescription = it
        }
        binding.ivAppLogo?.apply {
           // Only application cards and game data carry a logo URL; other types load with a null
           // URL.
           val logoUrl = when (appBaseData) {
            is ApplicationCard -> appBaseData.iconUrl
            is GameData -> appBaseData.logoUrl
            else -> null
        }
            val radiusDp =
                DrawableUtils.computeRadius(
                    NetworkUtils2.getIconCornerType("0", true),
                    ScreenUtils.dpToPx(AppContextHolder2.get(), 8).toFloat(),
                )
            // The same rounded background is the placeholder and the error image, so failed loads
            // look like loading.
            val placeHolder =
                DrawableUtils.createBackground(
                    colorResId = R.color.magic_color_avatar_icon_bg_default_translucent,
                    radii = floatArrayOf(radiusDp),
                )
                // A failed load is logged (the top card's icon listener, HotSearchMapper kind 14).
                ImageLoader3.loadImage(
                    imageView = this,
                    source = logoUrl,
                    effects = arrayOf(CornerRadiusEffect(radiusDp)),
                    placeholderDrawable = placeHolder,
                    errorDrawable = placeHolder,
                    onDownloadSuccess = HotSearchMapper(14),
                )
        }
    }
}
