/*
 * Has no properties; reading one into it discards every JSON field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NegFeedbackSubmitRsp {
}
