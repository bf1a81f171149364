/*
 * Animator listener that only writes log lines for a hot floor alpha animation, picking tag and
 * message by kind. Kinds 1 and 3 log start, end and cancel; kind 2 and other values log start and
 * end only; kind 0 logs nothing. A listener built with an onStart function runs that function in
 * place of the start log and keeps kind 2's end and cancel handling. Repeats are ignored.
 */
package unnamed;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.hihonor.search.utils.LogUtils;

public final class HotFloorAnimatorListener implements Animator.AnimatorListener {

    /**
     * Picks tag and text: 1 and 2 log under Hot_FloorApt, while 3 and any other value except 0 log
     * under Hot_FloorAptB.
     */
    public final int kind;

    /** Run at the start instead of the kind's start message; null for the kinded listeners. */
    public final Function0<Unit> onStart;

    public HotFloorAnimatorListener(int kind) {
        this.kind = kind;
        // With onStart null, onAnimationStart falls through to the kind switch.
        this.onStart = null;
    }

    /**
     * The fade-in of HotFloorAdapter's root view: onStart logs its own start message; end and
     * cancel behave as kind 2.
     */
    public HotFloorAnimatorListener(Function0<Unit> onStart) {
        this.kind = 2;
        this.onStart = onStart;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only kinds 1 and 3 log a cancel; 0, 2 and all other values ignore it.
        switch (this.kind) {
            case 1:
                LogUtils.INSTANCE.i("Hot_FloorApt", "hot alpha anim canceled");
                break;
            case 3:
                LogUtils.INSTANCE.i("Hot_FloorAptB", "hot alpha anim canceled");
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // Kind 0 reads the logger but logs nothing, here and at start.
            case 0:
                LogUtils logUtils = LogUtils.INSTANCE;
                break;
            case 1:
                LogUtils.INSTANCE.i("Hot_FloorApt", "hot alpha anim end");
                break;
            case 2:
                LogUtils.INSTANCE.i("Hot_FloorApt", "hot alpha end");
                break;
            case 3:
                LogUtils.INSTANCE.i("Hot_FloorAptB", "hot alpha anim end");
                break;
            default:
                LogUtils.INSTANCE.i("Hot_FloorAptB", "hot alpha end");
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // A non-null onStart returns early, so no kind message is logged for that start.
        if (this.onStart != null) {
            this.onStart.invoke();
            return;
        }
        switch (this.kind) {
            case 0:
                LogUtils logUtils = LogUtils.INSTANCE;
                break;
            case 1:
                LogUtils.INSTANCE.i("Hot_FloorApt", "hot alpha anim start");
                break;
            case 2:
                LogUtils.INSTANCE.i("Hot_FloorApt", "hot alpha start");
                break;
            case 3:
                LogUtils.INSTANCE.i("Hot_FloorAptB", "hot alpha anim start");
                break;
            default:
                LogUtils.INSTANCE.i("Hot_FloorAptB", "hot alpha start");
                break;
        }
    }
}
