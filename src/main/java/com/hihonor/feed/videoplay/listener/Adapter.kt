/*
 * Provides a base VideoViewListener whose callbacks only log their own name under the tag
 * "Adapter" and do nothing else, so a subclass can override just the events it needs, as
 * SurfaceListener does for data binding and surface changes. The long-click callback is the one
 * exception: it defers to the interface's empty default and logs nothing.
 */
package com.hihonor.feed.videoplay.listener

import android.util.Log
import android.view.Surface
import android.view.View
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.view.HonorVideoView

open class Adapter  : VideoViewListener {

    /**
     * The bind flag is ignored, so true and false log the same message.
     */
    override fun onDataBind(bind: Boolean) {
        Log.d("Adapter","onDataBind")
    }

    override fun onLongClickVideoView(view: HonorVideoView?) {
        // The super call reaches the empty default body declared in VideoViewListener.
        super.onLongClickVideoView(view)
    }

    override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) {
        Log.d("Adapter","onSurfaceAvailable")
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        Log.d("Adapter","onSurfaceUpdated")
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        Log.d("Adapter","onSurfaceSizeChanged")
    }

    override fun onSurfaceDestroy(surface: Surface?) {
        Log.d("Adapter","onSurfaceDestroy")
    }

    override fun onHonorVideoViewClick(view: HonorVideoView?) {
        Log.d("Adapter","onHonorVideoViewClick")
    }

    override fun onHonorVideoViewBindController(player: IVideoPlayController?) {
        Log.d("Adapter","onHonorVideoViewBindController")
    }

    override fun onHonorVideoViewUnbindController(player: IVideoPlayController?) {
        Log.d("Adapter","onHonorVideoViewUnbindController")
    }

    override fun onVideoViewPlaySceneChanged(oldScene: Int, newScene: Int) {
        Log.d("Adapter","onVideoViewPlaySceneChanged")
    }

    override fun onVideoViewDisplayModeChanged(oldMode: Int, newMode: Int) {
        Log.d("Adapter","onVideoViewDisplayModeChanged")
    }

    override fun onVideoViewDisplayViewChanged(oldView: View?, newView: View?) {
        Log.d("Adapter","onVideoViewDisplayViewChanged")
    }

    override fun onVideoViewDisplayViewCreated(view: View?) {
        Log.d("Adapter","onVideoViewDisplayViewCreated")
    }
}
