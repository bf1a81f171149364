/*
 * Binds a game card in a recycler list. bindItemView sets up the install button, the icon size and
 * the click that opens the game and reports the click. bindDetailView fills in the name,
 * description, version and rounded icon and sets the spacing. Both methods use a view binding that
 * is created lazily from the layout on first use. The click report uses the holder's live adapter
 * position when it has one.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.widget.exposure.textWithDescription

class GameCardViewHolder(
    layout: ExtendPressExposureConstraintLayout,
    exposureDataMap: HashMap<Int, ExposureDatas>,
    exposureHelper: RecyclerViewExposureHelper?,
    moduleName: String
) : AppCardBinder(layout, exposureDataMap, exposureHelper, moduleName) {
    /**
     * Created on first access and reused each time this holder is bound again.
     */
    val binding by lazy { AppTagItemBinding.bind(layout) }

    override fun bindItemView(appCardData: AppCardData, position: Int) {
        binding.downloadButton.apply {
            setupInstallButton(this, appCardData, position)
        }
        NetworkUtils2.applyIconSize(binding.appIcon, "SEC_REC_CARD", false)
        // The position is read at click time because the item may have moved since binding; the
        // game is launched before the callback, which is skipped when null.
        itemView.setOnClickListener {
            appCardData.cardVos.startGameActivity(context = context)
            appCardData.cardVos.clickExposureCallback?.invoke(
                getCurrentPosition(position), appCardData)
        }
        binding.layoutRoot.overlayEnabled = false
    }

    override fun bindDetailView(appCardData: AppCardData) {
        val appData: CardVos = appCardData.cardVos
        appData.name?.let { binding.appName.textWithDescription(it) }
        // Developer wins over the description: with developer "X" and appDesc "Y" the view shows
        // "X"; when both are blank the view is hidden and its text set to empty.
        binding.appDesc.visibility =
            if (appData.gameCard?.developer.isNullOrBlank()
                && appData.gameCard?.appDesc.isNullOrBlank()
            ) View.GONE else View.VISIBLE
        binding.appDesc.textWithDescription(
            if (!appData.gameCard?.developer.isNullOrBlank()) {
                appData.gameCard?.developer
            } else if (!appData.gameCard?.appDesc.isNullOrBlank()) {
                appData.gameCard?.appDesc
            } else {
                ""
            }
        )
        // The version name fills the placeholder in the six_app_version string resource; a missing
        // version leaves it empty.
        val appVersion = String.format(
            binding.appVersionName.resources.getString(R.string.six_app_version),
            appData.gameCard?.versionName ?: ""
        )
        binding.appVersionName.textWithDescription(appVersion)
        val iconSize = NetworkUtils2.getIconSize(itemView, "SEC_REC_CARD", false)
        // The radius comes from the icon size and 8 dp, and the same value rounds the placeholder,
        // the error image and the loaded icon, so all three match.
        val cornerRadius = DrawableUtils.getCornerRadius(
            iconSize,
            ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 8).toFloat())
        val placeHolderStyle: GradientDrawable = DrawableUtils.createRoundRectDrawable(
            R.color.magic_color_avatar_icon_bg_default_translucent,
            radii = floatArrayOf(cornerRadius))
        ImageLoader3.loadImage(
            binding.appIcon,
            appData.iconUrl,
            sizeMode = 2,
            placeholderDrawable = placeHolderStyle,
            errorDrawable = placeHolderStyle,
            effects = arrayOf(CornerRadiusEffect(cornerRadius)),
            overrideSize = iconSize
        )
        // The 12 dip side padding, 8 dip text margin and hidden divider are set on every bind,
        // which overwrites any layout state a previous item left on a reused holder.
        val paddingHorizontal12 = context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
        val paddingHorizontal8 = context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)
        binding.layoutContainer.setPadding(paddingHorizontal12, 0,
            paddingHorizontal12, 0)
        val layoutParams = binding.appTextLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = paddingHorizontal8
        binding.appTextLayout.layoutParams = layoutParams
        binding.divider.visibility = View.GONE
    }

    /** The holder's position in its adapter now, or the bound one while it has none. */
    private fun getCurrentPosition(position: Int): Int =
        bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
