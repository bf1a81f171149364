/*
 * Moves a view along with the keyboard animation instead of letting it jump: onPrepare notes its
 * screen Y before the change, onStart measures the new Y and shifts the view back by the
 * difference, onProgress eases that offset to 0, and onEnd notes the final Y.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * 输入法WindowInsets动画回调，当输入法弹出关闭时，底部能够做相应的动画布局
 */
public final class TranslationInsetsListener extends InsetsAnimationCallback {
    public final View view;

    public int startY;
    public final int[] location;

    public int translationOffset;

    public TranslationInsetsListener(View view) {
        super(0);
        this.view = view;
        this.location = new int[]{0, 0};
    }

    @Override
    public final void onPrepare(AnimationController controller) {
        // Clearing any leftover translation first makes the recorded Y the untranslated position.
        this.view.setTranslationY(0.0f);
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }

    @Override
    public final void onEnd(AnimationController controller) {
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insetsCompat, List list) {
        for (AnimationController animation : (List<AnimationController>) list) {
            // 8 = IME insets type
            if ((animation.compat.getType() & 8) != 0) {
                float translation = AnimUtils.lerpInt(animation.compat.getInterpolatedProgress(), this.translationOffset, 0);
                this.view.setTranslationY(translation);
                break;
            }
        }
        return insetsCompat;
    }

    @Override
    public final InsetsPair onStart(AnimationController controller, InsetsPair insetsPair) {
        this.view.getLocationOnScreen(this.location);
        int currentY = this.location[1];
        // Start Y 1800 and new Y 1200 give offset 600, so the view first shows where it was.
        this.translationOffset = this.startY - currentY;
        this.view.setTranslationY(this.translationOffset);
        return insetsPair;
    }


}
