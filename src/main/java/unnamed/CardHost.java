/*
 * Contract for a component that is set up with a Context and a MenuBuilder, bound to CardData,
 * then asked about readiness and item visibility, updated, reset or given sub-menus; the interface
 * enforces no call order.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface CardHost {
    void setup(Context context, MenuBuilder builder);

    void bind(CardData cardData);

    boolean isReady();

    boolean isVisible(MenuItemImpl item);

    void update(MenuBuilder builder, boolean isVisible);

    void reset();

    boolean accept(SubMenuBuilder event);

    boolean canShow(MenuItemImpl item);
}
