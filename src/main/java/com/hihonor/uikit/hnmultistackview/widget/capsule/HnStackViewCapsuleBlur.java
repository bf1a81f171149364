/*
 * Builds and switches the blurred backgrounds of the master and sub capsule views of an
 * HnStackViewCapsule. A caller passes a scaled-down screen bitmap and its scale to setBackground.
 * refreshBlurBackground then hands that bitmap to two HnBlurSwitch instances for live blur. When
 * live blur is off, unsupported, or the bitmap's top-left pixel is translucent, it instead crops
 * each capsule's on-screen area out of the bitmap into static drawables. init must run first for
 * blur switching to take effect, because the switches are created there. Cached capsule positions
 * and the last static drawables persist between calls, so a failed crop falls back to earlier
 * results.
 */
package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;

import unnamed.BlurBackgroundDrawable;
import unnamed.CapsuleOutlineProvider;
import unnamed.LogBuilder;

/**
 * 负责处理胶囊模糊效果
 *
 */
public class HnStackViewCapsuleBlur {
    private static final String TAG = "HnStackViewCapsuleBlur";

    /**
     * 上下文
     */
    public Context context;

    /**
     * hnstackcapsule 实例
     */
    public HnStackViewCapsule capsule;

    /**
     * cornerRadius
     */
    public int cornerRadius = 30;

    /**
     * deviceBlurSupported
     */
    public boolean deviceBlurSupported = false;

    /**
     * dynamicBlurEnabled
     */
    public boolean dynamicBlurEnabled = true;

    /**
     * actualBlur
     */
    public boolean actualBlur = true;

    /**
     * mMasterPosition
     */
    public double[] masterPosition = { 0, 0 };

    /**
     * mSubPosition
     */
    public double[] subPosition = { 0, 0 };

    /**
     * mMasterStaticBackground
     */
    public Drawable masterStaticBackground;

    /**
     * mSubStaticBackground
     */
    public Drawable subStaticBackground;
    /**
     * Average colour of the bottom pixel row of the last successful master crop, transparent while
     * the background is translucent, and 0 until a crop succeeds.
     */
    private int masterStaticBackgroundColor;
    /**
     * Same as the master colour, taken from the last successful sub crop.
     */
    private int subStaticBackgroundColor;

    /**
     * mtransparentBackground
     */
    private boolean transparentBackground = false;

    /**
     * 取模糊图片
     */
    public Bitmap mBitMap;

    /**
     * 模糊缩小比例
     */
    public static float mBlurScale = 0.1f; // blur scale

    /**
     * Created in init and null before it, which makes refreshBlurBackground and
     * setDynamicBlurEnable return early.
     */
    private HnBlurSwitch masterBlurSwitch; // 主胶囊模糊效果处理类位
    private HnBlurSwitch subBlurSwitch; // 副胶囊模糊效果处理类

    /**
     * blur构造函数
     * @param context 上下文
     * @param mCapsule 胶囊
     */
    public HnStackViewCapsuleBlur(Context context, HnStackViewCapsule mCapsule) {
        // Only stores references; the blur switches and outline providers are set up later by
        // init.
        this.context = context;
        capsule = mCapsule;
    }

