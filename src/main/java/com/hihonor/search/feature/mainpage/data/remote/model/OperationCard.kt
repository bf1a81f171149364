/*
 * Holds the fields of one operation card, read from JSON by OperationCardJsonAdapter; every
 * property is nullable and overrides one in BaseHomeFeedCard.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Every property may be left out: label then becomes an empty list, and all others become null.
 */
@JsonClass(generateAdapter = true)
data class OperationCard(
    override val businessId: String? = null,
    override val frontCover: String? = null,
    override val videoUrl: String? = null,
    override val label: List<Label>? = emptyList(),
    override val iconUrl: String? = null,
    override val title: String? = null,
    override val summary: String? = null,
    override val buttonDesc: String? = null,
    override val linkInfo: List<LinkInfo>? = null,
    override val buttonLinkInfos: List<LinkInfo>? = null,
    override val titleLinkInfos: List<LinkInfo>? = null,
) : BaseHomeFeedCard()
