package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The big photo page's image view: pinch zooms the picture (1x to 3x, back to 1x when zoom is turned off), and a
 * tips text (the load-failure message AisoLoadImageHandler sets, with its paint) is drawn centred under the
 * placeholder. The photo pager's pages (MultiModePagerAdapter's ThumbnailImageView) are these views. Used by
 * its callers.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3.0f;

    /** Draws the tips; created by the failure handler, null until then. */
    public Paint paint;
    private String tips;
    private boolean zoomable = true;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1.0f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    public void setTips(String tips) {
        this.tips = tips;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.zoomable) {
            return super.onTouchEvent(event);
        }
        this.scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint tipsPaint = this.paint;
        if (this.tips == null || this.tips.isEmpty() || tipsPaint == null) {
            return;
        }
        // Centred horizontally, in the bottom padding the failure handler leaves below the icon.
        float x = (getWidth() - tipsPaint.measureText(this.tips)) / 2.0f;
        float y = getHeight() - getPaddingBottom() / 2.0f;
        canvas.drawText(this.tips, x, y, tipsPaint);
    }
}
