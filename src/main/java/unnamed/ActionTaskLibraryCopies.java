/*
 * Runs animator start, end and cancel work for one of several targets, chosen by the kind fixed at
 * construction. Each callback switches on kind and casts target to that kind's type. Depending on
 * kind, it clears a running-animator reference, ends a transition, reapplies a checkbox tint or
 * starts a fade. Kinds with no case in a callback fall to default and do nothing. Both fields are
 * final, so kind and target never change after construction.
 */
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

// ActionTaskLibraryCopies.java: kinds 0-5, 7, 8, 10 and 11 of ActionTask (same package),
// unchanged, kept out of the build (build-excludes.txt). Nothing creates these kinds (the tree creates
// ActionTask kinds 6 in CompositeCallback2 and 9 in AiEntranceHelper; kind 7 only in
// DropdownMenuEndIconDelegate, a material copy that nothing creates, and its hideDropdown is not there); their bodies
// are decompiled library internals (appcompat ActionBarOverlayLayout, transitions, the vector drawable's
// checkbox tint callbacks (CheckBoxHolder, material's checkbox), material behaviours, HwSubTabWidget).
public final class ActionTaskLibraryCopies extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ActionTaskLibraryCopies(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only kind 0 reacts to cancel, clearing the same two fields as on end, so a cancelled
        // animation leaves the layout as a finished one would.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.k = false;
                return;
            default:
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
                // Removing this listener right after ending the transition keeps later runs of the
                // same animator from calling endTransition again.
                animator.removeListener(this);
                return;
            case 2:
                DrawableWrapper drawableWrapper = (DrawableWrapper) obj;
                // The holders are copied into a new list before iterating, so adding or removing a
                // holder during tinting does not disturb the loop.
                Iterator it = new ArrayList(drawableWrapper.checkHolders).iterator();
                while (it.hasNext()) {
                    // On end, each holder's whole tint list is applied, and holders with a null
                    // list are skipped.
                    ColorStateList colorStateList = ((CheckBoxHolder) it.next()).checkBox.o;
                    if (colorStateList != null) {
                        DrawableTintCompat.setTintList(drawableWrapper, colorStateList);
                    }
                }
                return;
            case 3:
                ((HideBottomViewOnScrollBehavior) obj).h = null;
                return;
            case 5:
                StringFormat.throwUnsupported(obj);
                // If throwUnsupported returns, throw null raises a NullPointerException, so these
                // kinds never finish a callback normally.
                throw null;
            case 7:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) obj;
                // The dropdown is hidden first, and the fade-in animator starts after that.
                dropdownMenuEndIconDelegate.hideDropdown();
                dropdownMenuEndIconDelegate.fadeInAnimator.start();
                return;
            case 8:
                ((ExpandableTransformationBehavior) obj).b = null;
                return;
            case 10:
                // Throws if the animator is null, before the bar's reference to its progress
                // animator is cleared.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((VerticalProgressBar) obj).progressAnimator = null;
                return;
            case 11:
                HnLogger.debug("HwSubTabWidget", "mSelectAnimator onAnimationEnd");
                HwSubTabWidget.b((HwSubTabWidget) obj, true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // On start, only kinds 2, 4 and 5 act.
            case 2:
                DrawableWrapper drawableWrapper = (DrawableWrapper) obj;
                Iterator it = new ArrayList(drawableWrapper.checkHolders).iterator();
                while (it.hasNext()) {
                    com.google.android.material.checkbox.MaterialCheckBox bVar = ((CheckBoxHolder) it.next()).checkBox;
                    ColorStateList colorStateList = bVar.o;
                    if (colorStateList != null) {
                        // Only the colour for the checkbox's current state is applied, falling
                        // back to the list's default colour when that state has none.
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
                return;
        }
    }
}
