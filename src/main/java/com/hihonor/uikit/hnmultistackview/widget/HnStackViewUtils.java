/*
 * Static helpers used by the multi-card stack. Three methods push outline-clip, background-lock
 * and transform-driven background settings down to the HnStackViewItemView children directly under
 * a card container. Others clamp and read view alpha, convert between dp and px, draw a view into
 * a bitmap, and walk reference chains, logging the first missing link. isTablet reads a system
 * property through reflection. The nested TransBuilder holds scale, translation and alpha values
 * and applies them to a view, with pivots either at the view centre or at a point derived from the
 * stack's StackInfo.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 公共工具类
 */
public class HnStackViewUtils {
    /**
     * 布局类型-普通布局
     */
    public static final int LAYOUT_TYPE_NORMAL = 0;
    /**
     * 布局类型- 隐藏态
     */
    public static final int LAYOUT_TYPE_DOWN_STATE = 1;
    /**
     * 布局类型- 底部胶囊状态
     */
    public static final int LAYOUT_TYPE_BOTTOM_SHOW_BASE = 3;
    /**
     * 布局类型- 顶部胶囊状态
     */
    public static final int LAYOUT_TYPE_TOP_SHOW_BASE = 4;
    /**
     * 布局类型- 底部胶囊状态
     */
    public static final int LAYOUT_TYPE_BOTTOM_SHOW_BASE_SECONDARY = 5;
    /**
     * 移动类型- 常规移动
     */
    public static final int MOVE_TYPE_NORMAL = 0;
    /**
     * 移动类型- 方向-上滑
     */
    public static final int MOVE_TYPE_UP_STATE = 1;

    /**
     * 移动类型- 方向-下滑
     */
    public static final int MOVE_TYPE_DOWN_STATE = 1;
    /**
     * 锁定类型- 不锁卡，自由滑动
     */
    public static final int LOCK_TYPE_FREE = -1;
    /**
     * Used by getViewAlpha: a LinearLayout at alpha 0.5 reports 0.5 × 0.6 = 0.3, while one at full
     * alpha reports 1.
     */
    private static final float LINEAR_LAYOUT_ALPHA_SCALE = 0.6f;
    private static final float FULL_ALPHA = 1.0f;
    private static final float ZERO_ALPHA = 0.0f;
    private static final String TAG = "HnStackViewUtils";
    /**
     * Holder of the property class name, which isTablet reads by reflection on releases before
     * Android S.
     */
    private static final String NAME_CONSTANTS_CLASS = "com.hihonor.uikit.hncompatibletools.utils.NameConstants";
    /**
     * Default property class; isTablet may overwrite this shared static field with the name read
     * from NAME_CONSTANTS_CLASS.
     */
    private static String systemPropertiesExClassName = "com.hihonor.android.os.SystemPropertiesEx";

    /**
     * Not instantiable; every member is static.
     */
    private HnStackViewUtils() {
    }

    /**
     * 禁止下一层的有色块的卡片取消圆角裁剪
     *
     * @param view 需要处理的View
     */
    public static void disableChildOutlineClip(View view) {
        // Only direct children are visited, so item views nested deeper are not reached; null or
        // non-group input is logged and ignored.
        if (view == null) {
            HnLogger.error(TAG, "View is null, can not setForbiddenUpdateBackground.");
            return;
        }
        if (!(view instanceof ViewGroup)) {
            HnLogger.error(TAG, "getBitmapFromView instance of ViewGroup fail");
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View render = viewGroup.getChildAt(index);
            if (render instanceof HnStackViewItemView) {
                ((HnStackViewItemView) render).disableOutlineClip();
            }
        }
    }

