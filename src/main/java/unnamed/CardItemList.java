/*
 * Raw List extended with card item lookup, a header, and listener registration.
 */
package unnamed;

import java.util.List;

public interface CardItemList extends List {
    List getElements();

    void addListener(CardItemListener cardItemListener);

    CardItem getItemAt(int i);

    CardHeader getHeader();
}
