// Stand-in for the card engine SDK's callback interface ICardViewConfig (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

public interface ICardViewConfig {
    boolean isScrollStateEnabled();

    int getFrescoMemoryCacheSize();
}
