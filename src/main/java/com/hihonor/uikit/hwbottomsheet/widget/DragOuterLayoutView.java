/*
 * Clips its children's drawing to its own bounds, with the top two corners rounded. The
 * HwBottomSheet parent, captured on attach, decides whether a plain rounded path or the curvature
 * helper does the clipping.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hwbottomsheet.R;

/**
 * DragOuterLayoutView类
 *
 * @hide
 */
public class DragOuterLayoutView extends FrameLayout {
    private HwBottomSheet bottomSheet;

    private final Path clipPath = new Path();

    private int cornerRadius;

    private RectF clipBounds = new RectF();

    public DragOuterLayoutView(Context context) {
        this(context, null);
    }

    public DragOuterLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragOuterLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCornerRadius();
    }

    private void initCornerRadius() {
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.hwbottomsheet_drag_view_radius);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        clipPath.reset();
        float[] roundRadius = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0, 0, 0, 0
        };

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A plain rounded path is used when the sheet turns round corners off, or when it is
        // dragged without keeping them; && binds tighter than ||. This is the inverse of
        // CoverAlphaView's rule, so both views switch shape together.
        if (bottomSheet != null
                && (!bottomSheet.isUseRoundCorner()
                || !bottomSheet.isKeepRoundCornerWhenDragging() && bottomSheet.getSheetState()
                == HwBottomSheet.SheetState.DRAGGING)) {
            clipPath.addRoundRect(0, 0, width, height, roundRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        } else {
            // This branch is also taken when no HwBottomSheet parent was found.
            clipBounds.set(0, 0, width, height);
            HnCurvatureRoundUtils
                    .clipCanvasWithType(getContext(), canvas, clipPath, HnCurvatureRoundUtils
                            .getWidgetsRoundType(this), clipBounds, roundRadius);
        }
        // Children draw inside the clip, and restore then removes it.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public String getHonorWidgetName() {
        return DragOuterLayoutView.class.getName();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof HwBottomSheet) {
            // Set only when the direct parent is an HwBottomSheet; otherwise the field stays null.
            bottomSheet = (HwBottomSheet) getParent();
        }
    }
}
