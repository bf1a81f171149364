/*
 * Binds one app card in a secondary recommendation list: its name, version, developer or brief,
 * icon, and a download button that is inflated on the first bind. bindItemView sets up the button
 * from the card's app info, including jump parameters for direct ad apps, and wires click and
 * touch tracking. bindDetailView fills in the texts and loads the icon. onBindExtra starts a
 * coroutine that collects the button's click events. showJob keeps at most one such collector
 * active per holder across rebinds.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

class SecRecAppCardViewHolder(layout: ExtendPressExposureLinearLayout, exposureDataMap: HashMap<Int, ExposureDatas>, exposureHelper: RecyclerViewExposureHelper?, moduleName: String) : AppCardBinder(layout, exposureDataMap, exposureHelper, moduleName) {
    /**
     * Set by bindItemView to the button found in, or inflated into, the download container; stays
     * null if the inflated view is not an AppInstallButton.
     */
    var downloadButton: AppInstallButton? = null
    /**
     * Created on the first getBinding call from the layout passed in; every later call reuses that
     * binding.
     */
    private val bindingLazy: Lazy<SecRecAppCardBinding> = lazy { BindingFactory(layout, 4).invoke() as SecRecAppCardBinding }
    /**
     * The click collector from the latest onBindExtra; an active one is cancelled before a new one
     * starts, so a recycled holder stops collecting for its old position.
     */
    private var showJob: Job? = null
    fun getBinding(): SecRecAppCardBinding {
        return bindingLazy.value
    }

    override fun onBindExtra(data: AppCardData, position: Int) {
        // Looks the button up again instead of reading the field; if the container holds no button
        // yet, it logs a warning and collects nothing.
        val downloadButton = getBinding().downloadContainer.findViewById<AppInstallButton?>(R.id.downloadBtn)
        if (downloadButton == null) {
            LogUtils.w("SecRecAppCardDefStyleVH", CommonUtils.concatInt("collectBtnClickEvent failed position=", position))
            return
        }
        showJob?.takeIf { it.isActive }?.cancel(null)
        showJob = launch {
            collectClickEvents(downloadButton, this@SecRecAppCardViewHolder, position, data)
        }
    }

    public override fun bindItemView(data: AppCardData, position: Int) {
        val appInfo = data.cardVos
        downloadButton = getBinding().downloadContainer.findViewById<AppInstallButton?>(R.id.downloadBtn)
        // The button is inflated only when the container is empty, so a recycled holder reuses the
        // button added on its first bind.
        if (getBinding().downloadContainer.getChildCount() == 0) {
            val contentButton =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_top_card_app_download_button_blue, getBinding().downloadContainer, false)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            getBinding().downloadContainer.addView(contentButton, params)
            downloadButton = if(contentButton is AppInstallButton) contentButton else null
        }
        downloadButton?.apply {
            this.pkgName = appInfo.pkgName()
            this.moduleName = this@SecRecAppCardViewHolder.moduleName
            // A missing version code becomes 0.
            this.targetVersion = appInfo.verCode ?: 0
            @Suppress("UNCHECKED_CAST")
            this.dldParams = buildAdReportParams(data, position) as Map<String, Any>
            this.directAdApp = appInfo.isDirectAdAppData == true
            this.setInstallProxy(0)
            if (this.directAdApp) {
                // Direct ad apps get jump parameters built from the app card, or null when there
                // is no card. For other apps this field is left as the button already held it.
                this.directAdJumpParams = if (appInfo.appCard != null) {
                    // Tracking info is built only when the card data has a request nonce and is
                    // null otherwise, while reqNonce falls back to "".
                    DirectAdJumpParams(
                        domain = "H02",
                        page = "result_page",
                        pkgName = appInfo.pkgName(),
                        deeplink = appInfo.appCard?.deeplink,
                        landingPageUrl = appInfo.appCard?.landingPageUrl,
                        trackingAppInfo = data.info.secCardData?.reqNonce?.let { nonce ->
                            appInfo.appCard?.toTrackAppInfo(
                                nonce,
                                appInfo.changeIdx,
                                appInfo.sourcePkgName,
                                appInfo.linkType
                            )
                        },
                        reqNonce = data.info.secCardData?.reqNonce ?: "",
                        appLog = AppLog.buildPositionInfo(
                            null,
                            appInfo.index,
                            PageCodes.resolvePageCode(this@SecRecAppCardViewHolder.moduleName, appInfo.isNewResultPg, false),
                            1
                        )
                    )
                } else {
                    null
                }
            }
            // 给下载器一个最大宽度,可以为空
            this.btnMaxWidth = null
            this.percentage.gravity = Gravity.CENTER_VERTICAL
            // The progress bar and the button share the same minimum height dimension.
            this.progressBar.minHeight = this.context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)
            this.minimumHeight = this.context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)
            this.setProgressButtonDrawable(com.hihonor.search.R.drawable.progressbutton_progress_layer_default_blue)
            AppLog.bindTouchTracker(R.id.downloadBtn, this)
        }

        NetworkUtils2.applyIconSize(getBinding().ivAppLogo, "SEC_REC_CARD", false)
        itemView.setOnClickListener(TagClickListener(this, position, data, appInfo, 8))
        AppLog.bindTouchTracker(R.id.appItem, itemView)
        getBinding().rootLayout.overlayEnabled = false
    }

    public override fun bindDetailView(data: AppCardData) {
        // Each missing value becomes "" rather than null, so the text views never receive null.
        val websiteName = data.cardVos.name ?: ""
        val versionOrBrief = data.cardVos.verName?.toString() ?: ""
        // The memo uses the trimmed developer name when it is not blank, then a non-blank brief,
        // then nothing. For example, a developer made only of spaces falls through to the brief.
        val parentVersionOrBrief = if (data.cardVos.developer != null && !data.cardVos.developer.isBlank()) data.cardVos.developer.trim().toString() else if (!data.cardVos.brief.isNullOrBlank()) {
            data.cardVos.brief
        } else {
            ""
        }
        val iconUrl = data.cardVos.iconUrl ?: ""
        // Binds itemView here again instead of using the lazily created binding.
        SecRecAppCardBinding.bind(itemView).run {
            tvName.text = websiteName
            val isDirectAd = data.cardVos.isDirectAdAppData == true
            // Direct ad apps hide both the ad label and the version; other apps show both.
            adLabel.visibility = if (isDirectAd) View.GONE else View.VISIBLE

            // 只在非直接广告应用时显示版本号
            tvVersion.visibility = if (isDirectAd) View.GONE else View.VISIBLE
            if (!isDirectAd) {
                // The version goes into a resource template and the result is trimmed, so a
                // missing version leaves only the template's own text.
                tvVersion.text = String.format(itemView.context.resources.getString(R.string.six_app_version_space), versionOrBrief).trim().toString()
            }

            // The memo row is hidden when neither a developer nor a brief was found.
            tvMemo.visibility=if (parentVersionOrBrief.isEmpty()) View.GONE else View.VISIBLE
            if (parentVersionOrBrief.isNotEmpty()) {
                tvMemo.text = toDisplayText(parentVersionOrBrief)
            }
            val size = NetworkUtils2.getIconSize(itemView, "SEC_REC_CARD", false)

            // The radius comes from the icon corner type, with 8 dp as its base. The same radius
            // shapes both the placeholder and the loaded icon.
            val cornerRadiusPx: Float = DrawableUtils.resolveRadius(
                NetworkUtils2.getIconCornerType("SEC_REC_CARD", true),
                ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 8).toFloat()
            )
            val placeholderDrawable: GradientDrawable = DrawableUtils.createRoundDrawable(
                R.color.magic_color_avatar_icon_bg_default_translucent,
                radii = floatArrayOf(cornerRadiusPx)
            )

            // The same rounded placeholder shows while the icon loads and when loading fails.
            ImageLoader3.loadImage(
                ivAppLogo,
                iconUrl,
                placeholderDrawable = placeholderDrawable,
                errorDrawable = placeholderDrawable,
                overrideSize = size,
                effects = arrayOf(CornerRadiusEffect(cornerRadiusPx)),
                onDownloadSuccess = ImageLoadListener(16, "SecRecAppCardDefStyleVH", iconUrl)
            )
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
