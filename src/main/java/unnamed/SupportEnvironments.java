package unnamed;

/**
 * The support module's environments, as the about page's customer service row reads them
 * (AboutPageClickListener reads the default one; the launch takes none).
 */
public final class SupportEnvironments {
    public static final SupportEnvironment DEFAULT = SupportEnvironment.RELEASE;
}
