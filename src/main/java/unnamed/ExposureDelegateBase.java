package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import kotlin.jvm.functions.Function0;

/**
 * The base of an expandable view's delegate (ArrowToggleClickListener toggles it; LazyViewFactory
 * kind 10 is its collapse end action): whether it is expanded, the arrow that shows it, the height
 * animation between the collapsed and the expanded size, and the exposure helper that is checked
 * again once a collapse ends. Subclasses give the sizes and react to the state. Used by those
 * callers.
 */
public abstract class ExposureDelegateBase {
    public boolean expanded;
    public final HeightAnimator animator = new HeightAnimator();
    public RecyclerViewExposureHelper exposureHelper;

    /**
     * The top cards' delegates (TopCardExposureDelegate, TopAppCardExposureDelegate) give their list's exposure
     * helper; their size and state steps are this base's under the names the two copies gave them (total height
     * and first row height, the fold flag on expand and collapse, the layout re-measure on each change).
     */
    public ExposureDelegateBase(RecyclerViewExposureHelper exposureHelper) {
        this.exposureHelper = exposureHelper;
    }

    public abstract int expandedSize();

    public abstract int collapsedSize();

    public abstract void updateState();

    public abstract void onExpanded();

    public abstract void onCollapsed();

    /** Points the arrow up when expanded and down when collapsed (turning it when animated). */
    public static void updateArrow(HwImageView arrow, boolean expanded, boolean animated, ViewGroup container) {
        float rotation = expanded ? 180f : 0f;
        if (animated) {
            arrow.animate().rotation(rotation).start();
        } else {
            arrow.setRotation(rotation);
        }
    }

    /** Animates a view's height from one size to another, then runs the end action if there is one. */
    public static final class HeightAnimator {
        public void animate(final ViewGroup view, int from, int to, final Function0<?> onEnd) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
            valueAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onEnd != null) {
                        onEnd.invoke();
                    }
                }
            });
            valueAnimator.start();
        }
    }
}
