/*
 * Base holder for feed video cards that plays a clip inline in the player view taken from
 * AutoPlayController. playVideo checks that the activity is alive, that the binding is one of the
 * two video layouts, that a URL exists and that the view has no player yet. It then moves the
 * primary view into this card's container and picks the resize mode from the video's aspect spec.
 * playVideoWith attaches a cached player, muted and looping, and hides the cover once playback
 * starts. releaseVideo shows the cover again, saves the position and releases the player, so a
 * later playVideo with needPlayBack resumes from there.
 */
package unnamed


import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import androidx.viewbinding.ViewBinding

abstract class BaseVideoViewHolder(binding: ViewBinding) :
    BindingViewHolder<ViewBinding>(binding) {

    val logTag by lazy {
        this.javaClass.simpleName
    }

    /**
     * Supplies the video URL and, through ResultFeed, the cover's aspect spec.
     */
    internal var feedsData: IFeedsData? = null

    /**
     * Position saved by releaseVideo; the next playVideo seeks to it when needPlayBack is true and
     * resets it to 0 otherwise.
     */
    private var playbackPosition = 0L

    @JvmField
    val playerView: PlayerView = AutoPlayController.playerView

    /**
     * Created with the lifecycle owner on the first play after a release, and dropped again in
     * releaseVideo.
     */
    private var lifecycleBinder: VideoProgressController? = null

    /**
     * Loaded once per holder from the app context and reused by every hideCover call.
     */
    private val coverGoneAnimation: Animation =
        AnimationUtils.loadAnimation(AppContextHolder2.getAppContext(), R.anim.animation_cover_gone)

    companion object {
        const val MAX_INDEX = 0
    }

    abstract fun getTitle(): String

    fun playVideo(context: Context, needPlayBack: Boolean) {
        LogUtils.i(logTag, "into playVideo")
        // The activity check runs only for activities or wrappers; a destroyed or finishing
        // activity ends the call before anything is attached.
        if (context is Activity || context is ContextWrapper) {
            val activity = ContextUtils.findActivity(context)
            if (activity != null && activity.isDestroyed || activity != null && activity.isFinishing) {
                LogUtils.i(logTag, "context isFinishing or isDestroyed")
                return
            }
        }
        // Only the content and ad video layouts have a container and a cover; any other binding
        // stops here.
        if (binding !is ItemResultFeedVideoContentBinding && binding !is ItemResultFeedVideoEcBinding) {
            LogUtils.i(logTag, "this is not video item")
            return
        }
        LogUtils.i(logTag, "setActive item position $bindingAdapterPosition")


        val videoUrl = feedsData?.videoUrl().orEmpty()
        if (videoUrl.isBlank()) {
            LogUtils.i(logTag, "videoUrl is blank")
            return
        }
        // An existing player on the view means playback is already set up, so this call does
        // nothing until releaseVideo clears it.
        if (playerView.player != null) {
            LogUtils.i(logTag, "playerView.player is not null,isPlaying=${playerView.player?.isPlaying ?: false}")
            return
        }
        val videoPlayerView = AutoPlayController.getPrimaryView()

        //视频规格
        val videoSpecs = if (binding is ItemResultFeedVideoContentBinding) {
            (feedsData as ResultFeed?)?.contentCard?.cover?.videoCover?.videoSpecs
        } else {
            (feedsData as ResultFeed?)?.adsCard?.cover?.videoCover?.videoSpecs
        }.toString()
        // The container comes from whichever video binding this is; if the ad cast fails it is
        // null and the view is not added.
        val container: ViewGroup? = if (binding is ItemResultFeedVideoContentBinding) {
            (binding as ItemResultFeedVideoContentBinding).flContainer
        } else {
            (binding as? ItemResultFeedVideoEcBinding)?.flContainer
        }
        //将视频播放视图添加到容器中
        if (videoPlayerView.parent != null) {
            // The primary view is detached from any previous parent first, since a view can have
            // only one parent.
            val parent: ViewParent = videoPlayerView.parent
            (parent as ViewGroup).removeView(videoPlayerView)
        }

        // Index 0 puts the player below the container's other children.
        container?.addView(videoPlayerView, 0)
        // 宽 >= 高 为横向视频，解析失败时按横向处理
        val isHorizontal = try {
            // Example: spec "9:16" gives 9 >= 16 false, a vertical video and
            // RESIZE_MODE_FIXED_WIDTH, while "16:9" gives FIXED_HEIGHT. A null spec becomes the
            // string "null", which fails to parse and counts as horizontal, and so does a spec
            // without a colon.
            val wh = videoSpecs.split(":")
            val width = wh[0].toFloat()
            val height = wh[1].toFloat()
            width >= height
        } catch (throwable: Throwable) {
            LogUtils.i(logTag, "isVideoHorizontal videoSpecs error")
            true
        }
        playVideoWith(context, needPlayBack, isHorizontal, videoUrl)
    }

    private fun playVideoWith(
        context: Context,
        needPlayBack: Boolean,
        isHorizontal: Boolean,
        videoUrl: String
    ) {
        playerView.resizeMode =
            if (isHorizontal) AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT else AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

        // The player is fetched from MediaCacheManager, keyed by the URL.
        val mediaSource = MediaCacheManager.instance.get(videoUrl)
        MediaSourceFactory.connectTimeoutMs = 2000
        MediaSourceFactory.readTimeoutMs = 2000
        mediaSource.apply {
            // Audio focus is not requested, so starting a muted clip does not interrupt other
            // audio.
            setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ false)
        }

        playerView.player = mediaSource
        mediaSource.apply {
            volume = 0f//默认静音播放
            playerView.keepScreenOn = true
            playerView.visibility = View.VISIBLE
            // REPEAT_MODE_ALL loops the clip until it is released.
            repeatMode = Player.REPEAT_MODE_ALL
            //加载历史播放位置
            if (needPlayBack) {
                seekTo(playbackPosition)
            } else {
                playbackPosition = 0L
            }
            val owner = ContextUtils.findLifecycleOwner(context)
            // The controller is built only when none exists, and then reused until releaseVideo
            // drops it.
            if (lifecycleBinder == null && owner != null) {
                lifecycleBinder = VideoProgressController(
                    owner,
                    playerView,
                    playerView.player,
                    -1,
                    300
                )
            }
            // A change to playing and the READY state both hide the cover, so it fades on
            // whichever comes first; a playback error releases the video and shows the cover
            // again.
            lifecycleBinder?.addPlayerListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    LogUtils.i(logTag, "onIsPlayingChanged isPlaying=${isPlaying}")
                    lifecycleBinder?.updateProgress()
                    if (isPlaying) {
                        hideCover()
                    }
                }

                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_READY) {
                        hideCover()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    releaseVideo("onPlayerError")
                }
            })
            play()
        }
    }


    /**
     * Fades the cover out and sets it GONE when the animation ends; it returns early if the cover
     * is already gone, so the fade is not restarted. The binding must be one of the two video
     * layouts, since any other type fails the cast.
     */
    fun hideCover() {
        val ivCover: HwImageView = when (binding) {
            is ItemResultFeedVideoContentBinding -> (binding as ItemResultFeedVideoContentBinding).ivCover
            else -> (binding as ItemResultFeedVideoEcBinding).ivCover
        }
        if (ivCover.visibility == View.GONE) {
            LogUtils.i(logTag, "ivCover already gone,pos=${bindingAdapterPosition},title=${getTitle()}")
            return
        }
        LogUtils.i(logTag, "hideCover pos=${bindingAdapterPosition},title=${getTitle()}")
        // The holder's single animation gets a new listener on each call, which hides this call's
        // cover when the fade ends.
        coverGoneAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                ivCover.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        ivCover.startAnimation(coverGoneAnimation)
    }

    fun releaseVideo(reason: String) {
        LogUtils.i(logTag, "releaseVideo,because:$reason")

        val ivCover: HwImageView = when (binding) {
            is ItemResultFeedVideoContentBinding -> (binding as ItemResultFeedVideoContentBinding).ivCover
            else -> (binding as ItemResultFeedVideoEcBinding).ivCover
        }
        LogUtils.i(logTag, "showCover pos=${bindingAdapterPosition},title=${getTitle()}")
        // Cancels a fade that is still running, so the cover shows at once.
        ivCover.clearAnimation()
        ivCover.visibility = View.VISIBLE

        // The primary view is detached from whatever container holds it, not only this card's.
        val videoPlayerView = AutoPlayController.getPrimaryView()
        if (videoPlayerView.parent != null) {
            val parent: ViewParent = videoPlayerView.parent
            (parent as ViewGroup).removeView(videoPlayerView)
        }
        //清除监听器
        lifecycleBinder?.run {
            // The controller's declared method is invoked through reflection; any failure is
            // logged, and the controller is dropped either way.
            try {
                val declaredMethod = VideoProgressController::class.java.getDeclaredMethod("f").apply {
                    isAccessible = true
                }
                declaredMethod.invoke(lifecycleBinder)
            } catch (e: Exception) {
                LogUtils.e(logTag, "clearListeners:${e.message}")
            }
            lifecycleBinder = null
        }
        if (playerView.player != null) {
            // The position is read before release, so the next playVideo with needPlayBack can
            // seek to it.
            playbackPosition = playerView.player?.currentPosition ?: 0L
            LogUtils.e(logTag, "releaseVideo success $playbackPosition")
            playerView.keepScreenOn = false
            playerView.player?.release()
            playerView.player = null
        }
    }
}
