/*
 * A FrameLayout hosts one display view from DisplayView.create and relays its surface callbacks,
 * clicks, long clicks, data binding, controller binding, play-scene changes and display-view swaps
 * to a copy-on-write list of VideoViewListener. It holds at most one controller and one layer
 * host. A second bind is ignored while one is held, and unbind clears it only when given that same
 * instance. onMeasure reshapes the view to videoAspectRatio according to resizeMode. Full-screen
 * state goes to two layers that are looked up by name in the bound layer host. setReuseSurface
 * acts only after selectDisplayView has created a display view.
 */
package com.hihonor.feed.videoplay.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import com.hihonor.feed.R
import com.hihonor.feed.videoplay.data.VideoData
import com.hihonor.feed.videoplay.layer.FullscreenLayer
import com.hihonor.feed.videoplay.layer.PlayPauseLayer
import com.hihonor.feed.videoplay.layer.VideoLayerHost
import com.hihonor.feed.videoplay.listener.ISurfaceListener
import com.hihonor.feed.videoplay.listener.VideoViewListener
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.VideoLog
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * 视频播放器
 */
@SuppressLint("CustomViewStyleable")
class HonorVideoView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), ISurfaceListener {

    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners while an event is
     * being dispatched without a ConcurrentModificationException.
     */
    private val mListeners = CopyOnWriteArrayList<VideoViewListener>()
    /**
     * Set by bindController only while it is null, and cleared by unbindController only for the
     * same instance.
     */
    private var mController: IVideoPlayController? = null
    private var mLayerHost: VideoLayerHost? = null
    /**
     * Wraps the view attached at child index 0. It is replaced when selectDisplayView asks for a
     * different viewType.
     */
    private var mDisplayView: DisplayView? = null
    /**
     * HonorVideoView内宽/高的比例。
     * 默认视频比例
     */
    private var videoAspectRatio: Float = ASPECT_RATIO_HORIZONTAL
    /**
     * 播放的场景
     */
    private var mPlayScene: Int = 0

    /**
     * One of the RESIZE_MODE_* codes. Any other value leaves the size unchanged in onMeasure.
     */
    private var resizeMode: Int = RESIZE_MODE_FIT

    /**
     * Holds the last VideoData passed to bindVideoData. Nothing in this class clears it.
     */
    private var mVideoData: VideoData? = null

    /**
     * 获取HonorVideoView内部的播放Controller
     */
    val controller: IVideoPlayController?
        get() = mController
    /**
     * 获取HonorVideoView内部的播放的视频基础信息
     */
    val videoData: VideoData?
        get() = mVideoData
    /**
     * 获取HonorVideoView内部的播放Layer相关信息
     */
    val layerHost: VideoLayerHost?
        get() = mLayerHost

    /**
     * 获取HonorVideoView内部的显示设备View(displayView是textureView或者surfaceView)
     */
    fun getDisPlayView(): View? {
        // Null until selectDisplayView has created a display view.
        return mDisplayView?.displayView
    }

    /**
     * 给HonorVideoView绑定添加监听
     * @param listener HonorVideoView相关的监听
     */
    fun addHonorVideoViewListener(listener: VideoViewListener?) {
        if (listener != null) {
            // addIfAbsent keeps a listener from being stored twice, so it never receives the same
            // event twice.
            mListeners.addIfAbsent(listener)
        }
    }

    /**
     * 移除HonorVideoView的监听
     * @param listener HonorVideoView相关的监听
     */
    fun removeHonorVideoViewListener(listener: VideoViewListener?) {
        if (listener != null) {
            mListeners.remove(listener)
        }
    }

