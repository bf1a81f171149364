package unnamed;

/**
 * Whether a card engine init is running: set when CardClient starts the init thread, cleared when
 * CardEngineInitTask ends, whatever its outcome.
 */
public abstract class CardEngineState {
    public static volatile boolean initializing;

    public static void setInitializing(boolean value) {
        initializing = value;
    }
}
