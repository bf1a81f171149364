/*
 * Search bar fragment that keeps a history of submitted queries and shows them as tappable chips
 * under the bar. onCreate reads the starting query and the cancel-button flag from the arguments.
 * onCreateView inflates the layout and wires the history list and the search view. onResume builds
 * a new in-memory history cache and gives its list to the adapter. Focus changes on the search
 * view drive both the history panel and the cancel button, and both a keyboard submit and a tap on
 * a history chip go through startSearch, which records the query and passes it to the host's
 * optional SearchSubmitListener.
 */
package com.hihonor.android.support.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hihonor.android.support.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.search.SearchHistoryCache;
import com.hihonor.android.support.search.SearchHistoryCacheMemory;
import com.hihonor.android.support.utils.ViewUtils;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwsearchview.widget.HwSearchView;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.SearchTextListener;

@NBSInstrumented
public class SearchFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_Q = "query";

    private static final String ARG_CNL_BTN_ALW_SHOW = "cancel";

    private static final String EMPTY_STRING = "";

    /**
     * Current query text, seeded from the arguments in onCreate or replaced by setQuery, and
     * pushed into the search view by initSearchView.
     */
    private String q;

    private HostViewOperator hostViewOperator;

    /**
     * Assigned in each onResume, so it is null until the fragment first resumes.
     */
    private SearchHistoryCache searchHistoryCache;

    private SearchSubmitListener searchSubmitListener;

    private CustomCancelOperator customCancelOperator;

    private HwSearchView searchView;

    private HwButton searchCancelButton;

    private HwButton clearHistBtn;

    private View view;

    /**
     * Host activity, taken from the constructor or, when the framework rebuilt the fragment
     * through the no-arg constructor, filled in from getActivity in onCreate.
     */
    private Activity context;

    /**
     * When true, the cancel button stays visible even while the search view has no focus.
     */
    private boolean alwaysShowCancelBtn;

    private View histPanel;

    private RecyclerView histListRecView;

    /**
     * Its data is the list returned by searchHistoryCache.getCache, installed in onResume.
     */
    public BaseQuickAdapter<String, BaseViewHolder> histAdapter;

    /**
     * No-arg constructor used when the framework re-creates the fragment; state then comes only
     * from the arguments bundle.
     */
    public SearchFragment() {
    }

    @SuppressLint("ValidFragment")
    public SearchFragment(Activity context) {
        this.context = context;
    }

    /**
     * Puts the query and cancel flag in the arguments so they survive re-creation; the activity is
     * held only in the field.
     */
    public static SearchFragment newInstance(String query, boolean alwaysShowCancelBtn,
                                             Activity context) {
        SearchFragment fragment = new SearchFragment(context);
        Bundle args = new Bundle();
        args.putString(ARG_Q, query);
        args.putBoolean(ARG_CNL_BTN_ALW_SHOW, alwaysShowCancelBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback for a fragment built through the no-arg constructor.
        if (context == null) {
            context = getActivity();
        }
        if (getArguments() != null) {
            q = getArguments().getString(ARG_Q);
            alwaysShowCancelBtn = getArguments().getBoolean(ARG_CNL_BTN_ALW_SHOW);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The begin and end calls bracket both inflation and initView, so the measured span covers
        // the wiring too.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        view = inflater.inflate(R.layout.fragment_search, container, false);
        initView();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    /**
     * The cache size is read before clearCache empties it, so every row is reported removed; with
     * 5 stored queries, rows 0 to 4 are removed and then the panel is hidden.
     */
    private void clearHist(View view) {
        histAdapter.notifyItemRangeRemoved(0, searchHistoryCache.getCacheSize());
        searchHistoryCache.clearCache();
        this.view.findViewById(R.id.hist_panel).setVisibility(View.GONE);
    }

    /**
     * Shared path for keyboard submits and history taps. It announces a non-empty query, stores it
     * in the history and drops focus, which through the focus listener hides the panel. It returns
     * the listener's result, or true when no listener is set, so the submit counts as handled.
     */
    public boolean startSearch(String q) {
        if(!TextUtils.isEmpty(q)) {
            searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, q));
        }

        searchHistoryCache.addNewItem(q);
        searchView.clearFocus();

        if (searchSubmitListener != null) {
            return searchSubmitListener.doSearch(q);
        }

        return true;
    }

    private void initHistoryAdapter() {
        // Each chip uses the hist_item layout with the query text in tv_hist.
        histAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.hist_item) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, String item) {
                baseViewHolder.setText(R.id.tv_hist, item);
            }
        };
        // Tapping a chip runs the same search as submitting that text.
        histAdapter.setOnItemClickListener(
            (adapter, view, position) -> startSearch(histAdapter.getItem(position)));
        histAdapter.setHasStableIds(true);
        histListRecView.setAdapter(histAdapter);
    }

    private void initSearchView() {
        searchView.setOnQueryTextListener(new SearchTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Focusability is turned off before the search starts.
                searchView.setFocusable(false);
                return startSearch(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The description names the typed text, or the hint once the box is empty;
                // returning false leaves the default handling to the view.
                if (!TextUtils.isEmpty(newText)) {
                    searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, newText));
                } else {
                    searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, searchView.getQueryHint()));
                }
                return false;
            }
        });
        // Gaining focus shows the history panel and the cancel button; losing focus hides the
        // panel and hides the button unless alwaysShowCancelBtn is set.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            showHistPanel(hasFocus);
            if (hasFocus || alwaysShowCancelBtn) {
                searchCancelButton.setVisibility(View.VISIBLE);
            } else {
                searchCancelButton.setVisibility(View.GONE);
            }
        });
        // The bar is expanded but left without focus or a submit button, so the history panel
        // stays closed until the user taps the box.
        searchView.setSubmitButtonEnabled(false);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setVisibility(View.VISIBLE);
        // false fills in the starting query without firing a submit.
        searchView.setQuery(q, false);
        if(TextUtils.isEmpty(q)) {
            searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, searchView.getQueryHint()));
        } else {
            searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, q));
        }

        ImageView clearView = searchView.findViewById(R.id.search_close_btn);
        clearView.setContentDescription(getString(R.string.support_accessibility_clear_keywords));

        EditText editText = searchView.findViewById(R.id.search_src_text);
        // The inner text field is kept out of accessibility, so only the search view's own
        // description is read.
        editText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (ViewUtils.isAppNightMode(context)) {
            editText.setHintTextColor(getResources().getColor(R.color.color_99FFFFFF));
        }
    }

    private void initView() {
        histPanel = view.findViewById(R.id.hist_panel);
        clearHistBtn = view.findViewById(R.id.btn_hist_clear);
        clearHistBtn.setOnClickListener(this);
        histListRecView = view.findViewById(R.id.rv_hist);
        // Flexbox places chips left to right and wraps onto new lines; canScrollVertically is
        // forced true so the list scrolls once the chips overflow.
        FlexboxLayoutManager flm = new FlexboxLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        flm.setFlexWrap(FlexWrap.WRAP);
        flm.setFlexDirection(FlexDirection.ROW);
        histListRecView.setLayoutManager(flm);
        // Keeps up to 8 off-screen chip views ready for reuse.
        histListRecView.setItemViewCacheSize(8);
        // Runs after histListRecView is assigned, because initHistoryAdapter attaches the adapter
        // to it.
        initHistoryAdapter();

        searchCancelButton = view.findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);

        searchView = view.findViewById(R.id.support_search_bar);
        searchView.setFocusMode(1);

        // The extra cursor, highlight and selection-handle colours apply only when
        // CoreManager.useScene equals "clipApp".
        if ("clipApp".equals(CoreManager.useScene)) {
            searchView.setTextCursorColor(getResources().getColor(R.color.magic_color_11_600));
            HwSearchView.HwSearchAutoComplete searchSrcTextView =
                (HwSearchView.HwSearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            searchSrcTextView
                .setHighlightColor(getResources().getColor(R.color.magic_color_33_FFB100));
            ViewUtils.setTextSelectHandleColor(searchSrcTextView,
                getResources().getColor(R.color.magic_accent_dark));
        }
        // Runs last because its focus listener uses searchCancelButton and histPanel, which are
        // looked up above.
        initSearchView();
    }

    /**
     * Clears focus first, which hides the history panel through the focus listener, then empties
     * the text and notifies the optional CustomCancelOperator.
     */
    private void searchCancel(View view) {
        searchView.clearFocus();
        clearQueryText();

        if (customCancelOperator != null) {
            customCancelOperator.onSearchCancel();
        }
    }

    @Override
    public void onClick(View view) {
        // The click dispatch is wrapped in instrumentation enter and exit calls.
        NBSActionInstrumentation.onClickEventEnter(view);
        int i = view.getId();
        if (i == R.id.btn_search_cancel) {
            searchCancel(view);
        } else if (i == R.id.btn_hist_clear) {
            clearHist(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * On show, the panel is visible only when the cache holds at least one query, the host is
     * asked to hide its own content, and notifyDataSetChanged refreshes the chips with queries
     * added since the last show. On hide, the host is asked to show its content again.
     */
    private void showHistPanel(Boolean needShow) {
        if (needShow) {
            if (this.searchHistoryCache != null) {
                histPanel.setVisibility(
                    (this.searchHistoryCache.getCacheSize() != 0) ? View.VISIBLE : View.GONE);
            }
            if (hostViewOperator != null) {
                hostViewOperator.hideHostViewOnHistPanelShow();
            }
            histAdapter.notifyDataSetChanged();
        } else {
            histPanel.setVisibility(View.GONE);
            if (hostViewOperator != null) {
                hostViewOperator.showHostViewOnHistPanelGone();
            }
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        // A new cache object is built on each resume and setNewInstance hands its list to the
        // adapter, so the chips reflect history saved while the fragment was paused.
        this.searchHistoryCache = new SearchHistoryCacheMemory(
            getActivity().getApplicationContext());
        histAdapter.setNewInstance(searchHistoryCache.getCache());
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Empties the box without submitting and resets the description to the hint; it does nothing
     * before the view exists.
     */
    public void clearQueryText() {
        if (searchView != null) {
            searchView.setQuery(EMPTY_STRING, false);
            searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, searchView.getQueryHint()));
        }
    }

    public void setCustomCancelOperator(CustomCancelOperator customCancelOperator) {
        this.customCancelOperator = customCancelOperator;
    }

    public void setHostViewOperator(HostViewOperator hostViewOperator) {
        this.hostViewOperator = hostViewOperator;
    }

    public void setSearchSubmitListener(SearchSubmitListener searchSubmitListener) {
        this.searchSubmitListener = searchSubmitListener;
    }

    /**
     * Stores the query so a view created later picks it up in initSearchView, and updates the live
     * view if one exists; an empty query leaves the current description unchanged.
     */
    public void setQuery(String query) {
        this.q = query;
        if (searchView != null) {
            searchView.setQuery(q, false);
            if(!TextUtils.isEmpty(q)) {
                searchView.setContentDescription(getString(R.string.support_accessibility_search_box_broadcast_words, q));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restarts input on the activity's focused view after the configuration change, then lets
        // ViewUtils adjust the input method dialog.
        InputMethodManager imm = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.restartInput(context.getCurrentFocus());
        ViewUtils.adjustInputMethodDialog(context);
    }

    /**
     * Lets the host hide its own content while the history panel is shown and restore it
     * afterwards; called from showHistPanel.
     */
    public interface HostViewOperator {
        void showHostViewOnHistPanelGone();

        void hideHostViewOnHistPanelShow();
    }

    @FunctionalInterface
    public interface SearchSubmitListener {
        boolean doSearch(String query);
    }

    @FunctionalInterface
    public interface CustomCancelOperator {
        void onSearchCancel();
    }

}
