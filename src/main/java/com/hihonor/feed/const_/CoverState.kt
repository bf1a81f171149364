/*
 * Int states for a cover view: 0 shows it, 1 hides it.
 */
package com.hihonor.feed.const_

object CoverState {
    // 展示封面
    const val SHOW = 0

    // 隐藏封面
    const val HIDE = 1
}
