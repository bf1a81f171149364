/*
 * Holds typed references to the views of the AI answer screen layout, so callers can reach them
 * without repeated ID lookups. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or call bind on a root they already inflated. bind looks up each
 * required child by ID in a fixed order, wraps the loading view's subtree in its own binding, and
 * builds the object only when every lookup succeeds. The first missing view stops binding with an
 * exception that names its resource. The layout's root is stored twice, as the root and as the
 * blur pattern.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.NoticeView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.AisoResultRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.AiAgentSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;
import com.hihonor.search.feature.mainpage.presentation.view.SearchViewContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import androidx.viewbinding.ViewBinding;

public final class AisoAnswerBinding implements ViewBinding {

    /**
     * Set from the same view as rootView whenever the binding comes from bind, because the
     * layout's root is itself the blur pattern.
     */
    @NonNull
    public final HnBlurBasePattern blurPattern;

    @NonNull
    public final FrameLayout homeCustom;

    @NonNull
    public final LinearLayout llNetTip;

    /**
     * A nested binding, not a raw view: bind builds it with LoadingViewBinding.bind on the view
     * found under R.id.loading_view.
     */
    @NonNull
    public final LoadingViewBinding loadingView;

    @NonNull
    public final View navigationView;

    @NonNull
    public final NoticeView noticeView;

    @NonNull
    public final AisoResultRecyclerView recyclerView;

    @NonNull
    public final SearchViewContainer rlSearchView;

    @NonNull
    public final CornerRadiusView searchBlurView;

    @NonNull
    public final AiAgentSearchView searchViewInput;

    @NonNull
    public final HnBlurBasePattern rootView;

    /**
     * Placeholder for the stop control, which does not exist until the stub is inflated. A
     * standard ViewStub replaces itself in the hierarchy when inflated, so this field still points
     * at the stub, not at the inflated view.
     */
    @NonNull
    public final ViewStub stubAisoStop;

    /**
     * Placeholder for the network tip view; the same ViewStub rules apply as for stubAisoStop.
     */
    @NonNull
    public final ViewStub stubNetworkTipView;

    @NonNull
    public final HwToolbar toolbar;

    @NonNull
    public final HnBlurTopContainer toolbarContainer;

    /**
     * Stores the given views as they are, without checks. The first argument becomes the root
     * returned by getRoot and the second becomes blurPattern; bind passes the same view for both.
     */
    public AisoAnswerBinding(
            @NonNull HnBlurBasePattern hnBlurBasePattern,
            @NonNull HnBlurBasePattern hnBlurBasePattern2,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull LoadingViewBinding loadingViewBinding,
            @NonNull View view,
            @NonNull NoticeView noticeView,
            @NonNull AisoResultRecyclerView aisoResultRecyclerView,
            @NonNull SearchViewContainer searchViewContainer,
            @NonNull CornerRadiusView cornerRadiusView,
            @NonNull AiAgentSearchView aiAgentSearchView,
            @NonNull ViewStub viewStub,
            @NonNull ViewStub viewStub2,
            @NonNull HwToolbar hwToolbar,
            @NonNull HnBlurTopContainer hnBlurTopContainer) {
        this.rootView = hnBlurBasePattern;
        this.blurPattern = hnBlurBasePattern2;
        this.homeCustom = frameLayout;
        this.llNetTip = linearLayout;
        this.loadingView = loadingViewBinding;
        this.navigationView = view;
        this.noticeView = noticeView;
        this.recyclerView = aisoResultRecyclerView;
        this.rlSearchView = searchViewContainer;
        this.searchBlurView = cornerRadiusView;
        this.searchViewInput = aiAgentSearchView;
        this.stubAisoStop = viewStub;
        this.stubNetworkTipView = viewStub2;
        this.toolbar = hwToolbar;
        this.toolbarContainer = hnBlurTopContainer;
    }

    @NonNull
    public static AisoAnswerBinding bind(@NonNull View view) {
        // A root of any other type fails here with ClassCastException, before any child lookup
        // runs.
        HnBlurBasePattern hnBlurBasePattern = (HnBlurBasePattern) view;
        // i always holds the ID of the lookup in progress, and each step overwrites it before
        // searching, so the exception at the end reports exactly the ID that failed.
        int i = R.id.home_custom;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, view);
        if (frameLayout != null) {
            i = R.id.ll_net_tip;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
            if (linearLayout != null) {
                // This view is only checked for presence: bind fails and names it if it is absent,
                // and the binding keeps no field for it.
                i = R.id.ll_toolbar;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                if (linearLayout2 != null) {
                    i = R.id.loading_view;
                    View loadingViewRoot = ViewFinder.findChildViewById(i, view);
                    if (loadingViewRoot != null) {
                        // The loading view's subtree is wrapped in its own binding as soon as its
                        // root is found, before the remaining lookups run.
                        LoadingViewBinding loadingViewBinding = LoadingViewBinding.bind(loadingViewRoot);
                        i = R.id.navigation_view;
                        View navigationView = ViewFinder.findChildViewById(i, view);
                        if (navigationView != null) {
                            i = R.id.noticeView;
                            NoticeView noticeView = (NoticeView) ViewFinder.findChildViewById(i, view);
                            if (noticeView != null) {
                                i = R.id.recycler_view;
                                AisoResultRecyclerView aisoResultRecyclerView = (AisoResultRecyclerView) ViewFinder.findChildViewById(i, view);
                                if (aisoResultRecyclerView != null) {
                                    i = R.id.rl_search_view;
                                    SearchViewContainer searchViewContainer = (SearchViewContainer) ViewFinder.findChildViewById(i, view);
                                    if (searchViewContainer != null) {
                                        i = R.id.search_blur_view;
                                        CornerRadiusView cornerRadiusView = (CornerRadiusView) ViewFinder.findChildViewById(i, view);
                                        if (cornerRadiusView != null) {
                                            i = R.id.searchViewInput;
                                            AiAgentSearchView aiAgentSearchView = (AiAgentSearchView) ViewFinder.findChildViewById(i, view);
                                            if (aiAgentSearchView != null) {
                                                i = R.id.stub_aiso_stop;
                                                ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                if (viewStub != null) {
                                                    i = R.id.stub_network_tip_view;
                                                    ViewStub viewStub2 = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                    if (viewStub2 != null) {
                                                        i = R.id.toolbar;
                                                        HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(i, view);
                                                        if (hwToolbar != null) {
                                                            i = R.id.toolbar_container;
                                                            HnBlurTopContainer hnBlurTopContainer = (HnBlurTopContainer) ViewFinder.findChildViewById(i, view);
                                                            if (hnBlurTopContainer != null) {
                                                                // Reached only when every lookup returned non-null;
                                                                // the root goes in twice, once as rootView and once
                                                                // as blurPattern.
                                                                return new AisoAnswerBinding(
                                                                        hnBlurBasePattern,
                                                                        hnBlurBasePattern,
                                                                        frameLayout,
                                                                        linearLayout,
                                                                        loadingViewBinding,
                                                                        navigationView,
                                                                        noticeView,
                                                                        aisoResultRecyclerView,
                                                                        searchViewContainer,
                                                                        cornerRadiusView,
                                                                        aiAgentSearchView,
                                                                        viewStub,
                                                                        viewStub2,
                                                                        hwToolbar,
                                                                        hnBlurTopContainer);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through the nested ifs to this line. getResourceName turns the
        // stored ID into its full resource name, so a missing toolbar reports the name of
        // R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and does not attach, so no parent layout params are applied to the
     * root.
     */
    @NonNull
    public static AisoAnswerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AisoAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. When z is true the
        // view is attached by hand, and viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.activity_aiso_answer, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // bind runs after any attachment, so a missing child throws after the view has already
        // been added to viewGroup.
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the outer blur pattern, the same object as blurPattern.
        return this.rootView;
    }
}
