/*
 * Adds no view of its own. Instead it controls a full-screen button that FeedVideoUiLayer hands
 * over through setFullScreenImageViewControl, and it switches full screen through
 * IFullScreenManager. The button's icon follows fullScreenState when it is set up, and
 * sendFullScreenState swaps the icon later. While bound to a host, the layer registers a
 * back-press handler that exits full screen.
 */
package com.hihonor.feed.videoplay.layer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class FullscreenLayer(private val fullScreenManager: IFullScreenManager) : BaseVideoLayer() {

    private var mImageView: ImageView? = null
    private var mFullscreenDrawableId: Int? = null
    private var mEditFullscreenDrawableId: Int? = null

    override fun createView(parent: ViewGroup): View? {
        return null
    }

    override fun onBindLayerHost(layerHost: VideoLayerHost) {
        super.onBindLayerHost(layerHost)
        this.layerHost?.registerBackPressedHandler(backPressedHandler, 0)
    }

    override fun onUnbindLayerHost(layerHost: VideoLayerHost) {
        super.onUnbindLayerHost(layerHost)
        this.layerHost?.unregisterBackPressedHandler(backPressedHandler)
    }

    override fun tag(): String {
        return "FullscreenLayer"
    }

    fun setFullScreenImageViewControl(
        imageView: ImageView?,
        normalResId: Int, // 视频默认图
        editResId: Int   // 视频编辑态图
    ) {
        mFullscreenDrawableId = normalResId
        mEditFullscreenDrawableId = editResId
        mImageView = imageView
        // Each click first restarts FeedVideoUiLayer's hide timer, then toggles full screen based
        // on the manager's current state.
        imageView?.setOnClickListener {
            layerHost?.findLayer(FeedVideoUiLayer::class.java)?.resetCountDown()
            if (fullScreenManager.fullScreenState) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }
        }
        if (fullScreenManager.fullScreenState) {
            imageView?.setImageResource(editResId)
        } else {
            imageView?.setImageResource(normalResId)
        }
    }

    fun sendFullScreenState(state: Boolean) {
        // Before setFullScreenImageViewControl has run, both ids are null and no icon changes.
        val resId = if (state) mEditFullscreenDrawableId else mFullscreenDrawableId
        resId?.let {
            mImageView?.setImageResource(it)
        }
    }

    private fun enterFullScreen() {
        fullScreenManager.enterFullScreen(0)
    }

    private fun exitFullScreen() {
        fullScreenManager.exitFullScreen(1)
    }

    private val backPressedHandler = object : VideoLayerHost.BackPressedHandler {
        // Returns true, consuming the back press, only when it has just left full screen.
        // Otherwise returns false.
        override fun onBackPressed(): Boolean {
            if (fullScreenManager.fullScreenState) {
                exitFullScreen()
                return true
            }
            return false
        }
    }
}
