/*
 * Draws a capsule icon clipped to a rounded shape sized from a fixed dp width and height. Unless
 * the view is marked as master, it also strokes a translucent ring over the icon. initView runs
 * from every constructor and converts the sizes and stroke width to pixels once. draw clips to
 * those fixed bounds, lets ImageView paint the image, then adds the ring. Subclasses change the
 * size by overriding getSubCapsuleWidth and getSubCapsuleHeight.
 */
package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hnmultistackview.R;

/**
 * 任务栈胶囊图片图支持指定宽和高
 *
 */
public class HnStackViewCapsuleImageView extends ImageView {
    /**
     * 图片圆角
     */
    public static int CAPSULE_IMAGE_RECT_REDIAS = 13;

    /**
     * Stroke width in dp, converted to pixels once in initView.
     */
    private static float strokeWidth = 1f;
    private static final int DEFAULT_WIDTH = 26;
    private static final int DEFAULT_HEIGHT = 26;

    /**
     * 副胶囊宽度
     */
    private int subCapsuleWidthPx = 0;

    /**
     * 副胶囊高度
     */
    private int subCapsuleHeightPx = 0;

    /**
     * Half the pixel width, used as both the centre and the radius of the ring.
     */
    private int borderRadius = 0;
    private boolean masterFlag = false;
    private RectF bounds;
    private Paint paint = new Paint();

    /**
     * HnStackViewCapsuleImageView
     *
     * @param context 上下文
     */
    public HnStackViewCapsuleImageView(Context context) {
        super(context);
        initView();
    }

    /**
     * HnStackViewCapsuleImageView
     *
     * @param context 上下文
     * @param attrs 参数
     */
    public HnStackViewCapsuleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * HnStackViewCapsuleImageView
     *
     * @param context 上下文
     * @param attrs 参数
     * @param defStyleAttr defStyleAttr
     */
    public HnStackViewCapsuleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * dp值转换为像素值
     *
     * @param dpValue
     * @return int
     */
    private int dpToPx(float dpValue) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        double px = dpValue * dm.density;
        // Rounds half away from zero: density 2.75 and 26 dp give 71.5, which becomes 72.
        return (int) (Float.compare(dpValue, 0f) >= 0 ? px + 0.5 : px - 0.5);
    }

    /**
     * 初始化胶囊中的图标的宽高
     */
    private void initView() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(strokeWidth));
        // These overridable getters run from the superclass constructor, so overrides must not
        // rely on subclass instance fields, which are still unset then.
        subCapsuleWidthPx = dpToPx(getSubCapsuleWidth());
        subCapsuleHeightPx = dpToPx(getSubCapsuleHeight());
        borderRadius = subCapsuleWidthPx / 2;
        // Bounds come from the configured size rather than the laid-out size, so clipping and the
        // ring do not follow later layout changes.
        bounds = new RectF(0, 0, subCapsuleWidthPx, subCapsuleHeightPx);
    }

    private void drawBorder(Canvas canvas) {
        if (masterFlag) {
            return;
        }
        // Keeps the colour's RGB and replaces its alpha with 0x33 at night or 0x4C by day.
        int colorToSet = getResources().getColor(R.color.magic_card_bg) & 0x00ffffff;
        colorToSet = colorToSet | (isNightMode() ? 0x33000000 : 0x4C000000);
        paint.setColor(colorToSet);
        float midValue = borderRadius;
        canvas.drawCircle(midValue, midValue, midValue, paint);
    }

    private boolean isNightMode() {
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 图片裁剪圆角
     *
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {
        // The clip is applied before super.draw, so both the image and the ring drawn afterwards
        // are limited to the bounds rounded by CAPSULE_IMAGE_RECT_REDIAS dp.
        HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, new Path(),
            HnCurvatureRoundUtils.getWidgetsRoundType(this), bounds, dpToPx(CAPSULE_IMAGE_RECT_REDIAS));
        super.draw(canvas);
        drawBorder(canvas);
    }

    /**
     * 设置是否为大母卡，如为大母卡，不加底色和加圆圈
     *
     * @param value 是否为大母卡
     */
    public void setMasterFlag(boolean value) {
        // Read on the next draw; this setter does not invalidate the view itself.
        this.masterFlag = value;
    }

    /**
     * 获取图标宽度
     *
     * @return 图标宽度
     */
    public int getSubCapsuleWidth() {
        // Returns a width in dp that initView converts to pixels.
        return DEFAULT_WIDTH;
    }

    /**
     * 获取图标高度
     *
     * @return 图标高度
     */
    public int getSubCapsuleHeight() {
        return DEFAULT_HEIGHT;
    }
}
