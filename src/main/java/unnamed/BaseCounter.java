package unnamed;

/**
 * Base of the switch rows that the AI search auth dialog and the settings list show
 * (EnhancedServiceAppBean, the dialog's permission rows): whether the row's switch is on, which
 * the dialog's switch callback sets.
 */
public abstract class BaseCounter {
    public boolean enabled;

    /** The row's kind as the auth dialog tags it (1 external switch, 2 cross search, 3 AI search, 4 authorized apps). */
    public int length;
}
