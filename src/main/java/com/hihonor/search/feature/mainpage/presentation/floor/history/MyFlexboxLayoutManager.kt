/*
 * Row-direction flexbox layout manager that caps the number of laid-out lines by trimming the
 * computed line list.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.history

import androidx.fragment.app.FragmentActivity

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

open class MyFlexboxLayoutManager(context: FragmentActivity): FlexboxLayoutManager(context, FlexDirection.ROW) {

    /**
     * 设置最大行数
     */
    var maxLines: Int = 1

    final override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val size = flexLines.size
        // 超出最大行数的行不参与布局
        if (maxLines in 1 until size) {
            flexLines.subList(maxLines, size).clear()
        }

        return flexLines
    }
}
