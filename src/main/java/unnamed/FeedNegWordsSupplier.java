/*
 * Produces one of three values from a negative-feedback manager, chosen by the id given at
 * construction. Id 0 gives the not-interested label, id 1 gives a map of feedback reasons to
 * descriptions, and any other id gives a Boolean telling whether the manager's item is a HomeFeed.
 * The result type therefore differs by id, and callers must cast it to match.
 */
package unnamed;

import kotlin.Pair;

import android.content.Context;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the negative-feedback texts and the feed-type flag for the feedback manager.
 */
public final class FeedNegWordsSupplier implements Function0 {
    public final int id;
    public final NegFeedbackManager2 manager;

    public FeedNegWordsSupplier(NegFeedbackManager2 manager, int id) {
        this.id = id;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        NegFeedbackManager2 manager = this.manager;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(manager, "this$0");
                return manager.context.getString(R.string.feeds_neg_words_not_interested);
            case 1: {
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Context context = manager.context;
                // Each Pair pairs a shown reason with a description; similar content
                // reuses the default description and illegal content reuses the poor-quality text.
                return kotlin.collections.MapsKt.mapOf(new Pair(manager.getDefaultDesc(), manager.getDefaultDesc()), new Pair(context.getString(R.string.feeds_neg_words_poor_quality), context.getString(R.string.feeds_neg_words_poor_quality)), new Pair(context.getString(R.string.feeds_neg_words_similar_content), manager.getDefaultDesc()), new Pair(context.getString(R.string.feeds_neg_words_illegal_content), context.getString(R.string.feeds_neg_words_poor_quality)));
            }
            default:
                Intrinsics.checkNotNullParameter(manager, "this$0");
                return manager.item instanceof HomeFeed;
        }
    }
}
