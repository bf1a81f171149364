package unnamed;

import org.brivirel.card.api.CardInfo;

/**
 * The card record that CardServiceProxy.getCardInfo hands back: it wraps the record object of the
 * card service implementation, whose class may come from another class loader (as
 * ReflectiveCardDebugService wraps its debug service).
 */
public final class ReflectiveCardInfo extends CardInfo {

    public final Object target;

    public ReflectiveCardInfo(Object obj) {
        this.target = obj;
    }
}
