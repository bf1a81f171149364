/*
 * Shared constants for the stack view's animations: interpolator control points, durations in
 * milliseconds, scale and alpha targets, pixel offsets, and the property name strings "scaleX",
 * "scaleY" and "alpha", which match standard View property names. Every member is public static
 * final and is read directly by other classes, so the class holds no state and has no methods.
 * Several values appear under more than one name, such as TIME_400 and FLING_DURATION_MILLIS (both
 * 400L) or FADE_DURATION_MILLIS and RESTORE_DURATION_MILLIS (both 300L). Changing one of these
 * leaves the other as it was. Units also differ between fields. Most durations are long, while the
 * control-point set (ZERO_OFFSET to SLIDE_DURATION_MS) is int. MAX_ALPHA uses the 0 to 255 integer
 * alpha scale, whereas the other alpha values are floats from 0 to 1.
 */
package com.hihonor.uikit.hnmultistackview.widget;

/**
 * class to define constant value.
 *
 */
public class StackViewAnimParams {
    /**
     * The private constructor stops the class from being instantiated, so its constants are
     * reached only through static access such as StackViewAnimParams.TIME_150.
     */
    private StackViewAnimParams() {

    }
    /**
     * 线性动画插值器坐标0.2.
     */
    public static final float INTERPOLATOR_CONTROL_02 = 0.2f;

    /**
     * 线性动画插值器坐标0.33.
     */
    public static final float INTERPOLATOR_CONTROL_033 = 0.33f;

    /**
     * 线性动画插值器坐标0.4.
     */
    public static final float INTERPOLATOR_CONTROL_04 = 0.4f;
    /**
     * 线性动画插值器坐标0.67.
     */
    public static final float INTERPOLATOR_CONTROL_067 = 0.67f;

    /**
     * 缩放过冲率.
     */
    public static final float SCALE_OVERSHOOT_RATE = 1.05f;

    /**
     * 150ms.
     */
    public static final long TIME_150 = 150L;
    /**
     * 400ms.
     */
    public static final long TIME_400 = 400L;

    /**
     * 一秒的毫秒数.
     */
    public static final long ONE_SECOND_MILLS = 1000L;

    /**
     * 动画基础标准时长100ms.
     */
    public static final long ALPHA_DURATION_MILLIS = 100L;

    /**
     * 动画基础标准时长200ms.
     */
    public static final long ALPHA_DURATION_MILLIS_27 = 200L;

    /**
     * 动画基础标准时长100ms.
     */
    public static final long DELAY_MILLIS = 100L;

    /**
     * 动画基础标准时长250ms.
     */
    public static final long MOVE_DURATION_MILLIS = 250L;

    /**
     * 动画基础标准时长300ms.
     */
    public static final long FADE_DURATION_MILLIS = 300L;

    /**
     * 动画基础标准时长350ms.
     */
    public static final long EXPAND_DURATION_MILLIS = 350L;

    /**
     * 动画基础标准时长400ms.
     */
    public static final long FLING_DURATION_MILLIS = 400L;

    /**
     * 动画基础标准时长500ms.
     */
    public static final long SLIDE_DURATION_MILLIS = 500L;

    /**
     * 动画基础标准时长600ms.
     */
    public static final long LONG_DURATION_MILLIS = 600L;

    /**
     * 动画基础标准时长300ms.
     */
    public static final long RESTORE_DURATION_MILLIS = 300L;

    /**
     * 1倍缩放.
     */
    public static final float UNIT_SCALE = 1f;

    /**
     * 二阶自由时长过渡动画公共参数 control点1.
     */
    public static final int ZERO_OFFSET = 0;

    /**
     * 二阶自由时长过渡动画公共参数 control点2.
     */
    public static final int MEDIUM_DURATION_MS = 250;

    /**
     * 二阶自由时长过渡动画公共参数 control点3.
     */
    public static final int FAST_DURATION_MS = 200;

    /**
     * 二阶自由时长过渡动画公共参数 control点4.
     */
    public static final int SHORT_DURATION_MS = 100;

    /**
     * 二阶自由时长过渡动画公共参数 control点5.
     */
    public static final int SLIDE_DURATION_MS = 600;

    /**
     * 偏移二分之一.
     */
    public static final float HALF_SCALE = 0.5f;

    /**
     * 偏移二倍因子.
     */
    public static final float DOUBLE_FACTOR = 2.0f;

    /**
     * 偏移三倍因子.
     */
    public static final float TRIPLE_FACTOR = 3.0f;

