/*
 * Holder subclass whose one shared instance is the static instance field.
 */
package unnamed;

public final class EmptyHolder3 extends Holder {
    public static final EmptyHolder3 instance = new EmptyHolder3();
}
