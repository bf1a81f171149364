/*
 * Inflates or binds the news row's layout and holds its root, arrow and container. The inflate
 * method inflates detached, attaches the view by hand when asked, then calls bind. The bind method
 * resolves the arrow first, then the container. If either is missing, it throws
 * NullPointerException with the resource name of that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;

/**
 * View binding of the recommended news floor's expand / collapse row (layout layout_recommend_news):
 * the row and its arrow. Used by its caller (RecommendNewsViewHolder).
 */
public final class LayoutRecommendNewsBinding implements ViewBinding {
    private final ExposureLinearLayout rootView;
    public final ImageView moreBtn;
    public final LinearLayout moreContainer;

    private LayoutRecommendNewsBinding(ExposureLinearLayout rootView, ImageView moreBtn, LinearLayout moreContainer) {
        this.rootView = rootView;
        this.moreBtn = moreBtn;
        this.moreContainer = moreContainer;
    }

    @Override
    public ExposureLinearLayout getRoot() {
        return rootView;
    }

    public static LayoutRecommendNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, so bind receives
        // the row itself and not the parent.
        View root = inflater.inflate(R.layout.layout_recommend_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up both views of the row; a missing one fails with its id name. */
    public static LayoutRecommendNewsBinding bind(View rootView) {
        // The id is reassigned before each lookup, so if more_btn is found but more_container is
        // not, the error names more_container.
        int id = R.id.more_btn;
        ImageView moreBtn = ViewFinder.findChildViewById(id, rootView);
        if (moreBtn != null) {
            id = R.id.more_container;
            LinearLayout moreContainer = ViewFinder.findChildViewById(id, rootView);
            if (moreContainer != null) {
                // The root is cast to ExposureLinearLayout, so the layout's root element must be
                // that type or the cast throws.
                return new LayoutRecommendNewsBinding((ExposureLinearLayout) rootView, moreBtn, moreContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
