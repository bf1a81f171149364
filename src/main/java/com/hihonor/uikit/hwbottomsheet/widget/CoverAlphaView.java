/*
 * Paints a translucent cover colour over its parent but leaves a hole where a given view sits, so
 * that view stays uncovered. The parent calls drawByParent with the current alpha and the view.
 * That call scales the cover colour's alpha and clips out the view's rectangle, which has rounded
 * top corners. It then draws this view's background into the parent's canvas. The bound
 * HwBottomSheet's corner and drag state choose between the curvature helper and a plain rounded
 * path, and the nightBlur and coverAlphaClip flags can add a 2-pixel gap at the top edge.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hwbottomsheet.R;

/**
 * CoverAlphaView
 *
 * @hide
 */
public class CoverAlphaView extends View {
    private static final String TAG = "CoverAlphaView";

    /**
     * Mask for the alpha byte; it is read with an unsigned shift.
     */
    private static final int OPAQUE_BLACK = 0xFF000000;

    /**
     * Mask for the red, green and blue bytes, which stay unchanged when the alpha is rescaled.
     */
    private static final int WHITE_RGB = 0x00FFFFFF;

    /**
     * Pixels the hole's top edge moves down when clipping is off and night blur is on.
     */
    private static final int GAP_OFFSET = 2;

    private final Path clipPath = new Path();

    private int cornerRadius;

    private int coverColor;

    private HwBottomSheet bottomSheet;

    /**
     * While true, which is the default, drawByParent adds no top gap.
     */
    private boolean coverAlphaClip = true;

    private boolean nightBlur = false;

    private RectF roundRectBounds = new RectF();

    private RectF clipRectBounds = new RectF();

    public CoverAlphaView(Context context) {
        this(context, null);
    }

    private void initDimens() {
        Resources resources = getResources();
        cornerRadius = resources.getDimensionPixelSize(R.dimen.hwbottomsheet_drag_view_radius);
        // Default cover colour; setCoverColor replaces it.
        coverColor = resources.getColor(R.color.magic_mask_thin);
    }

    public CoverAlphaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverAlphaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }

    /**
     * Multiplies the colour's own alpha by alpha; values outside 0..1 return the colour untouched.
     * Example: 0x33000000 with alpha 0.5 gives 51 * 0.5 = 25.5, truncated to 25, so 0x19000000.
     * The new alpha is added back to the masked RGB, and the bytes don't overlap, so nothing
     * carries.
     */
    private int blendAlpha(float alpha, int color) {
        if (Float.compare(alpha, 0.0f) < 0 || Float.compare(alpha, 1.0f) > 0) {
            return color;
        }
        int initialAlpha = (color & OPAQUE_BLACK) >>> 24;
        color = ((int) (initialAlpha * alpha) << 24) + (color & WHITE_RGB);
        return color;
    }

    /**
     * drawByParent
     *
     * @param canvas canvas
     * @param alpha alpha
     * @param view view
     */
    public void drawByParent(Canvas canvas, float alpha, View view) {
        // A gone view draws nothing, even though the parent calls this method directly.
        if (getVisibility() == GONE) {
            return;
        }
        setBackgroundColor(blendAlpha(alpha, coverColor));
        // The save/restore pair keeps the DIFFERENCE clips from leaking into the parent's later
        // drawing.
        canvas.save();
        clipPath.reset();
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top two corners are rounded.
        float[] roundRadius = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0, 0, 0, 0
        };
        int offset = 0;
        // With no sheet bound, round corners are assumed. Otherwise they apply only if the sheet
        // uses them and is either not being dragged or keeps them while dragging.
        boolean isRoundCornerType = bottomSheet == null
                || (bottomSheet.isUseRoundCorner()
                && (bottomSheet.isKeepRoundCornerWhenDragging() || bottomSheet.getSheetState()
                != HwBottomSheet.SheetState.DRAGGING));
        if (!coverAlphaClip && nightBlur) {
            offset = GAP_OFFSET;
        }

        // The bounds include the view's translation, so the hole tracks the view as it slides.
        if (isRoundCornerType) {
            roundRectBounds.set(view.getLeft(), view.getTop() + offset + view.getTranslationY(),
                    view.getRight(), view.getBottom() + view.getTranslationY());
            HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, clipPath,
                    HnCurvatureRoundUtils.getWidgetsRoundType(this),
                    roundRectBounds, roundRadius, Region.Op.DIFFERENCE);
        } else {
            clipPath.addRoundRect(view.getLeft(), view.getTop() + offset + view.getTranslationY(),
                    view.getRight(), view.getBottom() + view.getTranslationY(), roundRadius,
                    Path.Direction.CW);
            // DIFFERENCE removes the view's shape, so the cover paints only around it.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        }
        // Also excludes the strip between the corners above the lowered top edge, so inside the
        // 2-pixel band only the corner areas stay covered.
        if (!coverAlphaClip && nightBlur) {
            clipRectBounds.set(view.getLeft() + cornerRadius,
                    view.getTop() + view.getTranslationY(),
                    view.getRight() - cornerRadius,
                    view.getTop() + view.getTranslationY() + offset);
            canvas.clipRect(clipRectBounds, Region.Op.DIFFERENCE);
        }
        // Draws this view's background, set above, through the clip.
        draw(canvas);
        canvas.restore();
    }

    public String getHonorWidgetName() {
        return CoverAlphaView.class.getName();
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
     * setCoverAlphaClip
     *
     * @param coverAlphaClip coverAlphaClip
     */
    public void setCoverAlphaClip(boolean coverAlphaClip) {
        this.coverAlphaClip = coverAlphaClip;
    }

    /**
     * setCoverColor
     *
     * @param coverColor coverColor
     */
    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
    }

    /**
     * setNightBlur
     *
     * @param nightBlur nightBlur
     */
    public void setNightBlur(boolean nightBlur) {
        this.nightBlur = nightBlur;
    }
}
