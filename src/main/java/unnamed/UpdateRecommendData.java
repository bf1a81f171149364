package unnamed;

/**
 * A request for the result page's recommend data after the selected tag changed (ResultViewModel2
 * .recommendDataRequest): the new tag's business id, the old tag's, the flow (4 when both share a
 * business id, else 2) and what asked for it.
 */
public final class UpdateRecommendData {
    /** Asked by a click on a tag of the result page's tag bar. */
    public static final String FROM_CLICK = "click";

    public final String business;
    public final String oldBusiness;
    public final int flow;
    public final String from;

    public UpdateRecommendData(String business, String oldBusiness, int flow, String from) {
        this.business = business;
        this.oldBusiness = oldBusiness;
        this.flow = flow;
        this.from = from;
    }
}