    /**
     * 卡片刷新动画，中间卡片缩放比例.
     */
    public static final float SCALE_MIDDLE_RATE = 0.3f;

    /**
     * 卡片刷新动画，缩小比例.
     */
    public static final float SCALE_LARGE_RATE = 0.8f;

    /**
     * 二分之一比例.
     */
    public static final float HALF_RATE = 0.5f;

    /**
     * 卡片刷新动画，远排卡片缩放比例.
     */
    public static final float SCALE_NEAR_RATE = 0.85f;

    /**
     * 卡片刷新动画，远排卡片缩放比例.
     */
    public static final float SCALE_HIGH_RATE = 0.9f;

    /**
     * 卡片刷新动画，远排卡片缩放比例.
     */
    public static final float SCALE_HIGHER_RATE = 0.925f;

    /**
     * 卡片刷新动画，缩放比例.
     */
    public static final float SCALE_TOP_RATE = 0.95f;

    /**
     * 卡片刷新动画，渐变比例.
     */
    public static final float MIDDLE_ALPHA_RATE = 0.6f;

    /**
     * 卡片刷新动画，渐变比例.
     */
    public static final float NEXT_LAYER_INIT_ALPHA = 0.6f;

    /**
     * 卡片刷新动画，渐变比例.
     */
    public static final float RIGHT_MAX_RANGE = 0.3f;

    /**
     * 卡片刷新动画，渐变比例.
     */
    public static final float FULL_RATE = 1.0f;

    /**
     * 卡片刷新动画，一半比例.
     */
    public static final int RIGHT_HALF_RANGE = 2;

    /**
     * 卡片刷新动画，右侧层级数.
     */
    public static final int PREVIEW_LAYER_COUNT = 3;

    /**
     * 卡片刷新动画，刷新时右侧初始缩放比例.
     */
    public static final float SCALE_RIGHT_START_RATE = 0.85f;

    /**
     * 卡片刷新动画，刷新时右侧初始透明度减弱比例.
     */
    public static final float ALPHA_RIGHT_START_RATE = 0.6f;

    /**
     * 卡片刷新动画，刷新时右侧结束缩放比例.
     */
    public static final float SCALE_RIGHT_END_RATE = 0.9f;

    /**
     * 卡片刷新动画，刷新时左侧初始缩放比例.
     */
    public static final float SCALE_LEFT_START_RATE = 0.85f;

    /**
     * 卡片刷新动画，刷新时左侧结束缩放比例.
     */
    public static final float SCALE_LEFT_END_RATE = 0.9f;

    /**
     * 1倍透明度.
     */
    public static final int MAX_ALPHA = 255;

    /**
     * 取消卡片左右滑动时间.
     */
    public static final long CANCEL_HORIZONTAL_DURATION = 150L;

    /**
     * X轴缩放属性.
     */
    public static final String SCALE_X_PROPERTY = "scaleX";

    /**
     * Y轴缩放属性.
     */
    public static final String SCALE_Y_PROPERTY = "scaleY";

    /**
     * 透明度.
     */
    public static final String ALPHA_PROPERTY = "alpha";

    /**
     * 回弹时的透明度结束值.
     */
    public static final float FLING_BACK_ALPHA_END = 0f;

    /**
     * 回弹时的缩放结束值.
     */
    public static final float FLING_BACK_SCALE_END = 0.9f;

    /**
     * 三阶固定动画时长，point 1
     */
    public static final long FLING_LEFT_DURATION = 500;

    /**
     * 三阶固定动画时长，point 1
     */
    public static final long FLING_LEFT_AUTO_DURATION = 400;

    /**
     * 滑出点，point 2，单位: dp.
     */
    public static final float FLING_LEFT_ESCAPE_X_VELOCITY = 1500f;

    /**
     * 滑出速度上限，最大滑出点，point 3，单位: dp.
     */
    public static final float FLING_LEFT_MAX_X_VELOCITY = 1500f;

    /**
     * 左滑时底层卡片的缩放起始值.
     */
    public static final float FLING_LEFT_MAIN_BOTTOM_SCALE_START = 0.9f;

    /**
     * 左滑时底层卡片的缩放中间值.
     */
    public static final float FLING_LEFT_MAIN_BOTTOM_SCALE_MIDDLE = 0.85f;

    /**
     * 左滑时底层卡片的缩放结束值.
     */
    public static final float FLING_LEFT_MAIN_BOTTOM_SCALE_END = 1f;

