package unnamed;

import org.brivirel.card.api.ICardViewConfig;

/**
 * Receives the card engine's view settings (CardClientImpl hands them to MultiTypeHolder).
 */
public interface CardViewConfigListener {
    void setCardViewConfig(ICardViewConfig iCardViewConfig);
}
