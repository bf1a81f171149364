/*
 * Small View helpers. show and hide toggle visibility. The two safe post variants run a block on
 * the view's message queue and log any Exception it raises instead of letting it propagate.
 */
package com.hihonor.feed.extension

import android.view.View
import com.hihonor.servicecore.utils.LogUtils

/**
 * 显示View
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 隐藏View
 * @param isGone: 是否消失，例如true，设置GONE；false, 设置INVISIBLE
 */
fun View.hide(isGone: Boolean? = true) {
    // A null isGone is treated like false, giving INVISIBLE rather than GONE.
    visibility = if (isGone == true) View.GONE else View.INVISIBLE
}

/**
 * 将指定的操作安全地提交到 View 的消息队列中，执行时捕获异常
 */
fun View.safePost(function: () -> Unit) {
    post {
        try {
            function()
        } catch (e: Exception) {
            LogUtils.d("safePose:%s", e.message ?: "e is null")
        }
    }
}

/**
 * 将指定的操作安全地延迟提交到 View 的消息队列中，执行时捕获异常
 */
fun View.safePostDelayed(
    function: () -> Unit,
    delay: Long,
) {
    postDelayed({
        try {
            function()
        } catch (e: Exception) {
            LogUtils.d("safePostDelayed:%s", e.message ?: "e is null")
        }
    }, delay)
}
