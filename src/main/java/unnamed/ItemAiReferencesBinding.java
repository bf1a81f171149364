/*
 * Wraps an inflated item_ai_references block: a LinearLayout root holding two images, three texts,
 * a RecyclerView and three FrameLayouts. The inflate overloads inflate the layout and hand its
 * root to bind, which looks up the nine children by ID in a fixed order. The binding is built only
 * when every lookup succeeds; the first missing ID ends the search with a NullPointerException
 * that names it. Every field is final and set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding for the item_ai_references layout (the views its adapter reads), written like the tree's other
 * bindings.
 */
public final class ItemAiReferencesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAiMore;

    @NonNull
    public final RecyclerView rvReferences;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as a FrameLayout, as are llHeader and llExposure. bind casts the found view to that
     * type, so a different view class under this ID throws ClassCastException.
     */
    @NonNull
    public final FrameLayout llReferences;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final TextView tvReferenceCount;

    @NonNull
    public final FrameLayout llHeader;

    @NonNull
    public final FrameLayout llExposure;

    public ItemAiReferencesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvAiMore, @NonNull RecyclerView rvReferences, @NonNull TextView tvTitle, @NonNull FrameLayout llReferences, @NonNull ImageView ivExpand, @NonNull TextView tvReferenceCount, @NonNull FrameLayout llHeader, @NonNull FrameLayout llExposure) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAiMore = tvAiMore;
        this.rvReferences = rvReferences;
        this.tvTitle = tvTitle;
        this.llReferences = llReferences;
        this.ivExpand = ivExpand;
        this.tvReferenceCount = tvReferenceCount;
        this.llHeader = llHeader;
        this.llExposure = llExposure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiReferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiReferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's root rather than the
        // parent. A given parent only supplies layout parameters, and adding to it happens next,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_references, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiReferencesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, and any null result breaks out of this block past
        // the return. The checks run in field order, so if tv_title and ll_header were both
        // missing, the thrown message would name tv_title.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_ai_more;
            TextView tvAiMore = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAiMore == null) {
                break missingId;
            }

            id = R.id.rv_references;
            RecyclerView rvReferences = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (rvReferences == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ll_references;
            FrameLayout llReferences = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (llReferences == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.tv_reference_count;
            TextView tvReferenceCount = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvReferenceCount == null) {
                break missingId;
            }

            id = R.id.ll_header;
            FrameLayout llHeader = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_exposure;
            FrameLayout llExposure = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (llExposure == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast needs the layout's root to be
            // a LinearLayout.
            return new ItemAiReferencesBinding((LinearLayout) rootView, ivIcon, tvAiMore, rvReferences, tvTitle, llReferences, ivExpand, tvReferenceCount, llHeader, llExposure);
        }
        // getResourceName turns the stored numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
