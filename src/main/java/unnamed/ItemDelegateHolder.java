/*
 * RecyclerView accessibility delegate that hands out a PreferenceAccessibilityDelegate for item
 * nodes while keeping the stock item delegate reachable.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public final class ItemDelegateHolder extends RecyclerViewAccessibilityDelegate {
    public final PreferenceAccessibilityDelegate delegate;
    /**
     * Read through super so the override below is bypassed and the base class's own item delegate
     * is kept.
     */
    public final RecyclerViewAccessibilityDelegate.ItemDelegate superDelegate =
            (RecyclerViewAccessibilityDelegate.ItemDelegate) super.getItemDelegate();
    public final RecyclerView recyclerView;

    public ItemDelegateHolder(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
        this.delegate = new PreferenceAccessibilityDelegate(this);
    }

    @Override
    public final AccessibilityDelegateCompat getItemDelegate() {
        return this.delegate;
    }
}
