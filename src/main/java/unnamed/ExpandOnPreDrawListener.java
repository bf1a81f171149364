/*
 * Defers one expand-state sync to the next draw pass of the expanded view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final Expandable expandable;
    public final int expectedExpandState;
    public final View expandedComponent;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View expandedComponent, int expectedExpandState, Expandable expandable) {
        this.behavior = behavior;
        this.expandedComponent = expandedComponent;
        this.expectedExpandState = expectedExpandState;
        this.expandable = expandable;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Removing itself first makes this a one-shot callback, whatever the state check below
        // finds.
        this.expandedComponent.getViewTreeObserver().removeOnPreDrawListener(this);
        // The sync runs only if the behavior's a still equals the expected state; it passes the
        // expandable's current isExpanded and false to s.
        if (this.behavior.a == this.expectedExpandState) {
            ExpandableBehavior expandableBehavior = this.behavior;
            Expandable expandable = this.expandable;
            expandableBehavior.s((View) expandable, this.expandedComponent, expandable.isExpanded(), false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
