/*
 * Flow collector whose kind picks one of two reactions on a SearchController, each returning Unit.
 * Kind 0 receives a query string and searches with it only when it still matches the search bar's
 * text. Any other kind receives a SearchWordData and records it on the view model. It then asks
 * the web-detail interceptor about it and, when the interceptor returns false, writes its text
 * into the search bar.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchInputCollector implements FlowCollector {

    public final int kind;

    public final SearchController presenter;

    public SearchInputCollector(SearchController presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        Boolean bool;
        SearchBoxView searchInputView;
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        SearchController searchController = this.presenter;
        switch (i2) {
            case 0:
                String str = (String) obj;
                SearchBoxView searchInputView2 = searchController.activity.searchBar;
                // Without a search bar the compared text is the string "null", so ordinary queries
                // are then only logged.
                if (!Intrinsics.areEqual(str, String.valueOf(searchInputView2 != null ? searchInputView2.getQuery() : null))) {
                    LogUtils.INSTANCE.i("BasePagePresenter", "val not new, don't search");
                } else {
                    SearchController.performSearchWithDefaults(this.presenter, str, false, false, null, null, "getToSearch", 94);
                }
                return unit;
            default:
                SearchWordData searchWordData = (SearchWordData) obj;
                SearchInputViewModel searchInputViewModel = searchController.viewModel;
                if (searchInputViewModel != null) {
                    searchInputViewModel.currentSearch = searchWordData;
                }
                String searchText = searchWordData.getSearchText();
                SearchInputViewModel searchInputViewModel2 = searchController.viewModel;
                if (searchInputViewModel2 != null) {
                    // queryFrom is read back through the view model, so it is null when there is
                    // no view model; otherwise it is the emitted word's own value, since
                    // currentSearch was just set.
                    SearchWordData searchWordData2 = searchInputViewModel2.currentSearch;
                    if (searchWordData2 != null) {
                        obj2 = Integer.valueOf(searchWordData2.getQueryFrom());
                    } else {
                        obj2 = null;
                    }
                } else {
                    obj2 = null;
                }
                // searchViewCallback is cast to HomeActivity to read showPosition, and any other
                // implementation throws ClassCastException.
                HomeActivity homeActivity = (HomeActivity) searchController.searchViewCallback;
                int i3 = homeActivity.showPosition;
                if (searchController.webDetailInterceptor.intercept(searchText, (Integer) obj2, i3, false)) {
                    bool = Boolean.TRUE;
                } else {
                    bool = Boolean.FALSE;
                }
                // The search bar text changes only when the interceptor returned false and a
                // search bar exists.
                if (!bool.booleanValue() && (searchInputView = searchController.activity.searchBar) != null) {
                    searchInputView.setText(searchWordData.getSearchText());
                }
                return unit;
        }
    }
}
