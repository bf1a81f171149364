package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hihonor.search.R

/**卡片样式
 */
class CornerRadiusView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The search box background behind the keyboard (search_blur_view): blurred while the keyboard
     * is up, the plain search-view colour otherwise. Set by ImeSearchController and its
     * ImeAnimationListener.
     */
    var searchViewBgBlur: Boolean = false
        set(value) {
            field = value
            if (value) {
                setBackgroundResource(R.drawable.search_blur_bg)
            } else {
                setBackgroundColor(resources.getColor(R.color.bg_search_view, null))
            }
        }

    companion object {
        /**
         * Rounds only the top two corners. Each corner takes an x and a y radius, so eight values
         * are given, and the bottom ones are zero for a square lower edge.
         */
        fun applyRoundedBackground(view: CornerRadiusView, cornerRadius: Float) {
            val color = view.resources.getColor(R.color.bg_search_view, null)

            val gradientDrawable = GradientDrawable().apply {
                setColor(color)  // 设置背景颜色
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius,  // 左上角
                    cornerRadius, cornerRadius,  // 右上角
                    0f, 0f,                       // 右下角
                    0f, 0f                        // 左下角
                )
            }

            view.background = gradientDrawable  // 设置动态 Drawable 为背景
        }
    }

}
