/*
 * Mutable, all-nullable holder for a search response: code, message, request id, size and result
 * list.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class ResultBean(
    var code: Int? = null,
    var msg: String? = null,
    var requestId: String? = null,
    var size: Int? = null,
    var searchResultBeanList: MutableList<SearchResultBean>? = null,
)
