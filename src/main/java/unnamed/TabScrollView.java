/*
 * Horizontal scroll container that also listens for AdapterView selections; subclasses must
 * implement both selection callbacks.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class TabScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected TabScrollView(Context context) {
        super(context);
    }
}
