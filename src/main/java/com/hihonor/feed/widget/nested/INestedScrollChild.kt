/*
 * Contract for a child that scrolls by a delta and records its share in consumed.
 */
package com.hihonor.feed.widget.nested

interface INestedScrollChild {
    fun dispatchChildScroll(dx: Int, dy: Int, consumed: IntArray, type: Int)
}
