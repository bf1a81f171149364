/*
 * Applies one animation frame to a floating action button. Each update reads the animator's float
 * value and uses it to blend alpha, X and Y scale, and an image scale between the start and end
 * values captured at construction. The blended image scale is stored on the
 * FloatingActionButtonImpl and passed with the shared Matrix to its a method. That same matrix is
 * then set as the button's image matrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class FabAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fab;

    public final float endAlpha;

    public final float endScaleX;

    public final float endScale;

    public final float startAlpha;

    public final float startScaleX;
    /**
     * Only a starting Y scale is kept; the Y scale animates toward endScaleX, the same target as
     * X.
     */
    public final float startScaleY;

    public final float startScale;

    /**
     * One Matrix is reused on every frame rather than allocated per update, and the same instance
     * goes to fab.a and to setImageMatrix.
     */
    public final Matrix matrix;

    public FabAnimatorUpdateListener(com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fab, float startAlpha, float endAlpha, float startScaleX, float endScaleX, float startScaleY, float startScale, float endScale, Matrix matrix) {
        this.fab = fab;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScaleX = endScaleX;
        this.startScaleY = startScaleY;
        this.startScale = startScale;
        this.endScale = endScale;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float endX = this.endScaleX;
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();

        com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fab = this.fab;
        // Alpha is computed over the 0 to 0.2 sub-range of the animated value rather than its
        // whole range.
        fab.v.setAlpha(AnimUtils.interpolateInRange(this.startAlpha, this.endAlpha, 0.0f, 0.2f, floatValue));
        com.google.android.material.floatingactionbutton.FloatingActionButton view = fab.v;
        float startX = this.startScaleX;
        view.setScaleX(AnimUtils.lerp(startX, endX, floatValue));
        fab.v.setScaleY(AnimUtils.lerp(this.startScaleY, endX, floatValue));
        float fromScale = this.startScale;
        float toScale = this.endScale;
        // The same interpolated scale is stored in fab.p and passed to fab.a, computed twice from
        // identical inputs.
        fab.p = AnimUtils.lerp(fromScale, toScale, floatValue);
        fab.a(AnimUtils.lerp(fromScale, toScale, floatValue), this.matrix);
        // Set after fab.a, so the view receives the matrix as it stands after that call.
        fab.v.setImageMatrix(this.matrix);
    }
}
