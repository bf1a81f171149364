/*
 * Forwards window attach, detach and visibility events to an exposure helper that marks the bound
 * ad exposed and reports it. Attach and visibility events pass only while the ad is unexposed.
 */
package com.hihonor.feed.exposure.view

import android.content.Context
import android.util.AttributeSet

import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.servicecore.utils.LogUtils

/**
 * 广告曝光布局，挂载到窗口后检测曝光
 */
class AdExposureConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ExposureConstraintLayout(context, attrs, defStyle) {

    /**
     * Built on first use, so an ad already exposed at attach never creates one.
     */
    private val viewExposureHelper: AdViewExposureHelper by lazy {
        AdViewExposureHelper(this)
    }

    var data: MediaAdData? = null

    /**
     * 是否需要曝光
     */
    private var needExpose = true

    /**
     * Pairs each registering attach with exactly one release on the next detach.
     */
    private var observersRegistered = false

    override fun onAttachedToWindow() {
        LogUtils.d("setMediaAdData onAttachedToWindow $needExpose")
        super.onAttachedToWindow()
        if (needExpose) {
            viewExposureHelper.onAttachedToWindow(this)
            observersRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (observersRegistered) {
            viewExposureHelper.onDetachedFromWindow(this)
            observersRegistered = false
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (needExpose) {
            viewExposureHelper.onWindowVisibilityChanged(visibility)
        }
    }

    fun setMediaAdData(data: MediaAdData?) {
        this.data = data
        LogUtils.d("setMediaAdData exposeState ${this.data?.exposeState}")
        // Null data or a null state falls back to "-1" and keeps exposure on. The flag is read at
        // attach, so set the data first.
        val isNoExposed = this.data?.exposeState ?: "-1" == "0"
        // Once the ad is marked exposed, later attach and window visibility events skip the
        // helper; detach still releases observers registered earlier.
        needExpose = !isNoExposed
    }
}
