/*
 * Carries MutableSet<FeedNegFeedbackRecord> as a TypeToken argument that stays visible in the
 * superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.utils.TypeToken

class FeedNegFeedbackControllerAddFeedbackRecordLambda7ToJsonType : TypeToken<MutableSet<FeedNegFeedbackRecord>>()
