/*
 * Smooth-scrolls a RecyclerView by asking a CarouselLayoutManager for distances instead of
 * measuring view bounds. Both overrides take the difference between the manager's field c and the
 * value its method h returns for the target adapter position. Because both use the same
 * difference, the distance computed for a visible view matches the scroll vector computed for a
 * position.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {

    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // The view's adapter position is looked up through the manager, so the result does not
        // depend on where the view is currently laid out.
        return (int) (carouselLayoutManager.c - carouselLayoutManager.h(carouselLayoutManager.h.a, carouselLayoutManager.getPosition(view)));
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // When field h is null there is nothing to measure against, so null is returned and no
        // scroll direction is given.
        if (carouselLayoutManager.h == null) {
            return null;
        }
        // The vertical component is always 0, so the vector points only along the x axis.
        return new PointF(carouselLayoutManager.h(carouselLayoutManager.h.a, i) - carouselLayoutManager.c, 0.0f);
    }
}
