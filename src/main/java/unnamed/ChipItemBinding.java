/*
 * Inflates or wraps a chip_item view and keeps its root and chip_text views; inflate goes through
 * bind, so both paths apply the same check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding of one chip of ChipListAdapter (layout chip_item: the
 * adapter inflates it and CardViewHolder shows the chip name in chipText).
 */
public final class ChipItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView chipText;

    private ChipItemBinding(FrameLayout root, TextView chipText) {
        this.root = root;
        this.chipText = chipText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that parent supplies its layout params, and it is
        // added only when the flag asks; parent must be non-null then.
        View root = inflater.inflate(R.layout.chip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChipItemBinding bind(View rootView) {
        TextView chipText = rootView.findViewById(R.id.chip_text);
        // A missing chip_text throws at once, naming the ID, so chipText is never null.
        if (chipText == null) {
            throw new NullPointerException("Missing required view with ID: chip_text");
        }
        return new ChipItemBinding((FrameLayout) rootView, chipText);
    }
}
