// Stand-in for the device maker's uikit HwDragDownTransition, which no registry serves: the pull-down transition
// between a content view and a cover view; the views' offsets are kept here and applied as translation, and an
// optional listener hears the start and end of the transition animation.
package com.hihonor.uikit.hwdragdowntransition.anim;

import android.view.View;

public class HwDragDownTransition {
    /** Hears the start and end of the transition animation. */
    public interface TransitionListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private final View contentView;
    private final View coverView;
    private final TransitionListener listener;
    private float offsetX;
    private float offsetY;

    public HwDragDownTransition(View contentView, View coverView, TransitionListener listener) {
        this.contentView = contentView;
        this.coverView = coverView;
        this.listener = listener;
    }

    public static TransitionListener a(HwDragDownTransition transition) {
        return transition.listener;
    }

    /** Sets the drag offsets and moves both views by them. */
    public static void a(HwDragDownTransition transition, float x, float y) {
        transition.offsetX = x;
        transition.offsetY = y;
        transition.contentView.setTranslationX(x);
        transition.contentView.setTranslationY(y);
        transition.coverView.setTranslationX(x);
        transition.coverView.setTranslationY(y);
    }

    public static View b(HwDragDownTransition transition) {
        return transition.contentView;
    }

    public static View c(HwDragDownTransition transition) {
        return transition.coverView;
    }

    /** Resets the views' scale and alpha that the transition changed. */
    public static void d(HwDragDownTransition transition) {
        for (View view : new View[] {transition.contentView, transition.coverView}) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);
        }
    }
}
