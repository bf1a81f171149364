package unnamed;

import android.animation.Animator;

/**
 * Kind 0 of SwitchAnimatorListener, unchanged: AndroidX Transition's listener that keeps its
 * running animators (the transition's current-animator list and its running-animator map), decompiled
 * under shrunk names (NodeVisitor = the Transition, ArrayCollection = its ArrayMap) that no file
 * holds. Nothing creates a kind-0 listener (the tree's callers make kinds 2, 3 and 4, and AndroidX
 * Transition does this itself), so these lines are kept out of the build.
 */
public abstract class SwitchAnimatorListenerLibraryCopies {
    public int kind;
    public Object auxiliary;
    public Object host;

    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ArrayCollection) this.auxiliary).remove(animator);
                ((NodeVisitor) this.host).animators.remove(animator);
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((NodeVisitor) this.host).animators.add(animator);
                return;
        }
    }
}
