/*
 * Abstract contract a toolbar implementation fills in: title, subtitle, custom view, menu, style,
 * navigation icon, home state, expand and collapse; tag and active are plain fields.
 */
package unnamed;

import android.view.Menu;
import android.view.View;

public abstract class ToolbarAdapter {
    public Object tag;
    public boolean active;




    public abstract void collapse();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract ToolbarStyle getToolbarStyle();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void expand();

    public abstract boolean isShowing();

    public abstract void setCustomView(View view);

    public abstract void setNavigationIcon(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitleRes(int resId);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setHomeEnabled(boolean z);
}
