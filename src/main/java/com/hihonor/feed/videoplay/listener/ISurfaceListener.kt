/*
 * Declares callbacks for a display surface becoming available with its size, updating, resizing
 * and being destroyed; each may receive a null surface.
 */
package com.hihonor.feed.videoplay.listener

import android.view.Surface

interface ISurfaceListener {

    fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int)

    fun onSurfaceUpdated(surface: Surface?)

    fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int)

    fun onSurfaceDestroy(surface: Surface?)

}