    /**
     * 左滑时底层卡片的透明度起始值.
     */
    public static final float FLING_LEFT_MAIN_BOTTOM_ALPHA_START = 0f;

    /**
     * 左滑时底层卡片的透明度中间值.
     */
    public static final float FLING_LEFT_MAIN_BOTTOM_ALPHA_MIDDLE = 0.6f;

    /**
     * 左滑时底层卡片的透明度结束值.
     */
    public static final float FLING_LEFT_MAIN_BOTTOM_ALPHA_END = 1f;

    /**
     * 左滑时次卡片的缩放起始值.
     */
    public static final float FLING_LEFT_SECONDARY_SCALE_START = 1f;

    /**
     * 左滑时次卡片的缩放结束值.
     */
    public static final float FLING_LEFT_SECONDARY_SCALE_END = 1.05f;

    /**
     * 左滑时次卡片底层的缩放起始值.
     */
    public static final float FLING_LEFT_SECONDARY_BOTTOM_SCALE_START = 0.9f;

    /**
     * 左滑时次卡片底层的缩放中间值.
     */
    public static final float FLING_LEFT_SECONDARY_BOTTOM_SCALE_MIDDLE = 0.85f;

    /**
     * 左滑时次卡片底层的缩放结束值.
     */
    public static final float FLING_LEFT_SECONDARY_BOTTOM_SCALE_END = 1f;

    /**
     * 左滑时次卡片底层的透明度起始值.
     */
    public static final float FLING_LEFT_SECONDARY_BOTTOM_ALPHA_START = 0f;

    /**
     * 左滑时次卡片底层的透明度中间值.
     */
    public static final float FLING_LEFT_SECONDARY_BOTTOM_ALPHA_MIDDLE = 0.6f;

    /**
     * 左滑时次卡片底层的透明度结束值.
     */
    public static final float FLING_LEFT_SECONDARY_BOTTOM_ALPHA_END = 1f;

    /**
     * 左滑时大卡片动画延时.
     */
    public static final long FLING_LEFT_SECONDARY_DELAY = 100;

    /**
     * 左滑时大卡片透明度起始值.
     */
    public static final float FLING_LEFT_BIG_CARD_ALPHA_START = 0f;

    /**
     * 左滑时大卡片透明度结束值.
     */
    public static final float FLING_LEFT_BIG_CARD_ALPHA_END = 1f;

    /**
     * 左滑时大卡片透明度动画时长.
     */
    public static final long FLING_LEFT_TRANS_BIG_CARD_ALPHA = 250;

    /**
     * 左滑时拥有睡袖的卡片透明度结束值.
     */
    public static final float FLING_LEFT_SLEEVE_CARD_ALPHA_END = 1f;

    /**
     * 睡袖卡片下一层卡片缩放点.
     */
    public static final float SLEEVE_NEXT_LAYER_SCALE = 0.9f;

    /**
     * 睡袖双卡大卡片缩放点.
     */
    public static final float SLEEVE_TWO_CARDS_SCALE = 0.95f;

    /**
     * 始终仅显示一张卡片且无小吸附卡移动的事件，用户连续左滑时转场动效的结束透明度.
     */
    public static final float FLING_ALPHA_RATE = 0.6f;

    /**
     * 最小微距单位.
     */
    public static final float SMALL_OFFSET_RATE = 0.035f;

    /**
     * 长耗时上拉展开卡片触发的阈值.
     */
    public static final float LONG_SLIDE_UP_EXPAND_THRESHOLD = 0.9f;

    /**
     * 次卡位移量档位三.
     */
    public static final float OFFSET_HIGH_PX = 260f;

    /**
     * 次卡位移量档位二.
     */
    public static final float OFFSET_MID_PX = 240f;

    /**
     * 次卡位移量档位一.
     */
    public static final float OFFSET_LOW_PX = 230f;

    /**
     * 次卡位移量档位4.
     */
    public static final float OFFSET_TINY_PX = 30f;

    /**
     * 次卡位移量档位5.
     */
    public static final float OFFSET_SMALL_PX = 28f;

    /**
     * 身份证上滑时移动后下一层的布局偏移量.
     */
    public static final int NEXT_LAYER_LAYOUT_OFFSET = 24;

    /**
     * 身份证上滑时底层大卡的特殊状态上滑下一层的布局过渡位移比例.
     */
    public static final float MOVE_UP_SLEEVE_PRE_LAYER_RATE = 1.0f;
}
