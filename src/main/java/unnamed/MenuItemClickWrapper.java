/*
 * Passes each menu click through owner.m and forwards the item it returns, not the original one,
 * to the delegate. The delegate's boolean result becomes this listener's result.
 */
package unnamed;

import android.view.MenuItem;

/**
 * 对菜单项单击监听器的包装
 * 先经{@link #owner}转换菜单项，再交给{@link #delegate}处理
 */
public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final i16 owner;
    public final MenuItem.OnMenuItemClickListener delegate;

    /**
     * @param owner    转换菜单项的对象
     * @param delegate 菜单项单击事件监听器
     */
    public MenuItemClickWrapper(i16 owner, MenuItem.OnMenuItemClickListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        menuItem = owner.m(menuItem);
        MenuItem.OnMenuItemClickListener onMenuItemClickListener = this.delegate;
        // The delegate is used without a null check, so it must be set before a click arrives.
        return onMenuItemClickListener.onMenuItemClick(menuItem);
    }
}
