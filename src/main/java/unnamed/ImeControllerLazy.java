package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

/**
 * ImeSearchController's two lazy values (used by its constructor): kind 0 the observer of the
 * "hn_search_change" events, which acts on none of them (as its twin AiAgentImeAnimator's observer
 * does); kind 1 the controller's keyboard animation listener.
 */
public final class ImeControllerLazy implements Function0<Object> {
    private final ImeSearchController controller;
    private final int kind;

    public ImeControllerLazy(ImeSearchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return (Observer<HnSearchEvent>) event -> { };
        }
        return new ImeAnimationListener(controller);
    }
}
