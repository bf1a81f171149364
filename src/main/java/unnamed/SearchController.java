/*
 * Abstract base for the search presenters on HomeActivity. It holds the activity, three view
 * models fetched for that activity, and the jobs and pending dark-word state of the search box.
 * Subclasses supply performSearch, the lifecycle hooks and the view model. The final methods here
 * handle text changes, AI-search visibility, keyboard closing and dark-word clicks. onTextChanged
 * sends user-limited input to a coroutine and all other input to performSearch through
 * performSearchWithDefaults. jumpToDarkWord first tries to open the current dark word's deep link
 * or links, and otherwise writes the word into the empty edit box.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.DarkWordLinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher;
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class SearchController {
    public final WebDetailOpenInterceptor webDetailInterceptor;
    public final HomeActivity activity;
    public final SearchViewCallback searchViewCallback;
    public final PrivacyLifecycle privacyLife;
    public SearchInputViewModel viewModel;
    public final MutableSharedFlow eventFlow;
    public Job textChangeJob;
    public Job initJob;
    public final AisoResultViewModel homeViewModel;
    public final HomeViewModel2 aiSearchViewModel;
    public final DarkWordViewModel darkWordViewModel;
    public boolean aiSearchVisible;
    public final SearchPageObserver firstTaskHandler = new SearchPageObserver(this, 0);
    public final SearchPageObserver secondTaskHandler = new SearchPageObserver(this, 1);
    public final SearchPageObserver thirdTaskHandler = new SearchPageObserver(this, 2);
    public SearchWordData searchWordData;
    public SearchDarkWord darkWord;
    public float lastScrollOffset = -1f;
    public boolean hasPendingSearch;
    public String pendingWord;
    public Job darkWordJob;
    /** Dark words (and the index to show) waiting for the search box; its resetDarkWord drops them. */
    public List pendingDarkWords;
    /**
     * The switcher index that goes with pendingDarkWords.
     */
    public Integer pendingDarkWordIndex;
    /** Cleared when the home page stops (HomeActivity.onStop). */
    public boolean isActive = true;

    public SearchController(
            HomeActivity activity,
            WebDetailOpenInterceptor webDetailOpenInterceptor,
            ImeSearchController mImeAnimator,
            SearchViewCallback searchViewCallback,
            PrivacyLifecycle privacyLife) {
        // Each null argument throws NullPointerException before any field is assigned.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(
                webDetailOpenInterceptor, "webDetailOpenInterceptor");
        Intrinsics.checkNotNullParameter(mImeAnimator, "mImeAnimator");
        Intrinsics.checkNotNullParameter(searchViewCallback, "searchViewCallback");
        Intrinsics.checkNotNullParameter(privacyLife, "privacyLife");
        this.activity = activity;
        this.webDetailInterceptor = webDetailOpenInterceptor;
        this.searchViewCallback = searchViewCallback;
        this.privacyLife = privacyLife;
        // New collectors get the last 2 events replayed, and 2 more events can be buffered beyond
        // that; once the buffer is full, emit suspends instead of dropping events.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(2, 2, BufferOverflow.SUSPEND);
        this.homeViewModel =
                        StringFormatter.createViewModel(activity, AisoResultViewModel.class);
        this.aiSearchViewModel =
                        StringFormatter.createViewModel(activity, HomeViewModel2.class);
        this.darkWordViewModel =
                        StringFormatter.createViewModel(activity, DarkWordViewModel.class);
    }

    // Each bit set in extraMask replaces the matching argument with its default value.
    public static int performSearchWithDefaults(
            SearchController controller,
            String word,
            boolean fromInput,
            boolean fromDarkWord,
            String wordType,
            String source,
            String scene,
            int extraMask) {
        // Example: onTextChanged passes 92, which sets bits 0x04, 0x08, 0x10 and 0x40. That resets
        // fromDarkWord to false and wordType and source to "", and keeps word, fromInput and
        // scene; no bit here reads 0x40.
        if ((extraMask & 0x01) != 0) word = "";
        if ((extraMask & 0x02) != 0) fromInput = true;
        if ((extraMask & 0x04) != 0) fromDarkWord = false;
        if ((extraMask & 0x08) != 0) wordType = "";
        if ((extraMask & 0x10) != 0) source = "";
        if ((extraMask & 0x20) != 0) scene = null;
        // The last argument is always false, and the subclass's result is returned unchanged.
        return controller.performSearch(word, wordType, source, scene, fromInput, fromDarkWord, false);
    }

    /**
     * A type "0" word is valid only when the dark-word H5 jump switch is on and its source is not "101". Any
     * other type is valid only if its link info yields a deep-link Uri.
     */
    public static boolean isValidDarkWord(SearchDarkWord word) {
        if (Intrinsics.areEqual(word.getWordType(), "0")) {
            return AppConfig.INSTANCE.isSwitchDarkJumpH5()
                    && !Intrinsics.areEqual(word.getWordSource(), "101");
        }
        return Logger5.getDeepLinkUri(word.getLinkInfo()) != null;
    }

    public final void setAiSearchVisible(boolean visible) {
        // A repeated call with the current state returns early, so the callback and the views
        // change only when the state flips.
        if (visible == this.aiSearchVisible) {
            return;
        }
        // A fresh callback is installed on homeViewModel on each flip; clearAiSearchCallback
        // removes it again.
        LayoutCallback layoutCallback = new LayoutCallback(this, 13);
        this.homeViewModel.layoutCallback = layoutCallback;
        this.aiSearchVisible = visible;
        HomeActivity activity = this.activity;
        SearchBoxView searchBox = activity.searchBar;
        if (searchBox != null) {
            searchBox.setAISearchStatus(visible);
        }
        if (visible) {
            // The AI background view is inflated from its stub only on first show. Its holder is
            // added to the layout's presenters and its click listener is set only then, so they
            // are never added twice.
            if (activity.aiBgView == null) {
                ViewStub stub = activity.aiBgViewStub;
                if (stub != null) {
                    View inflated = stub.inflate();
                    activity.aiBgView = (LottieAnimationView) inflated;
                    HomeLayout layout = activity.getSearchHomeView();
                    HomeActivityRef holder = new HomeActivityRef(activity);
                    layout.presenters.add(holder);
                    View view = activity.aiBgView;
                    if (view != null) {
                        view.setOnClickListener(new HomeActivityClickListener(activity, 1));
                    }
                }
            }
            View view = activity.aiBgView;
            if (view != null) {
                ViewUtils.setVisibleOrGone(view, true);
            }
            View searchContainer = activity.searchViewContainer;
            if (searchContainer != null) {
                // Queued on the container's message queue, so it runs after the current UI work
                // rather than inside this call.
                searchContainer.post(new DispatchRunnable5(activity, 14));
            }
        } else {
            // Hiding only sets the view to gone and keeps it, so the next show skips inflation.
            View view = activity.aiBgView;
            if (view != null) {
                ViewUtils.setVisibleOrGone(view, false);
            }
        }
    }

    public abstract void onPageEvent(long timeMs, String eventType);

    public final void refreshViewModelData() {
        SearchInputViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LogUtils utils = LogUtils.INSTANCE;
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // Does nothing when no view model is set yet; otherwise the emit runs in the view
            // model's own scope.
            CoroutineLauncher.launch(
                    scope, null, null, new FlagEmitCoroutine(viewModel, true, null), 3);
        }
    }

    public abstract void onSearchStarted(String query);

    public void onHookEvent(String eventType) {}

    /**
     * The watcher of touches on the search box's edit text that the box tells when a touch ends
     * (SearchBoxView.onEditTextTouch); none unless a page sets one, like the empty onHookEvent.
     */
    public InputMonitor inputMonitor;

    public InputMonitor getInputMonitor() {
        return inputMonitor;
    }

    public abstract void onPresenterReady();

    public final void pauseAiSearch() {
        LogUtils.INSTANCE.i(
                "BasePagePresenter",
                CommonUtils.concatInt("clickAISoPause, pos:", ((HomeActivity) this.searchViewCallback).showPosition));
        this.homeViewModel.endSearch(3, true);
    }

    public abstract void onSearchSubmitted(String query, String wordType, String source, boolean fromInput, boolean fromDarkWord);

    public final boolean jumpToDarkWord(String btnName, MultiActionLambda dolbyEffect) {
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        WeakReference weakVm = new WeakReference(this.darkWordViewModel);
        HomeActivity activity = this.activity;
        
        SearchBoxView sb = activity.searchBar;
        // Null when there is no search bar; the checks below then treat the index as 0.
        Integer idx = sb != null ? Integer.valueOf(sb.getSwitcherIndex()) : null;
        SearchBoxView sb2 = activity.searchBar;
        // With no search bar or edit text, String.valueOf gives the 4-character "null", so
        // inputEmpty is false and the jump branch is skipped.
        String inputText = String.valueOf(sb2 != null && (sb2.getEditText() != null) ? sb2.getEditText().getText() : null);
        boolean enableJump = AnimFeatureFlags.enabled;
        LogUtils utils = LogUtils.INSTANCE;
        utils.i("DarkWordMgr", StringFormat.concat("jumpDeepLink,index =", idx));
        
        DarkWordViewModel vm = (DarkWordViewModel) weakVm.get();
        List darkWords = vm != null ? vm.currentDarkWordList() : null;
        
        boolean handled = false;
        Collection col = (Collection)darkWords;
        // Needs a non-empty list and an index inside it. For example, an index of 3 in a 3-word
        // list skips the jump, and handled stays false.
        if (col != null && !col.isEmpty() && (idx != null ? idx.intValue() : 0) < darkWords.size()) {
            int safeIdx = idx != null ? idx.intValue() : 0;
            SearchDarkWord dw = (SearchDarkWord) ListUtils.getItem(safeIdx, darkWords);
            boolean isType1 = Intrinsics.areEqual("1", dw != null ? dw.getWordType() : null);
            boolean inputEmpty = inputText.length() == 0;
            // Jumps only for a type "1" word, an empty box and the enabled flag.
            if (isType1 && inputEmpty && enableJump) {
                List<DarkWordLinkInfo> linkInfoList = dw.getLinkInfo();
                dw.setBtnName(btnName);
                // The button name and the clicked word are recorded before either jump path runs.
                Logger5.lastDarkWord = dw;
                Uri deepUri = Logger5.getDeepLinkUri(dw.getLinkInfo());
                // Counts as handled only when buildJumpIntent returns an intent; a null intent
                // leaves handled false, so the fill-in phase below runs.
                if (deepUri != null) {
                    dw.setSearchCode("dk_huoshan");
                    Intent intent = HiFeedClientHelper.buildJumpIntent(activity, deepUri);
                    if (intent != null) {
                        ActivityLauncher.launch(ActivityLauncher.instance, intent, activity, 0, 0, 0, false, false, null, null, null, 1020);
                        handled = true;
                    }
                } else {
                    Boolean supportDownload = dw.getSupportDownload();
                    String dwStr = dw.getPkgName();
                    ArrayList converted = new ArrayList();
                    utils.i("DarkWordMgr", "jumpLinkOrActivity,linkInfo =" + converted);
                    if (linkInfoList != null && !linkInfoList.isEmpty()) {
                        for (DarkWordLinkInfo info : linkInfoList) {
                            converted.add(new LinkInfo(info.getLinkType(), info.getLink(), info.getAppName(), info.getPkgName(), 
                                info.getMinVersionCode(), info.getMinAndroidApiLevel(), info.getMinPlatformVersion(), 
                                info.getType(), info.getAppId(), info.getPath(), info.getKey(), info.getPriorityLevel()));
                        }
                    }
                    
                    LinkJumpInfo adRequest = new LinkJumpInfo("H00", "main_page", null, supportDownload, dwStr, "5", null, null, null, null);
                    CoroutineDispatchUtils.openLinks(activity, converted, adRequest);
                    handled = true;
                }
            }
        }

        // The fallback phase reads the list and the switcher index again, this time straight from
        // the view model.
        if (!handled) {
            List list2 = darkWordViewModel.currentDarkWordList();
            SearchBoxView sb3 = activity.searchBar;
            Integer idx2 = sb3 != null ? Integer.valueOf(sb3.getSwitcherIndex()) : null;
            
            boolean skipOptional = false;
            Collection col2 = (Collection)list2;
            if (col2 != null && !col2.isEmpty() && (idx2 != null ? idx2.intValue() : 0) < list2.size()) {
                int safeIdx2 = idx2 != null ? idx2.intValue() : 0;
                SearchDarkWord dw2 = (SearchDarkWord) ListUtils.getItem(safeIdx2, list2);
                boolean isType1_ = Intrinsics.areEqual("1", dw2 != null ? dw2.getWordType() : null);
                boolean noDeepLink = isType1_ && Logger5.getDeepLinkUri(dw2.getLinkInfo()) == null;
                // True only for a type "1" word with no deep link; such a word is never written
                // into the box.
                skipOptional = isType1_ && noDeepLink;
                utils.i("DarkWordMgr", StringFormat.concat("jumpDeepType,isJumpDeepLink =", skipOptional));
            }
            
            if (!skipOptional) {
                SearchBoxView sb4 = activity.searchBar;
                // Fills the box only when the edit text exists and is empty.
                if (sb4 != null && sb4.getEditText() != null && sb4.getEditText().getText() != null && sb4.getEditText().getText().length() == 0) {
                    SearchBoxView real = activity.searchBar;
                    if (real != null) {
                        List wordList = darkWordViewModel.currentDarkWordList();
                        // The dark-word preference defaults to AreaControl.isDr1() when it was
                        // never stored.
                        if (SharePrefUtil.getBooleanPref("dark_word_fun_switch", AreaControl.isDr1())) {
                            LogUtils.INSTANCE.i("CustomSrhV", StringFormat.concat("setDarkEd default size: ", wordList != null ? Integer.valueOf(wordList.size()) : null));
                            // Stops the rotation first, so the switcher index read next stays on
                            // the word that is about to be filled in.
                            real.closeDarkWordLoop("setEdittext", false);
                            int swIdx = 0;
                            if (real.darkWordSwitcher != null) {
                                swIdx = real.darkWordSwitcher.getIndex();
                            }
                            
                            Collection col3 = wordList;
                            if (col3 != null && !col3.isEmpty() && wordList.size() > swIdx) {
                                String swTxt = String.valueOf(real.darkWordSwitcher != null ? real.darkWordSwitcher.getCurrentText() : null);
                                SearchDarkWord dword = (SearchDarkWord) ListUtils.getItem(swIdx, wordList);
                                // When the switcher shows the word's display text and the word has
                                // a non-empty real word, the real word is filled in instead;
                                // otherwise the shown text is used.
                                if (StringsKt.equals(dword != null ? dword.getDisplayWord() : null, swTxt, false)) {
                                    String targetSt = (dword != null) ? dword.getRealWord() : null;
                                    if (targetSt != null && targetSt.length() != 0) {
                                        String nv = (dword != null) ? dword.getRealWord() : null;
                                        swTxt = String.valueOf(nv);
                                    }
                                }
                                
                                CharSequence opText = null;
                                if (real.editText != null) {
                                    opText = real.editText.getText();
                                }
                                
                                // If text appeared in the box since the check above, the word is
                                // only cached. Otherwise the box is filled only when dolbyEffect
                                // returns true.
                                if (opText != null && opText.length() != 0) {
                                    real.cachedQuery = swTxt;
                                    real.currentDarkWord = dword;
                                    real.cachedFlag = Boolean.TRUE;
                                } else {
                                    // The callback must return a non-null Boolean; null would fail
                                    // on unboxing.
                                    if ((Boolean) dolbyEffect.invoke(Boolean.TRUE)) {
                                        real.cachedQuery = swTxt;
                                        real.currentDarkWord = dword;
                                        real.cachedFlag = Boolean.TRUE;
                                        
                                        SearchController pres = real.presenter;
                                        if (pres != null) {
                                            SearchInputViewModel pvm = pres.getViewModel();
                                            if (pvm != null) {
                                                // Words from "hiboard" get 15 and the source "15";
                                                // others get 2 and btnName. Search-engine info is
                                                // attached only for word source "105".
                                                SearchWordData d = new SearchWordData(swTxt, Intrinsics.areEqual(dword != null ? dword.getWordFrom() : null, "hiboard") ? 15 : 2, false, false, 0L, Intrinsics.areEqual(dword != null ? dword.getWordFrom() : null, "hiboard") ? "15" : btnName, null, dword != null ? isValidDarkWord(dword) : false, false, new HistorySourceData(dword != null ? dword.getWordType() : null, dword != null ? dword.getWordSource() : null, dword != null ? dword.getLinkInfo() : null), Intrinsics.areEqual(dword != null ? dword.getWordSource() : null, "105") && dword != null ? dword.getSearchEngineInfo() : null, 348, null);
                                                pvm.currentSearch = d;
                                            }
                                        }
                                        if (real.editText != null) {
                                            real.editText.setText(swTxt);
                                        }
                                        if (real.editText != null) {
                                            // Puts the cursor after the filled-in word.
                                            real.editText.setSelection(real.editText.length());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // The keyboard closes only in the fallback phase, only at show position 0, and only
            // with the flag on; hideResultSearchSoft handles the other positions.
            if (((HomeActivity) this.searchViewCallback).showPosition == 0 && AnimFeatureFlags.enabled) {
                MutableLiveData liveUpdate = ImeStatement.sharedLiveData;
                AppSearchHelper.closeKeyboard(activity, new ImeCloseParam("hideClickSearchSoft"));
            }
        }
        // True only when the first phase opened a deep-link intent or a link list.
        return handled;
    }

    public abstract int performSearch(String query, String wordType, String source, String scene, boolean fromInput, boolean fromDarkWord, boolean force);

    public final SearchDarkWord getDarkWordForInput(boolean useSwitcher) {
        HomeActivity activity = this.activity;
        SearchBoxView sb = activity.searchBar;
        if (sb != null) {
            LogUtils.INSTANCE.i("CustomSrhV", StringUtils3.concatBoolean("isInput = ", sb.cachedFlag));
            // A word already written into the box by jumpToDarkWord takes precedence over the
            // switcher.
            if (Intrinsics.areEqual(sb.cachedFlag, Boolean.TRUE)) {
                SearchBoxView realBar = activity.searchBar;
                return realBar != null ? realBar.getDarkWord() : null;
            }
        }
        if (useSwitcher) {
            SearchBoxView realBar = activity.searchBar;
            int currentIdx = realBar != null ? realBar.getSwitcherIndex() : 0;
            List list = darkWordViewModel.currentDarkWordList();
            // With no search bar the index is 0. An index past the list's end, or a missing list,
            // gives null.
            if (list != null && currentIdx < list.size()) {
                return (SearchDarkWord) ListUtils.getItem(currentIdx, list);
            }
        }
        return null;
    }

    public abstract SearchInputViewModel getViewModel();

    public abstract void setSearchEnabled(boolean enabled);

    public abstract boolean isSearchEnabled();

    public final void hideResultSearchSoft() {
        // The opposite condition to jumpToDarkWord's keyboard check: this closes only when not at
        // position 0.
        if (((HomeActivity) this.searchViewCallback).showPosition != 0) {
            MutableLiveData liveUpdate = ImeStatement.sharedLiveData;
            ImeCloseParam param = new ImeCloseParam("hideClickResultSearchSoft");
            AppSearchHelper.closeKeyboard(activity, param);
        }
    }

    public abstract boolean isResultShowing();

    public void clearAiSearchCallback() {
        this.homeViewModel.layoutCallback = null;
    }

    public void onTextChangedHook(CharSequence text) {}

    public final void onTextChanged(CharSequence content, boolean fromUser) {
        // With the flag off, any text in the box opens the welcome (agreement) page and returns before any
        // search or logging.
        if (!AnimFeatureFlags.enabled) {
            SearchBoxView sb = this.activity.searchBar;
            CharSequence text = sb != null && sb.getEditText() != null ? sb.getEditText().getText() : null;
            if (text != null && text.length() != 0) {
                this.privacyLife.enterWelcomePage();
                return;
            }
        }
        
        // Empty or null content returns to the fragment at position 0 when another is showing,
        // then schedules a refresh. It does not return, so the search below still runs.
        if (content == null || content.length() == 0) {
            HomeActivity activt = (HomeActivity) this.searchViewCallback;
            if (activt.showPosition != 0) {
                activt.showFragment(null, 0, "onTextChanged");
                LogUtils utils = LogUtils.INSTANCE;
                activt.updateMatchState();
                activt.reportExposure();
            }
            // Runs on the activity's lifecycle scope, so the job is cancelled when the activity is
            // destroyed.
            this.textChangeJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new DelayedRefresher(this, null), 3);
        }

        LogUtils.INSTANCE.i("BasePagePresenter", "onTextChanged, content: " + (content != null ? content.length() : null) + " isLimit : " + fromUser);

        // User-limited input goes to a coroutine. Other input searches at once with the scene
        // "onTextChanged" and fromInput false, with wordType and source left empty.
        if (fromUser) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new LimitTextChangedCoroutine(this, content, null), 3);
        } else {
            performSearchWithDefaults(this, String.valueOf(content), fromUser, false, null, null, "onTextChanged", 92);
        }
        // Runs on every path except the early return that opens the welcome page.
        onTextChangedHook(content);
    }

    public abstract void onStart();

    public abstract void onStop();

    public void onDestroyHook() {}

    /** The home page's window gained or lost focus; no presenter needs it yet. */
    public void onWindowFocus() {}

    /** The search box's image-search button (click type 8); no presenter offers image search. */
    public void onImageSearch() {}

    /** Whether the page this presenter drives is the new result page (SearchPresenter), where a hot search
     * aggregated page opened from a result goes back to. */
    public boolean isFromNewResult() {
        return this instanceof SearchPresenter;
    }

    /** A fresh search word for a new presenter (empty query, no source yet). */
    public SearchWordData createSearchWord() {
        return new SearchWordData();
    }

    public abstract void onDarkWordClicked(String btnName, String wordType, String source);

    public abstract void onInputStateChanged(String query, boolean fromInput);

    public void startInitJob() {
        // The job is kept in initJob and ends with the activity's lifecycle scope.
        this.initJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new AppTabSearchCollector(this, null), 3);
    }

    public abstract void onResume();

    public final void resetDarkWordSwitcher(SearchDarkWord natural) {
        HomeActivity activity = this.activity;
        SearchBoxView sb = activity.searchBar;
        // Clears the switcher's shown text, index and current word so no earlier word stays
        // visible.
        if (sb != null && sb.darkWordSwitcher != null) {
            DarkWordViewSwitcher sw = sb.darkWordSwitcher;
            View curView = sw.getCurrentView();
            TextView text = curView != null ? (TextView) curView.findViewById(R.id.et_search_input_text) : null;
            if (text != null) {
                text.setText("");
            }
            sw.index = 0;
            sw.darkWord = null;
            Job switchJob = sw.switchListener;
            if (switchJob != null) {
                // Cancels the running switch job before dropping the reference to it.
                switchJob.cancel(null);
            }
            sw.switchListener = null;
        }
        SearchBoxView bar0 = activity.searchBar;
        if (bar0 != null) {
            // The box ends with a one-word list holding only the given word, shown at index 0.
            bar0.setDarkWords(CollectionsKt.listOf(new SearchDarkWord[]{natural}), 0);
        }
    }
}
