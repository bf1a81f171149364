/*
 * Transition-end listener whose kind picks the cleanup. Kind 0 restores the target view's
 * transition alpha to 1. Kind 1 removes the finished transition from the list the target map holds
 * under the owner record's key. Any other kind runs the target's animators. Every branch then
 * unregisters this listener, so it fires only once per transition.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.view.View;

import java.util.ArrayList;

public final class TransitionListener extends Node {

    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onTransitionEnd(NodeVisitor transition) {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                TransitionViewImpl impl = TransitionViewUtils.IMPL;
                view.setTransitionAlpha(1.0f);
                transition.removeListener(this);
                return;
            case 1:
                ((ArrayList) ((ArrayMap) this.target).getOrDefault(((TransitionRecord) this.owner).key, null)).remove(transition);
                transition.removeListener(this);
                return;
            default:
                ((NodeVisitor) this.target).runAnimators();
                transition.removeListener(this);
                return;
        }
    }

    public TransitionListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
