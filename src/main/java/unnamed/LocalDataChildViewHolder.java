/*
 * Holds the views of one local-data child row in a RecyclerView and exposes that row for exposure
 * tracking. The constructor looks up each child view by id, checks that it is non-null and casts
 * it. It then makes the child container's height wrap its content. getKey hands this holder to
 * ViewTextLookup.getParentItemKey. getView returns the row's root view. Both methods come from the
 * ExposureItem interface.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDataChildViewHolder extends RecyclerView.ViewHolder implements ExposureItem {

    public final LinearLayout localDataChild;
    public final HwTextView titleView;
    public final View moreExpandArea;
    public final HwImageView moreButton;

    public LocalDataChildViewHolder(View view) {
        super(view);
        View linearLayout = view.findViewById(R.id.item_column);
        // If an id is missing from the inflated layout, this check throws, so the row layout must
        // contain every id looked up here.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "findViewById(...)");
        LinearLayout itemColumn = (LinearLayout) linearLayout;

        View linearLayout2 = view.findViewById(R.id.local_data_child);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "findViewById(...)");
        this.localDataChild = (LinearLayout) linearLayout2;

        View hwTextView = view.findViewById(R.id.local_data_child_title);
        Intrinsics.checkNotNullExpressionValue(hwTextView, "findViewById(...)");
        this.titleView = (HwTextView) hwTextView;

        // Kept as a plain View without a cast, so any view type can serve as the expand area.
        View findViewById = view.findViewById(R.id.local_data_child_more_expend_area);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.moreExpandArea = findViewById;

        View hwImageView = view.findViewById(R.id.local_data_child_more);
        Intrinsics.checkNotNullExpressionValue(hwImageView, "findViewById(...)");
        this.moreButton = (HwImageView) hwImageView;

        // The height is overwritten on the container's own params object, so it sizes to its
        // content whatever height the layout gave it.
        ViewGroup.LayoutParams layoutParams = this.localDataChild.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
        // wrap_content
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public String getKey() {
        return ViewTextLookup.getParentItemKey(this);
    }

    @Override
    public View getView() {
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return itemView;
    }
}
