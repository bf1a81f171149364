/*
 * Binds a list of history preview images into recycler rows, inflating item_ai_history_img for
 * each row. Each bound row gets a rounded placeholder drawable, a video badge only for video
 * items, and an image load with corner rounding. The corner radius is computed once, lazily,
 * through a SwitchLambda and then reused for every row. Payload updates are accepted but change
 * nothing.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

public final class AiHistoryImageAdapter extends BaseRecyclerAdapter {

    public final Context context;

    public final List<HistoryPreviewImage> items;
    /**
     * Lazy holder of the corner radius, read through getCornerRadius, which unboxes it as a float
     * on each call after the first computation.
     */
    public final Lazy cornerRadiusValue$delegate;

    public AiHistoryImageAdapter(Context context, List<HistoryPreviewImage> list) {
        this.context = context;
        this.items = list;
        this.cornerRadiusValue$delegate = LazyKt.lazy(new SwitchLambda(this, 10));
    }

    @Override
    public int getRowCount() {
        return this.items.size();
    }

    @Override
    public ViewBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is only null-checked; inflation uses a null root, so the row is not attached
        // to viewGroup here.
        ItemAiHistoryImgBinding binding = ItemAiHistoryImgBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.item_ai_history_img, null));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return binding;
    }

    public final float getCornerRadius() {
        return ((Number) this.cornerRadiusValue$delegate.getValue()).floatValue();
    }

    @Override
    public void bindItem(BindingViewHolder3 holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The same radius fills all four corners. The array below repeats each value as an x and y
        // pair, giving the eight values GradientDrawable expects, in top-left, top-right,
        // bottom-right, bottom-left order.
        ArrayList radii = CollectionsKt.arrayListOf(new Float[]{Float.valueOf(getCornerRadius()), Float.valueOf(getCornerRadius()), Float.valueOf(getCornerRadius()), Float.valueOf(getCornerRadius())});
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(this.context.getColor(R.color.magic_placeholder));
        gradientDrawable.setCornerRadii(new float[]{((Number) radii.get(0)).floatValue(), ((Number) radii.get(0)).floatValue(), ((Number) radii.get(1)).floatValue(), ((Number) radii.get(1)).floatValue(), ((Number) radii.get(2)).floatValue(), ((Number) radii.get(2)).floatValue(), ((Number) radii.get(3)).floatValue(), ((Number) radii.get(3)).floatValue()});
        ItemAiHistoryImgBinding itemAiHistoryImgBinding = (ItemAiHistoryImgBinding) holder.binding;
        View view = itemAiHistoryImgBinding.ivHistoryVideo;
        Intrinsics.checkNotNullExpressionValue(view, "ivHistoryVideo");
        // Video items show the ivHistoryVideo overlay, and other items remove it from layout with
        // GONE.
        view.setVisibility(this.items.get(i).isVideo ? View.VISIBLE : View.GONE);
        HwImageView hwImageView = itemAiHistoryImgBinding.ivHistory;
        Intrinsics.checkNotNullExpressionValue(hwImageView, "ivHistory");
        // The same rounded placeholder is passed in two drawable slots, and the image is
        // transformed with a default transform followed by a corner-radius transform of the same
        // radius.
        ImageLoader3.load(hwImageView, this.items.get(i).url, 0, 0, gradientDrawable, 0, gradientDrawable, 0, false, null, null, new ResourceTransformer[0], new Object[]{new ImageTransformDefault(0), new CornerRadiusTransform(getCornerRadius())}, null, null, 7602094);
    }

    @Override
    public void bindPayloads(BindingViewHolder3 holder, int i, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
}
