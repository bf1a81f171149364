/*
 * Starts a delayed transition on a scene root: the root joins a shared pending list, transitions
 * running on it are paused, and a clone of the given or default transition goes to a listener on
 * the root. The listener is registered for both attach-state changes and pre-draw, so it is
 * reached at the next draw or on detachment. Running transitions are kept for each thread in a
 * weakly held map keyed by scene root and rebuilt when missing.
 */
package unnamed;

import android.view.ViewGroup;

import com.hihonor.search.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.collection.ArrayMap;
import androidx.transition.Transition;
import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.ChangeBounds;

/**
 * Starts delayed transitions on scene roots.
 */
public abstract class TransitionManagerUtils {
  public static final AutoTransition defaultTransition;
  public static final ThreadLocal<WeakReference<ArrayMap>> sRunningTransitions;
  public static final ArrayList<ViewGroup> sPendingTransitions;

  // Default transition set, used when no transition is given.
  static {
    defaultTransition = new AutoTransition();
    defaultTransition.y = false;

    // Running transitions per scene root, held weakly for each thread
    sRunningTransitions = new ThreadLocal<WeakReference<ArrayMap>>();
    sPendingTransitions = new ArrayList<ViewGroup>();
  }

  public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
    // A root already pending is skipped, so repeated calls before it leaves the list queue one
    // transition; gt9.c must also accept the root.
    if (!sPendingTransitions.contains(sceneRoot) && gt9.c(sceneRoot)) {
      sPendingTransitions.add(sceneRoot);
      if (transition == null) {
        transition = defaultTransition;
      }
      // Cloning keeps per-root state off the shared default and the caller's transition.
      final Transition transitionClone = transition.clone();
      sceneChangeSetup(sceneRoot, transitionClone);
      StringFormat.v(sceneRoot.getTag(R.id.transition_current_scene));
      sceneRoot.setTag(R.id.transition_current_scene, null);
      if (transitionClone != null) {
          final mf9 listener = new mf9();
          listener.a = transitionClone;
          listener.b = sceneRoot;
          sceneRoot.addOnAttachStateChangeListener(listener);
          sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
      }
    }
  }

  private static void sceneChangeSetup(ViewGroup sceneRoot, Transition transition) {

    ArrayList<Transition> runningTransitions = (ArrayList<Transition>) getRunningTransitions().getOrDefault(sceneRoot, null);

    // Running transitions are paused before the new one is set up, so they stop animating this
    // root.
    if (runningTransitions != null && runningTransitions.size() > 0) {
      for (Transition runningTransition : runningTransitions) {
        runningTransition.pause(sceneRoot);
      }
    }

    if (transition != null) {
      transition.h(sceneRoot, true);
    }
  }

  public static ArrayMap getRunningTransitions() {
    WeakReference<ArrayMap> runningTransitions = sRunningTransitions.get();
    if (runningTransitions != null) {
      ArrayMap transitions = runningTransitions.get();
      if (transitions != null) {
        return transitions;
      }
    }
    ArrayMap transitions = new ArrayMap();
    sRunningTransitions.set(new WeakReference<ArrayMap>(transitions));
    return transitions;
  }

}
