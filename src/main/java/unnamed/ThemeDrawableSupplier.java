/*
 * Builds shapes for a banner ad view holder, chosen by id. Id 0 gives the corner radius array. Id
 * 1 gives a background that switches between disabled and activated colors. Any other id gives a
 * layered progress drawable with an outlined background. Cases 1 and up read the radius array from
 * the holder's backgroundDrawableLazy and copy it for each drawable they create.
 */
package unnamed;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.hihonor.search.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ThemeDrawableSupplier implements Function0 {
    public final int id;
    public final BannerAdViewHolder holder;

    public ThemeDrawableSupplier(BannerAdViewHolder holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Integer disabledColor = Integer.valueOf(R.color.color_btn_bg_disabled);
        int index = this.id;
        BannerAdViewHolder viewHolder = this.holder;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // getDimension returns pixels as a float, so the single radius scales with screen
                // density.
                return new float[]{viewHolder.activity.getResources().getDimension(R.dimen.ui_16_dip)};
            case 1:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // Each drawable gets its own copy of the radius array, so changing one cannot
                // affect another drawable or the holder's array.
                GradientDrawable disabledDrawable = DrawableUtils.createDrawable(disabledColor, null, null, null, null, Arrays.copyOf((float[]) viewHolder.backgroundDrawableLazy.getValue(), ((float[]) viewHolder.backgroundDrawableLazy.getValue()).length), 30);
                Integer activatedColor = Integer.valueOf(R.color.magic_activated_dark);
                GradientDrawable activatedDrawable = DrawableUtils.createDrawable(activatedColor, null, null, null, null, Arrays.copyOf((float[]) viewHolder.backgroundDrawableLazy.getValue(), ((float[]) viewHolder.backgroundDrawableLazy.getValue()).length), 30);
                StateListDrawable stateListDrawable = new StateListDrawable();
                // States are matched in the order added, and the empty state set matches anything,
                // so the activated entry must come after the disabled one.
                stateListDrawable.addState(new int[]{-16842910}, disabledDrawable);
                stateListDrawable.addState(new int[0], activatedDrawable);
                return stateListDrawable;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                GradientDrawable progressDrawable = DrawableUtils.createDrawable(disabledColor, null, null, null, null, Arrays.copyOf((float[]) viewHolder.backgroundDrawableLazy.getValue(), ((float[]) viewHolder.backgroundDrawableLazy.getValue()).length), 30);
                // Layer 0 is a translucent fill with a 1 dp stroke. Layers 1 and 2 are
                // ClipDrawables over the disabled-color shape, each showing a share of it set by
                // its level.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{DrawableUtils.createDrawable(Integer.valueOf(R.color.color_translucent), new StrokeStyle(R.color.color_btn_progress_stroke, ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 1), 9), null, null, null, Arrays.copyOf((float[]) viewHolder.backgroundDrawableLazy.getValue(), ((float[]) viewHolder.backgroundDrawableLazy.getValue()).length), 28), new ClipDrawable(progressDrawable, 8388611, 1), new ClipDrawable(progressDrawable, 8388611, 1)});
                // These standard ids let a progress bar find the background, secondary progress
                // and progress layers by role rather than by index.
                layerDrawable.setId(0, android.R.id.background);
                layerDrawable.setId(1, android.R.id.secondaryProgress);
                layerDrawable.setId(2, android.R.id.progress);
                return layerDrawable;
        }
    }
}