    /**
     * 通过约束值设置View透明度
     *
     * @param view 需要处理的View
     * @param alpha 0.0f-1.0f的值
     */
    public static void setClampedAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }

        // Float.compare orders NaN above every value, so a NaN alpha lands here and becomes fully
        // opaque; −0.0f compares below 0.0f and becomes 0.
        if (Float.compare(alpha, 1.0f) >= 0) {
            view.setAlpha(FULL_ALPHA);
        } else if (Float.compare(alpha, 0.0f) <= 0) {
            view.setAlpha(ZERO_ALPHA);
        } else {
            view.setAlpha(alpha);
        }
    }

    /**
     * 设置子卡片是否禁止更新背景
     *
     * @param isForbiddenUpdateBackground 是否禁止背景变换
     * @param itemView 处理目标
     */
    public static void applyForbiddenBackground(boolean isForbiddenUpdateBackground, View itemView) {
        // Same null and ViewGroup guards as above; the flag goes to each direct
        // HnStackViewItemView child.
        if (itemView == null) {
            HnLogger.error(TAG, "View is null, can not setForbiddenUpdateBackground.");
            return;
        }
        if (!(itemView instanceof ViewGroup)) {
            HnLogger.error(TAG, "View is not instance of ViewGroup.");
            return;
        }
        ViewGroup viewGroup = (ViewGroup) itemView;
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View render = viewGroup.getChildAt(index);
            if (render instanceof HnStackViewItemView) {
                ((HnStackViewItemView) render).setForbiddenUpdateBackground(isForbiddenUpdateBackground);
            }
        }
    }

    /**
     * 卡片容器变换后刷新卡片背景
     *
     * @param isFold 是否折叠
     * @param isSleeveStyle 是否袖子的卡片风格
     * @param isReverseImageAlpha 是否需要反转图片的透明度
     * @param itemView 处理目标
     */
    public static void updateCardViewBackground(boolean isFold,
                                                boolean isSleeveStyle, boolean isReverseImageAlpha,
                                                View itemView) {
        if (itemView == null) {
            HnLogger.error(TAG, "View is null, can not update card view background.");
            return;
        }

        if (!(itemView instanceof ViewGroup)) {
            HnLogger.error(TAG, "View is not instance of ViewGroup.");
            return;
        }

        // The container's transform is read once before the loop, so every child receives the same
        // values. For example, a container scaled to 0.9 with translationY 40 and no X shift
        // passes 0.9, 0.9, 0 and 40 to each item.
        float scaleX = itemView.getScaleX();
        float scaleY = itemView.getScaleY();
        float translationX = itemView.getTranslationX();
        float translationY = itemView.getTranslationY();
        ViewGroup viewGroup = (ViewGroup) itemView;
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View render = viewGroup.getChildAt(index);
            if (render instanceof HnStackViewItemView) {
                ((HnStackViewItemView) render).updateBackground(
                        scaleX, scaleY, translationX, translationY, isFold,
                        isSleeveStyle, isReverseImageAlpha);
            }
        }
    }

    /**
     * 类型转换
     *
     * @param context 上下文信息
     * @param dp 原数值
     * @return 转换后px大小
     */
    public static int dp2px(Context context, float dp) {
        // A null context yields 0 rather than an exception.
        if (context == null) {
            HnLogger.error(TAG, "dp2px: context is null");
            return 0;
        }

        // The float result is truncated toward zero: 10 dp at density 2.75 is 27.5 px, returned as
        // 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 转bitmap
     *
     * @param view 将view转化为图片
     * @param width 宽度
     * @param height 高度
     * @return bitmap
     */
    public static Bitmap getBitmapFromView(View view, int width, int height) {
        if (view == null) {
            return null;
        }

        // The measured size wins when both dimensions are non-zero, and the arguments are only a
        // fallback for an unmeasured view; Bitmap.createBitmap rejects a width or height of 0 or
        // less.
        if (view.getMeasuredWidth() != 0 && view.getMeasuredHeight() != 0) {
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view in its current state into a new ARGB_8888 bitmap that the caller owns.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 获取View alpha
     *
     * @param view 待获取的View
     * @return float 对应view的透明度
     */
    public static float getViewAlpha(View view) {
        // A null view counts as fully opaque.
        if (view == null) {
            return FULL_ALPHA;
        }

        // Sleeve views report their own alpha unchanged.
        if (view instanceof HnSleeveContainerView || view instanceof HnSleeveVhView) {
            return view.getAlpha();
        } else if (view instanceof LinearLayout) {
            // A partly transparent LinearLayout reports 60% of its alpha; at 1 or above it falls
            // through to the plain value.
            if (view.getAlpha() < 1.0f) {
                return view.getAlpha() * LINEAR_LAYOUT_ALPHA_SCALE;
            }
        }
        return view.getAlpha();
    }

    /**
     * 判断int型的数组是否为空
     *
     * @param array 需要判断的数组
     * @return 是否为空
     */
    public static boolean isArrayEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 判断底部副胶囊是否存在
     *
     * @param stackView 多卡容器
     * @param fieldName 日志标签
     * @param localClassName 当前调用的类名
     * @return true 存在
     */
    public static boolean isBaseSecondaryExist(HnMultiStackView stackView, String fieldName, String localClassName) {
        // Checks the chain stack view → base card → secondary card view → its parent container in
        // order. Under the caller's tag and class name it logs the first link that is null, and
        // returns true only when all four are present.
        if (stackView == null) {
            HnLogger.error(fieldName, "isBaseSecondaryExist: "
                    + localClassName + " hnMultiStackView is null!");
            return false;
        }
        if (stackView.getBaseCard() == null) {
            HnLogger.error(fieldName, "isBaseSecondaryExist: "
                    + localClassName + " hnMultiStackView.getBaseCard() is null!");
            return false;
        }
        if (stackView.getBaseCard().getSecondaryCardView() == null) {
            HnLogger.error(fieldName, "isBaseSecondaryExist: "
                    + localClassName + " hnMultiStackView.getBaseCard().getSecondaryCardView() is null!");
            return false;
        }
        if (stackView.getBaseCard().getSecondaryCardView().getParentContainerView() == null) {
            HnLogger.error(fieldName, "isBaseSecondaryExist: "
                    + localClassName + " hnMultiStackView.getBaseCard()"
                    + ".getSecondaryCardView().getParentContainerView() is null!");
            return false;
        }
        return true;
    }

    /**
     * 判断缩略态另一个卡片是否存在
     *
     * @param stackViewItemView 需要判断的卡片
     * @param fieldName 日志标签
     * @param localClassName 当前调用的类名
     * @return true 存在
     */
    public static boolean isOtherContainerExist(HnStackViewItemView stackViewItemView,
                                                String fieldName, String localClassName) {
        // Same pattern for item view → other item view → its parent container.
        if (stackViewItemView == null) {
            HnLogger.error(fieldName, "isOtherContainerExist: "
                    + localClassName + " stackViewItemView is null!");
            return false;
        }
        if (stackViewItemView.getOtherItemView() == null) {
            HnLogger.error(fieldName, "isOtherContainerExist: "
                    + localClassName + " stackViewItemView.getOtherItemView() is null!");
            return false;
        }
        if (stackViewItemView.getOtherItemView().getParentContainerView() == null) {
            HnLogger.error(fieldName, "isOtherContainerExist: "
                    + localClassName + " stackViewItemView.getOtherItemView()"
                    + ".getParentContainerView() is null!");
            return false;
        }
        return true;
    }

    /**
     * 判断是否为平板
     *
     * @return true 是平板
     */
    public static boolean isTablet() {
        // Before API level 31 the class name may come from a constant read by reflection; if that
        // lookup does not yield a String, the default name stays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Object objStr = HwReflectUtil.getObject(null,
                    "CLASS_NAME_SYSTEMPROPERTIESEX", NAME_CONSTANTS_CLASS);
            if (objStr instanceof String) {
                systemPropertiesExClassName = (String) objStr;
            }
        }
        String errMsg = "Can't get access for SystemPropertiesEx.";
        try {
            // The lookup and the call below are caught; the method is invoked with a null
            // receiver, so it has to be static.
            Class<?> clazz = Class.forName(systemPropertiesExClassName);
            Method method = clazz.getMethod("get", String.class, String.class);
            // Calls get(key, default); an absent property returns the empty default, which never
            // equals "tablet".
            String characteristics = (String) method.invoke(null,
                    "ro.build.characteristics", "");
            return "tablet".equals(characteristics);
        } catch (ClassNotFoundException error) {
            errMsg = "Can't get class for SystemPropertiesEx.";
        } catch (NoSuchMethodException error) {
            errMsg = "Can't get method for SystemPropertiesEx.";
        } catch (IllegalAccessException | InvocationTargetException error) {
            // no need to do anything.
        }
        // Every failure path logs and returns false; access and invocation errors keep the generic
        // message.
        HnLogger.error(TAG, errMsg);
        return false;
    }

    /**
     * 类型转换
     *
     * @param context 上下文信息
     * @param px 原数值
     * @return 转换后dp大小
     */
    public static int px2dp(Context context, float px) {
        if (context == null) {
            HnLogger.error(TAG, "px2dp: context is null");
            return 0;
        }
        Resources resources = context.getResources();
        // Divides by the display density and truncates: 100 px at density 3 gives 33 dp.
        final float scale = resources.getDisplayMetrics().density;

        return (int) (px / scale);
    }

    /**
     * 多Item共有属性类
     */
    public static class TransBuilder {
        /**
         * Mutable carrier of per-view transform values. The no-argument constructor leaves an
         * identity transform (scale 1, offsets 0, alpha 1), and translationZ stays 0 unless the
         * six-argument constructor sets it.
         */
        private static final int DEFAULT_LAYER_COUNT = 2;
        public float scaleX = 1;
        public float scaleY = 1;
        public float translationX = 0;
        public float translationY = 0;
        public float translationZ;
        public float alpha = 1;

        /**
         * 空载构造方法
         */
        public TransBuilder() {
        }

        /**
         * 构造方法
         *
         * @param scaleX 横向缩放比例
         * @param scaleY 竖向缩放比例
         * @param translationX X轴偏移量
         * @param translationY Y轴偏移量
         * @param alpha 透明度
         */
        public TransBuilder(float scaleX, float scaleY, float translationX, float translationY, float alpha) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.translationX = translationX;
            this.translationY = translationY;
            this.alpha = alpha;
        }

        /**
         * 构造方法
         *
         * @param scaleX 横向缩放比例
         * @param scaleY 竖向缩放比例
         * @param translationX X轴偏移量
         * @param translationY Y轴偏移量
         * @param translationZ Z轴偏移量
         * @param alpha 透明度
         */
        public TransBuilder(float scaleX, float scaleY, float translationX, float translationY, float translationZ,
            float alpha) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.translationX = translationX;
            this.translationY = translationY;
            this.translationZ = translationZ;
            this.alpha = alpha;
        }

        /**
         * 设置变化中心点
         *
         * @param stackView 多卡容器
         * @param paramView 处理目标
         * @param isContainerLayer 是否是卡片容器
         */
        public static void setPivots(HnMultiStackView stackView, View paramView, boolean isContainerLayer) {
            // A null view is ignored; a null stackView or stackInfo falls back to centre pivots.
            if (paramView == null) {
                return;
            }
            int parallelWidth = 0;
            int multiStackHeight;
            // For a container layer, pivotX is a fixed x in stack coordinates: the parallel width
            // plus half the margin plus the stack's left padding, converted to view coordinates by
            // subtracting the view's left. With parallel width 600, margin 40, padding 16 and left
            // 100 that is 600 + 20 + 16 − 100 = 536.
            if (isContainerLayer && stackView != null && stackView.stackInfo != null) {
                int rightMargin = stackView.stackInfo.getMargin() / 2;
                parallelWidth = stackView.stackInfo.getParallelWidth() + rightMargin;
                parallelWidth += stackView.getPaddingLeft();

                int pivotX = parallelWidth - paramView.getLeft();
                paramView.setPivotX(pivotX);
                // The vertical pivot uses the stack's height here, not the view's.
                multiStackHeight = stackView.getHeight();
            } else {
                // Integer division: a view 301 px wide gets pivot 150.
                paramView.setPivotX(paramView.getWidth() / 2);
                multiStackHeight = paramView.getHeight();
            }
            // The height is halved with integer division before being widened to float.
            paramView.setPivotY(multiStackHeight / 2);
        }

        /**
         * 设置变换属性及中心点
         *
         * @param srcView 需要处理的View
         * @param item 内部组成部分
         */
        public static void setTrans(View srcView, TransBuilder item) {
            // No stack view and not a container layer, so the pivots go to the view centre.
            setTrans(srcView, item, null, false);
        }

        /**
         * 设置变换属性及中心点
         *
         * @param paramView 需要处理的View
         * @param item 内部组成部分
         * @param stackView 多卡容器
         * @param isInContainerLayer 是否处于容器布局中
         */
        public static void setTrans(View paramView, TransBuilder item, HnMultiStackView stackView,
                                    boolean isInContainerLayer) {
            // Both the view and the values must be non-null; translationZ is not applied here,
            // only by setTransWithoutPivots.
            if (paramView != null && item != null) {
                paramView.setScaleX(item.scaleX);
                paramView.setScaleY(item.scaleY);
                paramView.setTranslationX(item.translationX);
                paramView.setTranslationY(item.translationY);
                setClampedAlpha(paramView, item.alpha);

                // Pivots depend only on layout size and position, not on the scale and translation
                // just set, so applying them last gives the same result.
                setPivots(stackView, paramView, isInContainerLayer);
            }
        }

        /**
         * 设置变换属性及中心点
         *
         * @param paramView 需要处理的View
         * @param item 内部组成部分
         * @param stackViewAdapter 多卡容器的适配器
         */
        public static void setTransWithBackRefresh(View paramView, TransBuilder item,
                                                   HnStackViewAdapter stackViewAdapter) {
            // Does nothing unless all three arguments are non-null; then it applies the values
            // with centre pivots.
            if (paramView != null && item != null && stackViewAdapter != null) {
                setTrans(paramView, item);
            }
        }

        /**
         * 设置变换属性及中心点
         *
         * @param paramView 需要处理的View
         * @param item 内部组成部分
         * @param stackView 多卡容器
         */
        public static void setTransWithPivots(View paramView, TransBuilder item, HnMultiStackView stackView) {
            // setTrans first sets centre pivots. setPivots then replaces them with the container
            // pivots when stackView carries StackInfo, and otherwise sets the centre again.
            if (paramView != null && item != null && stackView != null) {
                setTrans(paramView, item);
                setPivots(stackView, paramView, true);
            }
        }

        /**
         * 设置变换属性，不设置中心点
         *
         * @param srcView 需要处理的View
         * @param item 内部组成部分
         */
        public static void setTransWithoutPivots(View srcView, TransBuilder item) {
            // Applies all six values, including translationZ, and leaves the view's pivots as they
            // are.
            if (srcView != null && item != null) {
                srcView.setScaleX(item.scaleX);
                srcView.setScaleY(item.scaleY);
                srcView.setTranslationX(item.translationX);
                srcView.setTranslationY(item.translationY);
                srcView.setTranslationZ(item.translationZ);
                setClampedAlpha(srcView, item.alpha);
            }
        }
    }
}
