/*
 * Hands an Android TopicsManager to TopicsDataSource and adds no behaviour of its own.
 */
package unnamed;

import android.adservices.topics.TopicsManager;

public final class TopicsManagerWrapper extends TopicsDataSource {
    public TopicsManagerWrapper(TopicsManager topicsManager) {
        super(topicsManager);
    }
}
