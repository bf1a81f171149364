package unnamed;

import android.content.Context;

/**
 * Contract between a card and its menu host. Accept and canShow let the host ask whether a card
 * handles an event or can show an item.
 */
public interface CardHost {
    void setup(Context context, MenuBuilder builder);

    void bind(CardData cardData);

    boolean isReady();

    boolean isVisible(MenuItemImpl item);

    void update(MenuBuilder builder, boolean isVisible);

    void reset();

    boolean accept(CardEvent event);

    boolean canShow(MenuItemImpl item);
}
