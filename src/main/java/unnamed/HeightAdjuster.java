/*
 * Runnable that pads a spacer view so that a title, an image and the spacer together reach a
 * minimum height. It reads the measured heights of the title and image views and raises the shared
 * height holder when their sum plus the holder falls short. It then applies the holder's value to
 * the distance view. Both modes run the same steps.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class HeightAdjuster implements Runnable {
    public final CoverViewHolder owner;
    public final IntHolder heightRef;
    public final int minHeight;
    public final int mode;

    public HeightAdjuster(CoverViewHolder coverViewHolder, IntHolder intHolder, int i, int i2) {
        this.mode = i2;
        this.owner  = coverViewHolder;
        this.heightRef = intHolder;
        this.minHeight = i;
    }

    @Override
    public final void run() {
        IntHolder heightRef = this.heightRef;
        CoverViewHolder holder = this.owner;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "$this_leftTextRightImgShow");
                Intrinsics.checkNotNullParameter(heightRef, "$height");
                // getHeight reports 0 before layout; in that case the spacer takes the whole
                // minimum.
                int height = holder.titleView.getHeight();
                int height2 = holder.imageView.getHeight() + height;
                // Example: title 40, image 100, heightRef 10, minHeight 200. Since 10 + 140 < 200,
                // heightRef becomes 60 and the three total 200. With heightRef 80 the sum is 220,
                // so the value stays 80.
                if (heightRef.value + height2 < minHeight) {
                    // The holder is changed in place, so later readers of heightRef see the raised
                    // value.
                    heightRef.value = minHeight - height2;
                }
                View view2 = holder.distanceView;
                Intrinsics.checkNotNullExpressionValue(view2, "viewDistance");
                ViewSizeUtils.setHeight(heightRef.value, view2);
                return;
            default:
                int i2 = HomeFeedItemHolder.STABILITY;
                Intrinsics.checkNotNullParameter(holder, "$this_leftTextRightImgShow");
                Intrinsics.checkNotNullParameter(heightRef, "$height");
                int height3 = holder.titleView.getHeight();
                int height4 = holder.imageView.getHeight() + height3;
                if (heightRef.value + height4 < minHeight) {
                    heightRef.value = minHeight - height4;
                }
                View view3 = holder.distanceView;
                Intrinsics.checkNotNullExpressionValue(view3, "viewDistance");
                ViewSizeUtils.setHeight(heightRef.value, view3);
                return;
        }
    }
}
