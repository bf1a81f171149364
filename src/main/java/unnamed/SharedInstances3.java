package unnamed;

/**
 * Holds two shared objects, both created when this class initializes.
 */
public final class SharedInstances3 {
    public static final SharedInstances3 firstInstance = new SharedInstances3();
    public static final UseCaseExecutors secondInstance = new UseCaseExecutors();
}
