/*
 * Runs one of several updates on a StyledPlayerControlView2, chosen by the action code fixed at
 * construction, so one class can be posted for different tasks. Codes 0 to 4 each call start() on
 * one member or call one method. Code 5 applies the A flag to a view's visibility, the progress
 * bar's bottom margin, a DefaultTimeBar's state and the views in y. Any other code moves children
 * between the view groups f and g so the row fits the available width.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.hihonor.search.R;

import java.util.ArrayList;

public final class PlayerControlsUpdater implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 5 takes the default branch.
     */
    public final int action;
    public final StyledPlayerControlView2 controlView;

    public PlayerControlsUpdater(StyledPlayerControlView2 styledPlayerControlView, int i) {
        this.action = i;
        this.controlView = styledPlayerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewGroup view;
        int i = this.action;
        int i2 = 0;
        StyledPlayerControlView2 styledPlayerControlView2 = this.controlView;
        switch (i) {
            case 0:
                styledPlayerControlView2.l();
                return;
            case 1:
                styledPlayerControlView2.n.start();
                return;
            case 2:
                styledPlayerControlView2.m.start();
                return;
            case 3:
                styledPlayerControlView2.l.start();
                styledPlayerControlView2.f(2000L, styledPlayerControlView2.u);
                return;
            case 4:
                styledPlayerControlView2.j(2);
                return;
            case 5:
                View view2 = styledPlayerControlView2.e;
                if (view2 != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE.
                    view2.setVisibility(styledPlayerControlView2.A ? 0 : 4);
                }
                View progressBar = styledPlayerControlView2.j;
                if (progressBar != null) {
                    int dimensionPixelSize = styledPlayerControlView2.a.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Margin is 0 when A is set, otherwise the
                        // exo_styled_progress_margin_bottom dimension.
                        marginLayoutParams.bottomMargin = styledPlayerControlView2.A ? 0 : dimensionPixelSize;
                        progressBar.setLayoutParams(marginLayoutParams);
                    }
                    if (progressBar instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) progressBar;
                        boolean z = styledPlayerControlView2.A;
                        Rect rect = defaultTimeBar.a;
                        // Each branch cancels E if it is running before setting G and F: A set
                        // gives G true and F 0, z of 1 gives G false and F 0, z of 3 changes
                        // nothing, and any other z gives G false and F 1.
                        if (z) {
                            ValueAnimator valueAnimator = defaultTimeBar.E;
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            defaultTimeBar.G = true;
                            defaultTimeBar.F = 0.0f;
                            defaultTimeBar.invalidate(rect);
                        } else if (styledPlayerControlView2.z == 1) {
                            ValueAnimator valueAnimator2 = defaultTimeBar.E;
                            if (valueAnimator2.isStarted()) {
                                valueAnimator2.cancel();
                            }
                            defaultTimeBar.G = false;
                            defaultTimeBar.F = 0.0f;
                            defaultTimeBar.invalidate(rect);
                        } else {
                            if (!(styledPlayerControlView2.z == 3)) {
                                ValueAnimator valueAnimator3 = defaultTimeBar.E;
                                if (valueAnimator3.isStarted()) {
                                    valueAnimator3.cancel();
                                }
                                defaultTimeBar.G = false;
                                defaultTimeBar.F = 1.0f;
                                defaultTimeBar.invalidate(rect);
                            }
                        }
                    }
                }
                ArrayList arrayList = styledPlayerControlView2.y;
                int size = arrayList.size();
                while (i2 < size) {
                    View view3 = (View) arrayList.get(i2);
                    // A view is hidden only when A is set and k() accepts it; every other view in
                    // y is shown.
                    view3.setVisibility(styledPlayerControlView2.A && StyledPlayerControlView2.k(view3) ? 4 : 0);
                    i2++;
                }
                return;
            default:
                ViewGroup viewGroup = styledPlayerControlView2.f;
                if (viewGroup == null || (view = styledPlayerControlView2.g) == null) {
                    return;
                }
                View view4 = styledPlayerControlView2.a;
                // Despite its name, paddingRight holds the width of a minus both horizontal
                // paddings, the space the row may fill.
                int paddingRight = (view4.getWidth() - view4.getPaddingLeft()) - view4.getPaddingRight();
                // Moves every child of g except the last back to the front of f in their order: g
                // [A,B,C,X] becomes [X] and f gains A,B,C at its start.
                while (view.getChildCount() > 1) {
                    int childCount = view.getChildCount() - 2;
                    View childAt = view.getChildAt(childCount);
                    view.removeViewAt(childCount);
                    viewGroup.addView(childAt, 0);
                }
                View view5 = styledPlayerControlView2.k;
                if (view5 != null) {
                    view5.setVisibility(8);
                }
                // Sums d() of i and of every child of f except its last; k is set GONE (8) first.
                int d = StyledPlayerControlView2.d(styledPlayerControlView2.i);
                int childCount2 = viewGroup.getChildCount() - 1;
                for (int i3 = 0; i3 < childCount2; i3++) {
                    d += StyledPlayerControlView2.d(viewGroup.getChildAt(i3));
                }
                // When everything fits, the only work left is to start r if h is visible and r is
                // not already running, cancelling q first.
                if (d <= paddingRight) {
                    View view6 = styledPlayerControlView2.h;
                    if (view6 == null || view6.getVisibility() != 0) {
                        return;
                    }
                    ValueAnimator valueAnimator4 = styledPlayerControlView2.r;
                    if (valueAnimator4.isStarted()) {
                        return;
                    }
                    styledPlayerControlView2.q.cancel();
                    valueAnimator4.start();
                    return;
                }
                // Overflow shows k, so its share is added before deciding what to move.
                if (view5 != null) {
                    view5.setVisibility(0);
                    d += StyledPlayerControlView2.d(view5);
                }
                ArrayList arrayList2 = new ArrayList();
                // Takes children from the front of f until the sum fits: with room 100 and a sum
                // of 130, children worth 20 and 15 give 110 then 95, so two are moved.
                for (int i4 = 0; i4 < childCount2; i4++) {
                    View childAt2 = viewGroup.getChildAt(i4);
                    d -= StyledPlayerControlView2.d(childAt2);
                    arrayList2.add(childAt2);
                    if (d <= paddingRight) {
                        break;
                    }
                }
                if (arrayList2.isEmpty()) {
                    return;
                }
                viewGroup.removeViews(0, arrayList2.size());
                while (i2 < arrayList2.size()) {
                    // Inserting before g's last child keeps the moved children in order: [X]
                    // becomes [A,X], then [A,B,X].
                    view.addView((View) arrayList2.get(i2), view.getChildCount() - 1);
                    i2++;
                }
                return;
        }
    }
}
