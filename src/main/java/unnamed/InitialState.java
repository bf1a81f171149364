package unnamed;

/**
 * The result page state's reset to its initial form (StateReducer: a fresh state, marked initial, with no
 * floors). Single shared instance, as DefaultInstanceHolder.
 */
public final class InitialState extends StateReducer {
    public static final InitialState INSTANCE = new InitialState();
}
