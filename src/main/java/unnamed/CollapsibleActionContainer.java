/*
 * Wraps a view that implements CollapsibleActionView in a FrameLayout and forwards the expand and
 * collapse callbacks to that view.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionContainer extends FrameLayout implements ActionViewListener {
    public final CollapsibleActionView actionView;

    public CollapsibleActionContainer(View view) {
        super(view.getContext());
        // The cast throws ClassCastException unless the given view implements
        // CollapsibleActionView, so a wrong view fails here at construction.
        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }

    @Override // unnamed.ActionViewListener
    public final void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }

    @Override // unnamed.ActionViewListener
    public final void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }
}
