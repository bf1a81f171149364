/*
 * Click listener base that drops clicks NoDoubleClickUtil flags as repeats and passes the rest to
 * onNoDoubleClick.
 */
package com.hihonor.android.support.utils

import android.view.View

abstract class NoDoubleClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (!NoDoubleClickUtil.isDoubleClick(v)) {
            // 调用正常的点击方法
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)
}
