/*
 * View binding for the setting_search_engine layout. inflate inflates the layout, optionally adds
 * it to a parent, then calls bind. bind looks up each required child by id and builds the binding.
 * If a child is missing it throws a NullPointerException naming that id's resource. The root
 * HnBlurBasePattern fills both root and blurPattern.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.utils.LinkTextView;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnlistcardlayout.widget.HnListCardLayout;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Holds typed references to the settings screen's views so callers need no findViewById calls of
 * their own.
 */
public final class SettingSearchEngineBinding implements ViewBinding {
    public final HwRecyclerView aiEngineList;
    public final HwTextView aiSearchEngine;
    public final LinkTextView aiSearchEnginePrivacy;
    public final HwScrollView blurContent;
    public final HnBlurBasePattern blurPattern;
    public final HwTextView caption;
    public final HwRecyclerView searchEngineList;
    public final SwitchCardHolder switchBinding;
    public final HnListCardLayout switchLayout;
    public final HnBlurBasePattern root;
    public final HwTextView aisoTextView;
    public final HwTextView subheaderTitle;
    public final HwToolbar toolbar;

    /**
     * The parameter order differs from the field order, so bind must pass views in exactly this
     * order.
     */
    public SettingSearchEngineBinding(HnBlurBasePattern hnBlurBasePattern, HwTextView hwTextView, LinkTextView linkTextView, HwScrollView hwScrollView, HnBlurBasePattern hnBlurBasePattern2, HwTextView hwTextView2, HwTextView hwTextView3, HwTextView hwTextView4, HwRecyclerView recyclerView, HwRecyclerView recyclerView2, SwitchCardHolder switchCardHolder, HnListCardLayout listCardLayout, HwToolbar hwToolbar) {
        this.root = hnBlurBasePattern;
        this.aiSearchEngine = hwTextView;
        this.aiSearchEnginePrivacy = linkTextView;
        this.blurContent = hwScrollView;
        this.blurPattern = hnBlurBasePattern2;
        this.caption = hwTextView2;
        this.aisoTextView = hwTextView3;
        this.subheaderTitle = hwTextView4;
        this.aiEngineList = recyclerView;
        this.searchEngineList = recyclerView2;
        this.switchBinding = switchCardHolder;
        this.switchLayout = listCardLayout;
        this.toolbar = hwToolbar;
    }

    public static SettingSearchEngineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * i5 tracks the id being looked up, so the exception names the first missing view; e.g. if
     * only the toolbar is absent, i5 is R.id.toolbar at the throw.
     */
    public static SettingSearchEngineBinding bind(View view) {
        int i5 = R.id.ai_search_engine;
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.ai_search_engine, view);
        if (hwTextView != null) {
            i5 = R.id.ai_search_engine_privacy_statement;
            LinkTextView linkTextView = (LinkTextView) ViewFinder.findChildViewById(R.id.ai_search_engine_privacy_statement, view);
            if (linkTextView != null) {
                // This lookup does not set i5 beforehand; the else branch at the end of this block
                // sets it when the view is missing.
                HwScrollView hwScrollView = (HwScrollView) ViewFinder.findChildViewById(R.id.hn_blur_content_view, view);
                if (hwScrollView != null) {
                    // The inflated root itself must be an HnBlurBasePattern; any other view type
                    // fails this cast.
                    HnBlurBasePattern hnBlurBasePattern = (HnBlurBasePattern) view;
                    i5 = R.id.hwTextView3;
                    HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.hwTextView3, view);
                    if (hwTextView2 != null) {
                        i5 = R.id.hwTextView_aiso;
                        HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.hwTextView_aiso, view);
                        if (hwTextView3 != null) {
                            i5 = R.id.hwsubheader_title_left;
                            HwTextView hwTextView4 = (HwTextView) ViewFinder.findChildViewById(R.id.hwsubheader_title_left, view);
                            if (hwTextView4 != null) {
                                i5 = R.id.ll_search_engine;
                                // ll_search_engine is only checked for presence and is not kept in
                                // the binding.
                                if (((HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.ll_search_engine, view)) != null) {
                                    i5 = R.id.rv_setting_ai_search_engine_list;
                                    HwRecyclerView recyclerView = (HwRecyclerView) ViewFinder.findChildViewById(R.id.rv_setting_ai_search_engine_list, view);
                                    if (recyclerView != null) {
                                        i5 = R.id.rv_setting_search_engine_list;
                                        HwRecyclerView recyclerView2 = (HwRecyclerView) ViewFinder.findChildViewById(R.id.rv_setting_search_engine_list, view);
                                        if (recyclerView2 != null) {
                                            i5 = R.id.switch_include;
                                            // switch_include is an included layout, so it is bound
                                            // as a whole through SwitchCardHolder.bind.
                                            View viewS = ViewFinder.findChildViewById(R.id.switch_include, view);
                                            if (viewS != null) {
                                                SwitchCardHolder switchCardHolderBind = SwitchCardHolder.bind(viewS);
                                                i5 = R.id.switch_layout;
                                                HnListCardLayout listCardLayout = (HnListCardLayout) ViewFinder.findChildViewById(R.id.switch_layout, view);
                                                if (listCardLayout != null) {
                                                    i5 = R.id.toolbar;
                                                    HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                                                    if (hwToolbar != null) {
                                                        // The root is passed twice, once as root and once as
                                                        // blurPattern.
                                                        return new SettingSearchEngineBinding(hnBlurBasePattern, hwTextView, linkTextView, hwScrollView, hnBlurBasePattern, hwTextView2, hwTextView3, hwTextView4, recyclerView, recyclerView2, switchCardHolderBind, listCardLayout, hwToolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    i5 = R.id.hn_blur_content_view;
                }
            }
        }
        // Reached whenever any required lookup returns null; getResourceName turns i5 into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i5)));
    }

    public static SettingSearchEngineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params; the view is
        // added below only when z is true, and z true with a null parent throws.
        View viewInflate = layoutInflater.inflate(R.layout.setting_search_engine, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the HnBlurBasePattern passed as the constructor's first argument.
        return this.root;
    }
}
