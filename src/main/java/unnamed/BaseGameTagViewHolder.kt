/*
 * Binds one game result row into an ItemGameTagBinding, and gives subclasses an activity-scoped
 * AppRecoViewModel for card reports, a main-dispatcher coroutine scope and no-op hooks for item,
 * button and position events. bindItem fills the row from top to bottom: the title with an
 * optional keyword highlight, the rounded icon, the second line, then either the third-line block
 * (sale tag and/or text) or the intro block with the version, and last the divider. Which lower
 * block shows depends first on whether gameInfo has a gameItemDisplay and then on whether any
 * third-line content exists, so after a bind exactly one of the two blocks is visible.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.getSaleInfo
import com.hihonor.search.feature.mainpage.data.remote.model.getSecondLineText
import com.hihonor.search.feature.mainpage.data.remote.model.getThirdLineText
import com.hihonor.search.feature.mainpage.data.remote.model.hasSaleInfo
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.textWithDescription
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

abstract class BaseGameTagViewHolder(
    binding: ViewBinding?,
    @JvmField protected val sizeConfig: PresenterParent,
    activity: Activity
) : HotWordViewHolder(binding), CoroutineScope{
    @JvmField protected val itemCache: HashMap<Any?, Any?> = hashMapOf<Any?, Any?>()
    /**
     * Scoped to the activity's ViewModelStore, so every holder bound in the same activity shares
     * one AppRecoViewModel; the cast throws if the activity is not a ViewModelStoreOwner.
     */
    protected val viewModel: AppRecoViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(AppRecoViewModel::class.java)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope;
     * children run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + CoroutineErrorHandler(2) + MainDispatcherHolder.dispatcher

    /**
     * Hook for subclasses; the base does nothing.
     */
    open fun onItemBound(position: Int, itemInfo: ItemInfo) = Unit

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    fun bindItem(itemInfo: ItemInfo, position: Int, binding: ItemGameTagBinding) {
        sizeConfig.updateRootContainer(binding.rootContainer)

        // 设置标题
        val name = itemInfo.name
        // With no name the title view is not touched at all, neither text nor description.
        if (name != null) {
            binding.tvAppName.contentDescription = name
            val searchWord = itemInfo.gameInfo?.searchWord
            if (searchWord != null) {
                // The keyword highlight is applied only when both name and searchWord are present;
                // with no searchWord the plain name is shown.
                binding.tvAppName.setKeyword(
                    searchWord,
                    name
                )
            } else {
                binding.tvAppName.text = name
            }
        }

        // 设置应用图标
        val iconUrl = itemInfo.gameInfo?.logoUrl

        binding.appIcon?.let { applyDisplayRound(it, "16", false) }
        DrawableUtils.applyRoundCorner(
            binding.appIcon,
            ResourceUtils.getDimension(com.hihonor.search.R.dimen.ui_8_dip),
            cornerType = NetworkUtils2.resolveIconStyle("16", false)
        )
        // The same translucent colour serves as both the loading placeholder and the error image,
        // so a null or failed logoUrl shows a plain tile.
        binding.appIcon?.loadImage(
            iconUrl,
            placeholder = com.hihonor.search.R.color.magic_color_avatar_icon_bg_default_translucent,
            errorHolder = com.hihonor.search.R.color.magic_color_avatar_icon_bg_default_translucent,
        )

        // 设置应用信息
        val gameItemDisplay = itemInfo.gameInfo?.gameItemDisplay
        // gameItemDisplay decides the layout: with it, the second and third lines come from the
        // item's display helpers; without it, the row always shows the developer and the version
        // intro.
        if (gameItemDisplay != null) {
            val telemetry2 = LogUtils
            // 找到第二行是否有显示内容
            val secondLineStr = itemInfo.getSecondLineText(binding.tvAppDesc.paint)
            if (secondLineStr.isNotBlank()) {
                binding.tvAppDesc.text = secondLineStr
                binding.tvAppDesc.contentDescription = itemInfo.getSecondLineText()
            } else {
                // Developer fallback, e.g. an "en" locale with developerEn "" makes takeUnless
                // yield null, so brief is used; other locales read developer the same way.
                val developer = if(LocaleUtils.getDefaultLocale().language == "en") {
                    itemInfo.gameInfo?.developerEn.takeUnless { it.isNullOrEmpty() } ?: itemInfo.brief
                } else {
                    itemInfo.gameInfo?.developer.takeUnless { it.isNullOrEmpty() } ?: itemInfo.brief
                }
                if (developer.isNullOrEmpty()) {
                    binding.tvAppDesc.visibility = View.GONE
                } else {
                    // Trimmed so surrounding whitespace does not shift the text; a null or empty
                    // developer hides the view instead.
                    binding.tvAppDesc.textWithDescription(developer.trim())
                    binding.tvAppDesc.visibility = View.VISIBLE
                }
            }

            // 找到第三行是否有显示内容
            val sales = itemInfo.getSaleInfo()
            val tvThirdLineText = itemInfo.getThirdLineText(binding.tvThirdLine.paint)
            var needShowThirdContent = itemInfo.hasSaleInfo()

            var existingContent = false
            // The sale tag needs all three: hasSaleInfo, a non-null sale, and a saleDesc that is
            // not blank.
            if (needShowThirdContent && sales != null && !sales.saleDesc.isNullOrBlank()) {
                binding.saleItemView.visibility = View.VISIBLE
                binding.saleItemView.setSaleInfoStyle(sales)
                existingContent = true
            } else {
                binding.saleItemView.visibility = View.GONE
            }
            if (tvThirdLineText.isNotBlank()) {
                binding.tvThirdLine.text = tvThirdLineText
                binding.tvThirdLine.contentDescription = itemInfo.getThirdLineText()
                existingContent = true
            } else {
                // Clears both text and description so an earlier bind's third line does not
                // remain.
                binding.tvThirdLine.textWithDescription("")
            }

            // The cast requires tvThirdLine to sit in a LinearLayout; any other parent throws
            // here.
            val params = binding.tvThirdLine.layoutParams as LinearLayout.LayoutParams
            // A 4 dp start margin separates the text from the sale tag only when both are shown;
            // e.g. non-blank text with the tag visible gets 4 dp converted to pixels, while text
            // alone or blank text gets 0.
            val marginStart = if (tvThirdLineText.isBlank()) {
                0
            } else {
                if (binding.saleItemView.visibility == View.VISIBLE) {
                    ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 4f)
                } else {
                    0
                }
            }
            params.marginStart = marginStart
            binding.tvThirdLine.layoutParams = params

            // From here the flag means whether anything was actually placed on the third line, not
            // merely whether sale info exists.
            needShowThirdContent = existingContent

            if (needShowThirdContent) {
                binding.layoutIntro.visibility = View.GONE
                binding.layoutThirdLine.visibility = View.VISIBLE
            } else {
                binding.layoutThirdLine.visibility = View.GONE
                binding.layoutIntro.visibility = View.VISIBLE
                // The version goes into the six_app_version resource format; a missing versionName
                // becomes an empty string.
                val strVersion = String.format(
                    binding.tvAppVersionName.resources.getString(
                        com.hihonor.search.R.string.six_app_version
                    ),
                    itemInfo.gameInfo?.versionName ?: ""
                )
                binding.tvAppVersionName.textWithDescription(strVersion)
            }
        } else {
            val strVersion = String.format(
                binding.tvAppVersionName.resources.getString(com.hihonor.search.R.string.six_app_version),
                itemInfo.gameInfo?.versionName ?: ""
            )
            binding.tvAppVersionName.textWithDescription(strVersion)

            val developer = if(LocaleUtils.getDefaultLocale().language == "en") {
                itemInfo.gameInfo?.developerEn.takeUnless { it.isNullOrEmpty() } ?: itemInfo.brief
            } else {
                itemInfo.gameInfo?.developer.takeUnless { it.isNullOrEmpty() } ?: itemInfo.brief
            }
            if (developer.isNullOrEmpty()) {
                binding.tvAppDesc.visibility = View.GONE
            } else {
                binding.tvAppDesc.textWithDescription(developer.trim())
                binding.tvAppDesc.visibility = View.VISIBLE
            }
            binding.layoutIntro.visibility = View.VISIBLE
            binding.layoutThirdLine.visibility = View.GONE
        }

        // 设置分割线
        if (itemInfo.dividerVisible) {
            // sizeConfig decides the divider's visibility from the position; otherwise INVISIBLE
            // keeps the divider's space in the layout.
            sizeConfig.updateVisibility(position, binding)
        } else {
            binding.divider.visibility = View.INVISIBLE
        }
    }

    /**
     * Hook for binding the install button; dataChanged is passed through for subclasses, and the
     * base ignores every argument.
     */
    open fun onButtonBound(
        position: Int,
        itemInfo: ItemInfo,
        view: View,
        btn: AppInstallButton,
        dataChanged: Boolean
    ) = Unit

    /**
     * Subclasses that override this should call super, or this holder's coroutine context will not
     * be handed to AiLog.cancel.
     */
    open fun cancelJobs() {
        AiLog.cancel(coroutineContext)
    }

    protected fun reportAppRecoCard(
        itemInfo: ItemInfo,
        position: Int,
        pageSource: String,
    ) {
        // A missing name or package name is sent as an empty string; moduleCode is always
        // "gameTab".
        viewModel.sendMsg(
            AppRecoMsg.ShowAppRecoCard(
                position = position,
                appName = itemInfo.name ?: "",
                pkgName = itemInfo.gameInfo?.packageName ?: "",
                clickType = pageSource,
                moduleCode = "gameTab",
                supportAutoDownLoad = itemInfo.supportAutoDownLoad
            )
        )
    }

    open fun onPositionChanged(position: Int) = Unit
}
