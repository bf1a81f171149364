/*
 * Wraps an inflated item_neg_feedback_pop view: a FrameLayout root with one HwTextView, tvClose.
 * inflate passes the inflated root to bind, which requires tvClose and throws a
 * NullPointerException naming its ID if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The long-press feedback popup's content (SearchItemLongClickListener): one "not interested" button,
 * tvClose. Used by that caller, with its layout item_neg_feedback_pop.
 */
public final class ItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final HwTextView tvClose;

    public ItemBinding(FrameLayout root, HwTextView tvClose) {
        this.root = root;
        this.tvClose = tvClose;
    }

    public static ItemBinding bind(View view) {
        HwTextView tvClose = (HwTextView) ViewFinder.findChildViewById(R.id.tv_close, view);
        if (tvClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_close)));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new ItemBinding((FrameLayout) view, tvClose);
    }

    public static ItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root gets no layout parameters from one and is not
        // attached anywhere.
        return bind(layoutInflater.inflate(R.layout.item_neg_feedback_pop, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
