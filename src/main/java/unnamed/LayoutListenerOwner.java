package unnamed;

/**
 * A target of GlobalLayoutDispatcher's default kind: told when its view tree has laid out again.
 */
public interface LayoutListenerOwner {
    void onGlobalLayoutChanged();
}
