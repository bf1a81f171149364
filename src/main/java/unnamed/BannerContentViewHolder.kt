/*
 * Shows one banner content card. onBindExtra fills the layout from a BannerInfo's contentCard: the
 * button, title, description, background picture and app icon. It then sets click listeners and
 * reports exposure. handleClick opens the card's links and reports the click. Each image is taken
 * from a preloaded drawable when one exists and is loaded through RoundedImageBinder otherwise.
 * The layout is inflated in the constructor through BannerItemViewCreator with the banner type,
 * and that binding is then reused on every bind.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.BannerContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.textWithDescription

class BannerContentViewHolder(
    parent: ViewGroup,
    private val context: MultiWindowActivity,
    private val bannerType: Int,
    private val sourceType: Int
) : ResultCardBase2<BannerContentItemBinding>(
    sourceType,
    BannerContentItemBinding.bind(
        BannerItemViewCreator(
            R.layout.banner_content_item_view,
            bannerType,
            3
        ).inflate(context, parent, false)
    )
) {

    /**
     * The item must be a BannerInfo, since the cast throws for any other FeedItem type.
     */
    override fun onBindExtra(item: FeedItem) {
        val bannerInfo = item as BannerInfo
        LogUtils.i(
            "ABannerConVH",
            "initView"
        )
        applyCardStyle(bannerType)
        // && binds tighter than ||, so type 4002 always gets the 12dip bottom margin, while 4001
        // gets it only when the adapter holds exactly one item.
        if (bannerType == 4002 || bannerType == 4001 && bindingAdapter != null && bindingAdapter?.itemCount == 1) {
            val registerBt = binding.clContent
            val layoutParams = registerBt.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin =
                context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            registerBt.layoutParams = layoutParams
        }
        // Without a contentCard the bind stops here, after the style and margin are applied, so no
        // listeners are set and no exposure is reported.
        val card: BannerContentCard = bannerInfo.contentCard ?: return
        val shortcutBt = binding.btnOpen
        val button = card.button
        // The button shows only when three things hold: a button exists, at least one of its links
        // is non-blank, and its description is non-blank.
        shortcutBt.visibility =
            if (button != null && button.buttonLink?.any { !it.link.isNullOrBlank() } == true) {
                val btnInfo = button.buttonDesc
                if (btnInfo == null || btnInfo.isBlank()) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        shortcutBt.text = card.button?.buttonDesc ?: ""

        val picTitle = binding.tvPicTitle
        // INVISIBLE rather than GONE keeps the title's space in the layout when it is empty, so
        // the other views do not shift.
        picTitle.visibility =
            if (card.picTitle.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        picTitle.text = card.picTitle

        val picDes = binding.tvPicDesc
        picDes.visibility = if (card.picDesc.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        picDes.text = card.picDesc
        picTitle.textWithDescription(card.picTitle)
        picDes.textWithDescription(card.picDesc)

        val picUrl = card.picUrl
        val bgImg = binding.ivBackgroundPic

        // A drawable preloaded under the picture URL is shown at once; otherwise the URL is loaded
        // with the holder's backgroundDrawable as placeholder and its cornerRadius.
        val preloadPicUrl = card.getPreLoad(picUrl ?: "", -1L) as Drawable?
        if (preloadPicUrl != null) {
            bgImg.setImageDrawable(preloadPicUrl)
            LogUtils.i(
                "ABannerConVH",
                "preload"
            )
        } else {
            RoundedImageBinder.applyRoundedStyle(
                bgImg,
                card.picUrl.orEmpty(),
                backgroundDrawable,
                cornerRadius,
                "ABannerConVH",
                ""
            )
        }
        val iconUrl = card.appIconUrl
        val imgIcon = binding.ivAppIcon
        // A null or blank icon URL removes the icon from the layout entirely.
        if (iconUrl.isNullOrBlank()) {
            imgIcon.visibility = View.GONE
        } else {
            imgIcon.visibility = View.VISIBLE
            // The placeholder is a rounded drawable in the default button colour, built on every
            // bind that shows an icon.
            val defaultBitmap = DrawableUtils.createRoundDrawable(
                color = R.color.magic_button_default,
                radii = floatArrayOf(context.resources.getDimension(R.dimen.ui_4_dip))
            )
            val defaultDrawable = DrawableUtils.getCornerRadius(
                7,
                radius = context.resources.getDimension(R.dimen.ui_4_dip) // 圆角半径
            )
            // The icon follows the same rule as the background, with the preload looked up through
            // the card's iconPreLoad instead.
            val iconPreloadPicUrl = card.iconPreLoad.getPreLoad(iconUrl, -1L) as Drawable?
            if (iconPreloadPicUrl != null) {
                imgIcon.setImageDrawable(iconPreloadPicUrl)
            } else {
                RoundedImageBinder.applyRoundedStyle(
                    imgIcon, iconUrl, defaultBitmap, defaultDrawable,
                    "img_icon_ ${card.picTitle},", ""
                )
            }
        }

        // The last argument tells the two listeners apart: 1 for the button and 0 for the whole
        // card root.
        shortcutBt.setOnClickListener(
            BannerClickListener(
                this,
                bannerInfo,
                card,
                1
            )
        )

        binding.root.setOnClickListener(
            BannerClickListener(
                this,
                bannerInfo,
                card,
                0
            )
        )

        // The home page's pull-down state machine is told that the banner is drawn.
        (context as? HomeActivity)?.pullDownAnimator?.notifyBannerDrawn()
        // Exposure is reported on each bind with the current columnIndex and pageConfig.
        BannerTracker.exposeConstraintLayout(
            binding.rootView,
            bannerInfo,
            columnIndex,
            pageConfig
        )
    }

    fun handleClick(bannerInfo: BannerInfo, linkList: List<LinkInfo>?, clickType: String) {
        LogUtils.i(
            "ABannerConVH",
            "clickType_: $clickType" + "  position_:" + columnIndex + "   linkList_:" + linkList
        )
        // Only links of type 1 or 2 are kept, in their original order; a null list becomes empty.
        // For example, types [3, 2, 1] become [2, 1].
        val linkList = linkList?.filter {
            linkInfo -> listOf(2, 1).contains(linkInfo.linkType)
        } ?: emptyList()
        // The link type of the opened link (the first that starts) is reported as the jump type,
        // -1 when none opened.
        val opened = CoroutineDispatchUtils.openLinks(
            context,
            linkList,
            jumpInfo = LinkJumpInfo(tpId = trackCode, tpName = pageName)
        )
        // With the filtered list [2, 1] and a successful open, the reported jump type is 2; the
        // same list with a failed open reports -1.
        BannerTracker.trackBannerClick(
            if (opened) linkList.firstOrNull()?.linkType ?: -1 else -1,
            bannerInfo,
            columnIndex,
            clickType,
            pageConfig
        )
    }
}
