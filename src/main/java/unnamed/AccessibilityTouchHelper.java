package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The virtual-view accessibility helper base the answer views' helpers extend: AndroidX's
 * ExploreByTouchHelper under the names its subclasses override (the visible ids are collected into
 * an ArrayList, actions come without arguments) and call (handleHoverEvent).
 */
public abstract class AccessibilityTouchHelper extends ExploreByTouchHelper {

    public AccessibilityTouchHelper(View host) {
        super(host);
    }

    /** Hover events over the host, handed on to ExploreByTouchHelper's dispatch. */
    public final boolean handleHoverEvent(MotionEvent event) {
        return dispatchHoverEvent(event);
    }

    @Override
    protected abstract int getVirtualViewAt(float x, float y);

    public abstract void getVisibleVirtualViews(ArrayList<Integer> ids);

    @Override
    protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        for (Integer id : ids) {
            virtualViewIds.add(id);
        }
    }

    public abstract boolean onPerformActionForVirtualView(int virtualViewId, int action);

    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return onPerformActionForVirtualView(virtualViewId, action);
    }

    @Override
    public abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);
}
