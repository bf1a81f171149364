package unnamed;

import android.view.View;

/**
 * Base that ViewPropertySetter extends, with the methods it overrides.
 */
public abstract class ViewValueSetter {
    public abstract void setProperty(View view, float progress);
}
