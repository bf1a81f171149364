/*
 * Draws a row of small rounded dots that mark banner pages. resetItems rebuilds the row and
 * highlights the first dot, setItemCount grows or trims it without touching colors, and
 * setCurrentItemSelect recolors the dots so that only one stands out. New dots start in one fixed
 * default color until setCurrentItemSelect runs.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.hihonor.search.R
import com.hihonor.uikit.hwimageview.widget.HwImageView
import unnamed.DrawableUtils

class BannerIndicatorView(private val mContext: Context, attrs: AttributeSet?) :
    LinearLayout(mContext, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.ui_32_dip)
        )
    }

    /**
     * Builds one dot 6dip square with an 8dip right margin and a 3dip corner radius; the radius is
     * half the side, so the dot is drawn as a circle.
     */
    private fun getIndicatorItem(): HwImageView {
        return HwImageView(mContext).apply {
            val params = LayoutParams(
                this.context.resources.getDimensionPixelSize(R.dimen.ui_6_dip),
                this.context.resources.getDimensionPixelSize(R.dimen.ui_6_dip)
            )
            params.setMargins(
                0,
                0,
                context.resources.getDimensionPixelSize(R.dimen.ui_8_dip),
                0
            )
            layoutParams = params
            setBackgroundColor(this.context.getColor(R.color.magic_button_default_dark))
            DrawableUtils.setRoundCorner(
                this,
                radius = this.context.resources.getDimension(R.dimen.ui_3_dip)
            )
        }
    }

    /**
     * Clears the row first, so calling it twice with 3 leaves 3 dots, not 6; with 0 the row ends
     * empty and nothing is selected.
     */
    fun resetItems(itemCount: Int) {
        removeAllViews()
        for (i in 0 until itemCount) {
            addView(getIndicatorItem())
        }
        if (itemCount > 0) {
            setCurrentItemSelect(0)
        }
    }

    /**
     * Keeps the existing dots and their colors, so the highlighted dot stays put and added dots
     * keep the default color. Shrinking from 5 to 3 runs the loop twice, and each pass removes the
     * current last child, index 4 and then index 3.
     */
    fun setItemCount(itemCount: Int) {
        when {
            childCount == itemCount -> {
                return
            }
            childCount < itemCount -> {
                for (i in childCount until itemCount) {
                    addView(getIndicatorItem())
                }
            }
            else -> {
                for (i in 0 until childCount - itemCount) {
                    removeViewAt(childCount - 1)
                }
            }
        }
    }

    fun setCurrentItemSelect(position: Int) {
        // A position at or past the dot count is ignored; with 3 dots, position 3 returns without
        // recoloring anything.
        if (childCount <= position) {
            return
        }
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(getContext().getColor(R.color.magic_control_normal_3_translucent))
        }
        getChildAt(position).setBackgroundColor(getContext().getColor(R.color.magic_color_fg_translucent))
    }
}
