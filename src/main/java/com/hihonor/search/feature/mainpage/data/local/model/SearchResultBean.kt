/*
 * Mutable model for one group of search results from a package, with full and collapsed heights
 * and a copy that duplicates its suggestions.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class SearchResultBean(
    var pkgName: String,
    var suggestions: MutableList<Suggestion>,
    var viewType: Int,
    var itemAllHeight: Int,
    var itemCollapseHeight: Int,
    var isCollapse: Boolean = false, // 是否折叠
    var keyword: String = "", // 本地bean所属搜索
    var launcherType: Int = 4, // 入口类型
    var exposureStatusFloor: Boolean = false // tab本地搜索结果是否曝光
) {

    /**
     * Each suggestion's copy() goes into a new list, so list changes on the copy leave the
     * original untouched.
     */
    fun deepCopy(): SearchResultBean {
        val suggestionList: MutableList<Suggestion> = mutableListOf()
        suggestions.forEach {
            val suggestion = it.copy()
            suggestionList.add(suggestion)
        }
        return this.copy(suggestions = suggestionList)
    }
}
