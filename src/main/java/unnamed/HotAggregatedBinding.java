/*
 * Builds the aggregated hot search page's view binding, either from a fresh inflation or from an
 * existing root view. bind looks up seven child views in a fixed order and stops at the first one
 * it cannot find, so a binding is only ever made when all of them are present. inflate hands its
 * inflated view to bind, after adding it to the parent when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.R;

/**
 * View binding for the fragment_hot_search_aggregated_view layout (the aggregated hot search page):
 * the tag row, the pages of lists, the loading view and the error view with its icon, text and retry
 * button, as HotAggregatedFragment reads them.
 */
public final class HotAggregatedBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it, and the other seven views were all found
     * beneath it.
     */
    public final View rootView;
    public final RecyclerView localHotSearchTag;
    public final ViewPager2 viewPager;
    public final View loadingView;
    public final LinearLayout llErrorView;
    public final ImageView ivErrorIcon;
    public final TextView tvErrorText;
    public final Button retryButton;

    public HotAggregatedBinding(View rootView, RecyclerView localHotSearchTag, ViewPager2 viewPager,
        View loadingView, LinearLayout llErrorView, ImageView ivErrorIcon, TextView tvErrorText,
        Button retryButton) {
        this.rootView = rootView;
        this.localHotSearchTag = localHotSearchTag;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
        this.llErrorView = llErrorView;
        this.ivErrorIcon = ivErrorIcon;
        this.tvErrorText = tvErrorText;
        this.retryButton = retryButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HotAggregatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, while the parent still supplies the layout params; the view is then
        // added by hand when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_hot_search_aggregated_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HotAggregatedBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. For example, a missing view pager leaves id at R.id.view_pager. The only success
        // return is inside the block, so any code after it runs only for a missing view.
        missingId:
        {
            id = R.id.local_hot_search_tag;
            RecyclerView localHotSearchTag = ViewFinder.findChildViewById(id, rootView);
            if (localHotSearchTag == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewFinder.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.loading_view;
            View loadingView = ViewFinder.findChildViewById(id, rootView);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.ll_error_view;
            LinearLayout llErrorView = ViewFinder.findChildViewById(id, rootView);
            if (llErrorView == null) {
                break missingId;
            }
            id = R.id.iv_error_icon;
            ImageView ivErrorIcon = ViewFinder.findChildViewById(id, rootView);
            if (ivErrorIcon == null) {
                break missingId;
            }
            id = R.id.tv_error_text;
            TextView tvErrorText = ViewFinder.findChildViewById(id, rootView);
            if (tvErrorText == null) {
                break missingId;
            }
            id = R.id.retry_button;
            Button retryButton = ViewFinder.findChildViewById(id, rootView);
            if (retryButton == null) {
                break missingId;
            }
            return new HotAggregatedBinding(rootView, localHotSearchTag, viewPager, loadingView,
                llErrorView, ivErrorIcon, tvErrorText, retryButton);
        }
        // The failed id's resource name is put in the exception message, so the error names the
        // view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
