/*
 * Empty subclass whose superclass signature keeps Set<FeedNegFeedbackRecord> readable at runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.utils.TypeToken;

import java.util.Set;

public final class FeedNegFeedbackUtil$addFeedbackRecord$lambda$3$$inlined$toJson$1 extends TypeToken<Set<FeedNegFeedbackRecord>> {
}
