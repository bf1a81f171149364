// Stand-in for the card engine SDK's callback interface IMonitorCallback (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

public interface IMonitorCallback {
    /** A card's JS thread failed with the given code (CardClientImpl's monitor passes it on). */
    void onCardException(Card card, int code);
}
