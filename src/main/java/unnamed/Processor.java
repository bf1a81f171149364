package unnamed;

import kotlin.coroutines.Continuation;

public abstract class Processor {
    public ViewHolderFactory factory;
    public ActionResultListener listener;

    /**
     * Runs with the given factory and resumes through the continuation.
     */
    public abstract Object execute(ViewHolderFactory viewHolderFactory, Continuation continuation);
}
