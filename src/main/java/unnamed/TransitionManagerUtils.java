package unnamed;

import android.view.ViewGroup;

import com.hihonor.search.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts delayed transitions on scene roots.
 */
public abstract class TransitionManagerUtils {
  public static final ce0 defaultTransition;
  public static final ThreadLocal<WeakReference<t70>> sRunningTransitions;
  public static final ArrayList<ViewGroup> sPendingTransitions;

  // Default transition set, used when no transition is given.
  static {
    defaultTransition = new ce0();
    defaultTransition.y = false;
    defaultTransition.H(new ln2(2));
    defaultTransition.H(new m31());
    defaultTransition.H(new ln2(1));

    // Running transitions per scene root, held weakly for each thread
    sRunningTransitions = new ThreadLocal<WeakReference<t70>>();
    sPendingTransitions = new ArrayList<ViewGroup>();
  }

  public static void beginDelayedTransition(final ViewGroup sceneRoot, jf9 transition) {
    // A root that is already pending is skipped, so repeated calls start only one transition for
    // it. gt9.c must also pass.
    if (!sPendingTransitions.contains(sceneRoot) && gt9.c(sceneRoot)) {
      sPendingTransitions.add(sceneRoot);
      if (transition == null) {
        transition = defaultTransition;
      }
      // A clone is used so that neither the shared defaultTransition nor the caller's instance is
      // changed by this run.
      final jf9 transitionClone = transition.clone();
      // Transitions already running on this root are processed before the new clone, in that
      // order.
      sceneChangeSetup(sceneRoot, transitionClone);
      StringFormat.v(sceneRoot.getTag(R.id.transition_current_scene));
      sceneRoot.setTag(R.id.transition_current_scene, null);
      if (transitionClone != null) {
          final mf9 listener = new mf9();
          listener.a = transitionClone;
          listener.b = sceneRoot;
          // One listener holding the clone and the root is registered for both attach-state
          // changes and pre-draw.
          sceneRoot.addOnAttachStateChangeListener(listener);
          sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
      }
    }
  }

  private static void sceneChangeSetup(ViewGroup sceneRoot, jf9 transition) {

    ArrayList<jf9> runningTransitions = (ArrayList<jf9>) getRunningTransitions().getOrDefault(sceneRoot, null);

    if (runningTransitions != null && runningTransitions.size() > 0) {
      for (jf9 runningTransition : runningTransitions) {
        runningTransition.u(sceneRoot);
      }
    }

    if (transition != null) {
      transition.h(sceneRoot, true);
    }
  }

  public static t70 getRunningTransitions() {
    // The map is cached per thread and only weakly. If it is collected, a fresh empty one is
    // created and cached.
    WeakReference<t70> runningTransitions = sRunningTransitions.get();
    if (runningTransitions != null) {
      t70 transitions = runningTransitions.get();
      if (transitions != null) {
        return transitions;
      }
    }
    t70 transitions = new t70();
    sRunningTransitions.set(new WeakReference<t70>(transitions));
    return transitions;
  }

}
