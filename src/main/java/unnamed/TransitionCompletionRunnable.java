package unnamed;

import android.util.Log;

/**
 * A {@link Runnable} that completes the transition info and logs the completed transition.
 */
public final class TransitionCompletionRunnable implements Runnable {

    final androidx.fragment.app.DefaultSpecialEffectsController outer;

    final TransitionRecord transitionInfo;
    final FragmentOperation operation;

    /**
     * Creates a {@link Runnable} for when a transition completes.
     *
     * @param operation the operation indicating this transition
     * @param transitionInfo information about the transition
     */
    public TransitionCompletionRunnable(
            androidx.fragment.app.DefaultSpecialEffectsController outer, TransitionRecord transitionInfo, FragmentOperation operation) {
        this.outer = outer;
        this.transitionInfo = transitionInfo;
        this.operation = operation;
    }

    @Override
    public void run() {
        transitionInfo.complete();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            // There is no space before "has", so the logged text runs the operation into that
            // word.
            Log.v("FragmentManager", "Transition for operation " + operation
                    + "has completed");
        }
    }
}
