/*
 * Mutable record that ties a content view to its container, index, presenter and binding state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSlot {
    public DispatchingListener bindingState;
    public ViewGroup container;
    public View contentView;
    public InflaterHost presenter;
    public int index;
}
