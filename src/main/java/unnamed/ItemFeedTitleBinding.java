/*
 * View binding for the item_feed_title layout. inflate builds the view without attaching it, adds
 * it to the parent only when asked, and then passes it to bind. bind checks that the tvTitle child
 * exists and keeps only the root FrameLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemFeedTitleBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ItemFeedTitleBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The view must be a FrameLayout that contains tvTitle. A missing child fails with the
     * resource name of the id, and any other root type fails the cast.
     */
    public static ItemFeedTitleBinding bind(View view) {
        if (((HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, view)) != null) {
            return new ItemFeedTitleBinding((FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
    }

    public static ItemFeedTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemFeedTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding the view by hand lets the caller choose;
        // passing true with a null parent fails at addView.
        View view = layoutInflater.inflate(R.layout.item_feed_title, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
