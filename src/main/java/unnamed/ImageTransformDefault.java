package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.ArrayList;

/**
 * The scaling step that goes before a corner step in the loaders' transform arrays: mode 1 crops
 * the image to fill the view (Glide's CenterCrop), mode 0 fits it inside (FitCenter).
 */
public final class ImageTransformDefault implements ImageTransform {
    public final int mode;

    public ImageTransformDefault(int mode) {
        this.mode = mode;
    }

    @Override
    public Transformation<Bitmap> createResult(EffectParams params, ArrayList inputs) {
        return mode == 1 ? new CenterCrop() : new FitCenter();
    }
}
