package unnamed;

import android.animation.Animator;

import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;

public final class HomeAnimListener implements Animator.AnimatorListener {
    public final HomeAnimController owner;
    // 0: enter animation, 1: finish animation, 2: finish animation that also reports its start.
    public final int mode;

    /**
     * Without a mode the listener uses mode 2.
     */
    public HomeAnimListener(HomeAnimController owner) {
        this.mode = 2;
        this.owner = owner;
    }

    public HomeAnimListener(HomeAnimController owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Mode 0 tells the activity its enter animation starts; mode 2 (or any value other than 0
        // and 1) calls onDismiss on each callback.
        switch (this.mode) {
            case 0:
                if (this.owner.activity instanceof CompactAnimListener) {
                    ((CompactAnimListener) this.owner.activity).onCompactReBackAnimStart();
                }
                break;
            case 1:
                break;
            default:
                Iterator iterator = this.owner.activity.callbacks.iterator();

                while (iterator.hasNext()) {
                    ((SearchPanelCallbacks) iterator.next()).onDismiss();
                }

                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Mode 0 reports onAttach with the V6 reveal transition, then the enter animation's end to
        // the activity, and keeps it. Every
        // other mode reports onRelease to all callbacks first and then finishes the activity, so
        // callbacks run while it is still alive.
        int mode = this.mode;
        Iterator iterator;
        if (mode != 0) {
            if (mode != 1) {
                iterator = this.owner.activity.callbacks.iterator();

                while (iterator.hasNext()) {
                    ((SearchPanelCallbacks) iterator.next()).onRelease();
                }

                this.owner.activity.finish();
            } else {
                iterator = this.owner.activity.callbacks.iterator();

                while (iterator.hasNext()) {
                    ((SearchPanelCallbacks) iterator.next()).onRelease();
                }

                this.owner.activity.finish();
                LogUtils.INSTANCE.i("HomeAnim", "startFinishAnimaV6 onEnd T1_");
            }
        } else {
            iterator = this.owner.activity.callbacks.iterator();

            while (iterator.hasNext()) {
                ((SearchPanelCallbacks) iterator.next()).onAttach(PageTransition.REVEAL_V6);
            }

            LogUtils.INSTANCE.i("HomeAnim", "startEnterViewV6 onEnd T1_");
            if (this.owner.activity instanceof CompactAnimListener) {
                ((CompactAnimListener) this.owner.activity).onCompactReBackAnimEnd();
            }
        }
    }
}
