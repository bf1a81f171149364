/*
 * Walks the child views currently laid out in a page's RecyclerView and calls onPageShown or
 * onPageHidden on each holder that implements Destroyable. A page with no list is skipped. The two
 * methods run the same walk and differ only in the callback they make.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.base.adapter.lifecycle.ILifecyclePage;

import java.util.Iterator;

/**
 * Forwards page visibility changes to the lifecycle-aware view holders of a page's list.
 */
public abstract class LifecycleDispatcher {

    /**
     * Notifies every visible lifecycle-aware holder that the page is shown.
     */
    public static void notifyPageShown(ILifecyclePage iLifecyclePage) {
        RecyclerView recyclerView = iLifecyclePage.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // Only the list's current children are visited, so holders that are recycled, or bound
        // later, miss this notification.
        Iterator recyclerItemViews = androidx.core.view.ViewGroupKt.getChildren(recyclerView).iterator();
        while (recyclerItemViews.hasNext()) {
            View view = (View) recyclerItemViews.next();
            // A child with no holder, or whose holder is not Destroyable, is passed over.
            RecyclerView.ViewHolder holder = ViewHolders.getViewHolder(view);
            if (holder != null) {
                Destroyable viewHolder = null;
                if (holder instanceof Destroyable) {
                    viewHolder = (Destroyable) holder;
                }
                if (viewHolder != null) {
                    viewHolder.onPageShown();
                }
            }
        }
    }

    /**
     * Notifies every visible lifecycle-aware holder that the page is hidden.
     */
    public static void notifyPageHidden(ILifecyclePage iLifecyclePage) {
        RecyclerView recyclerView = iLifecyclePage.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // The same walk as notifyPageShown. A holder that scrolls in after this call is not told
        // the page is hidden.
        Iterator recyclerItemViews = androidx.core.view.ViewGroupKt.getChildren(recyclerView).iterator();
        while (recyclerItemViews.hasNext()) {
            View view = (View) recyclerItemViews.next();
            RecyclerView.ViewHolder holder = ViewHolders.getViewHolder(view);
            if (holder != null) {
                Destroyable viewHolder = null;
                if (holder instanceof Destroyable) {
                    viewHolder = (Destroyable) holder;
                }
                if (viewHolder != null) {
                    viewHolder.onPageHidden();
                }
            }
        }
    }
}
