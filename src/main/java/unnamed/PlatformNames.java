package unnamed;

public abstract class PlatformNames {
    /**
     * Declarations marked with this annotation are filtered out by isAvailable.
     */
    public static final QualifiedName PLATFORM_DEPENDENT_NAME = new QualifiedName("kotlin.internal.PlatformDependent");
}
