/*
 * Contract for building a Glide bitmap transformation from effect parameters and an input list.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;

public interface ImageEffect {
    Transformation<Bitmap> createResult(EffectParams params, ArrayList inputs);
}
