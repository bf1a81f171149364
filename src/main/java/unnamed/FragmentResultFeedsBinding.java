package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;

/**
 * The views of fragment_result_feeds (the feeds tab of the result page): the loading row and the
 * feeds list (a load-more list: auto-play walks it, a failed load-more retries through it) inside
 * an exposure-tracking root, which is also the content the fragment shows.
 */
public final class FragmentResultFeedsBinding implements ViewBinding {
    private final ExposureConstraintLayout rootView;
    public final ConstraintLayout feedsLoading;
    public final LoadMoreRecyclerView rvFeeds;
    public final View contentView;

    public FragmentResultFeedsBinding(ExposureConstraintLayout rootView, ConstraintLayout feedsLoading,
            NestedChildRecyclerView rvFeeds) {
        this.rootView = rootView;
        this.feedsLoading = feedsLoading;
        // The layout's list is a LoadMoreRecyclerView; the Java fragment hands it over as the
        // NestedChildRecyclerView it looks it up as.
        this.rvFeeds = (LoadMoreRecyclerView) rvFeeds;
        this.contentView = rootView;
    }

    @Override
    public ExposureConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentResultFeedsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_result_feeds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentResultFeedsBinding((ExposureConstraintLayout) root,
                root.findViewById(R.id.feedsLoading), root.findViewById(R.id.rvFeeds));
    }
}
