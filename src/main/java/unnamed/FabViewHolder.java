/*
 * Holds a floating action button as a plain View, with an expanded flag that starts false and an
 * animation state that starts at 0.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton;

public final class FabViewHolder {
    public int animationState;
    public final View fabView;
    public boolean isExpanded;

    public FabViewHolder(HwFloatingActionButton hwFloatingActionButton) {
        this.fabView = hwFloatingActionButton;
        this.isExpanded = false;
        this.animationState = 0;
    }
}
