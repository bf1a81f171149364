/*
 * Property setter whose setProperty ignores its view and progress and does nothing.
 */
package unnamed;

import android.view.View;

public final class ViewPropertySetter extends ViewValueSetter {
    @Override
    public final void setProperty(View view, float progress) {
    }
}
