package unnamed;

import android.graphics.Rect;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

public final class AroundPadding {
    public final HnBlurBasePattern pattern;
    public final Rect padding;

    public AroundPadding(HnBlurBasePattern hnBlurBasePattern) {
        this.pattern = hnBlurBasePattern;
        this.padding = new Rect();
    }

    /**
     * Each side returns its stored padding only when both pattern checks pass, otherwise 0. Top
     * and bottom share check c, and left and right share check a.
     */
    public final int getBottomPadding() {
        if (HnBlurBasePattern.c(this.pattern)) {
            if (HnBlurBasePattern.f(this.pattern)) {
                return this.padding.bottom;
            }
            return 0;
        }
        return 0;
    }

    public final int getLeftPadding() {
        if (HnBlurBasePattern.a(this.pattern)) {
            if (HnBlurBasePattern.b(this.pattern)) {
                return this.padding.left;
            }
            return 0;
        }
        return 0;
    }

    public final int getRightPadding() {
        if (HnBlurBasePattern.a(this.pattern)) {
            if (HnBlurBasePattern.e(this.pattern)) {
                return this.padding.right;
            }
            return 0;
        }
        return 0;
    }

    public final int getTopPadding() {
        if (HnBlurBasePattern.c(this.pattern)) {
            if (HnBlurBasePattern.d(this.pattern)) {
                return this.padding.top;
            }
            return 0;
        }
        return 0;
    }
}
