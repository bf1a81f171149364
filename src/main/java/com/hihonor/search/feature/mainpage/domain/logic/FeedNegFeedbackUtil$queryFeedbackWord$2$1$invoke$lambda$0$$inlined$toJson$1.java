/*
 * Empty subclass whose superclass signature keeps the generic type List<? extends
 * NegFeedbackQueryRsp> readable at runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.remote.model.NegFeedbackQueryRsp;
import com.hihonor.search.utils.TypeToken;

import java.util.List;

public final class FeedNegFeedbackUtil$queryFeedbackWord$2$1$invoke$lambda$0$$inlined$toJson$1 extends TypeToken<List<? extends NegFeedbackQueryRsp>> {
}
