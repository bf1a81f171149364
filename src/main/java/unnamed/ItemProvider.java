/*
 * Contract for looking up a ValueProvider2 by integer position.
 */
package unnamed;

public interface ItemProvider {
    ValueProvider2 getItemAt(int i);
}
