/*
 * Row holder for the local-data search tag list. It finds the HwRecyclerView inside the item view,
 * adds a divider decoration between tags, and turns off child exposure lookup when the root is an
 * ExposureConstraintLayout. All setup happens once in the constructor; filling the list is left to
 * callers through tagRecyclerView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final HwRecyclerView tagRecyclerView;

    public TagViewHolder(View view) {
        super(view);
        View findViewById = this.itemView.findViewById(R.id.local_data_search_tag);
        // Fails at construction if the layout lacks the tag list, rather than failing later on
        // use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        HwRecyclerView hwRecyclerView = (HwRecyclerView) findViewById;
        this.tagRecyclerView = hwRecyclerView;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // A split line between the tags of the horizontal (0) list.
        DividerItemDecoration splitLineDecoration = new DividerItemDecoration(context, 0);
        Drawable drawable = ColorUtils.getDrawable(this.itemView.getContext(), R.drawable.recyclerview_splitline_tag);
        // Without the custom drawable, the decoration keeps its default divider.
        if (drawable != null) {
            splitLineDecoration.setDrawable(drawable);
        }
        hwRecyclerView.addItemDecoration(splitLineDecoration);
        // Root views of any other type skip this step.
        ExposureConstraintLayout exposureConstraintLayout = view instanceof ExposureConstraintLayout ? (ExposureConstraintLayout) view : null;
        if (exposureConstraintLayout != null) {
            // Disables the layout's child exposure-view lookup for this row.
            exposureConstraintLayout.setFindChildExposureView(false);
        }
    }
}