    /**
     * HnStackViewCapsuleBlur 初始化
     */
    public void init() {
        // Read once per init and consulted by every later refresh and setDynamicBlurEnable call.
        deviceBlurSupported = HnBlurSwitch.isDeviceBlurAbilityOn(context); // 获取模糊效果能力
        // 胶囊动态模糊
        masterBlurSwitch = new HnBlurSwitch(context, capsule.getMasterCapsule(), -1);
        subBlurSwitch = new HnBlurSwitch(context, capsule.getSubCapsule(), -1);
        // Restricts each switch's blur to its view's outline, which the outline providers
        // installed below define.
        masterBlurSwitch.setNeedClipToOutLine(true);
        subBlurSwitch.setNeedClipToOutLine(true);
        // Replaces the default 30 with the resource value in pixels before the outline providers
        // are attached.
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.capsule_radius); // 获取胶囊圆角
        // Each provider receives this instance, with 0 for the master capsule and 1 for the sub
        // capsule.
        capsule.getMasterCapsule().setOutlineProvider(new CapsuleOutlineProvider(this, 0));
        capsule.getSubCapsule().setOutlineProvider(new CapsuleOutlineProvider(this, 1));
        // setBackground may have run before init, when its refresh stopped at the missing switch,
        // so the stored bitmap is applied now.
        if (mBitMap != null) {
            refreshBlurBackground(); // 模糊效果刷新
        }
    }

    /**
     * 根据非空背景视图，创建背景位图，mbitmap 非空
     *
     * @param view 任一胶囊背景视图
     * @param isOriginal 是否原图
     * @param isMaster 是否是MasterCapsule
     * @return 背景位图
     */
    private Bitmap createBgBitmap(View view, boolean isOriginal, boolean isMaster) {
        // A null result makes every caller keep its previous drawable.
        if (view == null) {
            HnLogger.error(TAG, "createBgBitmap view is null !");
            return null;
        }
        // Non-original crops skip views that are not visible and only log their size and position;
        // isOriginal true lets a hidden view, such as the next master capsule, still be cropped.
        if (!isOriginal && view.getVisibility() != View.VISIBLE) {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            LogBuilder.v(new StringBuilder("createBgBitmap view status vis " + view.getVisibility() + " " + w + " " + h
                + " " + location[0] + " "), location[1], TAG);
            return null;
        }

        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Shifts the on-screen location back by half the size lost to scaling on each axis:
        // location x 100, scaleX 0.8 and width 200 give 100 - 0.2 * 200 * 0.5 = 80.
        double tempPosition[] = new double[] { (location[0] - (1 - scaleX) * w * 0.5), (location[1] - (1 - scaleY) * h * 0.5)
        };
        // 各个窗口最大化未获取准确坐标前，判断该窗口坐标为0，不做变更；
        if (tempPosition[0] > 0 && tempPosition[1] > 0) {
            // Positive coordinates are cached per role, so a later call with an unresolved
            // position can reuse them.
            if (isMaster) {
                masterPosition[0] = tempPosition[0];
                masterPosition[1] = tempPosition[1];
            } else {
                subPosition[0] = tempPosition[0];
                subPosition[1] = tempPosition[1];
            }
        } else {
            HnLogger.info("HnStackViewCapsuleBlur", "the cur screen has not capsule !");
            // When either coordinate is zero or negative, the last cached pair for this role is
            // used, which is {0, 0} before any success.
            if (isMaster) {
                tempPosition[0] = masterPosition[0];
                tempPosition[1] = masterPosition[1];
            } else {
                tempPosition[0] = subPosition[0];
                tempPosition[1] = subPosition[1];
            }
        }
        // 检查尺寸
        if (w <= 0 || h <= 0) {
            // Size is checked after the position update, so a zero-sized view can still refresh
            // the cached position.
            HnLogger.info("HnStackViewCapsuleBlur",
                "createBgBitmap return as size is error: " + w + " " + h + " " + tempPosition[0] + " " + tempPosition[1]);
            return null;
        }
        // ARGB_4444 keeps an alpha channel at two bytes per pixel instead of four.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        RectF rectBackground = new RectF(0, 0, w, h);
        Path clipPath = new Path();

        clipPath.addRect(rectBackground, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        // mBitMap is read as the screen scaled by mBlurScale: position (80, 300), size 200 x 100
        // and scale 0.1 give the source rect (8, 30, 28, 40).
        Rect srcRect = new Rect((int) (tempPosition[0] * mBlurScale), (int) (tempPosition[1] * mBlurScale),
            (int) ((tempPosition[0] + w) * mBlurScale), (int) ((tempPosition[1] + h) * mBlurScale));
        // Moves the rect inside mBitMap before drawing; the source region is then stretched to
        // fill the full w x h bitmap.
        clampRect(mBitMap, srcRect);
        canvas.drawBitmap(mBitMap, srcRect, rectBackground, bgPaint);
        // Tags the crop with the display density so a drawable built on it draws at its pixel size
        // on this display.
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        return bitmap;
    }

    private int getBottomRowAverageColor(Bitmap bitmap) {
        // Translucent backgrounds report transparent instead of being sampled.
        if (transparentBackground) {
            return Color.TRANSPARENT;
        }
        long pixelCount = 0;
        float r = 0;
        float g = 0;
        float b = 0;
        // Sums the float channels (0 to 1) of each pixel in the last row and averages them, so
        // pixels with red 1.0 and 0.0 give red 0.5. Alpha is dropped and the result is opaque; the
        // width is positive because createBgBitmap rejects zero sizes.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            Color color = bitmap.getColor(x, bitmap.getHeight() - 1);
            pixelCount++;
            r += color.red();
            g += color.green();
            b += color.blue();
        }
        return Color.rgb(r / pixelCount, g / pixelCount, b / pixelCount);
    }

    /**
     * 静态图片变更，供所有动作调用
     */
    public void updateStaticBackground() {
        // Without a source bitmap nothing can be cropped, and the existing static drawables and
        // colours stay as they are.
        if (mBitMap == null) {
            HnLogger.info(TAG, "updateStaticBackground mBitMap is null!");
            return;
        }

        HnLogger.info(TAG, "updateStaticBackground from Bitmap " + mBitMap + " width " + mBitMap.getWidth() + " height "
            + mBitMap.getHeight());
        // The master crop uses the current master capsule and is only taken while the current
        // capsule list is non-empty; on failure the previous drawable and colour are kept.
        final Bitmap createBgBitmapM = createBgBitmap(capsule.getCurMasterCapsule(), false, true);
        if ((createBgBitmapM != null) && !createBgBitmapM.isRecycled() && capsule.getCurCapsuleList().size() != 0) {
            HnLogger.info(TAG, "bitmapM " + createBgBitmapM + " width " + createBgBitmapM.getWidth() + " height "
                + createBgBitmapM.getHeight());
            masterStaticBackground = new BlurBackgroundDrawable(this, context.getResources(), createBgBitmapM, 0);
            masterStaticBackgroundColor = getBottomRowAverageColor(createBgBitmapM);
        } else {
            HnLogger.info(TAG, "createBgBitmapM is null or recycled or capsulesize is zero");
        }
        // The sub crop is independent of the master result; it is wrapped in a plain
        // BitmapDrawable, while the master uses BlurBackgroundDrawable with argument 0.
        final Bitmap createBgBitmapS = createBgBitmap(capsule.getSubCapsule(), false, false);
        if ((createBgBitmapS != null) && !createBgBitmapS.isRecycled()) {
            HnLogger.info(TAG, "bitmapS " + createBgBitmapS + " width " + createBgBitmapS.getWidth() + " height "
                + createBgBitmapS.getHeight());
            subStaticBackground = new BitmapDrawable(context.getResources(), createBgBitmapS);
            subStaticBackgroundColor = getBottomRowAverageColor(createBgBitmapS);
        } else {
            HnLogger.info(TAG, "createBgBitmapS is null or recycled");
        }
    }

    /**
     * 选择宽度较小的有效视图创建背景位图
     *
     * @param primary 背景视图
     * @param backup 背景视图
     * @param isOriginal 是否需要原图标志位
     * @param isMaster 是否是MasterCapsule
     * @return 背景位图
     */
    private Bitmap chooseBgBitmap(View primary, View backup, boolean isOriginal, boolean isMaster) {
        // Prefers a non-null view with positive measured width. When both qualify the narrower one
        // wins, and equal widths pick backup. If both widths are zero, backup is passed on and
        // createBgBitmap rejects it.
        if (primary == null) {
            return createBgBitmap(backup, isOriginal, isMaster);
        } else if (backup == null) {
            return createBgBitmap(primary, isOriginal, isMaster);
        } else if (primary.getMeasuredWidth() <= 0) {
            return createBgBitmap(backup, isOriginal, isMaster);
        } else if (backup.getMeasuredWidth() <= 0) {
            return createBgBitmap(primary, isOriginal, isMaster);
        } else if (primary.getMeasuredWidth() < backup.getMeasuredWidth()) {
            return createBgBitmap(primary, isOriginal, isMaster);
        } else {
            return createBgBitmap(backup, isOriginal, isMaster);
        }
    }

    /**
     * 矩形裁剪
     *
     * @param tempBitmap 需要处理位图artwork
     * @param rect 裁剪矩形
     */
    private void clampRect(Bitmap tempBitmap, Rect rect) {
        // Shifts an overflowing rect back inside the bitmap rather than shrinking it, then clamps
        // left and top at zero. For example, bitmap width 100 with left 90 and right 110 becomes
        // 80 to 100, and a rect wider than the bitmap ends up spanning 0 to its width.
        int imageWidth = tempBitmap.getWidth();
        int imageHeight = tempBitmap.getHeight();

        int right = rect.right;
        int bottom = rect.bottom;
        if (right > imageWidth) {
            rect.left -= (right - imageWidth);
            rect.right = imageWidth;
        }
        if (bottom > imageHeight) {
            rect.top -= (bottom - imageHeight);
            rect.bottom = imageHeight;
        }
        if (rect.left < 0) {
            rect.left = 0;
        }
        if (rect.top < 0) {
            rect.top = 0;
        }
    }

    /**
     * SetBackground
     *
     * @param bitmap 位图
     * @param scale 图片缩放比例
     */
    public void setBackground(Bitmap bitmap, float scale) {
        HnLogger.info("HnStackViewCapsuleBlur", "setBackGround " + bitmap + " scale " + scale);
        mBitMap = bitmap; // if does't set blur image,default is without blur.
        // mBlurScale is static, so this scale applies to every instance of this class.
        mBlurScale = scale;
        // A null bitmap makes the refresh put the plain capsule_background drawable on the sub
        // capsule.
        refreshBlurBackground();
    }

    /**
     * 设置模糊比例
     */
    public void configureBlurSwitches() {
        // 设置模糊半径
        masterBlurSwitch.setBlurRadius(102, 102);
        // 设置模糊采样比例
        masterBlurSwitch.setBlurScaleX(0.1f);
        masterBlurSwitch.setBlurScaleY(0.1f);
        masterBlurSwitch.setBlurEdgeTreatment(Shader.TileMode.MIRROR);
        // 自适应缩放模式
        masterBlurSwitch.setBlurBlurMode(4);
        // 模糊后饱和度比例
        masterBlurSwitch.setBlurSaturation(1);

        // The sub switch gets settings identical to the master's; both switches must exist, so
        // this only runs after init.
        subBlurSwitch.setBlurRadius(102, 102);
        subBlurSwitch.setBlurScaleX(0.1f);
        subBlurSwitch.setBlurScaleY(0.1f);
        subBlurSwitch.setBlurEdgeTreatment(Shader.TileMode.MIRROR);
        subBlurSwitch.setBlurBlurMode(4);
        subBlurSwitch.setBlurSaturation(1);
    }

    /**
     * modifyMasterBackground
     */
    public void modifyMasterBackground() {
        // Crops from the next master capsule alone.
        updateNextMasterBackground(false);
    }

    /**
     * 创建模糊背景,lyra用
     */
    public void modifyMasterBackgroundFromLyra() {
        // Lets chooseBgBitmap fall back between the next and current master capsule.
        updateNextMasterBackground(true);
    }

    /**
     * Crops with isOriginal true so hidden views are included, and wraps the crop in
     * BlurBackgroundDrawable with argument 1. It does not update masterStaticBackgroundColor. If
     * the crop fails, the previous masterStaticBackground, if any, is installed again.
     */
    private void updateNextMasterBackground(boolean isReferenceCurrentIfNeed) {
        if (mBitMap == null) {
            HnLogger.info(TAG, "updateStaticBackground mBitMap is null!");
            return;
        }

        Bitmap createBgBitmapM = null;
        if (isReferenceCurrentIfNeed) {
            createBgBitmapM = chooseBgBitmap(capsule.getNextMasterCapsule(), capsule.getCurMasterCapsule(), true, true);
        } else {
            createBgBitmapM = createBgBitmap(capsule.getNextMasterCapsule(), true, true);
        }

        if ((createBgBitmapM != null) && !createBgBitmapM.isRecycled()) {
            HnLogger.info(TAG, "bitmapM " + createBgBitmapM + " width " + createBgBitmapM.getWidth() + " height "
                + createBgBitmapM.getHeight());
            masterStaticBackground = new BlurBackgroundDrawable(this, context.getResources(), createBgBitmapM, 1);
        } else {
            HnLogger.info(TAG, "createBgBitmapM is null or recycled");
        }

        if (masterStaticBackground != null) {
            capsule.getMasterCapsule().setBackground(masterStaticBackground);
            // Alpha comes from capsule.getActualBlurAlpha(), unlike the fixed 255 used by the
            // static path in setDynamicBlurEnable.
            capsule.getMasterCapsule().getBackground().setAlpha(capsule.getActualBlurAlpha());
            String log = "mCapsule.getMasterCapsule() width :" + capsule.getMasterCapsule().getWidth();
            HnLogger.info(TAG, log);
        }
    }

    /**
     * modifySubBackground
     */
    public void modifySubBackground() {
        // Does nothing until updateStaticBackground has produced a sub drawable; once it has, that
        // drawable is shown fully opaque.
        if ((subStaticBackground != null) && (capsule.getSubCapsule() != null)) {
            capsule.getSubCapsule().setBackground(subStaticBackground);
            capsule.getSubCapsule().getBackground().setAlpha(255);
        }
    }

    /**
     * 刷新背景模糊
     */
    private void refreshBlurBackground() {
        // Without a bitmap the sub capsule falls back to the plain capsule_background drawable and
        // the master's current background is made opaque.
        if (mBitMap == null) {
            capsule.getSubCapsule().setBackground(context.getResources().getDrawable(R.drawable.capsule_background));
            capsule.getMasterCapsule().getBackground().setAlpha(255);
            return;
        }

        // Float alpha of the top-left pixel. Anything below 1.0 marks the whole bitmap
        // translucent, which disables blur and makes the bottom-row colours transparent.
        transparentBackground = mBitMap.getColor(0, 0).alpha() < 1f;

        // 胶囊动态模糊
        if (null == masterBlurSwitch) {
            // Before init the switches do not exist; init repeats this refresh once they do.
            return;
        }
        masterBlurSwitch.setRootViewBitmapBlur(mBitMap);
        subBlurSwitch.setRootViewBitmapBlur(mBitMap);
        // Switch settings are reapplied on every refresh.
        configureBlurSwitches();
        // The switches' view blur follows device support and opacity only; the caller's flag is
        // layered on by setDynamicBlurEnable with the stored dynamicBlurEnabled.
        if (deviceBlurSupported && !transparentBackground) {
            masterBlurSwitch.setViewBlurEnable(true);
            subBlurSwitch.setViewBlurEnable(true);
        } else {
            masterBlurSwitch.setViewBlurEnable(false);
            subBlurSwitch.setViewBlurEnable(false);
        }
        setDynamicBlurEnable(dynamicBlurEnabled);
    }

    /**
     * 模糊使能标志变更
     *
     * @param isDynamicBlurEnable 是否使人模糊效果
     */
    public void setDynamicBlurEnable(boolean isDynamicBlurEnable) {
        HnLogger.info("HnStackViewCapsuleBlur",
            "setDynamicBlurEnable " + isDynamicBlurEnable + " support " + deviceBlurSupported + " this " + this);
        // The requested flag is stored before the early return and before masking, so a later
        // refresh applies it once the blur switches, bitmap, device and background allow it.
        dynamicBlurEnabled = isDynamicBlurEnable;
        if (masterBlurSwitch == null || mBitMap == null) {
            HnLogger.info("HnStackViewCapsuleBlur", "mBitMap is null ");
            return;
        }
        // Effective blur needs device support, an opaque background and the request, so a
        // translucent bitmap forces false even when true was requested.
        isDynamicBlurEnable = deviceBlurSupported && !transparentBackground && isDynamicBlurEnable;
        actualBlur = isDynamicBlurEnable;
        if (isDynamicBlurEnable == true) {
            if ((capsule.getMasterCapsule() != null) && (capsule.getMasterCapsule().getBackground() != null)) {
                // With live blur the current drawables are left in place and only take the
                // capsule's dynamic alpha.
                capsule.getMasterCapsule().getBackground().setAlpha(capsule.getDynamicAlpha());
            }
            if ((capsule.getSubCapsule() != null) && (capsule.getSubCapsule().getBackground() != null)) {
                capsule.getSubCapsule().getBackground().setAlpha(capsule.getDynamicAlpha());
            }
        } else {
            // Without live blur, fresh crops are built and shown opaque on both capsules.
            updateStaticBackground();
            if (masterStaticBackground != null) {
                if (capsule.getMasterCapsule() != null) {
                    capsule.getMasterCapsule().setBackground(masterStaticBackground);
                    capsule.getMasterCapsule().getBackground().setAlpha(255);
                    String log = "mCapsule.getMasterCapsule() width :" + capsule.getMasterCapsule().getWidth();
                    HnLogger.info(TAG, log);
                }
            } else {
                String log = "mMasterStaticBackground is null";
                HnLogger.info(TAG, log);
            }
            modifySubBackground();
        }
    }

    public boolean getActualBlur() {
        return actualBlur;
    }

    public Drawable getMasterStaticBackground() {
        return masterStaticBackground;
    }

    /**
     * Zero until the first successful master crop; transparent while the background is
     * translucent.
     */
    public int getMasterStaticBackgroundColor() {
        return masterStaticBackgroundColor;
    }

    public int getSubStaticBackgroundColor() {
        return subStaticBackgroundColor;
    }
}
