/*
 * Immutable holder for one Repository3 dependency, set at construction.
 */
package unnamed;

public final class ControllerHolder {
    public final Repository3 dependency;

    public ControllerHolder(Repository3 dependency) {
        this.dependency = dependency;
    }
}
