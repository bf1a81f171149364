package unnamed;

import android.view.View;

import com.hihonor.android.support.adapter.SwipeRecyclerViewAdapter;

// MultiClickListenerLibraryCopies.java: kind 0 of MultiClickListener (same package) moved here unchanged,
// kept out of the build (build-excludes.txt). Only SwipeRecyclerViewAdapter (the log upload history's
// swipe list, a decompiled swipe-layout library adapter) creates that kind, and nothing in the tree
// creates SwipeRecyclerViewAdapter.
final class MultiClickListenerLibraryCopies {
    public final void onClick(View view, Object obj3, Object obj2, Object obj) {
        switch (0) {
            case 0:
                SwipeRecyclerViewAdapter swipeRecyclerViewAdapter = (SwipeRecyclerViewAdapter) obj3;
                SwipeRecyclerViewAdapter.onDeleteClick(swipeRecyclerViewAdapter, (SwipeRecyclerViewAdapter.SimpleViewHolder) obj2, (Long) obj, view);
                return;
        }
    }
}
