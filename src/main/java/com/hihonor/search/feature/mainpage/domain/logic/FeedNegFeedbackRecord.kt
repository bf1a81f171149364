/*
 * Wraps one non-null business id, and Moshi converts it through FeedNegFeedbackRecordJsonAdapter.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedNegFeedbackRecord constructor(val businessId: String)
