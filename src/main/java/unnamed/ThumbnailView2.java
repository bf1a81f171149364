/*
 * Image view that shows a thumbnail with a colored placeholder and per-corner rounding. bind
 * stores the image and radii, builds a placeholder shape in the magic_placeholder color, and loads
 * either a preloaded drawable or the image URL through ActivityUtils.loadImage with a
 * rounded-corner transform. onSizeChanged calls bind again with the stored values on later
 * resizes, so the image is reloaded at the new size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailView2 extends HwImageView {
    /**
     * Expected to hold four radii, one per corner; any other count leaves the placeholder with
     * square corners, but the list still goes to the transform.
     */
    public ArrayList<Float> radiusArray;
    public Image thumbnailBean;

    public ThumbnailView2(Context context) {
        super(context);
        this.radiusArray = new ArrayList<>();
    }

    public final void bind(Image thumbnailBean, ArrayList<Float> radiusArray) {
        Intrinsics.checkNotNullParameter(thumbnailBean, "thumbnailBean");
        Intrinsics.checkNotNullParameter(radiusArray, "radiusArray");
        this.thumbnailBean = thumbnailBean;
        this.radiusArray = radiusArray;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getContext().getColor(R.color.magic_placeholder));
        // GradientDrawable takes an x and y radius per corner, so each entry is doubled: 4, 4, 8,
        // 8 becomes 4, 4, 4, 4, 8, 8, 8, 8.
        if (radiusArray.size() == 4) {
            gradientDrawable.setCornerRadii(new float[]{radiusArray.get(0).floatValue(), radiusArray.get(0).floatValue(), radiusArray.get(1).floatValue(), radiusArray.get(1).floatValue(), radiusArray.get(2).floatValue(), radiusArray.get(2).floatValue(), radiusArray.get(3).floatValue(), radiusArray.get(3).floatValue()});
        }
        String url = thumbnailBean.getUrl();
        // With a null URL nothing is loaded and the view keeps what it showed before.
        if (url != null) {
            Drawable preLoad = thumbnailBean.getPreLoad(url, -1L, null);
            // A real preloaded drawable is shown directly; a placeholder shape (GradientDrawable) counts as not loaded, so
            // the URL is fetched instead.
            if (preLoad != null && !(preLoad instanceof GradientDrawable)) {
                LogUtils utils = LogUtils.INSTANCE;
                // The rounded placeholder stands in while loading and when the load fails.
                ActivityUtils.loadImage(this, preLoad, gradientDrawable, false, null, new ImageTransform[]{new ImageTransformDefault(0), new TfRoundedCornerRectFix(radiusArray)});
                return;
            }
            LogUtils utils = LogUtils.INSTANCE;
            // Same placeholder and transforms as the preloaded path, fetched from the URL.
            ActivityUtils.loadImage(this, url, gradientDrawable, false, null, new ImageTransform[]{new ImageTransformDefault(0), new TfRoundedCornerRectFix(radiusArray)});
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        LogUtils.INSTANCE.i("ThumbnailImageView", "onSizeChanged: " + i + ";" + i2 + ";" + i3 + ";" + i4);
        // Skipped when the old width or height was 0, as on the first layout, so only later
        // resizes reload the image.
        if (i3 == 0 || i4 == 0) {
            return;
        }
        Image image = this.thumbnailBean;
        // Before the first bind there is nothing to reload.
        if (image != null) {
            bind(image, this.radiusArray);
        }
    }
}
