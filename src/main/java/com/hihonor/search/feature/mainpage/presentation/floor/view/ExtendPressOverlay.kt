package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.hihonor.search.R

/**
 * The pressed highlight of the ExtendPressExposure layouts: while the view is pressed, a rounded
 * translucent shape (the one ExtendPressImageView keeps as its overlayDrawable) covers the view
 * widened by extendSize on each side. It is drawn on the root view's overlay, so it may reach into
 * the margins around the view.
 */
internal class ExtendPressOverlay(private val view: View) {

    private val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(view.resources.getColor(R.color.magic_clickeffic_listcard_color_translucent, null))
        cornerRadius = view.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_clicked).toFloat()
    }
    private var shownOn: View? = null

    fun update(pressed: Boolean, extendSize: Int) {
        shownOn?.overlay?.remove(drawable)
        shownOn = null
        if (!pressed || !view.isAttachedToWindow) {
            return
        }
        val root = view.rootView
        val location = IntArray(2)
        val rootLocation = IntArray(2)
        view.getLocationInWindow(location)
        root.getLocationInWindow(rootLocation)
        val left = location[0] - rootLocation[0]
        val top = location[1] - rootLocation[1]
        drawable.setBounds(left - extendSize, top, left + view.width + extendSize, top + view.height)
        root.overlay.add(drawable)
        shownOn = root
    }
}
