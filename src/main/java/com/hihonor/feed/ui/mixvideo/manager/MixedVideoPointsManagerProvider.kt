/*
 * Factory function object that returns a fresh MixedVideoPointsManager each time it is called.
 */
package com.hihonor.feed.ui.mixvideo.manager

internal object MixedVideoPointsManagerProvider : () -> MixedVideoPointsManager {
    override fun invoke(): MixedVideoPointsManager {
        return MixedVideoPointsManager()
    }
}
