package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngineInfo
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData

/**
 * <pre>
 *     desc   : 搜索内容数据
 * </pre>
 */

data class SearchWordData(
    /**
     * 当前输入框搜索内容
     */
    var searchText: String = "",

    /**
     * 查询来源
     */
    var queryFrom: Int = 0,

    /**
     * 是否是点击搜索
     */
    var isClickSearch: Boolean = false,

    /**
     * 是否进入web页面就已经发起请求
     */
    var hasSendRequest: Boolean = false,

    /**
     * 请求历史搜索接口后，返回
     */
    var reqNo: Long = -1L,

    /**
     * 当前查询按钮文案，以区分模块搜索
     */
    var btnName: String = "",

    /**
     * llm问答类型
     */
    var llmCode: String = "",

    /**
     * 是否跳转web tab
     */
    var isJumpWebTab: Boolean = false,

    /**
     * 是否拦截回退键
     */
    var isInterceptBackPress: Boolean = false,

    /**
     * 搜索来源相关
     */
    var historySourceData: HistorySourceData? = null,

    var searchEngineInfo: SearchEngineInfo? = null
) {
    /**
     * Only the length of searchText is logged, so the text the user typed never appears in logs.
     * Fields left out, such as btnName, llmCode, historySourceData and searchEngineInfo, do not
     * show up in this output, so debugging with it means reading those fields directly.
     */
    override fun toString(): String {
        return "SearchWordData{searchText=${searchText.length}, queryFrom=${queryFrom}" +
                ", isInterceptBackPress=${isInterceptBackPress}, reqNo=${reqNo}}"
    }
}
