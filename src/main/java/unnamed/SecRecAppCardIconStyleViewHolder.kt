/*
 * Binds a card row showing an app icon, title and install button, and offers the download-size
 * text and traffic dialog used before installing. bindItemView sets the layout and wires a click
 * on the button area to the install-and-report path. onBindExtra restarts the coroutine that feeds
 * the app's install state to the button, and bindDetailView fills the title and loads the rounded
 * icon. getDownloadCountText works out the bytes still to download, which
 * showTrafficDldDialogIfNeeded passes to TrafficDldDialog.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.R
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SecRecAppCardIconStyleViewHolder(
    convertView: ExposureLinearLayout,
    exposureDataMap: HashMap<Int, ExposureDatas>,
    helper: RecyclerViewExposureHelper?,
    moduleName: String,
) : AppCardBinder(
    convertView,
    exposureDataMap,
    helper,
    moduleName
) {
    /**
     * Bound once, on first use, to convertView and reused on every later bind.
     */
    private val binding: TopCardAppIconBinding by lazy { TopCardAppIconBinding.bind(convertView) }
    /**
     * The coroutine currently collecting install state for the bound card's package.
     */
    private var job: Job? = null

    override fun bindItemView(topCardData: AppCardData, position: Int) {
        (binding.titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.also { margin: ViewGroup.MarginLayoutParams ->
            margin.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.ui_6_dip)
            binding.titleView.layoutParams = margin
        }

        val installButton = binding.btnDownloadBlue
        NetworkUtils2.applyIconSize(binding.ivAppLogo, "SEC_REC_CARD", true)
        installButton.progressBar.minWidth =
            installButton.context.resources.getDimensionPixelSize(R.dimen.ui_52_dip)
        setupInstallButton(installButton, topCardData, position)
        installButton.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)
        binding.buttonContainer.setOnClickListener { onServiceClick(position, topCardData, installButton) }
    }

    override fun onBindExtra(cardData: AppCardData, position: Int) {
        val installButton = binding.btnDownloadBlue
        // Cancelling the previous collector stops a reused holder from driving the button with the
        // state of a package it no longer shows.
        val currentJob = job
        if (currentJob?.isActive == true) {
            currentJob.cancel()
        }
        job = launch {
            installButton.collectState(cardData.cardVos.pkgName(), false)
        }
    }

    override fun bindDetailView(appCardData: AppCardData) {
        val cardVos = appCardData.cardVos
        val appName = cardVos.name
        binding.titleView.text = appName
        binding.titleView.contentDescription = appName
        binding.buttonContainer.contentDescription = appName
        val imageUrl = cardVos.iconUrl

        // An 8 dp fallback radius, handed to resolveRadius with the corner type configured for
        // this card style.
        val appLogoCorner = ScreenUtils.dpToPx(AppContextHolder2.get(), 8).toFloat()
        val cornerRadius =
            DrawableUtils.resolveRadius(NetworkUtils2.getIconCornerType("SEC_REC_CARD", true), appLogoCorner)
        // The same rounded placeholder serves while loading and on error.
        val placeholderDrawable =
            DrawableUtils.createDrawable(R.color.magic_color_avatar_icon_bg_default_translucent, cornerRadii = floatArrayOf(cornerRadius))

        binding.ivAppLogo?.let {
            ImageLoader3.loadImage(
                imageView = it,
                source = imageUrl,
                placeholderDrawable = placeholderDrawable,
                errorDrawable = placeholderDrawable,
                effects = arrayOf(CornerRadiusEffect(cornerRadius)),
                onDownloadSuccess = { result: CallbackPair ->
                    result.second = { _: Any? -> onIconLoaded(imageUrl) }
                    result.first = result.second
                },
            )
        }
    }

    /** A click on the button area installs the card's app and reports it, as the button itself does. */
    private fun onServiceClick(position: Int, cardData: AppCardData, installButton: AppInstallButton) {
        // This runs in the holder's own coroutine scope, since launch is called here without a
        // receiver.
        launch { startInstallAndReport(cardData, position, cardData.cardVos, installButton, true) }
    }

    /** The icon of imageUrl has loaded. */
    private fun onIconLoaded(imageUrl: String?) {
        LogUtils.i(TAG, "icon loaded: $imageUrl")
    }

    /**
     * Text of the size still to download, or null when nothing is left.
     */
    suspend fun getDownloadCountText(appCardData: CardVos): String? {
        val pkg = appCardData.pkgName()
        // The installer is chosen by device type. The same choice is made again below for the
        // state lookup.
        val installer = if (DeviceUtil2.isPadOrTablet()) {
            AppInstallerFactory.get(InstallerType.SECONDARY)
        } else {
            AppInstallerFactory.get(InstallerType.PRIMARY)
        }
        var totalSize = installer.appInstallerProxy.getAppInfo(pkg).totalSize
        val state = pkg?.let { packages: String ->
            val installer = if (DeviceUtil2.isPadOrTablet()) {
                AppInstallerFactory.get(InstallerType.SECONDARY)
            } else {
                AppInstallerFactory.get(InstallerType.PRIMARY)
            }
            installer.appInstallerProxy.getAppState(packages)
        }
        // Progress is scaled by 0.01, so it is treated as a percentage. Example: a totalSize of
        // 200000000 at progress 40 subtracts 80000000, leaving 120000000.
        if (state is Download.InProgress) {
            totalSize -= (state.progress * totalSize * 0.01).toLong()
        }
        // This happens both when the app reports no size and when progress has reached 100.
        if (totalSize == 0L) return null

        val sizes = FileSizeFormatter.formatFileSizeParts(context, totalSize)
        // The first formatted part is used as the pattern and the second as its argument.
        return String.format(sizes.getOrNull(0).toString(), sizes.getOrNull(1))
    }

    suspend fun showTrafficDldDialogIfNeeded(
        topCardData: AppCardData,
        dlgTitle: String,
        continueInstall: (String) -> Unit,
        waitForNetWorkChanged: () -> Unit,
    ) {
        // The size is computed before the network check, so it is computed even when no dialog is
        // shown.
        val downloadSize = getDownloadCountText(topCardData.cardVos)
        // The dialog is shown only when isNetworkAvailable(false) returns true. Otherwise nothing
        // happens and neither callback is invoked.
        if (NetworkStateManager.isNetworkAvailable(false)) {
            LogUtils.i(TAG, "showTrafficDldDialog ")
            (ActivityUtils.findActivity(context) as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                val activity = ActivityUtils.findActivity(context) ?: return
                // The first callback waits for a network change, and the second continues the
                // install with dlgTitle.
                TrafficDldDialog.newInstance(
                    moduleName,
                    activity,
                    downloadSize,
                    { waitForNetWorkChanged() },
                    { continueInstall(dlgTitle) }
                ).show(fragmentManager, TAG)
            }
        }
    }
    companion object {
        private const val TAG = "SecRecAppCardIconStyleVH"

        /** Read by BindingFactory (kind 3) beside this holder's binding; 0. */
        const val ZERO_VALUE: Int = 0
    }
}
