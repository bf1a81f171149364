package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * A view that fills its whole area with black.
 */
public final class BlackOverlayView extends View {

    public BlackOverlayView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Skips drawing when given a null canvas.
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
        }
    }
}
