package unnamed;

/**
 * Mutable holder for one HomeKeyReceiver.
 */
public final class ConfigHolder2 {
    public HomeKeyReceiver config;
}
