package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.hihonor.search.widget.VerticalProgressBar;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves many unrelated animations. The kind field chooses the behaviour, and
 * the target must be of the type that kind casts to, or a ClassCastException is thrown.
 */
public final class ActionTask extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ActionTask(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        // For kind 0, cancel resets the same two fields as end, so the layout recovers whichever
        // callback fires.
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.k = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.k = false;
                return;
            case 1:
                ((Transition) obj).endTransition();
                // Removing itself stops this listener from firing again if the same animator is
                // started later.
                animator.removeListener(this);
                return;
            case 2:
                DrawableWrapper drawableWrapper = (DrawableWrapper) obj;
                // The holders are copied before iterating, so the list can change during the
                // callback without breaking the loop.
                Iterator it = new ArrayList(drawableWrapper.checkHolders).iterator();
                while (it.hasNext()) {
                    ColorStateList colorStateList = ((CheckBoxHolder) it.next()).checkBox.o;
                    if (colorStateList != null) {
                        DrawableTintCompat.setTintList(drawableWrapper, colorStateList);
                    }
                }
                return;
            case 3:
                ((HideBottomViewOnScrollBehavior) obj).h = null;
                return;
            // Kinds 4 and 5 always end in an exception.
            case 5:
                StringFormat.throwUnsupported(obj);
                throw null;
            case 6:
                CompositeCallback2 compositeCallback2 = (CompositeCallback2) obj;
                // The reference is cleared only if the animator that finished is still the current
                // one. A newer animator stored in its place is left alone.
                if (((ValueAnimator) compositeCallback2.reason) == animator) {
                    compositeCallback2.reason = null;
                }
                return;
            case 8:
                ((ExpandableTransformationBehavior) obj).b = null;
                return;
            case 9:
                ((FloatingCapsule) obj).removeParentView();
                return;
            case 10:
                // Throws if the animator passed in is null.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((VerticalProgressBar) obj).progressAnimator = null;
                return;
            case 11:
                HnLogger.debug("HwSubTabWidget", "mSelectAnimator onAnimationEnd");
                HwSubTabWidget.b((HwSubTabWidget) obj, true);
                return;
            // Kinds without a case here fall back to the superclass, which does nothing.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                DrawableWrapper drawableWrapper = (DrawableWrapper) obj;
                Iterator it = new ArrayList(drawableWrapper.checkHolders).iterator();
                while (it.hasNext()) {
                    com.google.android.material.checkbox.b bVar = ((CheckBoxHolder) it.next()).checkBox;
                    ColorStateList colorStateList = bVar.o;
                    if (colorStateList != null) {
                        // At start, each checkbox gets the single colour for its current state. At
                        // end, kind 2 applies the full tint list.
                        DrawableTintCompat.setTintColor(drawableWrapper, colorStateList.getColorForState(bVar.s, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 4:
                StringFormat.throwUnsupported(obj);
                throw null;
            case 5:
                StringFormat.throwUnsupported(obj);
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
