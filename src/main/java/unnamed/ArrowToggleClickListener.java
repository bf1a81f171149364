/*
 * Handles a click on the arrow of an expandable view. It flips the owner's expanded flag, redraws
 * the arrow, refreshes the owner's state and calls the owner's collapse or expand hook. When
 * animated is set, the content view is also animated between the owner's collapsed and expanded
 * sizes, in the direction of the new state. The expanded flag lives on the owner, so it persists
 * between clicks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowToggleClickListener implements View.OnClickListener {
    public final HwImageView arrowButton;
    public final ViewGroup buttonContainer;
    public final boolean animated;
    public final ExposureDelegateBase owner;
    public final ViewGroup contentView;

    public ArrowToggleClickListener(ExposureDelegateBase expandableView$Delegate$base, HwImageView hwImageView, RelativeLayout relativeLayout, boolean z, ViewGroup viewGroup) {
        this.owner = expandableView$Delegate$base;
        this.arrowButton = hwImageView;
        this.buttonContainer = relativeLayout;
        this.animated = z;
        this.contentView = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ExposureDelegateBase expandableView$Delegate$base = this.owner;
        Intrinsics.checkNotNullParameter(expandableView$Delegate$base, "this$0");
        HwImageView hwImageView = this.arrowButton;
        Intrinsics.checkNotNullParameter(hwImageView, "$arrowBtn");
        ViewGroup viewGroup = this.buttonContainer;
        Intrinsics.checkNotNullParameter(viewGroup, "$btnContainer");
        ViewGroup viewGroup2 = this.contentView;
        Intrinsics.checkNotNullParameter(viewGroup2, "$contentView");
        // The flag is flipped first so that updateArrow, updateState and the branch below all see
        // the new state; an expanded view becomes collapsed on this click and the reverse.
        boolean z = !expandableView$Delegate$base.expanded;
        expandableView$Delegate$base.expanded = z;
        ExposureDelegateBase.updateArrow(hwImageView, z, true, viewGroup);
        expandableView$Delegate$base.updateState();
        if (!expandableView$Delegate$base.expanded) {
            expandableView$Delegate$base.onCollapsed();
            if (this.animated) {
                // Collapsing animates from expandedSize down to collapsedSize. Unlike expanding,
                // it passes a LazyViewFactory built with the owner and 10 as the last argument,
                // where expanding passes null.
                expandableView$Delegate$base.animator.animate(viewGroup2, expandableView$Delegate$base.expandedSize(), expandableView$Delegate$base.collapsedSize(), new LazyViewFactory(expandableView$Delegate$base, 10));
            }
        } else {
            expandableView$Delegate$base.onExpanded();
            if (this.animated) {
                expandableView$Delegate$base.animator.animate(viewGroup2, expandableView$Delegate$base.collapsedSize(), expandableView$Delegate$base.expandedSize(), null);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
