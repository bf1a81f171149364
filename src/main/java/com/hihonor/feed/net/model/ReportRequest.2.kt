package com.hihonor.feed.net.model

/**
 * 资讯来源：feed(信息流)/related(关联推荐)
 */
public const val REPORT_FROM_FEED: String = "feed"
/**
 * related(关联推荐)
 */
public const val REPORT_FROM_RELATED: String = "related"
