package com.hihonor.feed.track

/**
 * 对应首页页头的每个页签
 *
 * @property topTabPos page's position in all tabs. only used to track.(start from 1)
 * @property topTabName page's name of tab. only used to track.
 * @property topTabId page's id of tab. only used to track.
 * @property cpId 站外必须站外才有值
 * @property categoryDrawId 站内专用，用于请求cps的实时和推荐的trace跟踪，不可跨分类使用，也无解析作用
 * @property embededH5 站外必须站外才有值
 * @property topTabVersion 页签数据版本号，由服务器返回
 * @property topTabDrawVersion 专供请求cps时使用的
 * @property bizStrategiesDigest 请求cps时使用
 * @property topTabType 请求cps时使用, 1:站外、2：站内（实时+推荐）、3：站内（推荐）、4：站内（无推荐）
 * @property extInfo is main only used to track.
 * @property expId is main only used to track.
 * @property policyId is main only used to track.
 */
data class TopTab(
    val topTabPos: Int? = null,
    var topTabName: String? = null,
    val topTabId: String,
    val cpId: String? = null,
    var categoryDrawId: String? = null,
    var embededH5: String? = null,
    val strategyId: String? = null,
    val strategyValue: String? = null,
    val expId: String? = null,
    val policyId: String? = null,
    val extInfo: String? = null,
    val topTabVersion: Long? = null,
    var topTabDrawVersion: Long? = null, //请求cps需要多一个tab id，这里与categoryDrawId同时自由解析
    val topTabType: Int? = null,
    val bizStrategiesDigest: String? = null
) {
    /**
     * Counts as a web tab whenever embededH5 holds any non-empty text; a null or empty value means
     * a native tab. The value is mutable, so the result can change after construction.
     */
    val isWebTab: Boolean
        get() = !embededH5.isNullOrEmpty()
}
