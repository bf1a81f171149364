package com.hihonor.feed.videoplay.layer

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.feed.videoplay.view.HonorVideoView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stacks the view layers of one video (cover, play/pause, progress, state ...) in a frame that sits
 * on the [HonorVideoView] it is attached to. Layers keep the order they were added in; a layer's
 * view is in the frame while it shows.
 */
class VideoLayerHost(context: Context) {

    interface VideoLayerHostListener {
        fun onLayerHostAttachedToHonorVideoView(view: HonorVideoView)

        fun onLayerHostDetachedFromHonorVideoView(view: HonorVideoView)
    }

    /** Gets the back press first; true consumes it. */
    interface BackPressedHandler {
        fun onBackPressed(): Boolean
    }

    private val hostView = FrameLayout(context)

    private val layers = ArrayList<BaseVideoLayer>()

    private val listeners = CopyOnWriteArrayList<VideoLayerHostListener>()

    private val backPressedHandlers = ArrayList<Pair<BackPressedHandler, Int>>()

    var honorVideoView: HonorVideoView? = null
        private set

    fun hostView(): ViewGroup = hostView

    fun addLayer(layer: BaseVideoLayer) {
        if (layer in layers) {
            return
        }
        layers.add(layer)
        layer.bindLayerHost(this)
    }

    fun findLayer(tag: String): BaseVideoLayer? = layers.firstOrNull { it.tag() == tag }

    fun <T : BaseVideoLayer> findLayer(clazz: Class<T>): T? = layers.firstOrNull { clazz.isInstance(it) }?.let(clazz::cast)

    fun indexOfLayerView(layer: BaseVideoLayer): Int {
        val view = layer.view ?: return -1
        return hostView.indexOfChild(view)
    }

    /** Puts the layer's view in the frame, above the views of the layers added before it. */
    fun addLayerView(layer: BaseVideoLayer) {
        val view = layer.view ?: return
        if (hostView.indexOfChild(view) >= 0) {
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        val position = layers.indexOf(layer)
        val index = layers.take(position.coerceAtLeast(0)).count { indexOfLayerView(it) >= 0 }
        hostView.addView(view, index, FrameLayout.LayoutParams(MATCH, MATCH))
    }

    fun removeLayerView(layer: BaseVideoLayer) {
        layer.view?.let { hostView.removeView(it) }
    }

    fun attachToVideoView(videoView: HonorVideoView) {
        if (honorVideoView === videoView) {
            return
        }
        honorVideoView?.let { old ->
            old.removeView(hostView)
            old.unbindLayerHost(this)
            listeners.forEach { it.onLayerHostDetachedFromHonorVideoView(old) }
        }
        honorVideoView = videoView
        (hostView.parent as? ViewGroup)?.removeView(hostView)
        videoView.addView(hostView, FrameLayout.LayoutParams(MATCH, MATCH))
        videoView.bindLayerHost(this)
        listeners.forEach { it.onLayerHostAttachedToHonorVideoView(videoView) }
    }

    fun addVideoLayerHostListener(listener: VideoLayerHostListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun removeVideoLayerHostListener(listener: VideoLayerHostListener) {
        listeners.remove(listener)
    }

    /** Kept in priority order, highest first. */
    fun registerBackPressedHandler(handler: BackPressedHandler, priority: Int) {
        unregisterBackPressedHandler(handler)
        backPressedHandlers.add(handler to priority)
        backPressedHandlers.sortByDescending { it.second }
    }

    fun unregisterBackPressedHandler(handler: BackPressedHandler) {
        backPressedHandlers.removeAll { it.first === handler }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
