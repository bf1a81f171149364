package unnamed;

/**
 * The state a BaseViewModel3 publishes instead of the request when its repository is not enabled
 * (SetStateCoroutine): nothing is loading.
 */
public final class IdleState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

    @Override
    public String toString() {
        return "IdleState";
    }
}
