/*
 * An accessibility delegate for RecyclerView rows. It first lets the holder's superDelegate fill
 * in the node info. Then, when the adapter is a PreferenceGroupAdapter, the Preference at the
 * row's adapter position adds to that info. Accessibility actions go straight to superDelegate
 * unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ItemDelegateHolder holder;

    public PreferenceAccessibilityDelegate(ItemDelegateHolder holder) {
        this.holder = holder;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat2) {
        ItemDelegateHolder savedStateRegistryController = this.holder;
        // Filling the default info first means the preference's changes are applied last and take
        // effect over the defaults.
        savedStateRegistryController.superDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat2);
        RecyclerView recyclerView2 = savedStateRegistryController.recyclerView;
        // A view that is not currently a child item gives NO_POSITION here.
        int position = recyclerView2.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView2.getAdapter();
        // Only PreferenceGroupAdapter items carry a preference. Other adapters, and positions with no
        // item, keep the default info.
        if (!(adapter instanceof PreferenceGroupAdapter)) {
            return;
        }
        Preference item = ((PreferenceGroupAdapter) adapter).getItem(position);
        if (item == null) {
            return;
        }
        item.onInitializeAccessibilityNodeInfo(accessibilityNodeInfoCompat2);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments2) {
        // Unlike node info, actions are never routed to the preference.
        return this.holder.superDelegate.performAccessibilityAction(view, action, arguments2);
    }
}
