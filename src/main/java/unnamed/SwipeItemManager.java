/*
 * Tracks which list items have an open swipe layout and refreshes the adapter after each change.
 * In Multiple mode the open items are kept in the openPositions set; in any other mode a single
 * openPosition is kept. swipeLayouts holds the registered layouts, which closeAllExcept closes
 * except for the one passed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Iterator;

public abstract class SwipeItemManager implements SwipeAdapter{
	public RecyclerView.Adapter adapter;
	public HashSet swipeLayouts;
	public SelectionMode selectionMode;

	public HashSet openPositions;
	/**
	 * -1 means no position is open when the mode is not Multiple.
	 */
	public int openPosition;

	public final void closeAllExcept(SwipeLayout swipeLayout) {
		Iterator it = this.swipeLayouts.iterator();
		while (it.hasNext()) {
			SwipeLayout swipeLayout2 = (SwipeLayout) it.next();
			if (swipeLayout2 != swipeLayout) {
				swipeLayout2.close(true, true);
			}
		}
	}

	public final void removePosition(int i) {
		// Outside Multiple mode the stored position is cleared only if it equals i, so removing
		// another position leaves it open.
		if (this.selectionMode == SelectionMode.Multiple) {
			this.openPositions.remove(Integer.valueOf(i));
		} else if (this.openPosition == i) {
			this.openPosition = -1;
		}
		RecyclerView.Adapter adapter = this.adapter;
		// With no adapter attached the state still changes, but nothing is refreshed.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public final void addPosition(int i) {
		if (this.selectionMode == SelectionMode.Multiple) {
			if (!this.openPositions.contains(Integer.valueOf(i))) {
				this.openPositions.add(Integer.valueOf(i));
			}
		} else {
			// Replaces any earlier open position, so at most one item stays open in this mode.
			this.openPosition = i;
		}
		RecyclerView.Adapter adapter = this.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public final void removeLayout(SwipeLayout swipeLayout) {
		this.swipeLayouts.remove(swipeLayout);
	}
}
