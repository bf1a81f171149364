package unnamed;

/** One environment of the support module (see SupportEnvironments). */
public enum SupportEnvironment {
    RELEASE
}
