/*
 * Draws a handle indicator that bends from a flat bar into an arrow as the sheet's offset moves
 * away from the anchor, and updates its content description to match. setOffset stores the offset
 * and schedules a redraw. onDraw turns the offset into a signed progress, and drawArrow builds a
 * filled outline from two arms of fixed length, with round dots at their ends. Nothing is drawn
 * when the user supplies their own indicator or the anchor is 0 or 1.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.hihonor.uikit.hwbottomsheet.R;

/**
 * indicate view
 *
 * @hide
 */
public class IndicateView extends ImageView {
    private static final int ARROW_HEIGHT_DP = 6;

    private static final int ARROW_BASE_DP = 14;

    private static final float DOT_SIZE_DP = 4.0f;

    private static final float MAX_ANCHOR_SCALE = 2.0f;

    private static final float DEFAULT_ANCHOR = 0.5f;

    private static final int MIN_STROKE_PX = 2;

    private static final float DEFAULT_DENSITY_SCALE = 3.0f;

    private boolean userIndicator = false; // 用户设置了indicate就不自动画indicate

    // offset of the slide view
    private float offset;

    /**
     * Offset at which the sheet counts as half open; setAnchor keeps it strictly between 0 and 1.
     */
    private float anchor = DEFAULT_ANCHOR;

    private Paint paint = new Paint();

    private String foldDescription;

    private String halfDescription;

    private String fullDescription;

    private HwBottomSheet bottomSheet;

    private Path path = new Path();

    /**
     * Used only when no context is given; otherwise the display density replaces it.
     */
    private float density = DEFAULT_DENSITY_SCALE;

    /**
     * Largest vertical drop of an arm end, reached at progress 1 or -1.
     */
    private float arrowHeight;

    private float dotSize;

    /**
     * Length of each arm from the centre.
     */
    private float arrowRadius;

    /**
     * How far the inner points sit from the top and bottom vertices; equal to the dot size.
     */
    private float curveOffset;

    public IndicateView(Context context) {
        this(context, null);
    }

    private void initPaintAndText(Context context) {
        paint.setColor(getResources().getColor(R.color.bottom_sheet_indicate_view_color));
        paint.setStyle(Paint.Style.FILL);
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // With density 3, the dot is 12 px, the arms 42 px and the largest drop 18 px.
        dotSize = DOT_SIZE_DP * density;
        arrowRadius = ARROW_BASE_DP * density;
        arrowHeight = ARROW_HEIGHT_DP * density;
        curveOffset = dotSize;

        foldDescription = getResources().getString(R.string.hwbottomsheet_indicatearrow_fold);
        halfDescription = getResources().getString(R.string.hwbottomsheet_indicatearrow_half);
        fullDescription = getResources().getString(R.string.hwbottomsheet_indicatearrow_full);
    }

