package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.Objects;

/**
 * List row of the local AI search floor ("localAi") of the general tab (its users:
 * LocalTabIntentPresenter builds it from the general result's intent scene, GeneralTabViewModel
 * re-orders it, ResultAdapter reports its floor codes, LocalAiViewHolder and LocalAiClickListener
 * read it): the query it answers, its order in the floor sequence, whether an AI answer is shown,
 * the intent scene and sub-scene, the request id, whether it is the only AI floor or adds one, the
 * signed-in user and where the search came from.
 */
public final class AiSearchCard extends BaseListItem {
    public final Query query;
    public final int order;
    public final boolean isAiResult;
    public final String aiScene;
    public final String aiIntent;
    public final String reqId;
    public final boolean aiFloorOnly;
    public final String userId;
    public final boolean appendAiFloor;
    /** Where the search was started from; null when not known (callers then use "ai_local_search"). */
    public String searchSource;

    public AiSearchCard(Query query, int order, boolean isAiResult, String aiScene, String aiIntent,
            String reqId, boolean aiFloorOnly, String userId, boolean appendAiFloor) {
        super("localAi", order, FloorConstants.DEFAULT);
        this.query = Objects.requireNonNull(query, "query");
        this.order = order;
        this.isAiResult = isAiResult;
        this.aiScene = aiScene;
        this.aiIntent = aiIntent;
        this.reqId = reqId;
        this.aiFloorOnly = aiFloorOnly;
        this.userId = userId;
        this.appendAiFloor = appendAiFloor;
    }

    /** The request id under the name the view holder reads it by. */
    public String getRequestId() {
        return reqId;
    }

    @Override
    public String areContentsTheSame() {
        return query.toString();
    }

    @Override
    public String areItemsTheSame() {
        return AiSearchCard.class.getSimpleName();
    }

    @Override
    public BaseListItem withPosition(int position) {
        AiSearchCard card = new AiSearchCard(query, position, isAiResult, aiScene, aiIntent, reqId, aiFloorOnly,
                userId, appendAiFloor);
        card.searchSource = searchSource;
        return card;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiSearchCard)) {
            return false;
        }
        AiSearchCard item = (AiSearchCard) other;
        return order == item.order && isAiResult == item.isAiResult && aiFloorOnly == item.aiFloorOnly
                && appendAiFloor == item.appendAiFloor && query.equals(item.query)
                && Objects.equals(aiScene, item.aiScene) && Objects.equals(aiIntent, item.aiIntent)
                && Objects.equals(reqId, item.reqId) && Objects.equals(userId, item.userId)
                && Objects.equals(searchSource, item.searchSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, order, isAiResult, aiScene, aiIntent, reqId, aiFloorOnly, userId, appendAiFloor,
                searchSource);
    }
}
