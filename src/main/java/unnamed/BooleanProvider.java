/*
 * Supplies a Boolean on demand; the boxed return type allows null.
 */
package unnamed;

public interface BooleanProvider {
    Boolean get();
}
