/*
 * Climbs the view tree from an exposure item in a nested list to find the item of the outer list
 * that contains it. The item's view must sit directly in a RecyclerView. That RecyclerView's
 * parent must be a View whose own parent is another RecyclerView. The outer list's holder for that
 * middle view supplies the key. If any step does not match, or that holder is not an ExposureItem,
 * the method returns null.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTextLookup {

    // Returns the key of the outer list item whose nested RecyclerView holds the given item.
    public static String getParentItemKey(ExposureItem exposureItem) {
        RecyclerView recyclerView;
        ViewParent parent = exposureItem.getView().getParent();
        View view = null;
        if (parent instanceof RecyclerView) {
            recyclerView = (RecyclerView) parent;
        } else {
            recyclerView = null;
        }
        ExposureItem exposureItem2 = null;
        // The inner RecyclerView's parent is the outer list's row view, or a wrapper inside it.
        ViewParent parent2 = recyclerView != null ? recyclerView.getParent() : null;
        if (parent2 instanceof View) {
            view = (View) parent2;
        }
        if (view != null) {
            ViewParent parent3 = view.getParent();
            RecyclerView recyclerView2 = null;
            if (parent3 instanceof RecyclerView) {
                recyclerView2 = (RecyclerView) parent3;
            }
            // This view is the direct child of recyclerView2, so getChildViewHolder can find its
            // holder.
            RecyclerView.ViewHolder childViewHolder = recyclerView2 != null ? recyclerView2.getChildViewHolder(view) : null;
            if (childViewHolder instanceof ExposureItem) {
                exposureItem2 = (ExposureItem) childViewHolder;
            }
            if (exposureItem2 != null) {
                return exposureItem2.getKey();
            }
        }
        return null;
    }
}
