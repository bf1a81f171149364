/*
 * RecyclerView holder that finds its container, name, icon and divider views by id once, at
 * construction, so binding code can reuse them without further lookups. A layout missing any of
 * the four ids fails at construction through checkNotNullExpressionValue, and a view of another
 * type fails the cast.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.widget.TagTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;

public final class TagViewHolder2 extends RecyclerView.ViewHolder {
    public final LinearLayout itemContainer;
    public final TagTextView nameView;
    public final View dividerView;
    /** The tag's icon (local_data_search_tag_image), which SearchTagAdapter shows for tags with one. */
    public final HwImageView iconView;

    public TagViewHolder2(View itemView) {
        super(itemView);
        // Lookups run on the item view passed in, so the ids must belong to that item's layout,
        // not the parent list.
        View findViewById = itemView.findViewById(R.id.local_data_search_tag_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.itemContainer = (LinearLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.local_data_search_tag_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TagTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.local_data_search_tag_image);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.iconView = (HwImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.local_data_search_tag_divider);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.dividerView = findViewById4;
    }
}
