/*
 * Reacts to each SearchResultChange by choosing how HomeActivity shows search results. It first
 * requires the activity's search bar to hold a query that is non-null, non-empty and not blank. It
 * then requires the presenter's localMatchViewModel to have a current search whose queryFrom is 0.
 * Only then does it compare the local and associate load statuses and pass a display mode of 0, 1
 * or 2 to showSearchResult.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultObserver implements Observer {
    public final HomeActivity activity;
    public final OldPagePresenter presenter;
    public final SearchViewCallback searchViewCallback;

    public SearchResultObserver(HomeActivity homeActivity, OldPagePresenter oldPagePresenter, SearchViewCallback searchViewCallback) {
        this.activity = homeActivity;
        this.presenter = oldPagePresenter;
        this.searchViewCallback = searchViewCallback;
    }

    @Override
    public final void onChanged(Object o) {
        CharSequence query;
        Integer queryFrom;
        SearchResultChange change = (SearchResultChange) o;
        Intrinsics.checkNotNullParameter(change, "data");
        LogUtils.INSTANCE.i("OldPagePresenter", "setDataChgVMOb " + change.getLocalData());
        SearchBoxView searchBoxView = this.activity.searchBar;
        // The search bar is read twice, once for the empty check and once for the blank check; a
        // null bar or a null query at either point ends in the "query is null" log.
        if (!(searchBoxView == null || (query = searchBoxView.getQuery()) == null)) {
            if (query.length() != 0) {
                SearchBoxView searchBoxView2 = this.activity.searchBar;
                if (!(searchBoxView2 == null || (query = searchBoxView2.getQuery()) == null)) {
                    if (!StringsKt.isBlank(query)) {
                        SearchInputViewModel searchInputViewModel = this.presenter.localMatchViewModel;
                        SearchWordData searchWordData = searchInputViewModel.currentSearch;
                        // A null current search, or a queryFrom other than 0, also falls through
                        // to the "query is null" log below, even though a query is present.
                        if (searchWordData == null || searchWordData.getQueryFrom() != 0) {
                        } else {
                            Boolean unset = null;
                            // Both logged values come from currentSearch, which the check above
                            // found non-null.
                            if (searchInputViewModel.currentSearch != null) {
                                queryFrom = Integer.valueOf(searchInputViewModel.currentSearch.getQueryFrom());
                            } else {
                                queryFrom = null;
                            }
                            SearchWordData currentSearch = searchInputViewModel.currentSearch;
                            Boolean valueOf = currentSearch != null ? Boolean.valueOf(currentSearch.isClickSearch()) : unset;
                            LogUtils.INSTANCE.i("OldPagePresenter", "SearchResChg,queryFrom:" + queryFrom + " isClickSearch: " + valueOf);
                            // Mode 0 when both the local and the associate load failed; the
                            // callback is cast to HomeActivity, so it must be one.
                            if (change.getLocalData() == LoadStatus.Failed && change.getAssociateData() == LoadStatus.Failed) {
                                ((HomeActivity) this.searchViewCallback).showSearchResult(change, 0);
                                return;
                            }
                            // Mode 1 whenever the local data succeeded, whatever the associate
                            // status.
                            if (change.getLocalData() == LoadStatus.Success) {
                                ((HomeActivity) this.searchViewCallback).showSearchResult(change, 1);
                                return;
                            }
                            // Mode 2 when local failed but associate succeeded. Any other
                            // combination, such as local failed with associate in another status,
                            // returns without showing anything.
                            if (change.getLocalData() == LoadStatus.Failed && change.getAssociateData() == LoadStatus.Success) {
                                LogUtils.INSTANCE.i("OldPagePresenter", "associateData->" + change.getAssociateData());
                                ((HomeActivity) this.searchViewCallback).showSearchResult(change, 2);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
        LogUtils.INSTANCE.i("OldPagePresenter", "query is null");
    }
}
