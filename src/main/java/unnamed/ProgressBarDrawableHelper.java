/*
 * Reads a ProgressBar's indeterminate and progress drawables from its style attributes and sets
 * adapted copies back on the bar. adaptDrawable walks layer drawables recursively, keeping each
 * layer's id, gravity, size and insets, and turns each bitmap drawable into a rounded shape that
 * tiles the bitmap, clipped horizontally where it must show a level. An animated indeterminate
 * drawable is rebuilt frame by frame with the same timing; any other indeterminate drawable is set
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarDrawableHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] drawableAttrs = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public final ProgressBar progressBar;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = progressBar.getContext();

        // obtain from android style sheet
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, drawableAttrs, defStyleAttr, 0);
        Drawable indeterminate = array.getDrawable(0);
        if (indeterminate != null) {
            // if the indeterminate is AnimationDrawable, extract every frame of it
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                // Each frame is adapted as clipped, and level 10000, a ClipDrawable's full level,
                // makes the whole frame visible instead of none of it.
                final int frameCount = animationDrawable.getNumberOfFrames();
                AnimationDrawable newAnimationDrawable = new AnimationDrawable();
                newAnimationDrawable.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < frameCount; ++i) {
                    Drawable frame = adaptDrawable(animationDrawable.getFrame(i), true);
                    frame.setLevel(10000);
                    newAnimationDrawable.addFrame(frame, animationDrawable.getDuration(i));
                }
                newAnimationDrawable.setLevel(10000);
                indeterminate = newAnimationDrawable;
            }
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = array.getDrawable(1);
        if (progress != null) {
            // At the top level the progress drawable is not clipped; inside a layer drawable, only
            // progress and secondaryProgress layers are.
            progressBar.setProgressDrawable(adaptDrawable(progress, false));
        }
        // Recycled only after both reads; the array must not be used after this.
        array.recycle();
    }

    /**
     * Set to the first bitmap adaptDrawable meets and never replaced afterwards.
     */
    public Bitmap tileBitmap;

    public final Drawable adaptDrawable(Drawable drawable, boolean isIndeterminate) {
        if (drawable instanceof WrappedDrawable) {
            // Wrapped drawables are returned unchanged.
        } else if (drawable instanceof LayerDrawable) {
            // If a LayerDrawable, recursively adapt each of its layers.
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int N = layerDrawable.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                int id = layerDrawable.getId(i);
                // Layers marked as progress or secondary progress get a ClipDrawable so the bar's
                // level sets how much of them shows; a background layer is drawn whole.
                outDrawables[i] = adaptDrawable(
                        layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable newLayerDrawable = new LayerDrawable(outDrawables);
            // Ids are copied so the bar can still find its progress layers by id; the geometry is
            // copied so each layer keeps its placement.
            for (int i = 0; i < N; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                newLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                newLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                newLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                newLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                newLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                newLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                newLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                newLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                newLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            drawable = newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            // If a BitmapDrawable, tile it in a rounded ShapeDrawable.
            final BitmapDrawable bd = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bd.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            // Eight radii, an x and y pair for each of the four corners, give every corner a
            // radius of 5 pixels; with no inner shape the whole rect is filled.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null, null));
            // The bitmap repeats along x while its bottom edge row is repeated downward, so a
            // short strip fills a bar of any height.
            final BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bd.getPaint().getColorFilter());
            // LEFT gravity makes the visible part grow from the left as the level rises.
            return isIndeterminate ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }
}
