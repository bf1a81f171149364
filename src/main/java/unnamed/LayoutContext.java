/*
 * Abstract BaseItem with nullable title, checked flag, two TextStyleConfig slots and an untyped
 * list; subclasses supply getKey.
 */
package unnamed;

import java.util.ArrayList;

public abstract class LayoutContext extends BaseItem {
    public String title = null;
    public Boolean checked = null;
    public TextStyleConfig first = null;
    public TextStyleConfig second = null;
    public ArrayList items = null;

    public abstract String getKey();
}
