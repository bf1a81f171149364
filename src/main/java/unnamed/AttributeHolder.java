/*
 * Base for keyed items that carry a name, an int value, an attribute map and a mutable selection
 * index.
 */
package unnamed;

import java.util.Map;

public abstract class AttributeHolder implements Keyed {
    public final Map attributes;
    public final String name;
    /**
     * -1 means unselected; isSelected is true for 0 or above.
     */
    public int selection = -1;
    public final int value;

    @Override
    public Map getAttributes() {
        return this.attributes;
    }

    public final boolean isSelected() {
        return this.selection > -1;
    }

    public AttributeHolder(String str, int i, Map map) {
        this.name = str;
        this.value = i;
        this.attributes = map;
    }
}
