/*
 * Binds one home feed card to whichever view binding the holder was built with, and runs muted
 * inline video for the two video bindings. onBindExtra casts the item to HomeFeed, picks the card
 * view and child views for that binding, and sizes covers from the feed's width:height spec
 * through calcCoverHeight or calcPureImageHeight. It then applies BlurUtil2's card background and
 * passes the item to the base bindFeed. playVideo attaches a cached player to the PlayerView
 * reached through AutoPlayController, hideCover animates the cover away, and releaseVideo shows
 * the cover again, saves the position and releases the player. playbackPosition carries state
 * between these calls: onVideoPaused and releaseVideo store it, and playVideo with isRecovery
 * seeks back to it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.math.RoundingMode
import java.text.DecimalFormat

class HomeFeedItemHolder2(
    binding: ViewBinding,
    tracker: FeedAdapterCallback,
) : BaseFeedItemHolder(binding, tracker) {

    /**
     * Created on the first playVideo that finds a LifecycleOwner activity and reused by later
     * calls; releaseVideo clears its listeners and sets it back to null.
     */
    private var lifecycleHelper: VideoProgressController? = null
    /**
     * Read from a Lazy, so every holder gets the single instance that lazy holds; a player already
     * attached to it makes playVideo return early.
     */
    @JvmField
    val playerView: PlayerView = AutoPlayController.quaternaryViewLazy.value
    /**
     * Milliseconds into the video. onVideoPaused and releaseVideo write it, and playVideo reads it
     * only when isRecovery is true; a fresh start resets it to 0.
     */
    var playbackPosition: Long = 0L
    /**
     * One Animation instance per holder, loaded with the application context; hideCover replaces
     * its listener on each call.
     */
    private val coverGoneAnimation =
        AnimationUtils.loadAnimation(AppContextHolder2.getAppContext(), R.anim.animation_cover_gone)
    /**
     * Gap kept between the price and the struck price in bindPrice: the uikit middle horizontal
     * spacing times 2.5, truncated to whole pixels.
     */
    private val horizontalGap =
        (context.resources.getDimension(com.hihonor.uikit.hwcommon.R.dimen.magic_dimens_element_horizontal_middle) * 2.5).toInt()

    /**
     * Any binding not listed, including PureImageFeedBinding, falls through to the pure image
     * layout.
     */
    override fun getLayoutRes(): Int =
        when (binding) {
            is ItemResultFeedTextBinding -> R.layout.item_result_feed_text
            is ItemResultFeedEcImageBinding -> R.layout.item_result_feed_ec_img
            is ItemResultFeedVideoContentBinding -> R.layout.item_result_feed_video_content
            is ImageCardBinding -> R.layout.item_result_feed_img
            is AdCardBinding2 -> R.layout.item_result_feed_ad
            is ItemResultFeedVideoEcBinding -> R.layout.item_result_feed_video_ec
            else -> R.layout.item_result_feed_pure_img
        }

    /**
     * Pure image cards use the unclamped height; every other card uses the height clamped between
     * 9:16 and 16:9 of the card width.
     */
    override fun getCoverHeight(): Int =
        if (binding is PureImageFeedBinding) {
            calcPureImageHeight(feed?.imgSpecs())
        } else {
            calcCoverHeight(feed?.imgSpecs())
        }

    /**
     * Height = second / first × cardWidth, kept within cardWidth × 9/16 and cardWidth × 16/9. With
     * cardWidth 300: a null spec becomes "1:1", giving 300; "3:4" gives 400; "1:3" gives 900,
     * clamped to 533; "0:1" divides to Infinity without throwing, also clamped to 533. A spec with
     * no colon or a non-number throws, so the height falls back to cardWidth before clamping.
     */
    private fun calcCoverHeight(imgSpecs: String?): Int {
        val maxHeight = cardWidth * (16 / 9f)
        val minHeight = cardWidth * (9 / 16f)
        var coverImageHeight = 0f
        try {
            val list = (imgSpecs ?: "1:1").split(":")
            coverImageHeight = list[1].toFloat() / list[0].toFloat() * cardWidth
        } catch (e: Throwable) {
            coverImageHeight = cardWidth.toFloat()
            LogUtils.i(TAG, "coverImageHeight imgSpecs error")
        } finally {
            // Returning from finally makes the clamped value the result on both the normal path
            // and the caught path.
            return coverImageHeight.coerceAtLeast(minHeight).coerceAtMost(maxHeight).toInt()
        }
    }

    /**
     * Same ratio rule without clamping. A null spec means "2:3", and a failed parse also gives 1.5
     * × cardWidth, so a 300 wide card gets 450 either way; "3:4" gives 400.
     */
    private fun calcPureImageHeight(imgSpecs: String?): Int {
        var coverPureImageHeight = 0f
        try {
            val list = (imgSpecs ?: "2:3").split(":")
            coverPureImageHeight = list[1].toFloat() / list[0].toFloat() * cardWidth
        } catch (e: Throwable) {
            coverPureImageHeight = 1.5f * cardWidth
            LogUtils.i(TAG, "coverPureImageHeight imgSpecs error")
        } finally {
            return coverPureImageHeight.toInt()
        }
    }

    override fun onBindExtra(item: FeedItem) {
        // Any other FeedItem throws ClassCastException here; after the cast, item is treated as
        // HomeFeed for the rest of the method.
        item as HomeFeed
        feed = item
        when (val currentBinding = binding) {
            is ItemResultFeedTextBinding -> {
                cardView = currentBinding.cardView
                val coverType = item.coverType()
                // tvContent is written only for coverType 3 and left untouched for any other
                // value.
                if (coverType == 3) {
                    val coverText = feed?.coverText()
                    currentBinding.tvContent.text = coverText
                }
                bindCommonViews(
                    iconView = currentBinding.ivIcon,
                    titleTv = currentBinding.tvTitle,
                    cpLayout = currentBinding.vBrand,
                    cpNameTv = currentBinding.tvBrand,
                    feedbackLayout = currentBinding.vBrand,
                    vLayout = currentBinding.v,
                )
                // The divider shows only when the title has at least one character; a null feed or
                // null title hides it.
                currentBinding.lineView.setVisible((feed?.title()?.length ?: 0) > 0)
                // Shown only when isFormal is exactly 0; null or any other value hides it.
                currentBinding.waterMark.setVisible(feed?.isFormal == 0)
            }

            is ItemResultFeedEcImageBinding -> {
                cardView = currentBinding.cardContainer
                bindCommonViews(
                    iconView = currentBinding.ivIcon,
                    titleTv = currentBinding.tvTitle,
                    cpLayout = currentBinding.vBrand,
                    cpNameTv = currentBinding.tvBrand,
                    feedbackLayout = currentBinding.vBrand,
                    vLayout = currentBinding.vContainer,
                    coverImg = currentBinding.ivCover,
                    tagsView = currentBinding.tagsView,
                )
                bindPrice(
                    currentBinding.tvPrice,
                    currentBinding.tvDelPrice,
                    currentBinding.delLine,
                )
            }

            is ItemResultFeedVideoContentBinding -> {
                cardView = currentBinding.cardView
                bindCommonViews(
                    iconView = currentBinding.ivIcon,
                    titleTv = currentBinding.tvTitle,
                    cpLayout = currentBinding.publisherContainer,
                    cpNameTv = currentBinding.tvTime,
                    feedbackLayout = currentBinding.publisherContainer,
                    vLayout = currentBinding.tvDesc,
                    coverImg = currentBinding.ivCover,
                    videoLayout = currentBinding.flContainer,
                )
            }

            is ImageCardBinding -> {
                cardView = currentBinding.cardView
                bindCommonViews(
                    iconView = currentBinding.ivIcon,
                    titleTv = currentBinding.tvTitle,
                    cpLayout = currentBinding.vBrand,
                    cpNameTv = currentBinding.tvBrand,
                    feedbackLayout = currentBinding.vBrand,
                    vLayout = currentBinding.contentLayout,
                    coverImg = currentBinding.ivCover,
                )
            }

            is AdCardBinding2 -> {
                cardView = currentBinding.cardView
                bindCommonViews(
                    iconView = currentBinding.ivIcon,
                    titleTv = currentBinding.tvTitle,
                    cpLayout = currentBinding.vBrand,
                    cpNameTv = currentBinding.tvTime,
                    feedbackLayout = currentBinding.vBrand,
                    coverImg = currentBinding.ivCover,
                )
                //推广默认标题去掉
                currentBinding.tvTitle.setVisible(feed?.promotionPurpose != 0)
                bindAdViews(
                    adView = currentBinding.rlAdApp,
                    itemView = currentBinding.vBrand,
                    downloadBtn = currentBinding.btnAction,
                    logo = currentBinding.tvAdTag,
                    img = currentBinding.tvAppInfo,
                    versionTv = currentBinding.adVersion,
                    developerTv = currentBinding.adDeveloper,
                    titleTv = currentBinding.tvAppName,
                )
            }

            is ItemResultFeedVideoEcBinding -> {
                cardView = currentBinding.cardView
                bindCommonViews(
                    iconView = currentBinding.ivIcon,
                    titleTv = currentBinding.tvTitle,
                    cpLayout = currentBinding.publisherContainer,
                    cpNameTv = currentBinding.tvTime,
                    feedbackLayout = currentBinding.publisherContainer,
                    vLayout = currentBinding.tvDesc,
                    coverImg = currentBinding.ivCover,
                    tagsView = currentBinding.tagsView,
                    videoLayout = currentBinding.flContainer,
                )
                bindPrice(
                    currentBinding.tvPrice,
                    currentBinding.tvDelPrice,
                    currentBinding.delLine,
                )
            }

            is PureImageFeedBinding -> {
                cardView = currentBinding.cardContainer
                // Sizes from picCard's own imgSpecs rather than feed.imgSpecs(); with no picCard
                // nothing in this card is sized or loaded.
                feed?.picCard?.let {
                    val imageHeight = calcPureImageHeight(it.imgSpecs)
                    val coverView = currentBinding.coverImage
                    setViewHeight(imageHeight, coverView)
                    coverView.loadImage(it.imgCoverUrl)
                    coverView.setContentDescription(context.getString(R.string.accessibility_content_cover))
                    CoverImageHelper.updateCover(coverView, feed?.isFormal, imageHeight, true)
                }
            }

            else -> {}
        }
        // Runs after the when so it uses the cardView chosen above; an unmatched binding does not
        // reassign cardView here.
        cardView?.let { BlurUtil2.setCardBackground(it, 9, R.dimen.ui_8_dip, false) }
        // The base binding runs last, after feed and cardView are set.
        super.bindFeed(item)
    }

    /**
     * Calls the base first, then gives the video box and the cover the same clamped height so both
     * match in size, and loads the cover URL last.
     */
    override fun bindCover(coverView: HwImageView?, videoBoxLayout: FrameLayout?, exposeInfo: Int) {
        super.bindCover(coverView, videoBoxLayout, exposeInfo)

        val imageHeight = calcCoverHeight(feed?.imgSpecs())
        videoBoxLayout?.let { setViewHeight(imageHeight, it) }
        coverView?.let { setViewHeight(imageHeight, it) }
        coverView?.let { CoverImageHelper.updateCover(it, feed?.isFormal, imageHeight, false) }

        coverView?.loadImage(feed?.coverUrl())
    }

    /**
     * Shows the price only when formatPrice returns text. The struck price shows only when it also
     * has text and both measured widths plus horizontalGap fit in cardWidth. Example: price
     * "12.999" and delPrice "20" become "¥12.99" and "¥20"; if they measure 60 and 40 px with a 50
     * px gap on a 140 px card, 150 > 140 hides delPrice and delLine.
     */
    private fun bindPrice(
        price: HwTextView,
        delPrice: HwTextView,
        delLine: View,
    ) {
        feed?.price().formatPrice().let {
            if (it.isNotEmpty()) {
                price.isVisible = true
                price.text = "¥$it"
                feed?.delPrice().formatPrice().let {
                    if (it.isNotEmpty()) {
                        delPrice.text = "¥$it"
                        val descWidth = Layout.getDesiredWidth(
                            price.text.toString(),
                            0,
                            price.text.length,
                            price.paint
                        )
                        val delPriceWidth = Layout.getDesiredWidth(
                            delPrice.text.toString(),
                            0,
                            delPrice.text.length,
                            delPrice.paint
                        )
                        if (descWidth + delPriceWidth + horizontalGap > cardWidth) {
                            delPrice.isVisible = false
                            delLine.isVisible = false
                        } else {
                            delPrice.isVisible = true
                            delLine.isVisible = true
                        }
                    } else {
                        delPrice.isVisible = false
                        delLine.isVisible = false
                    }
                }
            } else {
                price.isVisible = false
                delPrice.isVisible = false
                delLine.isVisible = false
            }
        }
    }

    /**
     * Card types 1, 2, 3 and any other or null type read the content card title; 4 and 5 read the
     * ads card title. A missing title becomes an empty string.
     */
    fun getCardTitle(): String = when (feed?.cardType) {
        3, 1, 2 -> feed?.contentCard?.title
        4, 5 -> feed?.adsCard?.title
        else -> feed?.contentCard?.title
    }.orEmpty()

    /**
     * Callers must hold one of the two video bindings; any other binding fails the cast to
     * ItemResultFeedVideoEcBinding.
     */
    fun hideCover() {
        val ivCover = when (val currentBinding = binding) {
            is ItemResultFeedVideoContentBinding -> currentBinding.ivCover
            else -> (currentBinding as ItemResultFeedVideoEcBinding).ivCover
        }
        // A cover that is already gone is left alone, so repeated calls do not restart the
        // animation.
        if (ivCover.isGone) {
            LogUtils.i(
                TAG,
                "ivCover already gone,pos=$bindingAdapterPosition,title=${getCardTitle()}"
            )
            return
        }
        LogUtils.i(TAG, "hideCover pos=$bindingAdapterPosition,title=${getCardTitle()}")

        // The holder's single animation gets a fresh listener for this cover and is then started
        // on it.
        coverGoneAnimation.apply {
            setAnimationListener(
                CoverAnimationListener(ivCover)
            )
        }
            .let {
                ivCover.startAnimation(it)
            }
    }

    /**
     * Returns early, in this order, when the activity is finishing or destroyed, the binding is
     * not a video one, the video URL is blank, or the shared playerView already holds a player;
     * otherwise it attaches, sizes and starts a muted player.
     */
    fun playVideo(context: Context, isRecovery: Boolean) {
        LogUtils.i(TAG, "into playVideo")
        // Only contexts that are or wrap an Activity are checked, and a null activity from
        // findActivity passes the check.
        if (context is Activity || context is ContextWrapper) {
            val activity = ActivityUtils.findActivity(context)
            if (activity?.isDestroyed == true || activity?.isFinishing == true) {
                LogUtils.i(TAG, "context isFinishing or isDestroyed")
                return
            }
        }

        val currentBinding = binding
        when (currentBinding) {
            is ItemResultFeedVideoContentBinding, is ItemResultFeedVideoEcBinding -> {}
            else -> {
                LogUtils.i(TAG, "this is not video item")
                return
            }
        }


        val flPlayerContainer = when (currentBinding) {
            is ItemResultFeedVideoContentBinding -> currentBinding.flContainer
            is ItemResultFeedVideoEcBinding -> currentBinding.flContainer
            else -> null
        }
        LogUtils.i(TAG, "setActive item position $bindingAdapterPosition")

        val url = feed?.videoUrl().orEmpty()
        if (url.isBlank()) {
            LogUtils.i(TAG, "videoUrl is blank")
            return
        }

        // A player here may have been attached by another holder sharing this playerView; this
        // call then does nothing.
        if (playerView.player != null) {
            LogUtils.i(TAG, "playerView.player is not null,isPlaying=${playerView.player?.isPlaying ?: false}")
            return
        }

        val keepScreenOn = true
        val tertiaryView = AutoPlayController.getTertiaryView()
        // Card type 2 reads the content card's video spec and every other type reads the ads
        // card's. toString turns a missing spec into the text "null", which then fails parsing
        // below.
        val videoSpecs = when (feed?.cardType) {
            2 -> feed?.contentCard?.cover?.videoCover?.videoSpecs
            else -> feed?.adsCard?.cover?.videoCover?.videoSpecs
        }.toString()

        with(playerView) {
            // The tertiary view is detached from any previous parent and inserted at index 0,
            // below the container's other children.
            if (tertiaryView.parent != null) {
                (tertiaryView.parent as ViewGroup).removeView(tertiaryView)
            }
            flPlayerContainer?.addView(tertiaryView, 0)

            // A video whose width is at least its height is treated as horizontal
            resizeMode = try {
                // Example: "16:9" gives 16 ≥ 9 and keeps the height fixed; "9:16" keeps the width
                // fixed; "null", or a spec without a colon, throws on list[1] and falls back to a
                // fixed height.
                val list = videoSpecs.split(":")
                if (list[0].toFloat() >= list[1].toFloat()) {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                }
            } catch (e: Throwable) {
                LogUtils.i(TAG, "isVideoHorizontal videoSpecs error")
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }

            // Inside apply, this is the cached player: the timeouts are set on MediaSourceFactory,
            // audio focus handling is turned off, playerView.setPlayer attaches the player, and
            // volume 0 mutes it.
            val player = MediaCacheManager.instance
                .get(url)
                .apply {

                    MediaSourceFactory.connectTimeoutMs = 2000
                    MediaSourceFactory.readTimeoutMs = 2000
                    setAudioAttributes(
                        AudioAttributes.DEFAULT,
                        false
                    )

                    setPlayer(this)
                    volume = 0f
                }
            this.setKeepScreenOn(keepScreenOn)
            setVisibility(View.VISIBLE)
            player.prepare()
            // A recovery seeks to the saved playbackPosition after prepare; a fresh start resets
            // it to 0.
            if (isRecovery)
                player.seekTo(playbackPosition)
            else playbackPosition = 0L

            val ownerLifecycle: LifecycleOwner? = ActivityUtils.findActivity(context) as? LifecycleOwner
            // Built only when none exists and the activity is a LifecycleOwner; releaseVideo nulls
            // it, so the next playVideo builds one around the newly attached player.
            if (lifecycleHelper == null && ownerLifecycle != null) {
                lifecycleHelper = VideoProgressController(
                    ownerLifecycle,
                    playerView,
                    playerView.player,
                    -1,
                    300L,
                )
            }
            // A new listener is made on every start; without a helper it is never registered, and
            // play still runs.
            val listener = PlayerEventHandler(2, this@HomeFeedItemHolder2, context)

            lifecycleHelper?.addPlayerListener(listener)
            player.play()
        }
    }

    /** The player was paused (the home page left): keeps the position that playVideo(isRecovery = true) seeks back to. */
    fun onVideoPaused() {
        // With no player attached, the previous value is kept.
        playbackPosition = playerView.player?.currentPosition ?: playbackPosition
        LogUtils.i(TAG, "onVideoPaused $playbackPosition")
    }

    /**
     * Order matters here. The cover is shown before the video view is detached, the helper's
     * listeners are cleared before the helper is dropped, and the position is read before the
     * player is released.
     */
    fun releaseVideo(reason: String) {
        LogUtils.i(TAG, "releaseVideo,because:$reason")
        showCover()
        val tertiaryView = AutoPlayController.getTertiaryView()
        if (tertiaryView.parent != null) {
            (tertiaryView.parent as ViewGroup).removeView(tertiaryView)
        }

        lifecycleHelper?.apply {
            try {
                // The declared method f of VideoProgressController is invoked through reflection;
                // any failure is only logged, and the helper is dropped regardless.
                val clearListenersMethod = VideoProgressController::class.java.getDeclaredMethod("f")
                clearListenersMethod.isAccessible = true
                clearListenersMethod.invoke(this)
            } catch (e: Exception) {
                LogUtils.e(TAG, "clearListeners:" + e.message)
            }
        }
        lifecycleHelper = null

        // Runs only when a player is attached, so a second releaseVideo leaves playbackPosition
        // unchanged.
        playerView.takeIf { it.player != null }?.apply {
            playbackPosition = player?.currentPosition ?: 0L
            LogUtils.e(TAG, "releaseVideo success $playbackPosition")
            setKeepScreenOn(false)
            player?.release()
            setPlayer(null)
        }
    }

    /**
     * Same video-only precondition as hideCover. Clearing the animation first stops a running
     * cover animation before the cover is made visible.
     */
    fun showCover() {
        val currentBinding = binding
        val ivCover = when (currentBinding) {
            is ItemResultFeedVideoContentBinding -> currentBinding.ivCover
            else -> (currentBinding as ItemResultFeedVideoEcBinding).ivCover
        }
        LogUtils.i(TAG, "showCover pos=$bindingAdapterPosition,title=${getCardTitle()}")
        ivCover.clearAnimation()
        ivCover.isVisible = true
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        private const val TAG = "HomeFeedsItemHolder"

        /**
         * Formats with at most two decimals, rounding down: "12.999" gives "12.99", "10.50" gives
         * "10.5" and "10" gives "10". Null or empty input gives an empty string. A non-number such
         * as "abc" becomes a null Double, which DecimalFormat rejects with an exception; the
         * exception is logged and the result stays empty.
         */
        fun String?.formatPrice(): String {
            var formattedPrice: String = ""
            if (!TextUtils.isEmpty(this)) {
                try {
                    val price = this?.toDoubleOrNull()
                    val format = DecimalFormat("0.##")
                    format.roundingMode = RoundingMode.FLOOR
                    formattedPrice = format.format(price)
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            return formattedPrice
        }

    }
}
