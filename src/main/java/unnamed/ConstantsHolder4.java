/*
 * Exposes the single SharedInstances.INSTANCE object as a constant named DEFAULT.
 */
package unnamed;

public interface ConstantsHolder4 {
    SharedInstances DEFAULT = SharedInstances.INSTANCE;
}
