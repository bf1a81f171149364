/*
 * Holds the RecyclerView found under R.id.rv_ad in an ad item view, exposed as adList.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;

public final class AdRecyclerViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView adList;

    public AdRecyclerViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.rv_ad);
        // A layout without rv_ad makes this check throw instead of leaving adList null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.adList = (RecyclerView) findViewById;
    }
}
