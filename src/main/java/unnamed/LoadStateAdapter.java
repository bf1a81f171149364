/*
 * Footer adapter for a paged result list that shows at most one row reflecting the current load
 * state. setLoadState compares old and new state through shouldShowFooter and sends the matching
 * insert, remove or change notice. Binding maps the state to a status and shows a loading spinner,
 * an error or no-more text, or an empty layout with icon and message; an empty result can also
 * start a one-time fallback on the hosting tag fragment. The concrete adapter must be a
 * ResultsFragment, whose context, recycler view, listener and last status binding reads and
 * updates.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.search.feature.mainpage.data.remote.model.CombinePageTabFallBackConfig;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadStateAdapter extends RecyclerView.Adapter {
    /**
     * Starts as a not-loading state, so the footer's initial visibility depends only on how
     * shouldShowFooter treats it.
     */
    public FlaggedBase loadState = new NotLoadingState(false);

    public abstract boolean shouldShowFooter(FlaggedBase flaggedBase);

    /**
     * The footer is the only possible row, so the count is 0 or 1.
     */
    public final int getItemCount() {
        return shouldShowFooter(this.loadState) ? 1 : 0;
    }

    /**
     * Every footer row uses one view type whatever the state.
     */
    public final int getItemViewType(int i) {
        Intrinsics.checkNotNullParameter(this.loadState, "loadState");
        return 24;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        FlaggedBase flaggedBase = this.loadState;
        // This cast requires the concrete subclass to be ResultsFragment, otherwise binding throws
        // ClassCastException.
        ResultsFragment resultsFragment = (ResultsFragment) this;
        BindingViewHolder3 bindingViewHolder3 = (BindingViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(flaggedBase, "loadState");
        ViewGroup.LayoutParams layoutParams = bindingViewHolder3.itemView.getLayoutParams();
        // In a staggered grid the footer is made full span so it stretches across all columns
        // instead of filling one cell.
        androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams params = layoutParams instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams
                ? (androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        if (params != null) {
            params.setFullSpan(true);
        }
        StateViewBinding binding = (StateViewBinding) bindingViewHolder3.binding;
        LoadStatus2 status = ResultsFragment.toStatus(flaggedBase);
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("TagContentAdapter", "loadState(" + flaggedBase + ") to status(" + status + ")");
        // lastStatus still holds the status from the previous bind here, because it is only
        // overwritten after the switch.
        boolean errorAfterLoading = resultsFragment.lastStatus == LoadStatus2.LOADING && status == LoadStatus2.ERROR;
        switch (status.ordinal()) {
            // Ordinal 0 shows only the loading view; ordinal 1 and any ordinal not listed fall to
            // default and leave the views as they were.
            case 0:
                binding.statusText.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                break;
            // Ordinal 2 shows the load-failure text, which is also the retry target through the
            // click listeners set below.
            case 2: {
                binding.statusText.setVisibility(View.VISIBLE);
                HwTextView statusText = binding.statusText;
                statusText.setText(statusText.getContext().getText(com.hihonor.search.R.string.home_page_feed_load_fail));
                binding.loadingView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.GONE);
                // Scrolls to the footer only when a loading footer turns into an error, so the
                // user sees the failure; repeated error binds do not scroll again.
                if (errorAfterLoading) {
                    RecyclerView recyclerView = resultsFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(bindingViewHolder3.getAbsoluteAdapterPosition());
                    }
                }
                break;
            }
            // Ordinal 3 shows the empty layout with the no-result message, and may start a
            // fallback on the hosting tag fragment.
            case 3: {
                Context context = resultsFragment.context;
                HwTextView emptyText = binding.emptyText;
                emptyText.setText(emptyText.getContext().getText(com.hihonor.search.R.string.result_feed_no_result));
                // A tab type of "7" gets the documents icon; every other tab type gets the app
                // icon.
                Drawable drawable = ViewFinder.getDrawable(context,
                        Intrinsics.areEqual(resultsFragment.tabType, "7") ? com.hihonor.search.R.drawable.ic_documents_bold
                        : com.hihonor.search.R.drawable.ic_app_bold_alpha);
                binding.emptyImage.setImageDrawable(drawable);
                // The fallback runs only when this flag is on and a no-result listener is attached
                // to the fragment.
                boolean fallbackEnabled = SearchFlags.fallbackEnabled;
                if (fallbackEnabled) {
                    TagContentListener listener = resultsFragment.noResultListener;
                    if (listener != null) {
                        TagFragmentListener tagListener = (TagFragmentListener) listener;
                        BaseTagFragment tagFragment = tagListener.fragment;
                        // Listener type 0 belongs to an app tag fragment; any other type is
                        // treated as a game tag fragment.
                        switch (tagListener.type) {
                            case 0:
                                if (fallbackEnabled) {
                                    ResultAppTagFragment fragment = (ResultAppTagFragment) tagFragment;
                                    // fallbackRequested makes the app fallback run once per
                                    // fragment even though this bind can repeat.
                                    if (!fragment.fallbackRequested) {
                                        fragment.fallbackRequested = true;
                                        fragment.onNoResult(true);
                                        // Takes the first fallback config whose tab name is
                                        // "APPTAB"; a null list or no match means no
                                        // recommendation is loaded.
                                        List<CombinePageTabFallBackConfig> configs = ConfigProvider.getConfig()
                                                .getCombinePageTabFallBackConfigs();
                                        CombinePageTabFallBackConfig config = null;
                                        if (configs != null) {
                                            for (CombinePageTabFallBackConfig item : configs) {
                                                if (Intrinsics.areEqual(item.getTabName(), "APPTAB")) {
                                                    config = item;
                                                    break;
                                                }
                                            }
                                        }
                                        if (config != null) {
                                            config.getFallBackConfig();
                                            config.getRecommendTitle();
                                            Integer fallBackConfig = config.getFallBackConfig();
                                            // Only a fallback config value of exactly 1 stores the
                                            // recommend title and allows the recommendation
                                            // request.
                                            if (fallBackConfig != null && fallBackConfig.intValue() == 1) {
                                                fragment.recommendTitle = config.getRecommendTitle();
                                                // The request is launched in the view lifecycle
                                                // scope, so it is cancelled when the fragment's view
                                                // is destroyed.
                                                if (SearchSwitches.searchAppRecommend) {
                                                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                                                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                                                            null, null, new FallbackRecommendBlock(fragment, null), 3);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            // The game fragment has no once-only guard here, so onNoResult(true)
                            // runs on every empty bind.
                            default:
                                if (fallbackEnabled) {
                                    ((ResultGameTagFragment) tagFragment).onNoResult(true);
                                }
                                break;
                        }
                    }
                }
                binding.statusText.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Ordinal 4 shows the no-more text with spinner and empty layout hidden.
            case 4: {
                binding.statusText.setVisibility(View.VISIBLE);
                HwTextView statusText = binding.statusText;
                statusText.setText(statusText.getContext().getText(com.hihonor.search.R.string.home_page_feed_no_more));
                binding.loadingView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.GONE);
                break;
            }
            // Ordinal 5 reuses the empty layout with a network-disconnected message and a wifi
            // icon.
            case 5: {
                Context context = resultsFragment.context;
                HwTextView emptyText = binding.emptyText;
                emptyText.setText(emptyText.getContext().getText(R.string.common_network_disconnected));
                Drawable drawable = ViewFinder.getDrawable(context, com.hihonor.search.R.drawable.icon_new_result_tab_wifi);
                binding.emptyImage.setImageDrawable(drawable);
                binding.statusText.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        // Saved so the next bind can tell a loading-to-error change.
        resultsFragment.lastStatus = status;
        // Listeners and accessibility delegates are rebuilt on each bind so they carry the current
        // status; the last argument tells the text's handler (0) from the whole row's (1).
        binding.statusText.setOnClickListener(new RetryClickListener(status, binding, resultsFragment, 0));
        binding.statusText.setAccessibilityDelegate(new TagStatusAccessibilityDelegate(status, 0));
        bindingViewHolder3.itemView.setAccessibilityDelegate(new TagStatusAccessibilityDelegate(status, 1));
        bindingViewHolder3.itemView.setOnClickListener(new RetryClickListener(status, binding, resultsFragment, 1));
    }

    /**
     * The view type is ignored because the footer has only one layout.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(this.loadState, "loadState");
        StateViewBinding stateViewBinding = StateViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(stateViewBinding, "inflate(...)");
        return new BindingViewHolder3(stateViewBinding);
    }

    /**
     * An equal state changes nothing and sends no notice.
     */
    public final void setLoadState(FlaggedBase flaggedBase) {
        Intrinsics.checkNotNullParameter(flaggedBase, "loadState");
        if (!Intrinsics.areEqual(this.loadState, flaggedBase)) {
            // Both visibilities are computed before loadState is replaced, since the first call
            // must see the old state.
            boolean shouldShowFooter = shouldShowFooter(this.loadState);
            boolean shouldShowFooter2 = shouldShowFooter(flaggedBase);
            // Example: shown before and hidden now gives a removal of row 0, hidden before and
            // shown now an insertion, shown both times a change; hidden both times sends nothing.
            if (shouldShowFooter && !shouldShowFooter2) {
                notifyItemRemoved(0);
            } else if (shouldShowFooter2 && !shouldShowFooter) {
                notifyItemInserted(0);
            } else if (shouldShowFooter && shouldShowFooter2) {
                notifyItemChanged(0);
            }
            this.loadState = flaggedBase;
        }
    }
}
