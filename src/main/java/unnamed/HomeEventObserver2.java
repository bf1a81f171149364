/*
 * Observer tied to one HomeActivity, with kind choosing which of two event streams it serves. Kind
 * 0 ignores the emitted value and, only when that activity is on top of the activity stack,
 * refreshes presenter data, resets the search bar's dark word and reports exposure. Any other kind
 * expects a String naming an agreement event and updates the activity's searchBar,
 * searchPagePresenter, isClickSearch and launch intent to match. Both branches read and write
 * those activity fields directly rather than through methods.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class HomeEventObserver2 implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the one logged as backToHome, any other value for
     * agreement-event strings.
     */
    public final int kind;
    public final HomeActivity activity;

    public HomeEventObserver2(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                HomeActivity this$0 = this.activity;
                int flags = HomeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The emitted value is only checked for null and never read.
                Intrinsics.checkNotNullParameter(obj, "it");
                CopyOnWriteArrayList activities = ActivityStack.activities;
                // If another activity is on top, the event is dropped, so nothing refreshes until
                // a later emission arrives while this activity is on top.
                if (Intrinsics.areEqual(ActivityStack.getTopComponentActivity(), this$0)) {
                    LogUtils.INSTANCE.i("HomeAct", "backToHome");
                    // Presenter and search bar are each skipped when null, and reportExposure runs
                    // either way.
                    SearchController basePagePresenter = this$0.searchPagePresenter;
                    if (basePagePresenter != null) {
                        basePagePresenter.refreshViewModelData();
                    }
                    SearchBoxView searchBoxView = this$0.searchBar;
                    if (searchBoxView != null) {
                        searchBoxView.resetDarkWord();
                    }
                    this$0.reportExposure();
                    return;
                }
                return;
            default:
                HomeActivity owner = this.activity;
                // A non-String value posted for this kind fails here with ClassCastException.
                String it = (String) obj;
                int flagsValue = HomeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("HomeAct", "protocol chg: ".concat(it));
                // Dispatch on hashCode, then equals confirms the exact name, so a different string
                // with the same hash returns; unknown names hit default and do nothing.
                switch (it.hashCode()) {
                    case -1862093088:
                        if (!it.equals("AgreementRecommendAgreeEvent")) {
                            return;
                        }
                        Lazy urlPattern = WebJumpHelper.urlPatternLazy;
                        // The current launch intent is wrapped and checked for a web jump before
                        // launchPrivacyCheck runs with the event name.
                        SafeIntent safeIntent = new SafeIntent(owner.getIntent());
                        WebJumpHelper.tryJumpToWebDetail(owner.privacyLifecycle, safeIntent);
                        owner.privacyLifecycle.launchPrivacyCheck(it);
                        return;
                    case 930368728:
                        if (!it.equals("AgreementAgreeEvent")) {
                            return;
                        }
                        SearchBoxView agreeSearchBar = owner.searchBar;
                        if (agreeSearchBar != null) {
                            HwEditText editText = agreeSearchBar.getEditText();
                            if (editText != null) {
                                boolean blurEnabled = ImmersiveBlurUtil.blurSupported;
                                // On agree, the edit text's IME options are set with blur turned
                                // off.
                                ImmersiveBlurUtil.setImeOptionsBlur(editText, false);
                            }
                        }
                        // The isClickSearch flag is consumed: it is reset and the typed text
                        // cleared, so this happens once per time the flag is set.
                        if (owner.isClickSearch) {
                            owner.isClickSearch = false;
                            SearchBoxView clearSearchBar = owner.searchBar;
                            if (clearSearchBar != null) {
                                EditText clearEditText = clearSearchBar.getEditText();
                                if (clearEditText != null) {
                                    Editable text = clearEditText.getText();
                                    if (text != null) {
                                        text.clear();
                                    }
                                }
                            }
                        }
                        // A clickType of "1" takes priority: the presenter's saved searchWordData
                        // is requested again through the view model and the query step below is
                        // skipped. With no saved data, nothing more happens.
                        if (Intrinsics.areEqual(owner.clickType, "1")) {
                            SearchController presenter = owner.searchPagePresenter;
                            SearchWordData searchWordData = presenter != null ? presenter.searchWordData : null;
                            logUtils.i("HomeAct", "protocol chg hiBoardClickType: 1");
                            if (searchWordData != null) {
                                owner.getSearchViewModel().requestSearchWord(searchWordData);
                                return;
                            }
                            return;
                        }
                        SearchBoxView querySearchBar = owner.searchBar;
                        // An empty query skips the re-set; String.valueOf turns a null query or an
                        // absent bar into "null", which passes this check, but setQuery only runs
                        // when the bar exists.
                        if (String.valueOf(querySearchBar != null ? querySearchBar.getQuery() : null).length() > 0) {
                            logUtils.i("HomeAct", "protocol chg: setQuery");
                            SearchBoxView currentSearchBar = owner.searchBar;
                            if (currentSearchBar != null) {
                                currentSearchBar.setQuery(currentSearchBar.getQuery());
                                return;
                            }
                            return;
                        }
                        return;
                    case 1177817078:
                        if (!it.equals("AgreementCancelEvent")) {
                            return;
                        }
                        logUtils.i("HomeAct", "protocol chg: cancel");
                        // Cancel drops the saved search word, resets the click flag, clears the
                        // text, then hands the wrapped launch intent to stripLoadTypeExtra. A
                        // later agree event with clickType "1" then finds no word to request.
                        SearchController cancelPresenter = owner.searchPagePresenter;
                        if (cancelPresenter != null) {
                            cancelPresenter.searchWordData = null;
                        }
                        owner.isClickSearch = false;
                        SearchBoxView cancelSearchBar = owner.searchBar;
                        if (cancelSearchBar != null) {
                            EditText cancelEditText = cancelSearchBar.getEditText();
                            if (cancelEditText != null) {
                                Editable cancelText = cancelEditText.getText();
                                if (cancelText != null) {
                                    cancelText.clear();
                                }
                            }
                        }
                        Lazy cancelUrlPattern = WebJumpHelper.urlPatternLazy;
                        WebJumpHelper.stripLoadTypeExtra(new SafeIntent(owner.getIntent()));
                        return;
                    default:
                        return;
                }
        }
    }
}
