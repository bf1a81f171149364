package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Node operations used to chain, derive and reverse execution steps.
 */
public interface ChainableNode extends Targetable {
    // The first argument is a visitor; no visitor type is in the tree, and nothing calls or implements execute.
    Object execute(Object executionContext, Object obj);

    ChainableNode derive();

    Name getName();

    ChainableNode reverse();
}
