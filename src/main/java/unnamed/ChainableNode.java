package unnamed;

/**
 * Node operations used to chain, derive and reverse execution steps.
 */
public interface ChainableNode extends Targetable {
    Object execute(ExecutionContext executionContext, Object obj);

    ChainableNode derive();

    SearchItem getName();

    ChainableNode reverse();
}
