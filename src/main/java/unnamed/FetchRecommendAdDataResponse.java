/*
 * Response value for a recommended-ad fetch, holding a query id and a query word, both non-null,
 * plus an ad list wrapper that may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.feature.mainpage.data.local.model.RecommendAdListWrapper;

public final class FetchRecommendAdDataResponse extends UseCaseResponse {

    public final String queryId;

    public final String queryWord;

    public final RecommendAdListWrapper recommendAdListWrapper;

    public FetchRecommendAdDataResponse(@NonNull final String queryId, @NonNull final String queryWord, @Nullable final RecommendAdListWrapper recommendAdListWrapper) {
        super();
        this.queryId = queryId;
        this.queryWord = queryWord;
        this.recommendAdListWrapper = recommendAdListWrapper;
    }

    @NonNull
    @Override
    public String toString() {
        // The text carries queryWord in the quoted part and queryId after adSearchId=, then the
        // superclass text; the wrapper itself is not printed.
        final StringBuilder sb = new StringBuilder();
        sb.append("FetchRecommendAdDataResponse{");
        sb.append("recommendAdListWrapper='");
        sb.append(queryWord);
        sb.append("'");
        sb.append("} ");
        sb.append("adSearchId=");
        sb.append(queryId);
        sb.append(' ');
        sb.append(super.toString());
        return sb.toString();
    }
}
