package com.hihonor.hos.api.operation.views

import com.hihonor.hos.api.operation.views.model.ExposureData

/**
 * A caller's listener for an operation view's exposure (MonitorView.agencyExposureEventListener):
 * told when the view is exposed and when the exposure ends. Used by ExpandEventChangeListener.
 */
interface ExposureListener {
    fun onExposure(data: ExposureData)

    fun onUnExposure(data: ExposureData)
}
