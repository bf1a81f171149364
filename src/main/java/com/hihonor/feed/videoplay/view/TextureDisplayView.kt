/*
 * Presents a TextureView as a DisplayView whose Surface can outlive the view's detach when reuse
 * is enabled. When a texture becomes available, it either reattaches the kept SurfaceTexture or
 * wraps the new one in a TextureSurface, and reports it to the listener. On destruction it
 * releases the surface unless reuse is on. In that case needManualRecycler marks the surface, and
 * a later setReuseSurface(false) on the main thread does the release.
 */
package com.hihonor.feed.videoplay.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.hihonor.feed.videoplay.listener.ISurfaceListener
import com.hihonor.feed.videoplay.utils.ThreadUtils
import com.hihonor.feed.videoplay.utils.VideoLog
import java.lang.ref.WeakReference

class TextureDisplayView(context: Context) : DisplayView() {

    /**
     * Main-thread handler that setReuseSurface posts to, so reuse state and the deferred release
     * change only on the main thread.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val weakContext: WeakReference<Context> by lazy {
        WeakReference(context)
    }
    private val textureView: TextureView
    private var surfaceListener: ISurfaceListener? = null
    private var reuseSurface = false
    private var surface: TextureSurface? = null
    private var needManualRecycler = false

    init {
        textureView = weakContext.get()?.let {
            TextureView(it)
        } ?: run {
            VideoLog.d("weakContext is null")
            TextureView(context)
        }
        // Marked non-opaque so the view's content is blended with what lies behind it.
        textureView.isOpaque = false

        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The view holds a texture again, so any pending manual release is cancelled.
                needManualRecycler = false

                val tempSurface = surface
                // On the reuse path the old texture is set back on the view, so the listener
                // receives the same Surface object as before and the texture passed in here is not
                // wrapped.
                if (reuseSurface && tempSurface != null && tempSurface.isValid) {
                    tempSurface.surfaceTexture?.let {
                        textureView.surfaceTexture = it
                    }
                    VideoLog.d("onSurfaceTextureAvailable reuse")
                } else {
                    if (surface != null) {
                        // Any stale wrapper is fully released before a new one is built around the
                        // fresh texture.
                        surface?.releaseDeep()
                    }
                    surface = TextureSurface(surfaceTexture)
                    VideoLog.d("onSurfaceTextureAvailable create")
                }

                surfaceListener?.onSurfaceAvailable(surface, width, height)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, w: Int, h: Int
            ) {
                surfaceListener?.onSurfaceSizeChanged(this@TextureDisplayView.surface, w, h)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                VideoLog.d("onSurfaceTextureDestroyed reuseSurface:$reuseSurface mSurface:${this@TextureDisplayView.surface?.hashCode() ?: 0}")
                // Returning true lets the TextureView release the texture. Returning false while
                // reusing keeps it alive for reattachment, and needManualRecycler records that
                // this class must now free it.
                if (!reuseSurface) {
                    surfaceListener?.onSurfaceDestroy(this@TextureDisplayView.surface)
                    this@TextureDisplayView.surface?.releaseDeep()
                    this@TextureDisplayView.surface = null
                } else {
                    needManualRecycler = true
                }
                //false代表Surface未被释放，否则会被清理
                return !reuseSurface
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                surfaceListener?.onSurfaceUpdated(this@TextureDisplayView.surface)
            }

        }
    }

    override fun getDisplayView(): View = textureView

    override fun getSurface(): Surface? = surface

    override fun getViewType(): Int = 0

    override fun isReuseSurface(): Boolean = reuseSurface

    override fun setReuseSurface(reuse: Boolean) {
        if (ThreadUtils.isMainThread()) {
            executeSetReuseSurfaceImmediate(reuse)
        } else {
            mHandler.post {
                executeSetReuseSurfaceImmediate(reuse)
            }
        }
    }

    private fun executeSetReuseSurfaceImmediate(reuse: Boolean) {
        VideoLog.d("setReuseSurface reuse:$reuse surface:${surface?.hashCode() ?: 0} needManualRecycler:$needManualRecycler")
        reuseSurface = reuse
        // Turning reuse off after the view was destroyed performs the release that
        // onSurfaceTextureDestroyed skipped.
        if (!reuseSurface && surface != null && needManualRecycler) {
            surfaceListener?.onSurfaceDestroy(surface)
            this@TextureDisplayView.surface?.releaseDeep()
            this@TextureDisplayView.surface = null
        }
    }

    override fun setSurfaceListener(listener: ISurfaceListener?) {
        surfaceListener = listener
    }
}
