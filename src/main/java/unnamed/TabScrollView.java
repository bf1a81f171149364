package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

/**
 * Horizontal tab strip that must also implement item-selection callbacks.
 */
public abstract class TabScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected TabScrollView() {
        // Passes a null Context, so subclasses cannot rely on a context from this constructor.
        super(null);
    }
}
