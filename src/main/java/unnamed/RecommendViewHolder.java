/*
 * Holder for a recommendation row; it caches the item view's root and the top RecyclerView found
 * by id when it is built.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final RecyclerView topRecyclerView;


    public RecommendViewHolder(View view) {
        super(view);
        // If the view is not attached to a window, getRootView returns the top of its own
        // hierarchy.
        View rootView = view.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
        this.rootView = rootView;
        // checkNotNull throws at construction if the inflated layout lacks this id, rather than
        // failing later in binding.
        View findViewById1 = view.findViewById(R.id.recommend_recyclerview_top);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(...)");
        this.topRecyclerView = (RecyclerView) findViewById1;
    }
}
