/*
 * Filters rapid repeat clicks before handing them to overridable hooks. Each of three entry points
 * calls DoubleClickUtils.isDoubleClick and forwards only when it returns false: onClick goes to
 * onRealClick, onItemClick to onRealItemClick, and onFeedWebViewActivity to
 * startFeedWebViewActivity. Every other open method is an empty hook for a subclass to override.
 * This class never calls those hooks itself, so no repeat-click filtering applies to them here.
 */
package com.hihonor.feed.ui.base

import android.content.Intent
import android.view.View
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
abstract class NoDoubleClickAction : View.OnClickListener {

    override fun onClick(view: View) {
        if (!DoubleClickUtils.isDoubleClick()) {
            onRealClick(view);
        }
    }

    /**
     * 真正点击回调方法，连续点击已在 onClick 中过滤
     */
    open fun onRealClick(view: View) {}

    /**
     * 做了防止连点的处理
     */
    fun onItemClick(view: View, position: Int) {
        if (!DoubleClickUtils.isDoubleClick()) {
            onRealItemClick(view, position)
        }
    }

    fun onFeedWebViewActivity(intent: Intent, cls: Class<*>) {
        if (!DoubleClickUtils.isDoubleClick()) {
            startFeedWebViewActivity(intent, cls)
        }
    }

    //小视频点击
    open fun onLittleVideoCardClick(
        view: View,
        item: InfosJson,
        parentPosition: Int,
        position: Int,
        categoryId: String,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        tabId: String,
        needQuestionnaireCount: Boolean? = false
    ) {

    }

    open fun onLoadMoreVideoList(infoStream: InfoStream) {

    }

    open fun onReleaseMore(
        videoDatas: ArrayList<InfosJson>,
        categoryId: String,
        categoryDrawId: String,
        categoryVersion: Long,
        categoryDrawVersion: Long
    ) {

    }

    open fun onDoubleColumnItemClick(view: View, pos: Int, innerPos: Int){

    }

    open fun onAdItemDisLikeClick(pos: Int){

    }
    open fun onDislikeShow(){

    }

    /**
     * The default does nothing, so onFeedWebViewActivity starts no screen unless a subclass
     * overrides this.
     */
    open fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {}

    /**
     * With this empty default, a click that passes the filter in onItemClick has no effect unless
     * a subclass overrides this.
     */
    open fun onRealItemClick(view: View, position: Int) {}
}
