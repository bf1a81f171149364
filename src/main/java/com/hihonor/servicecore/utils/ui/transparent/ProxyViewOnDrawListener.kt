/*
 * Defines an on-draw callback that receives two views: one passed in, and one being drawn.
 */
package com.hihonor.servicecore.utils.ui.transparent

import android.view.View
import android.view.ViewTreeObserver

interface ProxyViewOnDrawListener : ViewTreeObserver.OnDrawListener {
    fun onDraw(
        view: View?,
        viewOnDraw: View?,
    )
}
