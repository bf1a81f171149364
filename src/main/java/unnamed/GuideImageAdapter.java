/*
 * Adapter that shows a list of guide image URLs, one image per row, each with an accessibility
 * description chosen by its position. Rows are inflated from item_dialog_guide in
 * onCreateViewHolder and filled in onBindViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GuideImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> items;
    /**
     * Used both to inflate rows and to look up the description strings.
     */
    public final Context context;

    public GuideImageAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The cast holds because onCreateViewHolder only returns GuideImageViewHolder instances.
        GuideImageViewHolder holder2 = (GuideImageViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        HwImageView imageView = holder2.imageView;
        String url = ListUtils.getOrNull(position, this.items);
        ImageViewLoadKt.display(imageView, url, DrawableUtils.createShapeDrawable(R.color.magic_clickeffic_default_color, 0f));
        Context context2 = this.context;

        // Positions 0 to 3 get their own descriptions, cover1 to cover4; position 4 and every
        // later position share the generic cover string.
        String string = position == 0
                ? context2.getString(R.string.accessibility_content_cover1)
                : position == 1
                ? context2.getString(R.string.accessibility_content_cover2)
                : position == 2
                ? context2.getString(R.string.accessibility_content_cover3)
                : position == 3
                ? context2.getString(R.string.accessibility_content_cover4)
                : context2.getString(R.string.accessibility_content_cover);

        holder2.imageView.setContentDescription(string);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the layout parameters from the XML apply.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_dialog_guide,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new GuideImageViewHolder(inflate);
    }
}
