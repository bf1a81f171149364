/*
 * androidx lifecycle Observer that serves three streams of a search page presenter, chosen by
 * kind. Kind 0 applies an InputHintData hint to the search box's edit text; it skips some query
 * states and, under HintPolicy.hintSetOnce, applies it only once per data object. Kind 1 takes a
 * status and shows AI search only on an AI tab with a status of 1 to 5. Any other kind takes a tab
 * id, applies the same visibility rule, switches the box to the tab, sets its hint and text
 * direction, and for other tabs copies the current search text into the box.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRspKt;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.AutoEditText;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPageObserver implements Observer {
    public final int kind;
    public final SearchController presenter;

    public SearchPageObserver(SearchController basePagePresenter, int i) {
        this.kind = i;
        this.presenter = basePagePresenter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object currentText = null;
        // enabled starts true and each failed check clears it; currentText stays null unless a box
        // and its text or query are found.
        boolean enabled = true;
        SearchController presenter = this.presenter;
        // Each branch casts obj to the type its stream carries, so pairing a kind with the wrong
        // stream throws ClassCastException.
        switch (kind) {
            case 0: {
                InputHintData data = (InputHintData) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(data, "hintData");
                String hintText = data.getHintText();
                // A non-empty hint is dropped with a log line when the search came from a click.
                // It is also dropped when hintSetOnce is off and there is no word data or its
                // query source is not 0. A null or empty hint skips these checks.
                if (hintText != null && hintText.length() > 0) {
                    if (!HintPolicy.hintSetOnce) {
                        SearchWordData wordData = presenter.searchWordData;
                        if (wordData == null || wordData.getQueryFrom() != 0) {
                            LogUtils.INSTANCE.i("BasePagePresenter", "jump online, not hint");
                            return;
                        }
                    }
                    SearchWordData wordData = presenter.searchWordData;
                    if (wordData != null && wordData.isClickSearch()) {
                        LogUtils.INSTANCE.i("BasePagePresenter", "jump online, not hint");
                        return;
                    }
                }
                // With hintSetOnce on, data already marked as applied is only logged. Otherwise
                // the hint goes to the edit text if the box and edit text exist, and the data is
                // marked applied even when they do not.
                if (HintPolicy.hintSetOnce && data.getHasSetHint()) {
                    LogUtils.INSTANCE.i("BasePagePresenter", "has set hintText");
                } else {
                    HomeActivity activity = presenter.activity;
                    SearchBoxView searchBox = activity.searchBar;
                    if (searchBox != null) {
                        AutoEditText editText = searchBox.getMEditText();
                        if (editText != null) {
                            String newHint = data.getHintText();
                            SearchBoxView currentBox = activity.searchBar;
                            if (currentBox != null) {
                                EditText currentEdit = currentBox.getMEditText();
                                if (currentEdit != null) {
                                    currentText = currentEdit.getText();
                                }
                            }
                            // currentText goes through String.valueOf, so a missing edit text
                            // passes the string "null"; the last argument is true when the hint is
                            // not a keyword hit.
                            editText.applyHintAndTip(newHint, String.valueOf(currentText), !data.isKeywordHit());
                        }
                    }
                    data.setHasSetHint(true);
                }
                return;
            }
            case 1: {
                Integer status = (Integer) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                // The AI tab is the search box's current tab (ids 2 and 6).
                SearchBoxView tabBox = presenter.activity.searchBar;
                if (tabBox != null && SearchHeadRspKt.isAiTab(tabBox.getTabId())) {
                    kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 5);
                    // IntRange(1, 5) includes both ends: status 1 or 5 keeps AI search visible,
                    // while 0, 6 or null hides it.
                    if (status == null || !range.contains(status.intValue())) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                presenter.setAiSearchVisible(enabled);
                return;
            }
            default: {
                Long tabId = (Long) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                // A null tab id does nothing, not even the visibility update.
                if (tabId != null) {
                    boolean aiTab = SearchHeadRspKt.isAiTab(tabId);
                    // The AI status is the AI search's stage (AisoResultViewModel.searchStageView, kind 1's stream).
                    AisoResultViewModel viewModel = presenter.homeViewModel;
                    // The stage is the view model's current value at the moment the tab changes,
                    // checked against the same 1-to-5 range as kind 1.
                    if (aiTab) {
                        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 5);
                        Integer value = viewModel.searchStageView.getValue();
                        if (value == null || !range.contains(value.intValue())) {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                    presenter.setAiSearchVisible(enabled);
                    HomeActivity activity = presenter.activity;
                    SearchBoxView searchBox = activity.searchBar;
                    if (searchBox != null) {
                        long longValue = tabId;
                        Boolean isAi = SearchHeadRspKt.isAiTab(tabId);
                        // then-ask support is read once, before the box is updated for the new
                        // tab.
                        boolean askEnabled = viewModel.isThenAskSupported();
                        // -1 means no concrete tab, keep the previous one
                        if (longValue != -1L) {
                            searchBox.setTabId(longValue);
                        }
                        // The new tab id is stored before updateSearchBox runs.
                        searchBox.updateSearchBox("tabChange");
                        // The then-ask hint and direction 0 apply only to an AI tab with then-ask
                        // supported; every other case clears the hint and sets direction 3. The
                        // edit text is fetched again before each call, and each call is skipped
                        // when it is null.
                        if (Intrinsics.areEqual(isAi, Boolean.TRUE) && askEnabled) {
                            TextView hintView = searchBox.getMEditText();
                            if (hintView != null) {
                                hintView.setHint(TextStyleUtils.toHintText(searchBox.getContext().getString(R.string.aiso_then_ask_custom_hint)));
                            }
                            View directionView = searchBox.getMEditText();
                            if (directionView != null) {
                                directionView.setTextDirection(0);
                            }
                        } else {
                            TextView hintView = searchBox.getMEditText();
                            if (hintView != null) {
                                hintView.setHint("");
                            }
                            View directionView = searchBox.getMEditText();
                            if (directionView != null) {
                                directionView.setTextDirection(3);
                            }
                        }
                    }
                    // Example: a search text of "cats" with "cat" in the box rewrites the box,
                    // while equal texts leave it untouched. A null search text with no box query
                    // also counts as equal.
                    if (SearchHeadRspKt.isOtherTab(tabId)) {
                        // The search state's query text: the text being searched (the search input's current search).
                        String query = presenter.getViewModel().getCurrentSearchText();
                        SearchBoxView currentBox = activity.searchBar;
                        if (currentBox != null) {
                            CharSequence boxQuery = currentBox.getQuery();
                            if (boxQuery != null) {
                                currentText = boxQuery.toString();
                            }
                        }
                        if (!Intrinsics.areEqual(query, currentText)) {
                            SearchBoxView targetBox = activity.searchBar;
                            if (targetBox != null) {
                                TextView editText = targetBox.getMEditText();
                                if (editText != null) {
                                    editText.setText(query);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
