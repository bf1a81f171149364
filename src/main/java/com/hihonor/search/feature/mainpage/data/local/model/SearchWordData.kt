/*
 * Carries the state of one search from the input box: the text, where the query came from, and
 * flags for click search, a request already sent, a jump to the web tab and back-key interception.
 * It also holds the request number and optional source and engine info. All fields are mutable
 * vars with defaults, so a holder can fill them in step by step. A second constructor takes a bit
 * mask in which bit n set makes parameter n keep its default. For example, mask 33 sets bits 0 and
 * 5, so searchText and btnName become "" without reading the values passed. A clear bit with a
 * null String argument throws on the !! check.
 */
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
     * The default-mask form the Java callers use (as Kotlin's own default call passes it): bit n of
     * [mask] set means parameter n keeps its default (bit 0 searchText ... bit 10 searchEngineInfo).
     */
    constructor(
        searchText: String?, queryFrom: Int, isClickSearch: Boolean, hasSendRequest: Boolean, reqNo: Long,
        btnName: String?, llmCode: String?, isJumpWebTab: Boolean, isInterceptBackPress: Boolean,
        historySourceData: HistorySourceData?, searchEngineInfo: SearchEngineInfo?, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) "" else searchText!!,
        if (mask and 2 != 0) 0 else queryFrom,
        if (mask and 4 != 0) false else isClickSearch,
        if (mask and 8 != 0) false else hasSendRequest,
        if (mask and 16 != 0) -1L else reqNo,
        if (mask and 32 != 0) "" else btnName!!,
        if (mask and 64 != 0) "" else llmCode!!,
        if (mask and 128 != 0) false else isJumpWebTab,
        if (mask and 256 != 0) false else isInterceptBackPress,
        if (mask and 512 != 0) null else historySourceData,
        if (mask and 1024 != 0) null else searchEngineInfo,
    )

    /**
     * Replaces the generated data-class toString with one that prints only four fields, and gives
     * the search text only as its length, so the query words stay out of the output.
     */
    override fun toString(): String {
        // For searchText "abc" and reqNo -1 this yields searchText=3 and reqNo=-1; btnName,
        // llmCode and the nested info objects are left out.
        return "SearchWordData{searchText=${searchText.length}, queryFrom=${queryFrom}" +
                ", isInterceptBackPress=${isInterceptBackPress}, reqNo=${reqNo}}"
    }
}
