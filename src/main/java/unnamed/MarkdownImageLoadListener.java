/*
 * Handles Glide's result for an image inside a markdown image layout. On failure it hides the
 * layout unless a placeholder is shown and passes the URL and error to the layout's failure
 * callback. On success it clears the view's placeholder styling. It then accepts the bitmap only
 * if its width-to-height ratio lies inside a fixed band: an accepted image has its size reported
 * and the layout shown, and a rejected one has its ratio reported and is not displayed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.hihonor.search.feature.aiso.data.model.AiImageSize;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;

public final class MarkdownImageLoadListener implements RequestListener<Bitmap> {
    public final MarkdownImageLayout imageLayout;
    public final HwImageView imageView;

    public MarkdownImageLoadListener(MarkdownImageLayout markdownImageLayout, HwImageView hwImageView) {
        this.imageLayout = markdownImageLayout;
        this.imageView = hwImageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadError, Object obj, Target<Bitmap> completableTask, boolean z) {
        Intrinsics.checkNotNullParameter(completableTask, "target");
        MarkdownImageLayout markdownImageLayout = this.imageLayout;
        // The layout stays in place only when a placeholder is shown.
        if (!markdownImageLayout.getShowPlaceholder()) {
            markdownImageLayout.setVisibility(View.GONE);
        }
        kotlin.jvm.functions.Function2 onImageLoadFail = markdownImageLayout.getOnImageLoadFail();
        if (onImageLoadFail != null) {
            onImageLoadFail.invoke(markdownImageLayout.getUrl(), loadError);
        }
        // Returning false lets Glide go on to notify the target, so any error drawable on the
        // request is still applied.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object obj, Target<Bitmap> completableTask, DataSource dataSourceType, boolean z) {
        Bitmap bitmap = resource;
        Intrinsics.checkNotNullParameter(obj, "model");
        Intrinsics.checkNotNullParameter(completableTask, "target");
        Intrinsics.checkNotNullParameter(dataSourceType, "dataSource");
        // This runs before the ratio check, so the background and minimum height are dropped even
        // when the image is then rejected.
        this.imageView.setBackground(null);
        this.imageView.setMinimumHeight(0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A zero height gives ratio 0, which falls outside the band and is rejected.
        float f = height == 0 ? 0.0f : (width * 1.0f) / ((float) height);
        MarkdownImageLayout markdownImageLayout = this.imageLayout;
        // The band is inclusive: 1000x200 gives 5.0 and is accepted, while 1200x200 gives 6.0 and
        // 100x300 about 0.33, and both are rejected.
        if (f >= 0.37f && f <= 5.2f) {
            this.imageLayout.setImageLoaded(true);
            kotlin.jvm.functions.Function2 onValidImageSizeObtained = markdownImageLayout.getOnValidImageSizeObtained();
            if (onValidImageSizeObtained != null) {
                onValidImageSizeObtained.invoke(markdownImageLayout.getUrl(), new AiImageSize(width, height));
            }
            LogUtils utils = LogUtils.INSTANCE;
            markdownImageLayout.getUrl();
            markdownImageLayout.setVisibility(View.VISIBLE);
        } else {
            kotlin.jvm.functions.Function2 onImageRatioInvalid = markdownImageLayout.getOnImageRatioInvalid();
            if (onImageRatioInvalid != null) {
                onImageRatioInvalid.invoke(markdownImageLayout.getUrl(), Float.valueOf(f));
            }
            LogUtils utils = LogUtils.INSTANCE;
            markdownImageLayout.getUrl();
            // Returning true tells Glide the event is handled, so the bitmap is not set on the
            // target.
            return true;
        }
        return false;
    }
}
