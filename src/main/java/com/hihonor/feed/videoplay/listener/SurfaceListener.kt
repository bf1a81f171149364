/*
 * Connects video view events to a play controller. Binding data makes the controller initialise
 * its media item. A surface becoming available is set on the controller, and destroying it clears
 * the controller's surface.
 */
package com.hihonor.feed.videoplay.listener

import android.view.Surface
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController

/**
 * 绑定surface和脏数据通用回调处理
 *
 */
class SurfaceListener(private val controller: IVideoPlayController) : Adapter() {
    /**
     * Runs for both values of bind, since the flag is not checked.
     */
    override fun onDataBind(bind: Boolean) {
        controller.initHnMediaItem()
    }

    override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) {
        controller.setSurface(surface)
    }

    override fun onSurfaceDestroy(surface: Surface?) {
        controller.setSurface(null)
    }
}
