package unnamed;

/**
 * Holds the AppConfig it is given; the field may be null.
 */
public final class ConfigHolder {

    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        this.config = config;
    }
}
