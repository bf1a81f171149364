package com.hihonor.android.support.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 该类用于定义网格布局RecyclerView的item之间的间隔线
 *
 * @param space 间隔大小
 * @param column 网格布局的列数
 */
class GridLayoutItemDecoration constructor
/**
 * 构造函数
 *
 * @param space   间隔大小
 * @param column  网格布局的列数
 */
    (private val mSpace: Int, private val mColumn: Int) : RecyclerView.ItemDecoration() {
    /**
     * @param outRect 矩形
     * @param view View
     * @param parent RecyclerView
     * @param state State
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Spreads the gap so every item gets the same total horizontal inset; e.g. space 30,
        // column 3: left/right are 0/20, 10/10, 20/0.
        val index = position % mColumn
        outRect.left = index * mSpace / mColumn
        outRect.right = mSpace - (index + 1) * mSpace / mColumn
        // The first row gets no top gap, so spacing appears only between rows.
        outRect.top = if (position < mColumn) 0 else mSpace
    }
}
