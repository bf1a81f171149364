/*
 * Surface over a SurfaceTexture that keeps the texture for reattachment; it counts as invalid once
 * that reference is dropped.
 */
package com.hihonor.feed.videoplay.view

import android.graphics.SurfaceTexture
import android.view.Surface
import com.hihonor.feed.videoplay.utils.VideoLog

internal class TextureSurface(surfaceTexture: SurfaceTexture) : Surface(surfaceTexture) {

    var surfaceTexture: SurfaceTexture? = surfaceTexture

    /**
     * Frees both the Surface and its texture; a second call does nothing because the reference is
     * then null.
     */
    fun releaseDeep() {
        surfaceTexture?.let {
            VideoLog.d("releaseDeep")
            super.release()
            surfaceTexture?.release()
            surfaceTexture = null
        }
    }

    override fun isValid(): Boolean {
        return super.isValid() && surfaceTexture != null
    }

    /**
     * Frees only the Surface and drops the texture reference without releasing the texture.
     */
    override fun release() {
        surfaceTexture?.let {
            VideoLog.d("release")
            super.release()
            surfaceTexture = null
        }
    }
}
