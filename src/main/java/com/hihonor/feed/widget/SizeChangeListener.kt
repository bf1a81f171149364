/*
 * Single-method callback receiving a new width and height.
 */
package com.hihonor.feed.widget

interface SizeChangeListener {
    fun onSizeChanged(viewWidth: Int, h: Int)
}
