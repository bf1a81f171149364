package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList;

import java.util.List;

/**
 * The overseas association (suggestion) answer for one query word: the suggestion list that the
 * suggest service gave (null when the request failed). GetAssociateDataOverseaCase hands it to its
 * listener; the match page's observer (ObserverDispatcher) shows it when the word is still the
 * current query. Used by those two callers, as AssociateDataResponse is for the home market.
 */
public final class AssociateOverseaResponse extends UseCaseResponse {
    public final String keyword;
    public final List<QueryAssociateList> associateDataOversea;

    public AssociateOverseaResponse(String keyword, List<QueryAssociateList> associateDataOversea) {
        this.keyword = keyword;
        this.associateDataOversea = associateDataOversea;
    }
}
