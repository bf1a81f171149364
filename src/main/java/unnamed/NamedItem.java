/*
 * Base for items that expose a label, subtitle and detail; the final toString always returns the
 * label.
 */
package unnamed;

public abstract class NamedItem {

    public abstract String getLabel();

    public abstract String getSubtitle();

    public abstract String getDetail();

    @Override
    public final String toString() {
        return this.getLabel();
    }
}
