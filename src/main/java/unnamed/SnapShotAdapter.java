/*
 * Supplies snapshot images to a RecyclerView, one TagImagesBinding-backed holder per list entry.
 * Binding fetches the entry by position and clears the image when the entry or its URL is missing.
 * Otherwise it builds a rounded translucent background, sizes the view from the ratio type and
 * container width, sets an accessibility description, and hands the URL to the image loader with a
 * matching corner effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.SnapShot;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SnapShotAdapter extends RecyclerView.Adapter {
    public final List<SnapShot.Image> images;
    /**
     * Value 2 selects a single landscape layout; any other non-null value selects three portrait
     * images per row.
     */
    public final Integer imagesRatioType;
    /**
     * Container width in pixels; sizes are derived from it only when it and the ratio type are
     * both non-null.
     */
    public final Integer imagesWidth;

    public SnapShotAdapter(List<SnapShot.Image> images, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(images, "images");
        this.images = images;
        this.imagesRatioType = num;
        this.imagesWidth = num2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.images.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Tags the row for the instrumentation library before binding.
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        BindingViewHolder4 holder = (BindingViewHolder4) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A missing image or a null URL clears the holder's image and logs an error.
        SnapShot.Image image = ListUtils.getOrNull(i, this.images);
        if (image == null) {
            LogUtils.INSTANCE.e("GameTagSnapShootAdapter", "Image URL is null for imageData: " + image);
            holder.binding.image2.setImageDrawable(null);
            return;
        }
        String imageUrl = image.getUrl();
        if (imageUrl == null) {
            LogUtils.INSTANCE.e("GameTagImagesViewHolder", "Image URL is null for imageData: " + image);
            holder.binding.image2.setImageDrawable(null);
            return;
        }
        HwImageView hwImageView = holder.binding.image2;
        // The corner radius comes from a 12dp base; the same value rounds the background and the
        // loaded image.
        float g = DrawableUtils.resolveRadius(10, (float) ScreenUtils.INSTANCE.dpToPx(AppContextHolder2.getAppContext(), 12));
        GradientDrawable b = DrawableUtils.createDrawable(R.color.magic_color_avatar_icon_bg_default_translucent, new float[]{g}, null, null, null, 0, 0, GradientDrawable.RECTANGLE);
        Number number = this.imagesRatioType;
        // If the width is null the ratio is discarded, so the view keeps its layout size.
        if (number != null) {
            number.intValue();
            Integer num2 = this.imagesWidth;
            if (num2 == null) {
                number = null;
            }
            if (number != null) {
                int intValue = number.intValue();
                if (num2 != null) {
                    Intrinsics.checkNotNull(hwImageView);
                    int intValue2 = num2.intValue();
                    // Landscape is 16:9 after 24dp of margin. Width 1080 at density 3 gives 1080 −
                    // 72 = 1008, and height 1008 / 16 * 9 = 567.
                    if (intValue == 2) {
                        Context context = hwImageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        int width = intValue2 - ScreenUtils.INSTANCE.dpToPx(context, 24.0f);
                        hwImageView.getLayoutParams().width = width; hwImageView.getLayoutParams().height = width / 16 * 9; hwImageView.requestLayout();
                    } else {
                        Context context = hwImageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // Three portrait 9:16 columns share the width after 40dp of margin. 1080 −
                        // 120 = 960 gives width 320; integer division makes the height 320 / 9 *
                        // 16 = 560, not 568.
                        int width = (intValue2 - ScreenUtils.INSTANCE.dpToPx(context, 40.0f)) / 3;
                        hwImageView.getLayoutParams().width = width; hwImageView.getLayoutParams().height = width / 9 * 16; hwImageView.requestLayout();
                    }
                }
            }
        }
        // The delegate and the image_des string give every image the same spoken description.
        ViewCompat.setAccessibilityDelegate(hwImageView, new EmptyDescriptionAccessibilityDelegate());
        hwImageView.setContentDescription(hwImageView.getContext().getString(R.string.image_des));
        // Background b is passed to the loader twice, and a CornerRadiusEffect of radius g rounds
        // the loaded bitmap.
        ImageLoader3.loadImage(hwImageView, imageUrl, 2, 0, b, 0, b, 0, false, null, null, new ResourceTransformer[0], (ImageEffect[]) new CornerRadiusEffect[]{new CornerRadiusEffect(g)}, null, new HotSearchMapper(22), 3407788);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated unattached; the RecyclerView adds the item view.
        TagImagesBinding inflate = TagImagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BindingViewHolder4(inflate);
    }
}