    /**
     * Reads the optional XML ratio, then installs the click and long-click handlers that relay to
     * listeners.
     */
    init {
        if (attrs != null) {
            // The TypedArray is read inside apply and recycled right after.
            context.obtainStyledAttributes(
                attrs,
                R.styleable.HonorVideoView,
                0,
                0
            ).apply {
                // Falls back to ASPECT_RATIO_HORIZONTAL when the attribute is absent. An XML value
                // of 0 or less turns off aspect handling in onMeasure.
                videoAspectRatio = getFloat(
                    R.styleable.HonorVideoView_videoAspectRatio,
                    ASPECT_RATIO_HORIZONTAL
                )
            }.recycle()
        }
        // A click that DoubleClickUtils reports as a double click (interval 300) is dropped and
        // not relayed.
        setOnClickListener { v ->
            if (DoubleClickUtils.isDoubleClick(this@HonorVideoView, intervalTime = 300)) {
                VideoLog.i("setOnClickListener isDoubleClick")
                return@setOnClickListener
            }
            VideoLog.i("setOnClickListener mListeners ${mListeners.size}")
            mListeners.forEach { it.onHonorVideoViewClick(this@HonorVideoView) }
        }

        // Returning true consumes the long press, so the click listener does not also fire for
        // that press.
        setOnLongClickListener { v ->
            mListeners.forEach { it.onLongClickVideoView(this@HonorVideoView) }
            return@setOnLongClickListener true
        }

    }

    /**
     * Logs only down and up events, then leaves dispatch to FrameLayout.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                Logger.d(TAG, "dispatchTouchEvent:%s", "actionDown")
            } else if (ev.action == MotionEvent.ACTION_UP) {
                Logger.d(TAG, "dispatchTouchEvent:%s", "actionUP")
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Logs only down and up events. The handled result comes from FrameLayout, which runs the
     * click and long-click handlers.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                Logger.d(TAG, "onTouchEvent:%s", "actionDown")
            } else if (ev.action == MotionEvent.ACTION_UP) {
                Logger.d(TAG, "onTouchEvent:%s", "actionUP")
            }
        }
        return super.onTouchEvent(ev)
    }


    /**
     * 绑定视频基本数据信息
     * @param videoData 视频基本数据信息
     * @param isReset 是否为重置操作
     */
    fun bindVideoData(videoData: VideoData, isReset: Boolean = false) {
        // The field is set before listeners are notified, so a listener can read videoData inside
        // onDataBind.
        mVideoData = videoData
        VideoLog.i("bindVideoData vid is ${videoData.vid} isReset $isReset")
        mListeners.forEach {
            it.onDataBind(isReset)
        }
    }

    /**
     * 绑定播放器的Controller
     * @param controller 播放器的Controller
     */
    fun bindController(controller: IVideoPlayController?) {
        // The first binding wins. While a controller is held, later calls do nothing and notify no
        // one.
        if (mController == null) {
            this.mController = controller
            mListeners.forEach {
                it.onHonorVideoViewBindController(controller)
            }
        }
    }

    /**
     * 解绑播放器的Controller
     * @param controller 播放器的Controller
     */
    fun unbindController(controller: IVideoPlayController?) {
        // Uses == equality, so unbinding a different controller is a no-op and fires no event.
        if (mController != null && mController == controller) {
            mController = null
            mListeners.forEach {
                it.onHonorVideoViewUnbindController(controller)
            }
        }
    }


    /**
     * 绑定播放器的VideoLayerHost(UI框架)
     * @param layerHost 播放器的VideoLayerHost
     */
    fun bindLayerHost(layerHost: VideoLayerHost) {
        // Same first-wins rule as bindController, but no listener is notified.
        if (mLayerHost == null)
            mLayerHost = layerHost
    }

    /**
     * 解除绑定播放器的VideoLayerHost(UI框架)
     * @param layerHost 播放器的VideoLayerHost
     */
    fun unbindLayerHost(layerHost: VideoLayerHost) {
        if (mLayerHost != null && mLayerHost == layerHost)
            mLayerHost = null
    }

    /**
     * 由UI层设置全屏状态，用于刷新UI状态。
     * 这里允许多次调用，即在全屏的时候可多次调用sendFullScreenState(true)，还有在非全屏状态可多次调用sendFullScreenState(false)
     */
    fun sendFullScreenState(isFullScreen: Boolean) {
        // Each layer is looked up on every call. If a layer is absent, or no host is bound, that
        // layer is skipped.
        getFullscreenLayer()?.sendFullScreenState(isFullScreen)
        getPlayPauseLayer()?.sendFullScreenState(isFullScreen)
    }

    private fun getFullscreenLayer(): FullscreenLayer? {
        // The type check returns null when a layer registered under this name is not a
        // FullscreenLayer.
        val findLayer = mLayerHost?.findLayer("FullscreenLayer")
        return if (findLayer is FullscreenLayer) {
            findLayer
        } else {
            null
        }
    }

