package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.Objects;

/**
 * List row of the local AI answer floor ("localAi") of the general tab: the query it answers, its
 * order in the floor sequence, the signed-in user it runs for, whether the cross-device switch
 * is asked for, and whether it sits on the local tab. MatchLocalChildAdapter
 * builds it, GeneralTabViewModel re-orders it, AiSoProvider and YOYOAISearchAuthDialog read it; it has
 * the shape of its sibling row LocalAiAuthItem.
 */
public final class AuthConfig extends BaseListItem {

    public final Query query;
    public final int order;
    public final String userId;
    public final Boolean needCrossSwitch;
    public final Boolean isLocalTab;

    public AuthConfig(Query query, int order, String userId, Boolean needCrossSwitch, Boolean isLocalTab) {
        super("localAi", order, FloorConstants.DEFAULT);
        this.query = Objects.requireNonNull(query, "query");
        this.order = order;
        this.userId = userId;
        this.needCrossSwitch = needCrossSwitch;
        this.isLocalTab = isLocalTab;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getNeedCrossSwitch() {
        return needCrossSwitch;
    }

    @Override
    public String areContentsTheSame() {
        return query.toString();
    }

    @Override
    public String areItemsTheSame() {
        return AuthConfig.class.getSimpleName();
    }

    @Override
    public BaseListItem withPosition(int position) {
        return new AuthConfig(query, position, userId, needCrossSwitch, isLocalTab);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthConfig)) {
            return false;
        }
        AuthConfig item = (AuthConfig) other;
        return order == item.order && query.equals(item.query) && Objects.equals(userId, item.userId)
                && Objects.equals(needCrossSwitch, item.needCrossSwitch) && Objects.equals(isLocalTab, item.isLocalTab);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, order, userId, needCrossSwitch, isLocalTab);
    }
}
