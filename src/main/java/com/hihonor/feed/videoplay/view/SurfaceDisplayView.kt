/*
 * Presents a SurfaceView as a DisplayView and forwards its holder's create, resize and destroy
 * callbacks to the listener set through setSurfaceListener. It always hands out the holder's own
 * surface, so reuse is unsupported: isReuseSurface returns false and setReuseSurface only logs.
 */
package com.hihonor.feed.videoplay.view

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.hihonor.feed.videoplay.listener.ISurfaceListener
import com.hihonor.feed.videoplay.utils.VideoLog

internal class SurfaceDisplayView(
    context: Context
) : DisplayView() {

    var surfaceView: SurfaceView = SurfaceView(context)
    private var surfaceListener: ISurfaceListener? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // Callbacks that arrive while no listener is set are dropped, not replayed later.
                surfaceListener?.onSurfaceSizeChanged(holder.surface, width, height)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                // The creation callback carries no size, so the view's current width and height
                // are reported; surfaceChanged follows with the buffer size.
                surfaceListener?.onSurfaceAvailable(holder.surface, surfaceView.width, surfaceView.height)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceListener?.onSurfaceDestroy(holder.surface)
            }
        })
    }

    override fun getDisplayView(): View {
        return surfaceView
    }

    override fun getSurface(): Surface {
        return surfaceView.holder.surface
    }

    override fun getViewType(): Int {
        return 1
    }

    override fun isReuseSurface(): Boolean {
        return false
    }

    override fun setReuseSurface(reuseSurface: Boolean) {
        VideoLog.d("setReuseSurface not used")
    }

    override fun setSurfaceListener(listener: ISurfaceListener?) {
        surfaceListener = listener
    }
}