    private fun getPlayPauseLayer(): PlayPauseLayer? {
        // Same lookup as getFullscreenLayer, with the name and type of the play/pause layer.
        val findLayer = mLayerHost?.findLayer("PlayPauseLayer")
        return if (findLayer is PlayPauseLayer) {
            findLayer
        } else {
            null
        }
    }


    /**
     * 设置视频的比例，可根据自己定义的宽高比例设置，如果不需要，默认为ASPECT_RATIO_HORIZONTAL
     */
    fun setAspectRatio(ratio: Float) {
        // Ratios of 0 or less are ignored. No layout is requested, so a new ratio applies at the
        // next measure pass.
        if (videoAspectRatio != ratio && ratio > 0f) {
            videoAspectRatio = ratio
        }
    }

    /**
     * 设置视频展示模式，按照适应模式、填充模式和拉伸。
     * @param resizeMode 视频展示模式
     * 0 RESIZE_MODE_FIT
     * 1 RESIZE_MODE_FIXED_WIDTH
     * 2 RESIZE_MODE_FIXED_HEIGHT
     * 3 RESIZE_MODE_FILL
     * 4 RESIZE_MODE_ZOOM
     */
    fun setSizeMode(resizeMode: Int) {
        // Requests layout only when the mode actually changes.
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode
            requestLayout()
        }
    }

    /**
     * 设置播放场景
     */
    fun setPlayScene(scene:Int){
        // Fires with the old and new scene, starting from 0. Setting the current scene again fires
        // nothing.
        if(mPlayScene!=scene){
            val oldScene = mPlayScene
            mPlayScene = scene
            mListeners.forEach {
                it.onVideoViewPlaySceneChanged(oldScene,mPlayScene)
            }
        }
    }

    /**
     * Calling again with the current type does nothing. A different type first detaches the old
     * view, and then a new one is created in its place.
     */
    fun selectDisplayView(type: Int = 0) {
        val oldDisplayView = mDisplayView
        if (oldDisplayView != null && oldDisplayView.viewType != type) {
            detachOldView(oldDisplayView)
        }
        if (mDisplayView == null) {
            // Surface callbacks from the new view arrive at this class's ISurfaceListener methods,
            // which forward them to listeners.
            mDisplayView = DisplayView.create(context, type)?.apply {
                setSurfaceListener(this@HonorVideoView)
            }
            // The created event fires before the view is added as a child. The changed event fires
            // after it is attached.
            mListeners.forEach {
                it.onVideoViewDisplayViewCreated(mDisplayView?.displayView)
            }
            // Index 0 places the display view beneath every other child, so later children draw
            // over the video.
            this.addView(
                this.mDisplayView?.displayView, 0, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
            // The old view is null on the first creation. On a type switch it is the view just
            // detached.
            mListeners.forEach {
                it.onVideoViewDisplayViewChanged(
                    oldDisplayView?.displayView,
                    mDisplayView?.displayView
                )
            }
        }
    }

    /**
     * Turns reuse off and clears the surface listener, so later surface callbacks from the old
     * view no longer reach this view's listeners.
     */
    private fun detachOldView(oldView: DisplayView) {
        oldView.setReuseSurface(false)
        this.removeView(oldView.displayView)
        oldView.setSurfaceListener(null)
        // Clearing the field lets selectDisplayView's null check create the replacement.
        mDisplayView = null
    }

    //设置可复用surface模式
    fun setReuseSurface(reuseSurface: Boolean) {
        // Has no effect before a display view exists. The setting is not carried over to a display
        // view created later.
        mDisplayView?.setReuseSurface(reuseSurface)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the size FrameLayout measured when no positive ratio is set.
        if (videoAspectRatio <= 0f) return // not set aspect ratio
        var measuredWidth = getMeasuredWidth()
        var measuredHeight = getMeasuredHeight()
        // Width divided by height. When the height is 0 this is infinite, which makes the
        // deformation -1.
        val viewAspectRatio = 1.0f * measuredWidth / measuredHeight
        // Example: a 1080x1080 view with ratio 0.5625 gives 0.5625/1 - 1 = -0.4375. FIT then sets
        // the width to 607, while ZOOM sets the height to 1920.
        val aspectDeformation: Float = videoAspectRatio / viewAspectRatio - 1
        // Within a 1% mismatch, the measurement from super stands.
        if (abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            return  // 误差内
        }

        VideoLog.i("onMeasure mode $resizeMode viewAspectRatio $viewAspectRatio videoAspectRatio $videoAspectRatio aspectDeformation $aspectDeformation")
        when (resizeMode) {
            // A positive deformation means the target shape is wider than the view. FIT shrinks
            // the height to fit, otherwise it shrinks the width.
            RESIZE_MODE_FIT -> if (aspectDeformation > 0) {
                measuredHeight = (measuredWidth / videoAspectRatio).toInt() // 调整高度
            } else {
                measuredWidth = (measuredHeight * videoAspectRatio).toInt() // 调整宽度
            }
            RESIZE_MODE_FIXED_WIDTH ->
                measuredHeight = (measuredWidth / videoAspectRatio).toInt() // 调整高度
            RESIZE_MODE_FIXED_HEIGHT ->
                measuredWidth = (measuredHeight * videoAspectRatio).toInt() // 调整宽度
            // ZOOM does the opposite of FIT and grows the other side, so the target shape covers
            // the measured area.
            RESIZE_MODE_ZOOM -> if (aspectDeformation > 0) {
                measuredWidth = (measuredHeight * videoAspectRatio).toInt() // 调整宽度
            } else {
                measuredHeight = (measuredWidth / videoAspectRatio).toInt() // 调整高度
            }
            // FILL keeps both measured sizes, yet it still re-measures below with EXACTLY specs.
            RESIZE_MODE_FILL -> {
            }
            else -> {
            }
        }
        // Measuring again with EXACTLY specs sizes the MATCH_PARENT display view and the other
        // children to the adjusted box.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The hash codes in the log tie each surface to this view instance.
     */
    override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) {
        VideoLog.d("onSurfaceAvailable honorVideoView:${this@HonorVideoView.hashCode()} surface:${surface?.hashCode() ?: 0}")
        mListeners.forEach {
            it.onSurfaceAvailable(surface, width, height)
        }
    }

    /**
     * Surface updates are not forwarded to listeners.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        mListeners.forEach {
            it.onSurfaceSizeChanged(surface, width, height)
        }
    }

    /**
     * Listeners are told before this method returns, so they can stop using the surface.
     */
    override fun onSurfaceDestroy(surface: Surface?) {
        VideoLog.d("onSurfaceDestroy honorVideoView:${this@HonorVideoView.hashCode()} surface:${surface?.hashCode() ?: 0}")
        mListeners.forEach {
            it.onSurfaceDestroy(surface)
        }
    }

    /**
     * The ratios are width divided by height, as compared in onMeasure, so 9f/16f = 0.5625 yields
     * a view taller than it is wide. The resize codes 0 to 4 are the values accepted by
     * setSizeMode.
     */
    companion object {
        /**
         * 横屏视频宽高比
         */
        const val ASPECT_RATIO_HORIZONTAL = 9f / 16f

        /**
         * 竖屏视频宽高比
         */
        const val ASPECT_RATIO_VERTICAL = 16f / 9f

        /**
         * 视频宽高比误差分数
         */
        const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f

        /**
         *  固定宽度，高度按给定的宽度按照比例缩放
         */
        const val RESIZE_MODE_FIXED_WIDTH = 1

        /**
         *  固定高度，宽度按给定的高度按照比例缩放
         */
        const val RESIZE_MODE_FIXED_HEIGHT = 2

        /**
         * 根据视频的宽高和view的宽高取得最接近的且能完整显示视频的值，显示完整视频，但可能存在黑边
         */
        const val RESIZE_MODE_FIT = 0

        /**
         * 根据视频的宽高和view的宽高取得最接近的值，之后再看short边是否还有黑边，如果有则缩放裁剪掉，但是不会拉伸，这样画面虽然被裁剪掉一点但是画面效果最好看
         */
        const val RESIZE_MODE_ZOOM = 4

        /**
         * 不管宽高，视频强制满屏展示，画面可能会被拉伸
         */
        const val RESIZE_MODE_FILL = 3
        /**
         * Log tag used by the touch-event logging.
         */
        const val TAG = "HonorVideoView"
    }
}
