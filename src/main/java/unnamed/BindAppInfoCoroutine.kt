package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.hihonor.search.R
import com.hihonor.search.appinstaller.entity.AppInfo
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch

/** 创建通用下载卡片并绑定应用信息，加入网页详情页容器后按页面高度差设置卡片底部间距 */
fun bindAppInfo(activity: WebDetailActivity, appInfo: AppInfo): Unit? {
    // The card is added to the activity's own binding, but the margin pass below reads the bottom
    // nav manager's current binding.
    val binding = activity.binding
    val appCardView = UniversalDownloadCardView(activity)
    // A missing downloadInfo leaves the module name, cpId and access code as empty strings, never
    // null.
    val moduleName: String = activity.downloadInfo?.moduleName ?: ""
    val cpId: String = activity.downloadInfo?.cpId ?: ""
    val accessCode: String = activity.downloadInfo?.accessCode ?: ""

    LogUtils.i("UniversalDownloadCardView", "bindAppInfo $appInfo")
    appCardView.cpId = cpId
    appCardView.accessCode = accessCode
    val cardBinding = appCardView.binding
    cardBinding.tvAppName.text = appInfo.appName
    val description = appInfo.developer
    // A blank description or version name hides its view instead of showing an empty line.
    if (!description.isBlank()) {
        cardBinding.tvDeveloper.text = description
    } else {
        cardBinding.tvDeveloper.visibility = View.GONE
    }
    val versionName = appInfo.versionName
    if (!versionName.isBlank()) {
        cardBinding.tvVersion.text =
            appCardView.context.getString(R.string.version_name, versionName)
    } else {
        cardBinding.tvVersion.visibility = View.GONE
    }
    val appIconView = cardBinding.ivAppLogo
    // All corners rounded, no background colour (DrawableUtils' short form).
    DrawableUtils.setRoundCorner(
        appIconView,
        appIconView.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip),
    )
    ImageLoader3.loadImage(appIconView, appInfo.iconUrl, null)

    val downloadBtn = cardBinding.btnDownload
    downloadBtn.setModuleName(moduleName)
    downloadBtn.pkgName = appInfo.pkgName
    val installText = downloadBtn.context.getString(R.string.app_install_with_size)
    val mbUnit = downloadBtn.context.getString(R.string.unit_mb)
    val gbUnit = downloadBtn.context.getString(R.string.byte_gb)
    // The size is formatted with the MB and GB unit strings and then inserted into the
    // install-with-size template.
    downloadBtn.setBtnInstallText(
        String.format(installText, FileSizeFormatter.format(appInfo.totalSize, mbUnit, gbUnit)),
    )

    cardBinding.btnClose.setOnClickListener(ViewActionListener(appCardView, 21))
    cardBinding.detailPage.setOnClickListener(
        MultiClickListener(22, appCardView, appInfo, moduleName),
    )
    // Posting to the root layout runs this action after the card's current layout pass: the card,
    // made INVISIBLE so that it keeps its space while laid out, is shown (ViewActionRunnable is the
    // AI head's runnable; its kinds name no card).
    cardBinding.root.post { appCardView.visibility = View.VISIBLE }
    // The coroutine runs in the card's own scope, so its lifetime follows the card rather than the
    // activity.
    appCardView.scope.launch(block = UniversalDownloadCardCoroutine(appCardView, moduleName, null))
    binding.webContainer.addView(appCardView)

    // With no bottom nav manager the card stays attached with no margin, and the function returns
    // null instead of Unit.
    val bottomNavManager = activity.bottomNavManager ?: return null
    val webContainer = bottomNavManager.getNav()?.webContainer
    if (webContainer != null) {
        // Every download card in the current container gets the margin, including cards added
        // earlier.
        for (child in webContainer.children) {
            if (child is UniversalDownloadCardView) {
                val rootHeight = bottomNavManager.getNav()?.rootView?.height ?: 0
                val contentHeight = bottomNavManager.getNav()?.webContainer?.height ?: 0
                // 页面高度超出内容区域的部分作为卡片底部间距
                val bottomMargin = rootHeight - contentHeight
                // Example: a root of 2000 and content of 1800 give a bottom margin of 200. A zero
                // or negative difference leaves the margin unchanged.
                if (bottomMargin > 0) {
                    (child.layoutParams as FrameLayout.LayoutParams).bottomMargin = bottomMargin
                }
            }
        }
    }
    return Unit
}

/**
 * The form WebDetailInstallCheckJob runs on the main dispatcher once the app is known not to be
 * installed: binds the download card through bindAppInfo.
 */
class BindAppInfoCoroutine(
    private val activity: WebDetailActivity,
    private val appInfo: AppInfo,
) {
    fun run(): Unit? = bindAppInfo(activity, appInfo)
}
