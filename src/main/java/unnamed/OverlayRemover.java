/*
 * Transition listener that keeps an overlay view in the scene root's ViewGroupOverlay in step with
 * the transition's pause, resume and end. Pause removes the overlay. End also clears the start
 * view's saved-overlay tag and unregisters this listener. Resume re-adds the overlay if it has no
 * parent; otherwise it cancels the transition's running animators and notifies its listeners of
 * the cancel.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.hihonor.search.R;

import java.util.ArrayList;

public final class OverlayRemover extends Node {
    public final View overlayView;
    public final VisibilityVisitor transition;
    public final ViewGroup sceneRoot;
    public final View startView;

    public OverlayRemover(VisibilityVisitor transitionVal, ViewGroup sceneRootVal, View overlayViewVal, View viewVal) {
        this.transition = transitionVal;
        this.sceneRoot = sceneRootVal;
        this.overlayView = overlayViewVal;
        this.startView = viewVal;
    }

    @Override
    public final void onTransitionPause() {
        Source source = new Source(sceneRoot);
        ((ViewGroupOverlay) source.delegate).remove(overlayView);
    }

    @Override
    public final void onTransitionEnd(NodeVisitor transitionVal) {
        // Clearing the tag means the start view no longer points at the overlay once it leaves the
        // overlay.
        startView.setTag(R.id.save_overlay_view, null);
        Source source = new Source(sceneRoot);
        ((ViewGroupOverlay) source.delegate).remove(overlayView);
        transitionVal.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        View view = this.overlayView;
        // A detached overlay view, e.g. one removed by pause, is only re-added; nothing is
        // cancelled in that case.
        if (view.getParent() == null) {
            Source polyline = new Source(sceneRoot);
            ((ViewGroupOverlay) polyline.delegate).add(view);
            return;
        }
        NodeVisitor transition = this.transition;
        ArrayList animators = transition.runningAnimators;
        // Iterates from the end, which stays correct if cancelling an animator shrinks the list.
        for (int i = animators.size() - 1; i >= 0; i--) {
            ((Animator) animators.get(i)).cancel();
        }
        ArrayList listeners = transition.listeners;
        if (listeners != null && listeners.size() > 0) {
            // Listeners are notified from a copy, so a listener that unregisters during onCancel
            // does not disturb the loop.
            ArrayList arrayList = (ArrayList) transition.listeners.clone();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((VisitorListener) arrayList.get(i)).onCancel();
            }
        }
    }
}
