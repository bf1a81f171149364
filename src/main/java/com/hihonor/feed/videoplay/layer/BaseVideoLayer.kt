/*
 * Base class for a view layer that lives in a VideoLayerHost and follows that host's
 * HonorVideoView and the video view's controller. bindLayerHost registers the layer as a host
 * listener, then binds down to the video view and its controller, calling the open onBind hooks in
 * that order. Unbinding runs in reverse, controller first. Host callbacks for attach, detach and
 * controller changes go through the same private helpers. The layer view is built lazily on show
 * and cached; hide only sets it GONE, while dismiss removes the layer from the host.
 */
package com.hihonor.feed.videoplay.layer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.videoplay.listener.Adapter
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.view.HonorVideoView

abstract class BaseVideoLayer : Adapter(), VideoLayerHost.VideoLayerHostListener {

    private var mLayerHost: VideoLayerHost? = null

    private var mLayerView: View? = null

    // Creates the layer view once and reuses it afterwards
    open fun createView(layerHost: VideoLayerHost): View? {
        // Built once through the abstract createView(parent), using the host's view as parent; a
        // null result is not cached and is retried on the next call.
        if(mLayerView == null){
            mLayerView = createView(layerHost.hostView())
        }
        return mLayerView
    }

    abstract fun createView(parent: ViewGroup): View?

    abstract fun tag(): String


    val view: View?
        get() = mLayerView

    val layerHost: VideoLayerHost?
        get() = mLayerHost

    val honorVideoView: HonorVideoView?
        get() {
            val host = mLayerHost ?: return null
            return host.honorVideoView
        }

    val controller: IVideoPlayController?
        get() {
            val videoView = honorVideoView
            return videoView?.controller
        }

    /**
     * True only when the view exists, is VISIBLE, a host is bound and the host still reports this
     * layer at an index of zero or more.
     */
    private fun isShowing(): Boolean {
        val layerView = mLayerView
        return layerView != null && layerView.visibility == View.VISIBLE && mLayerHost != null && mLayerHost!!
                .indexOfLayerView(this) >= 0
    }

    fun bindLayerHost(layerHost: VideoLayerHost) {
        // One-shot: while a host is held, later calls are ignored, even with a different host,
        // until unbindLayerHost clears it.
        if (mLayerHost == null) {
            mLayerHost = layerHost
            mLayerHost!!.addVideoLayerHostListener(this)
            onBindLayerHost(layerHost)
            bindHonorVideoView(layerHost.honorVideoView)
        }
    }


    fun unbindLayerHost(layerHost: VideoLayerHost) {
        // Only the currently bound host can unbind; onUnbindLayerHost runs last, after the field
        // is already null.
        if (mLayerHost != null && mLayerHost == layerHost) {
            unBindHonorVideoView(layerHost.honorVideoView)
            layerHost.removeVideoLayerHostListener(this)
            mLayerHost = null
            onUnbindLayerHost(layerHost)
        }
    }

    private fun bindController(controller: IVideoPlayController?) {
        if (controller != null) {
            onBindController(controller)
        }
    }

    open fun onBindController(controller: IVideoPlayController) {
    }

    private fun bindHonorVideoView(videoView: HonorVideoView?) {
        if (videoView != null) {
            // The listener is registered first, then the video-view hook runs, then the controller
            // hook, so here onBindController follows onBindHonorVideoView.
            videoView.addHonorVideoViewListener(this)
            onBindHonorVideoView(videoView)
            bindController(videoView.controller)
        }
    }

    open fun onBindHonorVideoView(videoView: HonorVideoView) {
    }

    private fun unBindController(controller: IVideoPlayController?) {
        if (controller != null) {
            onUnbindController(controller)
        }
    }

    open fun onUnbindController(controller: IVideoPlayController) {
    }

    private fun unBindHonorVideoView(videoView: HonorVideoView?) {
        if (videoView != null) {
            // Reverse of binding: the controller hook runs before the listener is removed and the
            // video-view hook is called.
            unBindController(videoView.controller)
            videoView.removeHonorVideoViewListener(this)
            onUnBindHonorVideoView(videoView)
        }
    }

    open fun onUnBindHonorVideoView(videoView: HonorVideoView) {
    }

    fun context(): Context? {
        // Prefers the layer view's context and falls back to the host view's; returns null when
        // neither is available.
        var context: Context? = null
        if (mLayerView != null) {
            context = mLayerView!!.context
        }
        if (context == null && mLayerHost != null) {
            val host = mLayerHost!!.hostView()
            if (host != null) {
                context = host.context
            }
        }
        return context
    }

    /**
     * Host notifications reuse the private helpers, so the hooks fire the same way as during
     * bindLayerHost.
     */
    override fun onLayerHostAttachedToHonorVideoView(view: HonorVideoView) {
        bindHonorVideoView(view)
    }

    override fun onLayerHostDetachedFromHonorVideoView(view: HonorVideoView) {
        unBindHonorVideoView(view)
    }


    override fun onHonorVideoViewBindController(controller: IVideoPlayController?) {
        bindController(controller)
    }

    override fun onHonorVideoViewUnbindController(controller: IVideoPlayController?) {
        unBindController(controller)
    }

    open fun onBindLayerHost(layerHost: VideoLayerHost) {
    }

    open fun onUnbindLayerHost(layerHost: VideoLayerHost) {
    }

    open  fun show() {
        if (isShowing()) {
            return
        }

        // Without a bound host there is nowhere to add the view, so show does nothing.
        if (mLayerHost == null) {
            return
        }
        val host = mLayerHost!!

        val layerView = createView(host)

        // The layer is added to the host before its view is made visible.
        host.addLayerView(this)

        layerView?.visibility = View.VISIBLE

    }

    open fun hide() {
        if (!isShowing()) {
            return
        }
        if (mLayerView != null) {
            // The view stays in the host and stays cached, so a later show can reuse it.
            mLayerView!!.visibility = View.GONE
        }
    }


    open fun dismiss() {
        if (!isShowing()) {
            return
        }
        if (mLayerHost == null) {
            return
        }

        // Unlike hide, this detaches the layer from the host; the cached view is kept for a later
        // show.
        mLayerHost!!.removeLayerView(this)

    }


}
