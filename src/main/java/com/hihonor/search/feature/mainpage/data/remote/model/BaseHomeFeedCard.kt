/*
 * Declares the fields shared by home feed cards, including media, text, labels and several link
 * lists, all nullable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import unnamed.FeedItem

abstract class BaseHomeFeedCard : FeedItem{
    /**
     * The JSON key is the same as the property name, so renaming the property keeps the key
     * businessId.
     */
    @Json(name = "businessId")
    abstract val businessId: String?
    abstract val iconUrl: String?
    abstract val frontCover: String?
    abstract val videoUrl: String?
    abstract val title: String?
    abstract val summary: String?
    abstract val buttonDesc: String?
    abstract val label: List<Label>?
    abstract val linkInfo: List<LinkInfo>?
    abstract val buttonLinkInfos: List<LinkInfo>?
    abstract val titleLinkInfos: List<LinkInfo>?
}
