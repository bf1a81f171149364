package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.R
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import com.hihonor.servicecore.utils.DoubleClickUtils
import kotlinx.coroutines.launch
import java.util.HashMap

class TopAppCardIconStyleViewHolder(
    parent: ExposureLinearLayout,
    exposureDataMap: HashMap<Int, IExposureDatas?>,
    exposureHelper: RecyclerViewExposureHelper?,
) : TopAppCardViewHolder(parent, exposureDataMap, exposureHelper, null) {

    companion object {
        @JvmField
        val viewType = 0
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
        launch {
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
