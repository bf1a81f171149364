/*
 * Draws one vertical debug line over a RecyclerView for each keyline in the keylines list. Each
 * line runs at the keyline's location, from the layout manager's top padding down to its height
 * minus its bottom padding. Its color is blended between two fixed ARGB colors by the keyline's
 * colorFraction. The stroke width is re-read from a dimension resource on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * Starts empty, so nothing is drawn until the field is reassigned; onDrawOver casts each
     * element to Keyline.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        Paint paint = this.paint;
        // Set on every draw, so it overrides the 5.0f stroke width set in the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            this.paint.setColor(ColorBlender.blend(keyline.colorFraction, -65281, -16776961));
            float f = keyline.location;
            // Assumes the RecyclerView uses a CarouselLayoutManager; any other layout manager
            // makes this cast throw ClassCastException.
            float paddingTop = (float) ((CarouselLayoutManager) recyclerView.getLayoutManager()).getPaddingTop();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            canvas.drawLine(f, paddingTop, keyline.location, (float) (layoutManager.getHeight() - layoutManager.getPaddingBottom()), this.paint);
        }
    }
}
