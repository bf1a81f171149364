/*
 * Adapter that lets one SearchCallback serve as both a recommendation listener and a search
 * listener. Recommendation lists go to RecomendClient.handleRecommendResult and search result
 * strings go to SearchServiceClient.onSearchResult, each together with the wrapped callback.
 */
package unnamed;

import com.hihonor.brain.searchkit.callback.SearchCallback;
import com.hihonor.brain.searchkit.client.appreco.OnRecommendCallBack;
import com.hihonor.brain.searchkit.client.search.OnSearchCallBack;
import com.hihonor.brain.searchkit.factory.RecomendClient;
import com.hihonor.brain.searchkit.factory.SearchServiceClient;

import java.util.List;

public final class SearchCallbackAdapter implements OnRecommendCallBack, OnSearchCallBack {
    public final SearchCallback callback;

    public SearchCallbackAdapter(SearchCallback searchCallback) {
        this.callback = searchCallback;
    }

    @Override // com.hihonor.brain.searchkit.client.appreco.OnRecommendCallBack
    public void onSearchAiAppResult(List list) {
        RecomendClient.handleRecommendResult(this.callback, list);
    }

    @Override // com.hihonor.brain.searchkit.client.search.OnSearchCallBack
    public void onSuccess(String str) {
        SearchServiceClient.onSearchResult(this.callback, str);
    }
}
