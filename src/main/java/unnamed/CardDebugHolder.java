package unnamed;

import org.brivirel.card.api.debug.CardDebugHost;

/** The card debug host that CardClientImpl.setCardDebugHost keeps, shared by all clients. */
public abstract class CardDebugHolder {
    public static volatile CardDebugHost host;
}
