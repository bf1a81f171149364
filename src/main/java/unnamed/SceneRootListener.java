/*
 * Starts a pending transition on a scene root at the root's next pre-draw, and pauses the root's
 * running transitions if the root is detached first. onPreDraw unregisters both listeners and
 * records the transition among the root's running transitions. It then pairs captured start values
 * with end values in the order set by the transition's matchOrder, cancels running animators in
 * the same window that clash, and creates and runs the new animators. Both callbacks remove the
 * root from TransitionManagerUtils.pendingSceneRoots, and that shared list decides whether
 * onPreDraw still has work to do.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.transition.TransitionValues;

public final class SceneRootListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * sceneRoot and transition must both be set before the listener is registered, because both
     * callbacks use them without null checks.
     */
    public ViewGroup sceneRoot;
    public Transition transition;

    @Override
    public final boolean onPreDraw() {
        View view = this.sceneRoot;
        // Unregisters itself at once, so the listener acts on a single pre-draw only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
        ArrayList arrayList = TransitionManagerUtils.pendingSceneRoots;
        ViewGroup viewGroup = this.sceneRoot;
        // If the root is no longer pending, e.g. because onViewDetachedFromWindow removed it,
        // nothing runs; returning true still lets the frame draw.
        if (!arrayList.remove(viewGroup)) {
            return true;
        }
        SimpleArrayMap runningTransitions = TransitionManagerUtils.getRunningTransitions();
        // The list of running transitions for this root is created the first time it is needed. It
        // is copied before this transition is added, so only the earlier transitions get resumed.
        ArrayList arrayList2 = (ArrayList) runningTransitions.getOrDefault(viewGroup, null);
        ArrayList<Transition> arrayList3 = null;
        if (arrayList2 == null) {
            arrayList2 = new ArrayList<>();
            runningTransitions.put(viewGroup, arrayList2);
        } else if (arrayList2.size() > 0) {
            arrayList3 = new ArrayList<>(arrayList2);
        }
        Transition transition = this.transition;
        arrayList2.add(transition);
        transition.addListener(new TransitionListener(1, this, runningTransitions));
        // Values are captured before the earlier transitions are resumed, so they reflect the root
        // while those transitions are still paused.
        transition.captureValues(viewGroup, false);
        if (arrayList3 != null) {
            for (Transition transition2 : arrayList3) {
                // Earlier transitions on the same root, paused during setup, are resumed here.
                transition2.resume(viewGroup);
            }
        }
        // The two lists are filled in step: index n of startValuesList and index n of
        // endValuesList always form one pair, with null on the side that has no values.
        transition.startValuesList = new ArrayList<>();
        transition.endValuesList = new ArrayList<>();
        ServiceBridge serviceBridge = transition.startValues;
        ServiceBridge serviceBridge2 = transition.endValues;
        // These copies of the start and end value maps, keyed by view, let matching remove paired
        // entries without changing the transition's own maps; whatever is left in them after
        // matching is unpaired.
        SimpleArrayMap dependencyMap = new ArrayMap((ArrayMap) serviceBridge.callback);
        SimpleArrayMap dependencyMap2 = new ArrayMap((ArrayMap) serviceBridge2.callback);
        int i = 0;
        while (true) {
            // Passes run in matchOrder's order, and an entry paired by an earlier pass is removed
            // from the copies, so a later pass cannot pair it again. Entries other than 1 to 4
            // pair nothing.
            int[] iArr = transition.matchOrder;
            if (i >= iArr.length) {
                break;
            }
            int i2 = iArr[i];
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 == 4) {
                            // Pairs a start view with an end view stored under the same long key
                            // in the two actionModes arrays, provided both views are valid targets
                            // and both have captured values.
                            LongSparseArray gradientCache = (LongSparseArray) serviceBridge.actionModes;
                            LongSparseArray gradientCache2 = (LongSparseArray) serviceBridge2.actionModes;
                            int count = gradientCache.size();
                            for (int i3 = 0; i3 < count; i3++) {
                                View view2 = (View) gradientCache.valueAt(i3);
                                if (view2 != null && transition.isValidTarget(view2)) {
                                    View view3 = (View) gradientCache2.get(gradientCache.keyAt(i3));
                                    if (view3 != null && transition.isValidTarget(view3)) {
                                        TransitionValues transitionValues = (TransitionValues) dependencyMap.getOrDefault(view2, null);
                                        TransitionValues transitionValues2 = (TransitionValues) dependencyMap2.getOrDefault(view3, null);
                                        if (transitionValues != null && transitionValues2 != null) {
                                            transition.startValuesList.add(transitionValues);
                                            transition.endValuesList.add(transitionValues2);
                                            dependencyMap.remove(view2);
                                            dependencyMap2.remove(view3);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Same pairing rule as the long-key pass, using int keys from the two
                        // context SparseArrays.
                        SparseArray sparseArray = (SparseArray) serviceBridge.context;
                        SparseArray sparseArray2 = (SparseArray) serviceBridge2.context;
                        int size = sparseArray.size();
                        for (int i4 = 0; i4 < size; i4++) {
                            View view4 = (View) sparseArray.valueAt(i4);
                            if (view4 != null && transition.isValidTarget(view4)) {
                                View view5 = (View) sparseArray2.get(sparseArray.keyAt(i4));
                                if (view5 != null && transition.isValidTarget(view5)) {
                                    TransitionValues transitionValues3 = (TransitionValues) dependencyMap.getOrDefault(view4, null);
                                    TransitionValues transitionValues4 = (TransitionValues) dependencyMap2.getOrDefault(view5, null);
                                    if (transitionValues3 != null && transitionValues4 != null) {
                                        transition.startValuesList.add(transitionValues3);
                                        transition.endValuesList.add(transitionValues4);
                                        dependencyMap.remove(view4);
                                        dependencyMap2.remove(view5);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Same pairing rule again, using the keys of the two menuWrappers maps; the
                    // end view is looked up by the start entry's key.
                    ArrayMap parcelCache = (ArrayMap) serviceBridge.menuWrappers;
                    ArrayMap parcelCache2 = (ArrayMap) serviceBridge2.menuWrappers;
                    int mapSize = parcelCache.count;
                    for (int i6 = 0; i6 < mapSize; i6++) {
                        View view6 = (View) parcelCache.valueAt(i6);
                        if (view6 != null && transition.isValidTarget(view6)) {
                            View view7 = (View) parcelCache2.getOrDefault(parcelCache.keyAt(i6), null);
                            if (view7 != null && transition.isValidTarget(view7)) {
                                TransitionValues transitionValues5 = (TransitionValues) dependencyMap.getOrDefault(view6, null);
                                TransitionValues transitionValues6 = (TransitionValues) dependencyMap2.getOrDefault(view7, null);
                                if (transitionValues5 != null && transitionValues6 != null) {
                                    transition.startValuesList.add(transitionValues5);
                                    transition.endValuesList.add(transitionValues6);
                                    dependencyMap.remove(view6);
                                    dependencyMap2.remove(view7);
                                }
                            }
                        }
                    }
                }
            } else {
                // Pairs the start and end values captured for the same view object. The loop runs
                // backwards because removeAt shifts later entries down; e.g. removing index 3 of 5
                // moves index 4 to 3, which a forward loop would skip.
                for (int i7 = dependencyMap.count - 1; i7 >= 0; i7--) {
                    View view8 = (View) dependencyMap.keyAt(i7);
                    if (view8 != null && transition.isValidTarget(view8)) {
                        TransitionValues transitionValues7 = (TransitionValues) dependencyMap2.remove(view8);
                        if (transitionValues7 != null && transition.isValidTarget(transitionValues7.view)) {
                            TransitionValues transitionValues8 = (TransitionValues) dependencyMap.removeAt(i7);
                            transition.startValuesList.add(transitionValues8);
                            transition.endValuesList.add(transitionValues7);
                        }
                    }
                }
            }
            i++;
        }
        // Leftover start values that pass isValidTarget are added with null as their end value.
        for (int i8 = 0; i8 < dependencyMap.count; i8++) {
            TransitionValues transitionValues9 = (TransitionValues) dependencyMap.valueAt(i8);
            if (transition.isValidTarget(transitionValues9.view)) {
                transition.startValuesList.add(transitionValues9);
                transition.endValuesList.add(null);
            }
        }
        // Leftover end values are added the same way, with null as their start value.
        for (int i9 = 0; i9 < dependencyMap2.count; i9++) {
            TransitionValues transitionValues10 = (TransitionValues) dependencyMap2.valueAt(i9);
            if (transition.isValidTarget(transitionValues10.view)) {
                transition.endValuesList.add(transitionValues10);
                transition.startValuesList.add(null);
            }
        }
        SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
        int animatorCount = runningAnimators.count;
        PropertyKey2 propertyKey2 = AnimationProperties.TRANSLATION_ALPHA;
        WindowId windowId = viewGroup.getWindowId();
        // Walks the global running-animator map backwards, because entries may be removed during
        // the walk.
        for (int i11 = animatorCount - 1; i11 >= 0; i11--) {
            Animator animator = (Animator) runningAnimators.keyAt(i11);
            if (animator != null) {
                ItemHolder2 itemHolder = (ItemHolder2) runningAnimators.getOrDefault(animator, null);
                if (itemHolder != null) {
                    View view9 = itemHolder.view;
                    if (view9 != null) {
                        WindowIdentity windowIdentity = itemHolder.dataHolder;
                        // Only animators whose holder records the same WindowId as this root are
                        // considered, so animations in other windows are left alone.
                        if ((windowIdentity instanceof WindowIdKey) && ((WindowIdKey) windowIdentity).windowId.equals(windowId)) {
                            TransitionValues currentValues = transition.getTransitionValues(view9, true);
                            TransitionValues matchedValues = transition.getMatchedTransitionValues(view9, true);
                            // When the transition has no values for the view, its end value map is
                            // used as a fallback.
                            if (currentValues == null && matchedValues == null) {
                                matchedValues = (TransitionValues) ((ArrayMap) transition.endValues.callback).getOrDefault(view9, null);
                            }
                            if ((currentValues != null || matchedValues != null) && itemHolder.actionHandler.isTransitionRequired(itemHolder.stateHolder, matchedValues)) {
                                // A clashing animator that is running or started is cancelled; one
                                // that has not started is only removed from the map.
                                if (animator.isRunning() || animator.isStarted()) {
                                    animator.cancel();
                                } else {
                                    runningAnimators.remove(animator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds animators from both the full value maps and the paired lists, then starts them.
        transition.createAnimators(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        transition.runAnimators();
        return true;
    }

    /**
     * Attaching needs no work, because the pending pre-draw does the start.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View view2 = this.sceneRoot;
        // Detaching before the pre-draw cancels the start: the listener unregisters itself and the
        // root leaves the pending list, so a later onPreDraw call would return early.
        view2.getViewTreeObserver().removeOnPreDrawListener(this);
        view2.removeOnAttachStateChangeListener(this);
        ArrayList arrayList = TransitionManagerUtils.pendingSceneRoots;
        ViewGroup viewGroup = this.sceneRoot;
        arrayList.remove(viewGroup);
        ArrayList arrayList2 = (ArrayList) TransitionManagerUtils.getRunningTransitions().getOrDefault(viewGroup, null);
        if (arrayList2 != null && arrayList2.size() > 0) {
            Iterator it = arrayList2.iterator();
            // Running transitions on the root are paused rather than ended, so a later start on
            // the same root resumes them in onPreDraw.
            while (it.hasNext()) {
                ((Transition) it.next()).pause(viewGroup);
            }
        }
        // Drops the transition's captured values, since this listener will not run it any more.
        this.transition.clearValues(true);
    }
}
