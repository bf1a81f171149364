/*
 * Stretches this install button's second child over the full button area after the normal layout
 * pass.
 */
package com.hihonor.search.feature.mainpage.presentation.view.appinstall

import android.content.Context
import android.util.AttributeSet

/**
 * 安装按钮覆盖层
 * 布局时将第二个子视图铺满整个按钮区域
 */
class AppInstallButtonCover(
    context: Context,
    attrs: AttributeSet
) : AppInstallButton(context, attrs) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Child coordinates are relative to this view, so the size comes from right-left and
        // bottom-top; with fewer than two children nothing happens.
        getChildAt(1)?.layout(0, 0, right-left, bottom-top)
    }
}
