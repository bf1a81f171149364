package unnamed;

import android.view.View;

/**
 * Base that ViewPropertySetter extends; written from it: the methods it overrides.
 */
public abstract class ViewValueSetter {
    public abstract void setProperty(View view, float progress);
}
