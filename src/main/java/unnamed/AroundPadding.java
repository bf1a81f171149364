/*
 * Reports the padding to apply on each side of a blur pattern widget. Each getter returns that
 * side of rect only when the pattern says the side must be avoided.
 */
package unnamed;

import android.graphics.Rect;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

public final class AroundPadding {
    /**
     * Its avoid flags are read on every getter call, so results follow the pattern's current
     * state.
     */
    public final HnBlurBasePattern pattern;
    public final Rect rect;

    public AroundPadding(HnBlurBasePattern hnBlurBasePattern) {
        this.pattern = hnBlurBasePattern;
        // Starts as all zeros and no getter writes to it, so its values come from whoever holds
        // this public Rect; until it is written, each side reads 0.
        this.rect = new Rect();
    }

    /**
     * Each side returns its stored padding only when both pattern checks pass, otherwise 0. Top
     * and bottom need the vertical check, left and right the horizontal one.
     */
    public final int getBottom() {
        if (HnBlurBasePattern.accessNeedAvoidVertical(this.pattern)) {
            if (HnBlurBasePattern.accessNeedAvoidBottom(this.pattern)) {
                return this.rect.bottom;
            }
            return 0;
        }
        return 0;
    }

    public final int getLeft() {
        if (HnBlurBasePattern.accessNeedAvoidHorizontal(this.pattern)) {
            if (HnBlurBasePattern.accessNeedAvoidLeft(this.pattern)) {
                return this.rect.left;
            }
            return 0;
        }
        return 0;
    }

    public final int getRight() {
        if (HnBlurBasePattern.accessNeedAvoidHorizontal(this.pattern)) {
            if (HnBlurBasePattern.accessNeedAvoidRight(this.pattern)) {
                return this.rect.right;
            }
            return 0;
        }
        return 0;
    }

    public final int getTop() {
        if (HnBlurBasePattern.accessNeedAvoidVertical(this.pattern)) {
            if (HnBlurBasePattern.accessNeedAvoidTop(this.pattern)) {
                return this.rect.top;
            }
            return 0;
        }
        return 0;
    }
}
