/*
 * Holds the state of one panel as public mutable fields with no behavior: integer identifiers and
 * layout values, the content and panel views with their menu, presenter and dimmer, lifecycle
 * flags, and a saved Bundle.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import android.os.Bundle;
import android.view.View;

public final class ViewState2 {
    public int id;
    public int type;
    public int position;
    public int style;
    public DismissibleContentLayout callback;
    public View contentView;
    public View panelView;
    public MenuBuilder menu;
    public MenuPresenter menuPresenter;
    public Dimmer dimmer;
    public boolean prepared;
    public boolean handled;
    public boolean open;
    public boolean refreshContent;
    public boolean wasOpen;
    public Bundle savedState;
}
