/*
 * A visitable item that adds one mutable label string to AbstractVisitable.
 */
package unnamed;

public final class LabeledItem extends AbstractVisitable {
    public String label;
}
