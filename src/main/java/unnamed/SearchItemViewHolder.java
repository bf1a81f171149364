/*
 * RecyclerView holder for a search list item that looks up its column, container, search text and
 * AI button views once, at construction, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout columnView;

    public final RelativeLayout containerView;

    public final HwTextView searchText;

    public final ViewGroup aiButton;

    public SearchItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_column);
        // Throws if the inflated layout lacks the id, so the item layout must contain item_column,
        // item_container, search_text, ai_btn and iv_ai, each of the type it is cast to.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.columnView = (RelativeLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.item_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.containerView = (RelativeLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.search_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.searchText = (HwTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ai_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // Typed as ViewGroup, so the layout can use any ViewGroup for the AI button.
        this.aiButton = (ViewGroup) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_ai);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        HwImageView hwImageView = (HwImageView) findViewById5;
    }
}
