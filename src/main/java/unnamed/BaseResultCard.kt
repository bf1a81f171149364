package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.TagsView

/**
 * View holder of a result-page feed card (FeedCardClickHandler over the card bindings that
 * MultiColumnStrategy inflates). It keeps the bound feed item, the card view and the column width
 * that the strategy sets, and binds the parts every card layout shares: title and source line,
 * cover, cover background, ad app line and price. Used by its callers (MultiColumnStrategy,
 * FeedCardClickHandler, FeedClickListener).
 */
abstract class BaseResultCard(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    @JvmField
    val context: Context = binding.root.context

    /** The bound feed item (FeedCardClickHandler reads it as the result feed). */
    @JvmField
    var data: Any? = null

    /** The card's clickable, styled view (set by the strategy for each layout). */
    var cardView: View? = null

    /** Width of one column's cover in pixels. */
    var coverWidth: Int = 0

    /** Background shown behind a cover until it loads. */
    var placeholder: Drawable? = ColorDrawable(0xFFE6E6E6.toInt())

    internal var feedData: IFeedsData?
        get() = data as? IFeedsData
        set(value) {
            data = value
        }

    open fun logTag(): String = "ResultCard"

    fun getLogTag(): String = logTag()

    fun itemContext(): Context = itemView.context

    /** A tap on the card (isCp: on the source line); subclasses open the card's links. */
    open fun onItemClick(view: View, isCp: Boolean) {
    }

    open fun getTitle(): String = feedData?.title() ?: ""

    /** An ad card may be opened from its whole area only once the ad is permitted (has its info). */
    fun isPermitted(): Boolean = !feedData?.title().isNullOrEmpty()

    /** Stops what the card plays (a result card shows no player of its own: logs the reason). */
    open fun stop(reason: String) {
        LogUtils.i(logTag(), "stop: $reason")
    }

    /**
     * Title and source line: the title text, the source name and icon; the play mark shows on video
     * cards, the label on cards that carry one, the ad info on ad cards; the cover, when given, gets its
     * height and the feed's cover.
     */
    fun bindTitle(
        sourceIconView: ImageView? = null,
        titleView: TextView? = null,
        brandLayout: View? = null,
        sourceView: TextView? = null,
        labelLayout: View? = null,
        titleContainer: View? = null,
        coverView: ImageView? = null,
        labelView: View? = null,
        playView: View? = null,
        adInfoView: View? = null,
        spacing: Int = 0
    ) {
        val feed = feedData
        val title = feed?.title()
        titleView?.text = title ?: ""
        titleView?.isVisible = !title.isNullOrEmpty()
        titleContainer?.isVisible = !title.isNullOrEmpty()
        val source = feed?.cpName()
        sourceView?.text = source ?: ""
        sourceView?.isVisible = !source.isNullOrEmpty()
        brandLayout?.isVisible = !source.isNullOrEmpty() || !feed?.iconUrl().isNullOrEmpty()
        labelLayout?.isVisible = !source.isNullOrEmpty() || !feed?.labelData().isNullOrEmpty()
        if (sourceIconView != null) {
            val icon = feed?.iconUrl()
            sourceIconView.isVisible = !icon.isNullOrEmpty()
            if (!icon.isNullOrEmpty()) {
                ImageLoader3.loadImage(sourceIconView, icon, false)
            }
        }
        val labels = feed?.labelData().orEmpty()
        labelView?.isVisible = labels.isNotEmpty()
        (labelView as? TagsView)?.setData(labels)
        // Feed card types 2 and 5 are the video and the e-commerce video card.
        playView?.isVisible = feed?.feedCardType() == 2 || feed?.feedCardType() == 5
        adInfoView?.isVisible = feed?.adsCard != null
        if (spacing > 0 && titleView != null) {
            titleView.setLineSpacing(spacing.toFloat(), 1.0f)
        }
        if (coverView != null) {
            // The cover is the column's width wide and as high as the feed's "width:height" image spec makes it
            // (2:3 when it has none or a malformed one), as the strategy sizes a pure image card.
            val coverHeight = try {
                val splitList = (feed?.imgSpecs() ?: "2:3").split(":")
                splitList[1].toFloat() / splitList[0].toFloat() * coverWidth.toFloat()
            } catch (e: Throwable) {
                1.5f * coverWidth
            }.toInt()
            ViewSizeUtils.setHeight(coverHeight, coverView)
            if (coverView.drawable == null) {
                coverView.background = placeholder
            }
            coverView.loadImage(feed?.coverUrl(), highQuality = true, bitmapConfig = Bitmap.Config.ARGB_8888)
        }
    }

    /** The ad app line of an ad card: brand, app name, version and developer of the ad's app. */
    fun bindAdInfo(
        adAppLayout: View? = null,
        brandLayout: View? = null,
        adIconView: ImageView? = null,
        adTagView: View? = null,
        adBrandView: TextView? = null,
        adAppNameView: TextView? = null,
        adVersionView: TextView? = null,
        adDeveloperView: TextView? = null,
        sourceView: TextView? = null,
        adInfoView: View? = null
    ) {
        val feed = feedData
        val ads = feed?.adsCard
        val isAd = ads != null
        adAppLayout?.isVisible = isAd
        adTagView?.isVisible = isAd
        adInfoView?.isVisible = isAd
        val brand = ads?.cpBrand?.cpName ?: feed?.cpName()
        adBrandView?.text = brand ?: ""
        adAppNameView?.text = ads?.title ?: ""
        adVersionView?.isVisible = isAd && !adVersionView?.text.isNullOrEmpty()
        adDeveloperView?.isVisible = isAd && !adDeveloperView?.text.isNullOrEmpty()
        sourceView?.text = brand ?: ""
        brandLayout?.isVisible = !brand.isNullOrEmpty()
        if (adIconView != null) {
            val icon = feed?.iconUrl()
            adIconView.isVisible = !icon.isNullOrEmpty()
            if (!icon.isNullOrEmpty()) {
                ImageLoader3.loadImage(adIconView, icon, false)
            }
        }
    }

    /** The ad views of a many-cover card: the same ad app line as [bindAdInfo], all views given. */
    fun bindAdViews(
        adAppLayout: View?,
        brandLayout: View?,
        adIconView: ImageView?,
        adTagView: View?,
        adBrandView: TextView?,
        adAppNameView: TextView?,
        adVersionView: TextView?,
        adDeveloperView: TextView?,
        sourceView: TextView?,
        adInfoView: View?
    ) {
        bindAdInfo(adAppLayout, brandLayout, adIconView, adTagView, adBrandView, adAppNameView, adVersionView,
            adDeveloperView, sourceView, adInfoView)
    }

    /** Loads the feed's cover into [coverView]; [maskView] shows over it; [callback] hears the loaded cover's URL. */
    fun bindCover(maskView: View?, coverView: ImageView, callback: Function1<Any?, Any?>?) {
        val url = feedData?.coverUrl()
        coverView.background = placeholder
        maskView?.isVisible = !url.isNullOrEmpty()
        ImageLoader3.loadImage(coverView, url, true) { success ->
            if (success) {
                callback?.invoke(url ?: "")
            }
        }
    }

    /** A blurred-style background behind a cover narrower than its card: the same image, cropped. */
    fun bindCoverBackground(
        backgroundView: ImageView,
        coverView: ImageView,
        maskView: View? = null,
        isTopicStyle: Boolean = false
    ) {
        val url = feedData?.coverUrl()
        backgroundView.isVisible = !url.isNullOrEmpty() && !isTopicStyle
        maskView?.isVisible = backgroundView.isVisible
        if (backgroundView.isVisible) {
            ImageLoader3.loadImage(backgroundView, url, true)
        }
        coverView.background = placeholder
    }

    /** Price and struck-through old price of an e-commerce card; each hides when it has no value. */
    fun setPrice(priceView: TextView, delPriceView: TextView, delLine: View) {
        val price = feedData?.adsCard?.price
        priceView.text = price?.price ?: ""
        priceView.isVisible = !price?.price.isNullOrEmpty()
        delPriceView.text = price?.delPrice ?: ""
        delPriceView.isVisible = !price?.delPrice.isNullOrEmpty()
        delPriceView.paintFlags = delPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        delLine.isVisible = delPriceView.isVisible
    }
}
