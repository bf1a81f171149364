/*
 * Grid layout whose column count is the first constructor argument and which never scrolls
 * vertically.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.app

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

class NoVerticalScrollGridLayoutManager(i: Int, activity: FragmentActivity) :
    GridLayoutManager(activity, i) {
    /**
     * Vertical scrolling is disabled, leaving vertical drag gestures to the enclosing list.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
