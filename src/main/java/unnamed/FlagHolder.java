package unnamed;

/**
 * Mutable boolean holder; enabled is false until set.
 */
public final class FlagHolder {

    public boolean enabled;
}