    public IndicateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintAndText(context);
    }

    private void drawIndicator(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float progress;
        String contentDescription;
        // The anchored state forces a flat bar. Otherwise progress is positive below the anchor,
        // scaled by anchor, and zero or negative at or above it, scaled by 1 - anchor. Example
        // with anchor 0.5: offset 0.25 gives 0.5, offset 0.75 gives -0.5 and offset 1 gives -1.
        if (bottomSheet != null
                && bottomSheet.getSheetState() == HwBottomSheet.SheetState.ANCHORED) {
            contentDescription = halfDescription;
            progress = 0.0f;
        } else if (Float.compare(anchor, offset) > 0) {
            progress = (anchor - offset) / anchor;
            contentDescription = foldDescription;
        } else {
            progress = (anchor - offset) / (1 - anchor);
            contentDescription = fullDescription;
        }
        drawArrow(canvas, progress, centerX, centerY);
        setIndicateViewContentDescription(contentDescription);
    }

    /**
     * Each arm keeps the length arrowRadius: its end drops by height and reaches in by arrowX,
     * where arrowX² + height² = arrowRadius². Example at progress 1 and density 3: height 18,
     * ratio about 0.43, sqrt about 0.90, arrowX about 37.9.
     */
    private void drawArrow(Canvas canvas, float progress, float centerX, float centerY) {
        float height = progress * arrowHeight;
        float ratio = height / arrowRadius;
        // Real while |ratio| stays below 1; for progress within -1..1 it is at most 6/14.
        float sqrt = (float) Math.sqrt(1f - ratio * ratio);

        float arrowX = arrowRadius * sqrt;
        // Half the bar's vertical thickness, which grows as the arm tilts.
        float arrowY = dotSize / (2 * sqrt);

        // top point of the arrow
        float topX = centerX;
        float topY = centerY - arrowY;
        // bottom point of the arrow
        float bottomY = centerY + arrowY;
        // left point of the arrow
        float leftX = centerX - arrowX;
        float leftY = centerY + height;

        // offsets across the width of the arrow bar
        float dx = dotSize * ratio / 2;
        // dx and dy step half the dot size perpendicular to the arm, giving the two corners of the
        // bar end.
        float dy = dotSize * sqrt / 2;
        float leftInnerX = leftX + dx;
        float leftInnerY = leftY + dy;
        // opposite corner of the left bar end
        float upperLeftInnerX = leftX - dx;
        float upperLeftInnerY = leftY - dy;
        // points beside the bottom point
        float lowerLeftInnerX = centerX - Math.abs(ratio) * curveOffset;
        float lowerLeftInnerY = bottomY - curveOffset * sqrt;
        float lowerRightInnerX = centerX + Math.abs(ratio) * curveOffset;
        float lowerRightInnerY = bottomY - curveOffset * sqrt;
        // points beside the top point
        float upperLeftOutX = centerX - Math.abs(ratio) * curveOffset;
        float upperLeftOutY = topY + curveOffset * sqrt;
        float upperRightOutX = centerX + Math.abs(ratio) * curveOffset;
        float upperRightOutY = topY + curveOffset * sqrt;

        canvas.save();
        // shift vertically to keep the arrow centred
        float curveDy = ((upperLeftInnerY + leftInnerY) / 2f) - centerY;
        canvas.translate(0, -curveDy / 2f);

        path.reset();
        // Positive progress puts the ends below the centre and routes the outline through the
        // bottom vertex; otherwise it goes through the top vertex. Right-hand points mirror the
        // left ones across the view width, which works because centerX is half the width.
        if (progress > 0.0f) {
            // path through the bottom point
            path.moveTo(lowerLeftInnerX, lowerLeftInnerY);
            path.lineTo(upperLeftInnerX, upperLeftInnerY);
            path.lineTo(leftInnerX, leftInnerY);
            path.lineTo(centerX, bottomY);
            path.lineTo(getWidth() - leftInnerX, leftInnerY);
            path.lineTo(getWidth() - upperLeftInnerX, upperLeftInnerY);
            path.lineTo(lowerRightInnerX, lowerRightInnerY);
            // A quadratic curve closes the outline near the opposite vertex.
            path.quadTo(centerX, bottomY - curveOffset, lowerLeftInnerX, lowerLeftInnerY);
        } else {
            // path through the top point
            path.moveTo(upperLeftOutX, upperLeftOutY);
            path.lineTo(leftInnerX, leftInnerY);
            path.lineTo(upperLeftInnerX, upperLeftInnerY);
            path.lineTo(topX, topY);
            path.lineTo(getWidth() - upperLeftInnerX, upperLeftInnerY);
            path.lineTo(getWidth() - leftInnerX, leftInnerY);
            path.lineTo(upperRightOutX, upperRightOutY);
            path.quadTo(centerX, topY + curveOffset, upperLeftOutX, upperLeftOutY);
        }
        canvas.drawPath(path, paint);
        // keep the dots outside the arrow path
        canvas.save();
        // Clipping out the path keeps the dots off the bar, so the overlap isn't painted twice.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        // draw the arrow dots
        float dotCenterX = (upperLeftInnerX + leftInnerX) / 2f;
        float dotCenterY = (upperLeftInnerY + leftInnerY) / 2f;
        float dotRadius = dotSize / 2f;
        canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, paint);
        canvas.drawCircle(getWidth() - dotCenterX, dotCenterY, dotRadius, paint);
        canvas.restore();
        canvas.restore();
    }

    private void setIndicateViewContentDescription(String contentDescription) {
        // An empty string leaves the previous description in place.
        if (!TextUtils.isEmpty(contentDescription)) {
            this.setContentDescription(contentDescription);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports a plain View so accessibility doesn't treat it as an image.
        return View.class.getName();
    }

    /**
     * getAnchor
     *
     * @return anchor
     */
    public float getAnchor() {
        return anchor;
    }

    public String getHonorWidgetName() {
        return IndicateView.class.getName();
    }

    /**
     * isUserIndicator
     *
     * @return isUserIndicator
     */
    public boolean isUserIndicator() {
        return userIndicator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isUserIndicator()) {
            return;
        }

        // Guards the divisions by anchor and by 1 - anchor in drawIndicator.
        if (Float.compare(anchor, 1.0f) == 0 || Float.compare(anchor, 0.0f) == 0) {
            return;
        }

        drawIndicator(canvas);
    }

    /**
     * setAnchor
     *
     * @param anchor anchor
     */
    public void setAnchor(float anchor) {
        // Out-of-range values, including 0 and 1, fall back to 0.5.
        if (Float.compare(anchor, 1.0f) < 0 && Float.compare(anchor, 0.0f) > 0) {
            this.anchor = anchor;
        } else {
            this.anchor = DEFAULT_ANCHOR;
        }
    }

    /**
     * setBottomSheet
     *
     * @param bottomSheet bottomSheet
     */
    public void setBottomSheet(HwBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    /**
     * setColor
     *
     * @param color color
     */
    public void setColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
    }

    /**
     * setOffset
     *
     * @param offsetForSet offset
     */
    public void setOffset(float offsetForSet) {
        this.offset = offsetForSet;
        // postInvalidate lets the offset be set from any thread.
        postInvalidate();
    }

    /**
     * setUserIndicator
     *
     * @param isUserIndicator isUserIndicator
     */
    public void setUserIndicator(boolean isUserIndicator) {
        this.userIndicator = isUserIndicator;
    }
}
