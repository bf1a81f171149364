/*
 * Inflates or wraps the fragment_neg_feedback layout. Both inflate overloads end in bind, which
 * looks up the container child and pairs it with the root view. A layout without a container view
 * fails with a NullPointerException naming the missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding for the fragment_neg_feedback layout: the negative-feedback overlay's mask (root)
 * and the container the anchor's snapshot is placed in.
 */
public final class NegFeedbackBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    public NegFeedbackBinding(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public static NegFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NegFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, so
        // bind gets the right view; when asked, the view is attached by hand afterwards.
        View view = inflater.inflate(R.layout.fragment_neg_feedback, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NegFeedbackBinding bind(View view) {
        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(R.id.container, view);
        if (container != null) {
            // The root view is cast to FrameLayout, so the layout's top element must be one.
            return new NegFeedbackBinding((FrameLayout) view, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.container)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
