/*
 * Lays a content view, a top container, a bottom container and a mask container over the same
 * area, and drives one or two HnBlurController objects that blur the top and bottom containers
 * over scrolling content. Window insets come in through a listener registered in the constructor;
 * computeAroundPadding turns them into an around-padding rectangle held by the AroundPadding
 * helper. During measure that rectangle becomes the padding of the containers and the side padding
 * of the content view. The scrollable views are then padded by the containers' heights so content
 * scrolls beneath them. After layout the blur state is refreshed, and when a scrollable view's top
 * padding has changed its content is scrolled to keep the first visible item in place. onMeasure
 * and several setters use the top and bottom containers without null checks, so both must be added
 * as children before the first measure.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnblurbasepattern.R;
import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurHeaderFrameLayoutListener;
import com.hihonor.uikit.hnblurcontentinterface.widget.HnSearchCeilingListener;
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;
import com.hihonor.uikit.hwresources.utils.HwWidgetInstantiator;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.InsetsCompat;
import unnamed.YoYoBysideHelper;
import unnamed.BlurPatternTask;
import unnamed.GlobalLayoutListener;
import unnamed.AroundPadding;
import unnamed.SearchViewLayoutListener;

/**
 * 模糊背板父视图，用于实现顶部背板、底部背板、生成遮罩、内容区域等
 *
 */
public class HnBlurBasePattern extends ViewGroup {
    /**
     * 标志高斯模糊控件类型为默认类型
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * 标志高斯模糊控件类型为大标题类型
     */
    public static final int LARGE_TITLE_TYPE = 1;

    /**
     * 用于控制模糊背板的顶部内容区域的z轴偏移距离
     */
    public static final float CONTENT_HEADER_TRANSLATION_Z = 0.01f;

    /**
     * 表示无效数值
     */
    public static final int INVALID_VALUE = -1;

    // 日志标签
    private static final String LOG_TAG = "HnBlurBasePattern";

    // 子视图绘制顺序的类别常量
    private static final int CHILD_TYPE_CONTENT = 1;
    /**
     * These constants are used as drawing-position keys in mChildDrawingOrders, not as child
     * indices. instantiateChild maps position 1 (CHILD_TYPE_CONTENT) to the bottom container, 2 to
     * the top container and 3 to the mask container, and position 0 (DEFAULT_TYPE) to the content
     * view. The result is that content is drawn first and the mask last.
     */
    private static final int CHILD_TYPE_TOP = 2;
    private static final int CHILD_TYPE_BOTTOM = 3;

    // 默认布局模式
    private static final int PATTERN_TYPE_NORMAL = 0;

    /**
     * Stored in mStatusBarMode by setShowStatusBarLandscape(true). In 90 and 270 degree rotations
     * it keeps a top avoidance equal to the status bar inset.
     */
    private static final int SHOW_STATUS_BAR_LANDSCAPE = 1;

    /**
     * Stored by setShowStatusBarLandscape(false). In 90 and 270 degree rotations it forces the top
     * avoidance to 0. Portrait rotations ignore the mode.
     */
    private static final int SHOW_STATUS_BAR_PORTRAIT = 2;

    // getActivityWindowMode类名
    private static final String ACTIVITY_MANAGER_EX_CLASS_NAME =
            "com.hihonor.android.app.ActivityManagerEx";

    /**
     * Loaded with Class.forName so the reflective lookup of getActivityWindowMode can name its
     * single parameter type.
     */
    private static final String ACTIVITY_CLASS_NAME = "android.app.Activity";

    // getActivityWindowMode方法名
    private static final String GET_ACTIVITY_WINDOW_MODE = "getActivityWindowMode";

    /**
     * isSplitMode treats this window mode as not split.
     */
    private static final int WINDOW_MODE_FULLSCREEN = 1;

    // WINDOW_MODE分屏模式为 MODE_FREEFORM: 102
    private static final int WINDOW_MODE_FREEFORM = 102;

    /**
     * Excluded from split detection, together with freeform and INVALID_VALUE.
     */
    private static final int WINDOW_MODE_PINNED = 105;

    // mask遮罩类型常量,约定为Int值
    private static final int MASK_TYPE_NONE = 0;

    private static final int MASK_TYPE_TOP = 1;

    private static final int AVOID_NONE = 0;

    // 默认背板透明度
    private static final float DEFAULT_MASK_ALPHA = 0.82f;

    /**
     * Assigned in readStyledAttributes. The constructor runs that method before registWindowsInset
     * and initBlurController, which both read this field.
     */
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Read once at construction. It becomes the top container's top padding only while no
     * AroundPadding helper exists and vertical avoidance is on.
     */
    private int mStatusBarHeight;

    /**
     * Read once at construction. It becomes the bottom container's bottom padding only while no
     * AroundPadding helper exists and vertical avoidance is on.
     */
    private int mNavigationBarHeight;

    /**
     * 0 means neither status bar mode was chosen. The landscape rotation branches then fall
     * through to their default top value.
     */
    private int mStatusBarMode = 0;

    /**
     * 背板View顶部、底部区域高斯模糊控制器，负责控制背板的模糊、遮罩颜色、遮罩透明度，顶部高度等
     */
    private HnBlurController mBlurController;

    /**
     * 内部保存了两个滚动视图的背板View时，第二个滚动视图需要额外的一套高斯模糊控制器
     */
    private HnBlurController mSecondBlurController;

    /**
     * 遮罩容器
     */
    private HnBlurMaskContainer mMaskContainer;

    /**
     * 顶部View容器层，其他view通过addTopView方法向容器添加
     */
    private HnBlurTopContainer mTopContainer;

    /**
     * 底部View容器层，其他view通过addBottomView方法向容器添加
     */
    private HnBlurBottomContainer mBottomContainer;

    /**
     * 底部插入回调
     */
    private BottomInsetsHeightCallback mBottomInsetsCallback;

    /**
     * 需要按顶部、底部容器高度设置padding的额外视图
     */
    private View mPaddingForView;

    /**
     * 需要设置左右padding的内容视图，默认为内容视图
     */
    private View mPaddingContentView;

    /**
     * 设置后的填充内容视图容器View
     */
    private View mContentView;

    /**
     * 可滚动区域
     */
    private View mScrollableView;

    /**
     * 第二个可滚动区域
     */
    private View mSecondScrollableView;

    /**
     * 当前fragment的contentHeader
     */
    private View mCurContentHeader;

    /**
     * Scrollbar区域
     */
    private View mScrollbarView;

    /**
     * 可滚动区域下标，用于fragment场景
     */
    private int mCurFragmentPosition;

    /**
     * 模糊类型
     */
    private int mBlurType;

    /**
     * 当前view的布局样式类别，比如默认类型和大标题样式
     */
    protected int mPatternType = PATTERN_TYPE_NORMAL;

    /**
     * Taken from the bottom container when that container is added. While it reports bottom blur
     * as forbidden, both bottom blur setters pass false to the controller whatever the caller
     * asked for.
     */
    private YoYoBysideHelper mYoYoBysideHelper;

    /**
     * 底部圆角,因配置文件未给默认值，需要默认一个0值
     */
    private float mBottomCornerRadius;

    /**
     * 顶部圆角,因配置文件未给默认值，需要默认一个0值
     */
    private float mTopCornerRadius;

    /**
     * 顶部分割线
     */
    private Drawable mDivider;

    // 上次计算的四周避让padding
    private Rect mAroundPadding;

    /**
     * 顶部背板遮罩颜色，默认取值  {@link R.color#magic_toolbar_bg}
     */
    private int mTopBlurMaskColor;

    /**
     * 是否开启模糊
     */
    private boolean mBlurEnabled;

    /**
     * 顶部背板遮罩颜色透明度,默认值为 0.82f
     */
    private float mTopMaskColorAlpha;

    /**
     * 底部背板遮罩颜色，默认取值  {@link R.color#magic_toolbar_bg}
     */
    private int mBottomBlurMaskColor;

    /**
     * 底部背板遮罩颜色透明度，默认值为 0.82f
     */
    private float mBottomMaskColorAlpha;

    /**
     * 滚动组件最近一次设置的顶部padding
     */
    private int mScrollablePaddingTopCache;

    /**
     * 滚动组件调整位置前的顶部padding
     */
    private int mOriginalPaddingTop;

    /**
     * 滚动组件顶部padding，INVALID_VALUE时使用顶部容器高度
     */
    private int mScrollableViewPaddingTop = INVALID_VALUE;

    /**
     * 滚动组件底部padding，INVALID_VALUE时使用底部容器高度
     */
    private int mScrollableViewPaddingBottom = INVALID_VALUE;

    /**
     * 底部背板是否使用透明导航
     */
    private boolean mBottomUseTransparentNav;

    /**
     * 默认使用的模糊类型(白天、夜间不同)
     */
    private int mDefaultBlurType;

    /**
     * 表示应用该Pattern View在运行时模糊的可滚动View只有一个
     */
    private boolean mIsSingleScrollable;

    /**
     * 标识是否忽略空的ScrollableView设置方法，默认为false，不忽略
     */
    boolean mIgnoreNullScrollView;

    /**
     * A mark, true when the set blur state has been called.
     */
    protected boolean mIsSetBlurState;

    /**
     * A mark, true when the set top blur state has been called.
     */
    protected boolean mIsSetTopBlurState;

    /**
     * A mark, true when the set bottom blur state has been called.
     */
    protected boolean mIsSetBottomBlurState;

    /**
     * Holds whatever setBlurCallBack was given. It is protected, so subclasses can read it.
     */
    protected HnBlurCallBack mBlurCallBack;

    /**
     * When set, it receives the same four padding values that setViewPaddingParams writes to a
     * view.
     */
    protected HnWebViewBlurCallBack mWebViewBlurCallBack;

    /**
     * HnBlurBasePattern子视图绘制顺序Map，以子视图类别为key
     */
    private Map<Integer, Integer> mChildDrawingOrders;

    /**
     * 分屏分栏时是否避让分隔条，默认不避让
     */
    private boolean mAvoidSplitBar = false;

    /**
     * 是否开启左右两侧的避让
     */
    private boolean mNeedAvoidHorizontal = true;

    /**
     * 分屏分栏时是否需要避让水平方向，默认支持避让
     */
    private boolean mNeedAvoidHorizontalWhenSplit = true;

    /**
     * 是否避让状态栏与导航栏
     */
    private boolean mNeedAvoidVertical = true;

    /**
     * 左侧是否需要避让,默认需要避让
     */
    private boolean mNeedAvoidLeft = true;

    /**
     * 顶部是否需要避让,默认需要避让
     */
    private boolean mNeedAvoidTop = true;

    /**
     * 右侧是否需要避让,默认需要避让
     */
    private boolean mNeedAvoidRight = true;

    /**
     * 底部是否需要避让,默认需要避让
     */
    private boolean mNeedAvoidBottom = true;

    /**
     * 避让瀑布屏配置
     */
    private boolean mAvoidWaterfall = true;

    /**
     * 标识Scrollbar是否需要避让右侧
     */
    private boolean mScrollBarNeedAvoidRight = true;

    /**
     * 是否打开对比度增效
     */
    private boolean mChildContrastEnhance;

    /**
     * 分割线绘制区域
     */
    private Rect mDividerRect = new Rect();

    /**
     * 四周避让padding的计算
     */
    private AroundPadding mAroundPaddingHelper;

    // 滚动组件首个子视图，作为位置调整的锚点
    private View mAnchorView;

    // Adjust anchor view top
    private int mAnchorChildTop;

    // Anchor view adapter position, used check anchorview has changed
    private int mAnchorPosition;

    // adjust scrollableview position
    private boolean mIsAdjustScrollableViewPosition = false;

    /**
     * Invoked at the start of measureContentViews. At that point the top and bottom containers are
     * already measured, and the scrollable views have not yet been padded.
     */
    private HnContainerMeasuredCallBack mContainerMeasuredCallBack;

    // Cache global layout listener
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    // Search view layout listener and the view it is registered on
    private SearchViewLayoutListener mSearchLayoutListener;

    /**
     * The search view that currently carries mSearchLayoutListener. It is kept so that the
     * listener can be removed before a new one is registered.
     */
    private View mSearchLayoutView;

    // 是否允许设置监听windowsInsetsListener (默认允许设置)
    private boolean mEnableWindowInsetsListener;

    // 是否在this（pattern view）上设置监听windowsInsetsListener
    private boolean mSetInsetsListenerOnPattern;

    /**
     * Created lazily by addBlurHeaderFrameLayoutListener. Every non-null entry is told about
     * around-padding changes, scrollbar view changes and search view layout changes.
     */
    private List<HnBlurHeaderFrameLayoutListener> mBlurHeaderListeners;

    /**
     * Maps a fragment position to its content header info. onDetachedFromWindow clears it, so
     * headers must be registered again after a reattach.
     */
    private Map<Integer, HnBlurFragmentInfo> mFragmentInfoMap;

    // 上层设置筛选项，判断模糊背板子视图的contentView是否需要清除左右padding，默认不需要清除
    private boolean mClearContentViewPaddingH = false;

    // 上层设置筛选项，设置后代码层级不会在动态修改底部导航区域bottomBar的paddingBottom
    private boolean mManualBottomPadding = false;

    /**
     * Largest child width including margins, collected by measureChildView. It is reset to 0 at
     * the start of each onMeasure.
     */
    private int mMaxChildWidth;

    /**
     * Largest child height including margins. It is reset with the width at the start of each
     * onMeasure.
     */
    private int mMaxChildHeight;

    /**
     * Combined measured state of all measured children. onMeasure passes it to
     * resolveSizeAndState.
     */
    private int mMeasuredState;

    // 搜索框是否自动收缩,默认false为常驻大搜索框
    private boolean mSearchViewAutoHide = false;

    // 是否开启滚动组件位置自动调整，true为开启，false为关闭
    private boolean mEnableScrollAdjust = true;

    // 是否禁止绘制分割条，默认不禁止，正常绘制
    private boolean mForbidDrawTopDivider;

    // 遮罩是否避让顶部容器
    private boolean mMaskAvoidTopContainer = false;

    // 遮罩是否避让底部容器
    private boolean mMaskAvoidBottomContainer = false;

    // 指示topContainer是否保留原始的padding值
    private boolean mEnableTopContainerOriginPadding = false;

    /**
     * Creates a new instance of this class.
     *
     * @param context 不需要解释的常规的<code> android.app.Activity </code>
     *                context。
     */
    public HnBlurBasePattern(Context context) {
        // Delegates with no attributes, so every value comes from the default style attribute and
        // the fallback style.
        this(context, null);
    }

    /**
     * Creates a new instance of this class.
     *
     * @param context 不需要解释的常规的<code> android.app.Activity </code>
     *                context。
     * @param attrs   如果要给<code> HnBlurBasePattern </code>传递一些配置数据，在此类中需要提供<code> AttributeSet </code>。
     */
    public HnBlurBasePattern(Context context, AttributeSet attrs) {
        // Uses hnBlurBasePatternStyle from the theme as the default style attribute.
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * Creates a new instance of this class.
     *
     * @param context  不需要解释的常规的<code> android.app.Activity </code>
     *                 context。
     * @param attrs    如果要给<code> HnBlurBasePattern </code>传递一些配置数据，在此类中需要提供<code> AttributeSet </code>。
     * @param defStyle 默认样式属性
     */
    public HnBlurBasePattern(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both maps exist before any child can be added, so instantiateChild can record drawing
        // orders and fragments can register headers without null checks.
        mFragmentInfoMap = new HashMap<>();
        mChildDrawingOrders = new HashMap<>();
        // Order matters here. registWindowsInset reads mContext and mEnableWindowInsetsListener,
        // and initBlurController reads mIsSingleScrollable, all of which readStyledAttributes sets
        // first.
        readStyledAttributes(context, attrs, defStyle);
        registWindowsInset();
        mLayoutInflater = LayoutInflater.from(context);
        initBlurController();
    }

    // 内部状态访问方法
    public static void accessTopBlurred(HnBlurBasePattern pattern, boolean isBlurred) {
        // Static bridges like this one give code outside the class access to private members
        // through an instance. This one applies the top blur flag at once, unlike setTopBlurred,
        // which posts it.
        pattern.setTopBlurredInner(isBlurred);
    }

    /**
     * Runs the same path as the registered insets listener: computes around padding and returns
     * the insets unchanged.
     */
    public static WindowInsets accessApplyWindowInsets(HnBlurBasePattern pattern, View view,
            WindowInsets insets) {
        return pattern.handleWindowInsets(view, insets);
    }

    /**
     * Applies the bottom flag at once, including the override applied while bottom blur is
     * forbidden.
     */
    public static void accessBottomBlurred(HnBlurBasePattern pattern, boolean isBlurred) {
        pattern.setBottomBlurredInner(isBlurred);
    }

    /**
     * Applies the combined flag at once and marks the blur state as set by the user.
     */
    public static void accessBlurred(HnBlurBasePattern pattern, boolean isBlurred) {
        pattern.setBlurredInner(isBlurred);
    }

    public static boolean accessNeedAvoidRight(HnBlurBasePattern pattern) {
        return pattern.mNeedAvoidRight;
    }

    public static boolean accessNeedAvoidBottom(HnBlurBasePattern pattern) {
        return pattern.mNeedAvoidBottom;
    }

    /**
     * Forwards a search view layout change to every registered header listener.
     */
    public static void accessSearchViewLayoutChange(HnBlurBasePattern pattern) {
        pattern.notifySearchViewLayoutChange();
    }

    /**
     * Returns -1 when no context was stored, and otherwise the framework navigation bar height
     * resource.
     */
    public static int accessNavBarHeight(HnBlurBasePattern pattern) {
        return pattern.getNavBarHeight();
    }

    public static BottomInsetsHeightCallback accessBottomInsetsHeightCallback(HnBlurBasePattern pattern) {
        return pattern.mBottomInsetsCallback;
    }

    public static boolean accessNeedAvoidHorizontal(HnBlurBasePattern pattern) {
        return pattern.mNeedAvoidHorizontal;
    }

    public static boolean accessNeedAvoidLeft(HnBlurBasePattern pattern) {
        return pattern.mNeedAvoidLeft;
    }

    public static boolean accessNeedAvoidVertical(HnBlurBasePattern pattern) {
        return pattern.mNeedAvoidVertical;
    }

    public static boolean accessNeedAvoidTop(HnBlurBasePattern pattern) {
        return pattern.mNeedAvoidTop;
    }

    /**
     * 此方法用于创建一个<code> HnBlurBasePattern </code>。
     *
     * @param context 不需要解释的常规的<code> android.app.Activity </code> context.
     * @return 返回此类实例
     */
    public static HnBlurBasePattern instantiate(Context context) {
        // The concrete class name is chosen by HwWidgetInstantiator for the device type. The
        // result is returned only if it is an HnBlurBasePattern, and null otherwise.
        Object viewObject = HwWidgetInstantiator.instantiate(context,
                HwWidgetInstantiator.getDeviceClassName(context,
                        HnBlurBasePattern.class, HwWidgetInstantiator.getCurrentType(context, 1, 1)),
                HnBlurBasePattern.class);

        if (viewObject instanceof HnBlurBasePattern) {
            return (HnBlurBasePattern) viewObject;
        }

        return null;
    }

    /**
     * Children added without explicit parameters fill the pattern in both directions.
     */
    @Override
    public HnBlurBasePattern.LayoutParams generateDefaultLayoutParams() {
        return new HnBlurBasePattern.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public HnBlurBasePattern.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new HnBlurBasePattern.LayoutParams(getContext(), attrs);
    }

    /**
     * Margins survive the conversion only when the source already carries them; otherwise only
     * width and height are copied.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new HnBlurBasePattern.LayoutParams((MarginLayoutParams) params);
        }
        return new HnBlurBasePattern.LayoutParams(params);
    }

    /**
     * 设置模糊背板模糊区域
     *
     * @param rect 模糊背板的模糊区域大小
     */
    public void setBlurRect(Rect rect) {
        // Only the first controller receives the rectangle; a second controller keeps its own.
        mBlurController.setBlurRect(rect);
    }

    /**
     * 设置模糊背板模糊区域
     *
     * @param left   模糊区域左边界
     * @param top    模糊区域上边界
     * @param right  模糊区域右边界
     * @param bottom 模糊区域下边界
     */
    public void setBlurRect(int left, int top, int right, int bottom) {
        Rect rect = new Rect(left, top, right, bottom);
        mBlurController.setBlurRect(rect);
    }

    /**
     * 设置系统对顶部、底部进行模糊的开关
     *
     * @param isBlurred <strong>true</strong> 开启模糊 <strong>false</strong> 关闭模糊
     */
    public void setBlurred(boolean isBlurred) {
        // The change is posted to the view's queue, so it takes effect later on the UI thread. The
        // task gets this pattern, the flag and a selector value; the bottom and top setters pass 1
        // and 2.
        post(new BlurPatternTask(this, isBlurred, 0));
    }

    /**
     * Applied to the first controller immediately. Unlike setBlurred(boolean), it leaves
     * mIsSetBlurState unchanged.
     */
    public void setBlurred(int topBlurred, int bottomBlurred) {
        mBlurController.setBlurred(topBlurred, bottomBlurred);
    }

    /**
     * 通过布局资源设置内容视图
     *
     * @param layoutResID 布局资源id
     */
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the layout's root layout_* attributes. The view then
        // receives MATCH_PARENT parameters from setContentView(View).
        mContentView = mLayoutInflater.inflate(layoutResID, null);
        setContentView(mContentView);
    }

    /**
     * 配置SearchView伴随内容区域滑动平滑收缩功能
     *
     * @param isOpenAnim  是否开启平滑收缩
     * @param scrollView  内容滚动View
     */
    public void setSearchCeilingAnim(boolean isOpenAnim, View scrollView) {
        // Fails early, with a log message, when the top container has no top pattern. The
        // three-argument overload repeats the same check.
        if (mTopContainer.getTopPattern() == null) {
            HnLogger.error(LOG_TAG, "setSearchCeilingAnim: mTopContainer.getTopPattern() is null");
            return;
        }
        setSearchCeilingAnim(isOpenAnim, scrollView, null);
    }

    /**
     * 按顶部、底部容器高度设置视图padding
     *
     * @param view 需要被填充的视图
     */
    public void setViewPaddingParams(View view) {
        setViewPaddingParams(view, false);
    }

    /**
     * 按顶部、底部容器高度设置视图padding
     *
     * @param view 需要被填充的视图
     * @param isForce 是否强制设置padding
     */
    public void setViewPaddingParams(View view, boolean isForce) {
        if (view == null) {
            return;
        }
        HnPatternHelper.saveViewOriginPadding(view);
        // Only the vertical padding is derived; the left and right padding the view already has
        // are kept.
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingTop = 0;
        int paddingBottom = 0;
        // The top padding is chosen in priority order. Large-title mode keeps the view's own top
        // padding. Otherwise an explicit mScrollableViewPaddingTop wins, and otherwise the top
        // container's measured height is used. For example, with no explicit value and a top
        // container measured at 200 px, paddingTop becomes 200. The bottom padding follows the
        // same pattern, with mScrollableViewPaddingBottom or the bottom container height.
        if (mPatternType == LARGE_TITLE_TYPE) {
            paddingTop = view.getPaddingTop();
        } else if (mScrollableViewPaddingTop != INVALID_VALUE) {
            paddingTop = mScrollableViewPaddingTop;
        } else {
            paddingTop = mTopContainer.getMeasuredHeight();
        }
        // 底部背景的方式
        paddingBottom = mScrollableViewPaddingBottom != INVALID_VALUE ? mScrollableViewPaddingBottom
                : mBottomContainer.getMeasuredHeight();
        HnPatternHelper.printDebugLog(LOG_TAG, "setViewPaddingParams:paddingTop:"
                + paddingTop + "paddingBottom:" + paddingBottom);

        // 避免重复设置同样的padding
        boolean paddingChanged = HnPatternHelper.checkPaddingChanged(
                view, paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Padding is written only when it differs from the current values or the caller forces it,
        // so repeated measure passes do not keep resetting padding.
        if (paddingChanged || isForce) {
            // Captured before setPadding, because the first change records it as the baseline for
            // the scroll adjustment.
            int oldPaddingTop = view.getPaddingTop();
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            if (mWebViewBlurCallBack != null) {
                mWebViewBlurCallBack.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            // 记录滚动组件的顶部padding
            if (mPatternType != LARGE_TITLE_TYPE && view == mScrollableView) {
                // Only the first change after an adjustment records the original top padding and
                // the anchor. onLayout then calls setScrollableViewPosition, which clears the
                // flag. For example, going from 0 to 200 gives a delta of 200 for
                // checkAnchorPosition.
                mScrollablePaddingTopCache = paddingTop;
                if (!mIsAdjustScrollableViewPosition) {
                    mOriginalPaddingTop = oldPaddingTop;
                    mIsAdjustScrollableViewPosition = true;
                    // 保存滚动组件首子在顶部避让之前的Top值，用于确定避让时的滚动距离
                    saveAnchorViewTopBeforeAroundChange();
                }
            }
        }
        // Clipping is reapplied on every call, even when the padding did not change, because it
        // depends on the current blur switches.
        setClipToPaddingInner(view);
    }

    /**
     * 设置内容视图，宽高为MATCH_PARENT
     *
     * @param contentView 内容视图
     */
    public void setContentView(View contentView) {
        // Full-size parameters are supplied so the content view fills the pattern.
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置内容视图
     *
     * @param contentView 内容视图
     * @param params      内容视图的布局参数
     */
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        // addView passes the view to instantiateChild. Unless the view is one of the container
        // types, that step also records it as the content view. If no padding content view has
        // been set yet, it also becomes the view that receives side padding.
        mContentView = contentView;
        addView(contentView, params);
    }

    /**
     * 配置SearchView伴随内容区域滑动平滑收缩功能
     *
     * @param isOpenAnim  是否开启平滑收缩
     * @param contentView  内容滚动View
     * @param listener    内容区域滑动平滑收缩监听
     */
    public void setSearchCeilingAnim(
            boolean isOpenAnim, View contentView, HnSearchCeilingListener listener) {
        if (mTopContainer.getTopPattern() == null) {
            HnLogger.error(LOG_TAG, "setSearchCeilingAnim: mTopContainer.getTopPattern() is null");
            return;
        }
        // The top pattern is configured before the search view is read, so a search view it
        // supplies is found by the lookup that follows.
        mTopContainer.getTopPattern().setSearchCeilingAnim(isOpenAnim, contentView, listener);
        View searchView =  mTopContainer.getTopPattern().getSearchView();
        if (searchView == null) {
            HnLogger.error(LOG_TAG,
                    "setSearchCeilingAnim: mTopContainer.getTopPattern().getSearchView() is null");
            return;
        }
        // The old listener is removed first, so repeated calls never leave two listeners on the
        // same or on an earlier search view.
        if (mSearchLayoutView != null && mSearchLayoutListener != null) {
            mSearchLayoutView.removeOnLayoutChangeListener(mSearchLayoutListener);
        }
        mSearchLayoutView = searchView;
        // A new listener bound to this pattern is registered on the current search view. The
        // constructor's second argument selects its behaviour.
        mSearchLayoutListener = new SearchViewLayoutListener(this, 1);
        searchView.addOnLayoutChangeListener(mSearchLayoutListener);
    }

    /**
     * 设置底部背板是否开启模糊效果
     *
     * @param enable    <strong>true</strong>  开启模糊
     *                  <strong>false</strong> 关闭模糊
     * @param forceUpdate 强制更新bottombar的模糊度
     */
    public void setBottomBlurEnabled(boolean enable, boolean forceUpdate) {
        // Applies only to the first controller.
        if (mBlurController != null) {
            mBlurController.setBottomBlurEnabled(enable, forceUpdate);
        }
    }

    private void setBlurredInner(boolean isBlurred) {
        // Setting this flag makes updateContainersBlurState skip its recomputation on every later
        // layout. The flag stays set until setApplyUserBlurState(false) or setScrollableView
        // clears it.
        mIsSetBlurState = true;
        mBlurController.setBlurred(isBlurred);
    }

    private void setBottomBlurredInner(boolean isBlurred) {
        HnLogger.info(LOG_TAG, "post setBottomBlurred isBlurred= " + isBlurred);
        mIsSetBottomBlurState = true;
        if (mBlurController != null) {
            // When the bottom blur is forbidden, the requested value is ignored and bottom blur is
            // switched off.
            if (mYoYoBysideHelper != null && mYoYoBysideHelper.isBottomBlurForbidden()) {
                mBlurController.setBottomBlurred(false);
            } else {
                mBlurController.setBottomBlurred(isBlurred);
            }
        }
    }

    private void setTopBlurredInner(boolean isBlurred) {
        // Marks only the top state as set by the user. updateContainersBlurState checks only
        // mIsSetBlurState.
        mIsSetTopBlurState = true;
        mBlurController.setTopBlurred(isBlurred);
    }

    /**
     * 读取xml属性
     *
     * @param context  不需要解释的常规的<code> android.app.Activity </code>
     *                 context。
     * @param attrs    如果要给<code> HnBlurBasePattern </code>传递一些配置数据，在此类中需要提供<code> AttributeSet </code>。
     * @param defStyle 一个代表View样式的<code> id </code> 。
     */
    private void readStyledAttributes(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        // Night mode is taken from the UI_MODE_NIGHT bits of the current configuration.
        int nightBit = context.getResources().getConfiguration().uiMode;
        mContext.getResources().getConfiguration();
        boolean isNightMode = (nightBit & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // The default blur type differs between night and day. It is only the fallback for the
        // hnBlurType attribute.
        if (isNightMode) {
            mDefaultBlurType = 104;
        } else {
            mDefaultBlurType = 100;
        }
        // Values are resolved from the XML attributes, then from the defStyle theme attribute,
        // then from the Widget_Magic_HnBlurBasePattern style.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HnBlurBasePattern, defStyle,
                R.style.Widget_Magic_HnBlurBasePattern);
        mBottomCornerRadius = typedArray.getDimension(
                R.styleable.HnBlurBasePattern_hnBottomCornerRadius, 0f);
        mTopCornerRadius = typedArray.getDimension(
                R.styleable.HnBlurBasePattern_hnTopCornerRadius, 0f);
        mDivider = typedArray.getDrawable(R.styleable.HnBlurBasePattern_hnBlurDivider);
        // Both mask colours fall back to the magic_toolbar_bg colour resource, and both alphas to
        // DEFAULT_MASK_ALPHA.
        mTopBlurMaskColor = typedArray.getColor(R.styleable.HnBlurBasePattern_hnTopBlurMaskColor,
                getResources().getColor(R.color.magic_toolbar_bg));
        mTopMaskColorAlpha = typedArray.getFloat(R.styleable.HnBlurBasePattern_hnTopMaskColorAlpha,
                DEFAULT_MASK_ALPHA);
        mBottomBlurMaskColor = typedArray.getColor(
                R.styleable.HnBlurBasePattern_hnBottomBlurMaskColor,
                getResources().getColor(R.color.magic_toolbar_bg));
        mBottomMaskColorAlpha = typedArray.getFloat(
                R.styleable.HnBlurBasePattern_hnBottomMaskColorAlpha, DEFAULT_MASK_ALPHA);
        mBlurType = typedArray.getInt(R.styleable.HnBlurBasePattern_hnBlurType, mDefaultBlurType);
        mBlurEnabled = typedArray.getBoolean(R.styleable.HnBlurBasePattern_hnBlurEnabled, true);
        mBottomUseTransparentNav = typedArray.getBoolean(
                R.styleable.HnBlurBasePattern_hnBottomUseTranNav, false);
        // This value decides in initBlurController whether a second controller is created, so it
        // cannot be changed after construction.
        mIsSingleScrollable = typedArray.getBoolean(
                R.styleable.HnBlurBasePattern_hnIsSingleScrollable, true);
        mIgnoreNullScrollView = typedArray.getBoolean(
                R.styleable.HnBlurBasePattern_hnIgnoreNullScrollView, false);
        mAvoidSplitBar = typedArray.getBoolean(R.styleable.HnBlurBasePattern_hnAvoidSplitBar, false);
        // Both flags are read here because registWindowsInset, which runs right after, decides
        // from them whether and where to register the insets listener.
        mEnableWindowInsetsListener = typedArray.getBoolean(
                R.styleable.HnBlurBasePattern_hnEnableWindowInsetsListener, true);
        mSetInsetsListenerOnPattern = typedArray.getBoolean(
                R.styleable.HnBlurBasePattern_hnIsSetInsetsListenerOnPattern, false);
        mAvoidWaterfall = typedArray.getBoolean(R.styleable.HnBlurBasePattern_hnAvoidWaterfall,
                true);
        mChildContrastEnhance = typedArray.getBoolean(
                R.styleable.HnBlurBasePattern_hnChildContrastEnhance, true);
        // Recycled after the last read. The array must not be used after this point.
        typedArray.recycle();
        mStatusBarHeight = HnPatternHelper.getStatusBarHeight(context);
        mNavigationBarHeight = HnPatternHelper.getNavigationBarHeight(context);
        // Makes ViewGroup consult getChildDrawingOrder, which reads the positions recorded in
        // mChildDrawingOrders.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * 注册WindowInsetsListener，API30以下额外注册全局布局监听
     */
    private void registWindowsInset() {
        int apiVersion = Build.VERSION.SDK_INT;
        final View.OnApplyWindowInsetsListener windowInsetsListenerWrapper = this::handleWindowInsets;
        // Nothing is registered unless the listener is enabled and the context is an Activity. In
        // that case mAroundPaddingHelper stays null until the first computeAroundPadding, and
        // container padding falls back to the status and navigation bar heights.
        if (mEnableWindowInsetsListener && mContext instanceof Activity) {
            // Below API 30 a global layout listener is also placed on the android.R.id.content
            // view. onDetachedFromWindow removes it from the same view.
            if (apiVersion < Build.VERSION_CODES.R) {
                View contentView = ((Activity) mContext).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                mGlobalLayoutListener = new GlobalLayoutListener(contentView, this);
                contentView.getViewTreeObserver().
                addOnGlobalLayoutListener(mGlobalLayoutListener);
            }
            mAroundPaddingHelper = new AroundPadding(this);
            // The listener goes either on this pattern or on the decor view.
            // setOnApplyWindowInsetsListener holds a single listener, so the decor view variant
            // replaces any listener already on the decor view.
            if (mSetInsetsListenerOnPattern) {
                setOnApplyWindowInsetsListener(windowInsetsListenerWrapper);
            } else {
                ((Activity) mContext).getWindow().getDecorView().setOnApplyWindowInsetsListener(
                        windowInsetsListenerWrapper);
            }
        }
    }

    /**
     * 初始化模糊控制器，单滚动模式只创建一个控制器
     */
    private void initBlurController() {
        mBlurController = new HnBlurController(mContext);
        // In single-scroll mode mSecondBlurController stays null, and every use of it is either
        // null-checked or guarded by mIsSingleScrollable.
        if (!mIsSingleScrollable) {
            mSecondBlurController = new HnBlurController(mContext);
        }
    }

    /**
     * 配置模糊背板嵌套的两个滚动布局
     * 1.第一个Scrollable View控制顶部View模糊
     * 2.第二个Scrollable View控制底部View模糊
     * 单滚动模式下不生效
     *
     * @param scrollableView1 可滚动布局1，目前支持类型： {@link ViewGroup}
     * @param scrollableView2 可滚动布局2，目前支持类型： {@link ViewGroup}
     */
    public void setScrollableViews(View scrollableView1, View scrollableView2) {
        // Ignored entirely in single-scroll mode, and a no-op when both views are unchanged.
        // Unlike setScrollableView, it leaves the user blur flags as they are.
        if (mIsSingleScrollable) {
            return;
        }
        if (mScrollableView == scrollableView1 && mSecondScrollableView == scrollableView2) {
            return;
        }
        mScrollableView = scrollableView1;
        if (mScrollableView != null) {
            mScrollableView.requestLayout();
            int id = R.id.content_header_id;
            // The content_header_id tag holds the fragment position as an Integer. The top blur is
            // cleared before the current header is switched.
            if (mScrollableView.getTag(id) != null) {
                if (mBlurController.isTopBlurred()) {
                    mBlurController.setTopBlurred(false);
                }
                setCurFragmentPosition((int) mScrollableView.getTag(id));
            }
        }
        mSecondScrollableView = scrollableView2;
        if (mSecondScrollableView != null) {
            mSecondScrollableView.requestLayout();
        }
        // Only ViewGroup scrollables are bound to a controller and get their clipping set. The
        // first view goes to the first controller and the second view to the second.
        if (mScrollableView instanceof ViewGroup) {
            setClipToPaddingInner(mScrollableView);
            mBlurController.setScrollableView((ViewGroup) mScrollableView);
        }
        if (mSecondScrollableView instanceof ViewGroup) {
            setClipToPaddingInner(mSecondScrollableView);
            mSecondBlurController.setScrollableView((ViewGroup) mSecondScrollableView);
        }
        // Tells an HwScrollView that its padded area is not visible to the user.
        if (mScrollableView instanceof HwScrollView) {
            ((HwScrollView) mScrollableView).setPaddingAreaVisibleToUser(false);
        }
        if (mSecondScrollableView instanceof HwScrollView) {
            ((HwScrollView) mSecondScrollableView).setPaddingAreaVisibleToUser(false);
        }
    }

    /**
     * 添加底部视图
     *
     * @param view 需要被显示在底部区域的底部背板view，比如 <code> android.widget.ImageView </code>.
     */
    public void addBottomView(View view) {
        // Requires the bottom container to have been added already.
        mBottomContainer.addView(view);
    }

    /**
     * 添加fragment的contentHeader信息
     *
     * @param position fragment的位置
     * @param blurArea contentHeader视图
     */
    public void addFragmentContentHeaderInfo(int position, View blurArea) {
        if (mFragmentInfoMap != null) {
            HnPatternHelper.printDebugLog(LOG_TAG,
                    "addFragmentContentHeaderInfo position=" + position + ", blurArea=" + blurArea);
            // A later call for the same position replaces the earlier entry.
            mFragmentInfoMap.put(position, new HnBlurFragmentInfo(position, blurArea));
        }
    }

    /**
     * 添加顶部视图
     *
     * @param view 需要被显示在顶部区域的顶部背板view，比如 <code> android.widget.ImageView </code>.
     */
    public void addTopView(View view) {
        // Requires the top container to have been added already.
        mTopContainer.addView(view);
    }

    /**
     * 添加view，具体绑定逻辑见 {@link #instantiateChild(View)}
     *
     * @param child 添加的子View
     * @param index 添加view的索引大小
     * @param params 添加view的LayoutParams
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Parameters of another type are converted, so that the casts to
        // HnBlurBasePattern.LayoutParams in onLayout and measureChildView hold.
        super.addView(child, index,
                !(params instanceof LayoutParams) ? generateLayoutParams(params) : params);
        // Called after super.addView so that indexOfChild returns the new child's real index when
        // its drawing position is recorded.
        instantiateChild(child);
    }

    /**
     * 检查layoutParams是否符合标准
     *
     * @param params 布局参数
     * @return boolean 是否合法
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Together with the conversion in addView, this keeps every child's parameters of this
        // class's LayoutParams type.
        return params instanceof LayoutParams;
    }

    /**
     * 清除所有底部View
     */
    public void clearBottomView() {
        if (mBottomContainer.getChildCount() != 0) {
            mBottomContainer.removeAllViews();
        }
    }

    /**
     * 清除所有顶部View
     */
    public void clearTopView() {
        if (mTopContainer.getChildCount() != 0) {
            mTopContainer.removeAllViews();
        }
    }

    /**
     * 根据WindowInsets计算四周避让padding
     */
    public void computeAroundPadding(WindowInsets insets) {
        // The original-padding flag is reset on every insets pass. A call to
        // setEnableTopContainerOriginPadding therefore holds only until the next time insets
        // arrive.
        mEnableTopContainerOriginPadding = false;
        int screenRotate = HnPatternHelper.getScreenRotate(mContext);
        // The helper may still be missing when the pattern was built without an Activity or with
        // the listener disabled, and a direct call then creates it here.
        if (mAroundPaddingHelper == null) {
            mAroundPaddingHelper = new AroundPadding(this);
        }

        // From API 30 the typed insets are used; older versions fall back to the four system
        // window inset values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets naviBarInsets = InsetsCompat.getInsetsOf(
                    WindowInsets.Type.navigationBars(), insets);
            Insets cutOutInsets = InsetsCompat.getInsetsOf(
                    WindowInsets.Type.displayCutout(), insets);
            Insets stateBarInsets = InsetsCompat.getInsetsOf(
                    WindowInsets.Type.statusBars(), insets);
            Insets imeInsets = InsetsCompat.getInsetsOf(WindowInsets.Type.ime(), insets);
            Insets systemWindowInsets = insets.getSystemWindowInsets();

            // 粗略代表底部键盘弹出区域
            if (mBottomInsetsCallback != null) {
                // The keyboard height is the IME inset minus the navigation bar inset, clamped at
                // 0. For example, an IME inset of 900 and a navigation bar inset of 120 report 780
                // for the keyboard and 900 in total. With the keyboard hidden, max(0, -120) gives
                // 0.
                int navBarHeight = naviBarInsets.bottom;
                int imeBottom = imeInsets.bottom;
                int bottomKeyboardHeight = Math.max(0, imeBottom - navBarHeight);
                HnPatternHelper.printDebugLog(LOG_TAG,
                        "navigationBarHeight = " + navBarHeight + ", insetsBottom = " + imeBottom
                                + ", keyboardHeight = " + bottomKeyboardHeight);
                mBottomInsetsCallback.onNavigationHeightReceived(navBarHeight);
                mBottomInsetsCallback.onKeyboardHeightReceived(bottomKeyboardHeight);
                mBottomInsetsCallback.onTotalBottomHeightReceived(bottomKeyboardHeight + navBarHeight);
            }
            HnPatternHelper.printDebugLog(LOG_TAG,
                    "SDK version >= R, computeAroundPadding, screenRotate = " + screenRotate
                            + ", naviBarInsets = " + naviBarInsets
                            + ", cutOutInsets = " + cutOutInsets
                            + ", statusInsets = " + InsetsCompat.getInsetsOf(WindowInsets.Type.statusBars(), insets)
                            + ", SystemWindowInsets = " + systemWindowInsets
                            + ", windowInsets = " + insets
                            + ", getStatusBarHeight = "+ HnPatternHelper.getStatusBarHeight(mContext));

            // 设置模糊背板避让属性
            applyInsetsPadding(screenRotate, stateBarInsets, naviBarInsets, cutOutInsets, systemWindowInsets,
                    insets);
        } else {
            // Before API 30 only the system window insets exist, and the callback receives just
            // the bottom inset as the navigation height.
            int left = insets.getSystemWindowInsetLeft();
            int top = insets.getSystemWindowInsetTop();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            // 粗略代表底部键盘弹出区域
            if (mBottomInsetsCallback != null) {
                HnPatternHelper.printDebugLog(LOG_TAG, "navigationBarHeight = " + bottom);
                mBottomInsetsCallback.onNavigationHeightReceived(bottom);
            }
            HnPatternHelper.printDebugLog(LOG_TAG,
                    "SDK version < R, computeAroundPadding, screenRotate:"
                            + screenRotate + ", left = " + left + ", top = " + top
                            + ", right = " + right + ", bottom = " + bottom);
            applySystemWindowPadding(screenRotate, left, top, right, bottom);
        }
        // 分屏分栏避让、更新缓存并通知监听
        avoidSplitBarTop();
        // The split-bar rule runs after the rotation branches, so it can raise the top value they
        // produced. The cache then requests a layout only if a value changed, and the listeners
        // are notified on every pass.
        updateAroundPaddingCache();
        notifyAroundPaddingChange();
    }

    /**
     * 绘制子视图后绘制顶部分割线
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The divider is drawn after the children, so it lies on top of them.
        super.dispatchDraw(canvas);
        // draw divider
        if (mBlurController == null) {
            return;
        }
        // With one controller, its own flag decides whether the divider is drawn. With two, either
        // controller asking for it is enough. mForbidDrawTopDivider suppresses it in both cases.
        if (mSecondBlurController == null) {
            if (mBlurController.isDrawTopDivider() && !mForbidDrawTopDivider) {
                drawTopDivider(canvas);
            }
        } else if ((mBlurController.isDrawTopDivider() && !mForbidDrawTopDivider)
                || (mSecondBlurController.isDrawTopDivider() && !mForbidDrawTopDivider)) {
            drawTopDivider(canvas);
        }
    }

    /**
     * 获取模糊控制器{@link HnBlurController}
     *
     * @return 模糊控制器
     */
    public HnBlurController getBlurController() {
        return mBlurController;
    }

    /**
     * 获取模糊类型
     *
     * @return 模糊类型
     */
    public int getBlurType() {
        // Reads the type from the first controller, so it reflects setBlurType calls rather than
        // the value read from XML.
        return mBlurController.getBlurType();
    }

    /**
     * Be used to check meseaured heigh of bottomContainer.
     *
     * @return bottomcontainer meseaured heigh.
     */
    public int getBottomContainerHeight() {
        // Returns 0 until the bottom container has been measured.
        return mBottomContainer.getMeasuredHeight();
    }

    /**
     * 获取底部view底部插入回调
     *
     * @return 底部insets回调
     */
    public BottomInsetsHeightCallback getBottomInsetsHeightCallback() {
        return mBottomInsetsCallback;
    }

    /**
     * 子视图顺序绘制
     *
     * @param childCount  子视图数量
     * @param drawingPosition 绘制顺序
     * @return int 子视图的索引
     */
    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Keys are drawing positions. Any position without an entry falls back to the default
        // ViewGroup order.
        if (mChildDrawingOrders != null
                && mChildDrawingOrders.containsKey(drawingPosition)) {
            return mChildDrawingOrders.get(drawingPosition);
        }
        return super.getChildDrawingOrder(childCount, drawingPosition);
    }

    /**
     * 获取某个slot下view的Header部分
     *
     * @param goalSlotId 目标slot的索引值
     * @return 返回 <code> android.view.View</code>.
     */
    public View getContentHeader(int goalSlotId) {
        // A header view is returned only when its entry is marked as a fragment head view; any
        // other entry gives null.
        if (mFragmentInfoMap != null  && mFragmentInfoMap.containsKey(goalSlotId)) {
            HnBlurFragmentInfo info = mFragmentInfoMap.get(goalSlotId);
            return (info == null || !info.isFragmentHeadView())
                    ? null : info.getBlurArea();
        }
        return null;
    }

    /**
     * 通过子视图的tag获取contentheader信息
     *
     * @param holderView 子视图
     * @return 返回 <code> android.view.View</code>.
     */
    public View getContentHeaderFromViewTag(View holderView) {
        if (holderView == null) {
            return null;
        }
        int id = R.id.content_header_id;
        // The tag holds the slot id as an Integer. Untagged views have no header.
        return holderView.getTag(id) != null
                ? getContentHeader((Integer) holderView.getTag(id)) : null;
    }

    /**
     * 获取当前的ContentHeader View {@link HnBlurFragmentInfo}
     *
     * @return 返回 <code> android.view.View</code>.
     */
    public View getCurContentHeader() {
        return getContentHeader(mCurFragmentPosition);
    }

    /**
     * 通过slotID(viewpager场景)获取保存的每个Fragment的contentHeader的状态
     *
     * @param slotId 子视图id
     * @return boolean 存储的fragment的模糊状态
     */
    public boolean getHeaderBlurStatus(int slotId) {
        if (mFragmentInfoMap != null && mFragmentInfoMap.containsKey(slotId)) {
            HnBlurFragmentInfo info = mFragmentInfoMap.get(slotId);
            // Unknown slots and null entries report false.
            return (info == null) ? false : info.isBlur();
        }
        return false;
    }

    public String getHonorWidgetName() {
        // Returns the name of this base class even for subclasses.
        return HnBlurBasePattern.class.getName();
    }

    /**
     * 获取LayoutInflater
     *
     * @return 返回 <code> android.view.LayoutInflater </code>.
     */
    public LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    public int getPatternType() {
        return mPatternType;
    }

    /**
     * 返回滚动视图组件
     *
     * @return 返回特定滚动 <code> android.view.View</code>.
     */
    public View getScrollableView() {
        return mScrollableView;
    }

    /**
     * 获取外部设置的滚动组件底部padding
     *
     * @return 返回底部高度
     */
    public int getScrollableViewPaddingBottom() {
        return mScrollableViewPaddingBottom;
    }

    /**
     * 判断SearchView是否自动隐藏
     *
     * @return 返回搜索框是否是自动隐藏.
     */
    public boolean getSearchViewAutoHide() {
        return mSearchViewAutoHide;
    }

    /**
     * 获取第二个滚动视图对应的模糊控制器
     *
     * @return 第二套高斯模糊控制器
     */
    public HnBlurController getSecondBlurController() {
        return mSecondBlurController;
    }

    /**
     * 获取顶部{@link HnBlurTopContainer}视图
     *
     * @return 返回 顶部容器view
     */
    public View getTopContainer() {
        return mTopContainer;
    }

    /**
     * 计算meseaured高斯模糊控件中的topContainer的高度
     *
     * @return topcontainer meseaured
     */
    public int getTopContainerHeight() {
        return mTopContainer.getMeasuredHeight();
    }

    /**
     * 获取WebView模糊回调
     *
     * @return 返回 {@link HnWebViewBlurCallBack}对象
     */
    public HnWebViewBlurCallBack getWebViewBlurCallBack() {
        return mWebViewBlurCallBack;
    }

    /**
     * HnBlurBasePattern addView调用时，绑定顶部、底部、遮罩容器或内容视图
     *
     * @param child   HnBlurBasePattern.addView（）时，主动添加的的子view。
     */
    public void instantiateChild(View child) {
        if (child instanceof HnBlurTopContainer) {
            // The top container gets the top corner radius and drawing position 2. It also
            // receives the mask container, if the mask was added earlier.
            mTopContainer = (HnBlurTopContainer) child;
            mTopContainer.setTopCornerRadius(mTopCornerRadius);
            mChildDrawingOrders.put(CHILD_TYPE_TOP, indexOfChild(mTopContainer));
            // setMaskLayout is called both here and in the mask branch, and ignores nulls.
            // Whichever of the two containers is added second completes the pairing, so their
            // order in the layout does not matter.
            setMaskLayout(mMaskContainer);
        } else if (child instanceof HnBlurBottomContainer) {
            // The bottom container gets the divider, the bottom radius and both controllers; the
            // second controller may be null. The YoYo helper is taken from it here.
            mBottomContainer = (HnBlurBottomContainer) child;
            mYoYoBysideHelper = mBottomContainer.getYoYoBysideHelper();
            mBottomContainer.setDivider(mDivider);
            mBottomContainer.setBottomCornerRadius(mBottomCornerRadius);
            mBottomContainer.setBlurControllers(mBlurController, mSecondBlurController);
            mChildDrawingOrders.put(CHILD_TYPE_CONTENT, indexOfChild(mBottomContainer));
        } else if (child instanceof HnBlurMaskContainer) {
            mMaskContainer = (HnBlurMaskContainer) child;
            mChildDrawingOrders.put(CHILD_TYPE_BOTTOM, indexOfChild(mMaskContainer));
            setMaskLayout(mMaskContainer);
        } else {
            // Any other child becomes the content view. It also becomes the padding content view,
            // unless one was already set.
            mContentView = child;
            if (mContentView != null) {
                mChildDrawingOrders.put(DEFAULT_TYPE, indexOfChild(mContentView));
            }
            if (mPaddingContentView == null) {
                mPaddingContentView = mContentView;
            }
        }

        // Until both containers exist the controllers are not bound. Because this check follows
        // every addView, each child added afterwards rebinds the controllers and pushes the stored
        // settings again.
        if (mTopContainer == null || mBottomContainer == null) {
            HnLogger.info(LOG_TAG, "TopContainer is null or BottomContainer is null");
            return;
        }
        if (mContext instanceof Activity && mBottomContainer.isAddToolbarMenu()) {
            View background = ((Activity) mContext).getWindow().getDecorView();
            // The view id is resolved by name at runtime. When it is not found the result is 0,
            // and the bottom container is not published on the decor view.
            int viewId = getResources().getIdentifier("blur_bottom_pattern_id", "id",
                    "androidhnext");
            HnPatternHelper.printDebugLog(LOG_TAG, "viewId:" + viewId);
            if (viewId > 0) {
                background.setTag(viewId, mBottomContainer);
            }
        }
        // Controllers are bound and then receive the stored type, enable flag, colours and alphas,
        // so values set before binding are not lost.
        mBlurController.bindContainers(HnBlurBasePattern.this, mTopContainer,
                mBottomContainer);
        mBlurController.setBlurType(mBlurType);
        mBlurController.setBlurEnabled(mBlurEnabled, false);
        mBlurController.setBlurMaskColor(mTopBlurMaskColor, mBottomBlurMaskColor);
        mBlurController.setBlurMaskColorAlpha(mTopMaskColorAlpha, mBottomMaskColorAlpha);
        // The second controller is configured the same way in dual-scroll mode.
        if (!mIsSingleScrollable) {
            mSecondBlurController.bindContainers(HnBlurBasePattern.this, mTopContainer,
                    mBottomContainer);
            mSecondBlurController.setBlurType(mBlurType);
            mSecondBlurController.setBlurEnabled(mBlurEnabled, false);
            mSecondBlurController.setBlurMaskColor(mTopBlurMaskColor, mBottomBlurMaskColor);
            mSecondBlurController.setBlurMaskColorAlpha(mTopMaskColorAlpha,
                    mBottomMaskColorAlpha);
        }
    }

    /**
     * 刷新背板的分割线
     */
    public void invalidateDivider() {
        // The anchor is the current content header when one exists, and the top container
        // otherwise. For an anchor whose bottom is at 300 with a 2 px divider, rows 300 to 302 are
        // invalidated.
        View view = getContentHeaderFromViewTag(mScrollableView);
        if (view == null) {
            view = mTopContainer;
        }
        int paddingLeft = view.getLeft();
        int paddingTop = view.getBottom();
        int paddingRight = view.getRight();
        int paddingBottom = view.getBottom();
        invalidate(paddingLeft, paddingTop, paddingRight, paddingBottom + mDivider
                .getIntrinsicHeight());
        // The bottom container's own divider is refreshed as well.
        mBottomContainer.invalidateDivider();
    }

    /**
     * 是否开启分屏分栏避让分隔条
     *
     * @return 是否避让分隔条
     */
    public boolean isAvoidSplitBar() {
        return mAvoidSplitBar;
    }

    /**
     * 是否避让瀑布屏
     *
     * @return 避让瀑布屏配置
     */
    public boolean isAvoidWaterfall() {
        return mAvoidWaterfall;
    }

    /**
     * 判断模糊背板模糊是否开启
     *
     * @return boolean 检查模糊背板模糊是否开始
     */
    public boolean isBlurEnabled() {
        // Reports the controller's state, which can differ from the XML value after later calls.
        return mBlurController.isBlurEnabled();
    }

    /**
     * 判断模糊背板底部的模糊是否开启
     *
     * @return boolean 检查模糊背板模糊是否开始
     */
    public boolean isBottomBlurEnabled() {
        return mBlurController.isBottomBlurEnabled();
    }

    /**
     *  获取是否打开对比度增效
     *
     * @return 是否打开对比度增效
     */
    public boolean isChildContrastEnhance() {
        return mChildContrastEnhance;
    }

    /**
     * 判断当前Fragment是否有ContentHeader View{@link HnBlurFragmentInfo}
     *
     * @return 具体描述 <strong>true</strong> 当前存在ContentHeader,<strong>false</strong> 不存在
     */
    public boolean isCurHasContentHeader() {
        // True only when the current fragment position has a registered header marked as a head
        // view.
        return getCurContentHeader() != null;
    }

    /**
     * 判断设备是否开启背板模糊
     *
     * @return 设备背板模糊是否开启
     */
    public boolean isDeviceBlurAbilityOn() {
        return mBlurController.isDeviceBlurAbilityOn();
    }

    /**
     * 是否开启滚动组件位置自动调整，true为开启，false为关闭
     *
     * @return 是否开启滚动组件位置自动调整
     */
    public boolean isEnableScrollAdjust() {
        return mEnableScrollAdjust;
    }

    /**
     * 判断指定slot是否有ContentHeader
     *
     * @param goalSlotId 目标slot的索引值
     * @return 是否存在ContentHeader
     */
    public boolean isHasContentHeader(int goalSlotId) {
        return getContentHeader(goalSlotId) != null;
    }

    /**
     * 遮罩是否避让底部容器
     *
     * @return 遮罩是否避让底部容器
     */
    public boolean isMaskAvoidBottomContainer() {
        return mMaskAvoidBottomContainer;
    }

    /**
     * 是否开启左右两侧的避让
     *
     * @return 是否开启左右两侧的避让
     */
    public boolean isNeedAvoidHorizontal() {
        return mNeedAvoidHorizontal;
    }

    /**
     * 分屏分栏时是否开启水平方向避让
     *
     * @return 是否开启水平方向避让
     */
    public boolean isNeedAvoidHorizontalWhenSplit() {
        return mNeedAvoidHorizontalWhenSplit;
    }

    /**
     * 顶部是否需要避让
     *
     * @return boolean 顶部{@link HnBlurBasePattern} 是否避让
     */
    public boolean isNeedAvoidTop() {
        return mNeedAvoidTop;
    }

    /**
     * 是否需要避让状态栏与导航栏
     *
     * @return boolean 是否避让状态栏与导航栏
     */
    public boolean isNeedAvoidVertical() {
        return mNeedAvoidVertical;
    }

    /**
     * 判断模糊背板顶部的模糊是否开启
     *
     * @return boolean 检查模糊背板模糊是否开始
     */
    public boolean isTopBlurEnabled() {
        return mBlurController.isTopBlurEnabled();
    }

    /**
     * 配置变化时重置模糊控制器的更新标识
     *
     * @param newConfig 配置信息
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resets the first controller's top and bottom update flags. The second controller's flags
        // are not touched.
        super.onConfigurationChanged(newConfig);
        if (mBlurController != null) {
            mBlurController.mIsTopHasUpdated = false;
            mBlurController.mIsBottomHasUpdated = false;
        }
    }

    /**
     * 清除fragment信息并移除全局布局监听
     *
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Fragment headers must be registered again after a reattach, because the map is emptied
        // here.
        if (mFragmentInfoMap != null) {
            mFragmentInfoMap.clear();
        }
        // remove global layout listener
        if (mGlobalLayoutListener != null && mContext instanceof Activity) {
            ((Activity) mContext).getWindow().getDecorView()
                    .findViewById(android.R.id.content)
                    .getViewTreeObserver()
                    .removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        // The global layout listener was added only below API 30, so only then is it non-null and
        // removed from the content view.
        HnPatternHelper.printDebugLog(LOG_TAG, "onDetachedFromWindow");
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every visible child is placed at the left padding plus its left margin, at its measured
        // size. Only the vertical position differs between child types.
        final int childCount = getChildCount();
        final int parentLeft = getPaddingLeft();
        final int parentTop = getPaddingTop();
        getPaddingRight();
        // The bottom edge used for anchoring. For a 2000 px tall pattern with no bottom padding
        // and a 150 px bottom container, the container's top is 1850.
        final int parentBottom = b - t - getPaddingBottom();
        for (int curr = 0; curr < childCount; curr++) {
            final View child = getChildAt(curr);
            if (child.getVisibility() != View.GONE) {
                final HnBlurBasePattern.LayoutParams childParams =
                        (HnBlurBasePattern.LayoutParams) child.getLayoutParams();
                final int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int childLeft = parentLeft + childParams.leftMargin;
                int childTop;

                if (child == mBottomContainer) {
                    childTop = parentBottom - height - childParams.bottomMargin;
                } else if (child == mMaskContainer) {
                    // With a search view, the mask starts below it. The top is the pattern's top
                    // padding, the search view height, the mask's top margin and the top
                    // container's top padding. For example, 0 + 120 + 0 + 96 = 216.
                    if (mTopContainer.getTopPattern() != null
                            && mTopContainer.getTopPattern().getSearchView() != null) {
                        int searchViewHeight = mTopContainer.getTopPattern()
                                .getSearchView().getMeasuredHeight();
                        childTop = parentTop + searchViewHeight + childParams.topMargin
                                + mTopContainer.getPaddingTop();
                    } else {
                        // Without a search view, the mask starts at the top unless
                        // mMaskAvoidTopContainer pushes it below the whole top container.
                        if (!mMaskAvoidTopContainer) {
                            childTop = parentTop + childParams.topMargin;
                        } else {
                            childTop = parentTop + childParams.topMargin
                                    + mTopContainer.getMeasuredHeight();
                        }
                    }
                    // Shortening the mask by the bottom container's height keeps it from reaching
                    // the bottom container when both begin at the same top.
                    if (mMaskAvoidBottomContainer) {
                        height -= mBottomContainer.getMeasuredHeight();
                    }
                } else {
                    childTop = parentTop + childParams.topMargin;
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }

        // Blur areas are refreshed only after every child has been positioned, because they depend
        // on the final container bounds.
        if (mBottomContainer != null && mBlurController != null) {
            mBlurController.refreshBlurLayout();
        }

        if (mBottomContainer != null && mSecondBlurController != null) {
            mSecondBlurController.refreshBlurLayout();
        }
        // The blur state of the containers is recomputed on every layout, unless the user fixed it
        // with setBlurred.
        updateContainersBlurState();

        // 滚动组件自动调整到合理位置
        HnLogger.info(LOG_TAG, "mEnableScrollAdjust = " + mEnableScrollAdjust
                + " mIsAdjustScrollableViewPosition = " + mIsAdjustScrollableViewPosition);
        // The scroll adjustment runs only once per recorded padding change, because
        // setScrollableViewPosition clears the pending flag.
        if (mEnableScrollAdjust && mIsAdjustScrollableViewPosition) {
            setScrollableViewPosition(mScrollableView);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 子视图现有最大宽高数值
        mMaxChildWidth = 0;
        mMaxChildHeight = 0;

        // 标识整体状态
        mMeasuredState = 0;
        // Measure order matters. The top container's new height feeds the scrollable padding
        // computed later in measureContentViews.
        int oldTopHeight = mTopContainer.getMeasuredHeight();
        if (mPatternType == LARGE_TITLE_TYPE) {
            // In large-title mode the top container is measured to exactly 0 by 0 and contributes
            // no size. Only the scrollbar margin is updated.
            mTopContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            updateScrollbarMargin();
        } else {
            // 设置顶部背板padding后测量
            setTopContainerPadding();
            measureChildView(mTopContainer, widthMeasureSpec, heightMeasureSpec);
        }

        // 顶部背板高度变化时，滚动组件需要重新布局
        if (mScrollableViewPaddingTop == INVALID_VALUE
                && mTopContainer.getMeasuredHeight() != oldTopHeight) {
            if (mScrollableView != null) {
                mScrollableView.requestLayout();
            }
            if (mSecondScrollableView != null) {
                mSecondScrollableView.requestLayout();
            }
        }

        // 找到底部背板区域，进行measure处理
        setBottomContainerPadding();
        measureChildView(mBottomContainer, widthMeasureSpec, heightMeasureSpec);

        // 测量内容区域与遮罩
        measureContentViews(widthMeasureSpec, heightMeasureSpec);

        // 大标题模式下底部容器尺寸变化时重新测量内容区域
        if (mPatternType == LARGE_TITLE_TYPE) {
            int bottomWidth = mBottomContainer.getMeasuredWidth();
            int bottomHeight = mBottomContainer.getMeasuredHeight();
            measureChildView(mBottomContainer, widthMeasureSpec, heightMeasureSpec);
            if (bottomWidth != mBottomContainer.getMeasuredWidth()
                    || bottomHeight != mBottomContainer.getMeasuredHeight()) {
                measureContentViews(widthMeasureSpec, heightMeasureSpec);
            }
        }

        // 计算内容区域大小
        int calWidth = mMaxChildWidth + getPaddingLeft() + getPaddingRight();
        mMaxChildWidth = calWidth;
        int calHeight = mMaxChildHeight + getPaddingTop() + getPaddingBottom();
        mMaxChildHeight = calHeight;
        calHeight = Math.max(mMaxChildHeight, getSuggestedMinimumHeight());
        mMaxChildHeight = calHeight;
        calWidth = Math.max(mMaxChildWidth, getSuggestedMinimumWidth());
        mMaxChildWidth = calWidth;
        int widthSizeAndState = View.resolveSizeAndState(mMaxChildWidth,
                widthMeasureSpec, mMeasuredState);
        // The height state is shifted by MEASURED_HEIGHT_STATE_SHIFT, following the ViewGroup
        // convention for combined measured state.
        int heightSizeAndState = View.resolveSizeAndState(mMaxChildHeight,
                heightMeasureSpec, mMeasuredState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(widthSizeAndState, heightSizeAndState);
    }

    /**
     * 记录当前Fragment的contentHeader的模糊状态
     *
     * @param status 当前fragment的模糊状态
     */
    public void recordCurHeaderBlurStatus(boolean status) {
        // Does nothing when the current position has no registered entry.
        if (mFragmentInfoMap != null && mFragmentInfoMap.containsKey(mCurFragmentPosition)) {
            HnBlurFragmentInfo info = mFragmentInfoMap.get(mCurFragmentPosition);
            if (info == null) {
                return;
            }
            info.setBlur(status);
        }
    }

    /**
     * 移除监听
     *
     * @param listener 头部模糊监听 {@link HnBlurHeaderFrameLayoutListener}
     */
    public void removeBlurHeaderFrameLayoutListener(HnBlurHeaderFrameLayoutListener listener) {
        if (mBlurHeaderListeners != null) {
            mBlurHeaderListeners.remove(listener);
        }
    }

    /**
     * 移除子View
     *
     * @param view 移除的子View
     */
    @Override
    public void removeView(View view) {
        // Clears the reference so that later measure passes no longer pad or measure the removed
        // view.
        if (view == mContentView) {
            mContentView = null;
        }
        super.removeView(view);
    }

    /**
     * 设置用户是否对模糊背板进行了模糊状态的设置
     *
     * @param isApply <strong>true</strong> 设置背板模糊过状态
     *                <strong>false</strong> 未设置背板模糊过状态
     */
    public void setApplyUserBlurState(boolean isApply) {
        HnLogger.info(LOG_TAG, "setApplyUserBlurState isApply = "
                + isApply);
        // All three user flags are set to the same value. Clearing them makes the controller
        // recompute the blur state at once, and layout-driven updates resume.
        mIsSetBlurState = isApply;
        mIsSetTopBlurState = isApply;
        mIsSetBottomBlurState = isApply;
        if (!isApply) {
            mBlurController.updateBlurState();
        }
    }

    /**
     * 设置分屏分栏是否避让分隔条，默认不避让
     *
     * @param split 是否避让
     */
    public void setAvoidSplitBar(boolean split) {
        // Takes effect on the next computeAroundPadding, where avoidSplitBarTop reads it.
        mAvoidSplitBar = split;
    }

    /**
     * 是否避让瀑布屏区域
     *
     * @param avoidWaterFall 是否避让瀑布屏
     */
    public void setAvoidWaterfall(boolean avoidWaterFall) {
        // Read in applyInsetsPadding on the next insets pass from API 30.
        this.mAvoidWaterfall = avoidWaterFall;
    }

    /**
     * 设置模糊回调
     *
     * @param callBack 模糊回调
     */
    public void setBlurCallBack(HnBlurCallBack callBack) {
        mBlurCallBack = callBack;
    }

    /**
     * 设置模糊背板的模糊状态
     *
     * @param enabled <strong>true</strong> 其模糊功能是有作用
     *                <strong>false</strong> 其模糊功能是无作用的
     */
    public void setBlurEnabled(boolean enabled) {
        // Only the first controller is updated at once. The second receives the stored value the
        // next time instantiateChild binds the controllers.
        mBlurEnabled = enabled;
        mBlurController.setBlurEnabled(mBlurEnabled, true);
    }

    /**
     * 设置模糊遮罩蒙版，包括顶部背板，底部背板
     *
     * @param color 模糊遮罩的颜色
     */
    public void setBlurMaskColor(int color) {
        // The stored colours are pushed again whenever instantiateChild rebinds the controllers.
        mTopBlurMaskColor = color;
        mBottomBlurMaskColor = color;
        mBlurController.setTopBlurMaskColor(color);
        mBlurController.setBottomBlurMaskColor(color, true);
    }

    /**
     * 模糊操作仅针对顶部背板从左侧到right的区域进行
     *
     * @param right 模糊区域的右边界
     */
    public void setBlurRectRightForTopContainer(int right) {
        // The rectangle runs from the left edge to the given right edge and from 0 to the top
        // container's measured height. For example, right = 540 with a 200 px container gives
        // Rect(0, 0, 540, 200).
        int bottom = mTopContainer.getMeasuredHeight();
        Rect blurRect = new Rect(0, 0, right, bottom);
        mBlurController.setBlurRect(blurRect);
    }

    /**
     * 设置顶部和底部的模糊类型
     *
     * @param blurType 模糊类型
     */
    public void setBlurType(int blurType) {
        mBlurController.setBlurType(blurType);
    }

    /**
     * 设置底部背板是否开启模糊效果
     *
     * @param enable    <strong>true</strong>  开启模糊
     *                  <strong>false</strong> 关闭模糊
     */
    public void setBottomBlurEnabled(boolean enable) {
        // Passes false without forcing an update, so a forbidden bottom blur cannot be enabled
        // through this method.
        if (mYoYoBysideHelper != null && mYoYoBysideHelper.isBottomBlurForbidden()) {
            setBottomBlurEnabled(false, false);
        } else {
            setBottomBlurEnabled(enable, false);
        }
    }

    /**
     * 设置模糊遮罩蒙版
     *
     * @param color 模糊遮罩的颜色
     */
    public void setBottomBlurMaskColor(int color) {
        mBottomBlurMaskColor = color;
        mBlurController.setBottomBlurMaskColor(color, true);
    }

    /**
     * 设置系统对底部进行模糊的开关
     *
     * @param isBlurred <strong>true</strong> 开启模糊
     *                  <strong>false</strong> 关闭模糊
     */
    public void setBottomBlurred(boolean isBlurred) {
        // Posted like setBlurred, with selector 1.
        post(new BlurPatternTask(this, isBlurred, 1));
    }

    /**
     * 底部insets回调
     *
     * @param bottomInsetsHeightCallback 底部insets回调
     */
    public void setBottomInsetsHeightCallback(BottomInsetsHeightCallback
                       bottomInsetsHeightCallback) {
        mBottomInsetsCallback = bottomInsetsHeightCallback;
    }

    /**
     * 设置底部背板模糊效果透明度
     *
     * @param alpha 底部背板alpha值
     */
    public void setBottomMaskColorAlpha(float alpha) {
        // Both alphas are passed, so the stored top alpha is kept.
        mBottomMaskColorAlpha = alpha;
        mBlurController.setBlurMaskColorAlpha(mTopMaskColorAlpha, mBottomMaskColorAlpha);
    }

    /**
     * 设置底部背板原始背景
     *
     * @param drawable 原始背景
     */
    public void setBottomOriginalBackground(Drawable drawable) {
        // The drawable is used as the current background and also stored as the original one.
        mBottomContainer.setBackground(drawable);
        mBottomContainer.setOriginalBackground(drawable);
    }

    /**
     * 设置模糊背板子视图的contentView是否需要清除左右padding
     *
     * @param clearContentViewPaddingH 是否需要将内容区域两侧的padding值清除为0
     */
    public void setClearContentViewPaddingH(boolean clearContentViewPaddingH) {
        mClearContentViewPaddingH = clearContentViewPaddingH;
    }

    /**
     * 设置测量完CallBack
     *
     * @param callBack 测量完CallBack
     */
    public void setContainerMeasuredCallBack(HnContainerMeasuredCallBack callBack) {
        mContainerMeasuredCallBack = callBack;
    }

    /**
     * 设置高斯模糊探测高度
     *
     * @param height 模糊背板高斯模式高度大小
     */
    public void setContentHeight(int height) {
        // Forwarded to the first controller only.
        mBlurController.setContentHeight(height);
    }

    /**
     * 记录当前显示的fragment位置，并更新模糊控制器的contentHeader
     *
     * @param curFragmentPosition 当前模糊背板所处的fragment的位置
     */
    public void setCurFragmentPosition(int curFragmentPosition) {
        // The header is looked up from the registered fragment info, giving null if the position
        // is unknown. It is pushed to both controllers.
        mCurFragmentPosition = curFragmentPosition;
        mCurContentHeader = getCurContentHeader();
        mBlurController.setBlurContentHeader(mCurContentHeader);
        if (mSecondBlurController != null) {
            mSecondBlurController.setBlurContentHeader(mCurContentHeader);
        }
        HnPatternHelper.printDebugLog(LOG_TAG,
                "setCurFragmentPosition: mCurFragmentPosition=" + mCurFragmentPosition);
    }
    /**
     * 开启滚动组件位置自动调整，true为开启，false为关闭
     *
     * @param enable <strong>true</strong> 开启
     *               <strong>false</strong> 关闭
     */
    public void setEnableScrollAdjust(boolean enable) {
        HnLogger.info(LOG_TAG, "setEnableScrollAdjust = " + enable);
        mEnableScrollAdjust = enable;
    }

    /**
     * 设置topContainer否保留原始padding
     *
     * @param originPadding true设置为topContainer不设置paddin
     */
    public void setEnableTopContainerOriginPadding(boolean originPadding) {
        // computeAroundPadding resets this flag, so it applies only to measure passes before the
        // next insets pass.
        mEnableTopContainerOriginPadding = originPadding;
    }

    /**
     * 设置是否禁止绘制顶部分割条
     *
     * @param forbid <strong>true</strong> 禁止绘制顶部分割条
     *               <strong>false</strong> 正常绘制顶部分割条
     */
    public void setForbidDrawTopDivider(boolean forbid) {
        mForbidDrawTopDivider = forbid;
        // The area of the divider is invalidated at once, so the change shows without a layout.
        invalidateDivider();
    }

    /**
     * update mIgnoreNullScrollView.
     *
     * @param ignore 是否忽略空的ScrollableView设置方法
     */
    public void setIgnoreNullScrollView(boolean ignore) {
        mIgnoreNullScrollView = ignore;
    }

    /**
     * 设置动态代码层级不修改底部区域paddingBottom值
     *
     * @param isManualBottomPadding 动态代码层级是否修改底部区域paddingBottom值,默认false为动态修改
     * true为上层设置，动态代码层级不动态修改
     */
    public void setManualBottomPadding(boolean isManualBottomPadding) {
        // When true, setBottomContainerPadding keeps the bottom container's own bottom padding,
        // even when avoidance values exist.
        mManualBottomPadding = isManualBottomPadding;
    }

    /**
     * 是否支持配置mask避让topContainer
     *
     * @param maskAvoidTopContainer 是否可以避让topContainer
     */
    public void setMaskAvoidTopContainer(boolean maskAvoidTopContainer) {
        // Used in onLayout only when the top pattern has no search view.
        mMaskAvoidTopContainer = maskAvoidTopContainer;
    }

    /**
     * 是否支持配置mask避让bottomContainer
     *
     * @param maskAvoidBottomContainer 是否可以避让bottomContainer
     */
    public void setMaskAvoidBottomContainer(boolean maskAvoidBottomContainer) {
        // Read in onLayout, where it shortens the mask by the bottom container height.
        mMaskAvoidBottomContainer = maskAvoidBottomContainer;
    }

    /**
     * 设置顶部、底部遮罩透明度
     *
     * @param alpha 顶部、底部背板alpha值
     */
    public void setMaskColorAlpha(float alpha) {
        // Applied to the first controller only.
        mTopMaskColorAlpha = alpha;
        mBottomMaskColorAlpha = alpha;
        mBlurController.setBlurMaskColorAlpha(alpha, alpha);
    }

    /**
     * 将遮罩视图设置给顶部背板
     *
     * @param view 遮罩视图
     */
    public void setMaskLayout(View view) {
        // Ignores the call until the top container and its top pattern exist and a view is given.
        if (mTopContainer != null && mTopContainer.getTopPattern() != null && view != null) {
            mTopContainer.getTopPattern().setMaskLayout(view);
        }
    }

    /**
     * 具体描述 设置所有方向的避让
     *
     * @param needAvoidLeft   左侧是否需要避让
     * @param needAvoidTop    顶部是否需要避让
     * @param needAvoidRight  右侧是否需要避让
     * @param needAvoidBottom 底部是否需要避让
     */
    public void setNeedAvoid(boolean needAvoidLeft, boolean needAvoidTop, boolean needAvoidRight,
                             boolean needAvoidBottom) {
        // These four flags are not read by this class's own padding computation. They are exposed
        // through the static access methods and the getters.
        mNeedAvoidLeft = needAvoidLeft;
        mNeedAvoidTop = needAvoidTop;
        mNeedAvoidRight = needAvoidRight;
        mNeedAvoidBottom = needAvoidBottom;
    }

    /**
     * 是否开启左右两侧的避让
     *
     * @param needAvoidHorizontal 是否开启左右两侧的避让
     */
    public void setNeedAvoidHorizontal(boolean needAvoidHorizontal) {
        mNeedAvoidHorizontal = needAvoidHorizontal;
        // Also resets top and bottom avoidance to true. For example, setNeedAvoidHorizontal(false)
        // leaves left false, top true, right false and bottom true.
        setNeedAvoid(needAvoidHorizontal, true,
                needAvoidHorizontal, true);
    }

    /**
     * 分屏分栏时开启水平方向避让
     *
     * @param needAvoidHorizontalWhenSplit 是否开启水平方向避让
     */
    public void setNeedAvoidHorizontalWhenSplit(boolean needAvoidHorizontalWhenSplit) {
        mNeedAvoidHorizontalWhenSplit = needAvoidHorizontalWhenSplit;
    }

    /**
     * 设置顶部是否需要避让
     *
     * @param needAvoidTop 顶部{@link HnBlurBasePattern}是否避让
     */
    public void setNeedAvoidTop(boolean needAvoidTop) {
        // Forces left, right and bottom back to true, undoing an earlier horizontal or vertical
        // setting. mNeedAvoidHorizontal is left unchanged.
        setNeedAvoid(true, needAvoidTop, true, true);
    }

    /**
     * 控制是否需要避让状态栏与导航栏,包括顶部与底部两个方向避让
     *
     * @param needAvoidVertical 是否需要避让
     */
    public void setNeedAvoidVertical(boolean needAvoidVertical) {
        // mNeedAvoidVertical also decides the fallback top and bottom container padding while no
        // AroundPadding helper exists.
        mNeedAvoidVertical = needAvoidVertical;
        setNeedAvoid(true, needAvoidVertical,
                true, needAvoidVertical);
    }

    /**
     * 设置需要左右padding的内容视图，沿用原视图的padding
     *
     * @param view 内容视图
     */
    public void setPaddingContentView(View view) {
        // The new view takes over the previous view's padding. setContentViewPadding then rewrites
        // its sides on the next measure.
        if (mPaddingContentView != null && view != null) {
            view.setPadding(mPaddingContentView.getPaddingLeft(), mPaddingContentView.getPaddingTop(),
                    mPaddingContentView.getPaddingRight(), mPaddingContentView.getPaddingBottom());
        }
        mPaddingContentView = view;
    }

    /**
     * 设置需要按顶部、底部容器高度设置padding的视图
     *
     * @param view 需要设置padding的视图
     */
    public void setPaddingForView(View view) {
        // Padding is applied at once, from the current measured heights, and again on each measure
        // unless the view is also the scrollable view.
        mPaddingForView = view;
        setViewPaddingParams(view);
    }

    /**
     * 设置模糊布局模式
     *
     * @param patternType 模糊背板的模式，详见{@link #LARGE_TITLE_TYPE}
     */
    public void setPatternType(int patternType) {
        // No layout is requested here, so the new type applies from the next measure.
        mPatternType = patternType;
    }

    /**
     * 标识scroll bar区域是否需要避让右侧导航栏
     *
     * @param scrollBarNeedAvoidRight 是否需要避让右侧导航栏
     */
    public void setScrollBarNeedAvoidRight(boolean scrollBarNeedAvoidRight) {
        // Read in updateScrollbarMargin during large-title measures.
        mScrollBarNeedAvoidRight = scrollBarNeedAvoidRight;
    }

    /**
     * 设置滚动组件距离模糊背板顶部的距离
     *
     * @param scrollDistance ScrollView和ListView 滚动时距离模糊背板顶部的距离
     */
    public void setScrollTopDistance(int scrollDistance) {
        // Forwarded to the first controller only.
        mBlurController.setScrollTopDistance(scrollDistance);
    }

    /**
     * 设置当前有效滚动视图的接口
     *
     * @param scrollableView 可滚动布局目前支持类型： {@link ViewGroup}
     */
    public void setScrollableView(View scrollableView) {
        // The same view is ignored. A new view clears the three user blur flags, so the blur state
        // is recomputed during layout again.
        if (mScrollableView == scrollableView) {
            return;
        }

        // 重置更新标识
        mIsSetBlurState = false;
        mIsSetTopBlurState = false;
        mIsSetBottomBlurState = false;
        // 切换ScrollView，通知模糊控制器
        mScrollableView = scrollableView;
        if (mScrollableView != null) {
            int id = R.id.content_header_id;
            // 切换contentHeader前取消顶部模糊
            if (mScrollableView.getTag(id) != null) {
                if (mBlurController.isTopBlurred()) {
                    mBlurController.setTopBlurred(false);
                }
                setCurFragmentPosition((int) mScrollableView.getTag(id));
            }
        }
        // A null view unbinds the controller and stops there; no layout is requested.
        if (mScrollableView == null) {
            mBlurController.setScrollableView(null);
            return;
        }
        // 重新布局滚动视图
        mScrollableView.requestLayout();
        // Only ViewGroup scrollables are bound; other view types just get a layout request.
        if (mScrollableView instanceof ViewGroup) {
            setClipToPaddingInner(mScrollableView);
            mBlurController.setScrollableView((ViewGroup) mScrollableView);
        }
        if (mScrollableView instanceof HwScrollView) {
            ((HwScrollView) mScrollableView).setPaddingAreaVisibleToUser(false);
        }
    }

    /**
     * 设置滚动组件的底部padding
     *
     * @param scrollableViewPaddingBottom 滚动组件的底部padding
     */
    public void setScrollableViewPaddingBottom(int scrollableViewPaddingBottom) {
        // Read by setViewPaddingParams. Unlike the top value, it is not passed to the controller.
        mScrollableViewPaddingBottom = scrollableViewPaddingBottom;
    }

    /**
     * 设置滚动组件的顶部padding
     *
     * @param scrollableViewPaddingTop 顶部的填充状态，用来补齐顶部栏的高度
     */
    public void setScrollableViewPaddingTop(int scrollableViewPaddingTop) {
        // Also passed to the controller as its top height. INVALID_VALUE switches padding back to
        // the top container height.
        mScrollableViewPaddingTop = scrollableViewPaddingTop;
        mBlurController.setTopHeight(scrollableViewPaddingTop);
    }

    /**
     * 设置Scrollbar区域View，并通知监听
     *
     * @param scrollbarview  需要设置的scrollbarview值
     */
    public void setScrollbarView(View scrollbarview) {
        // Listeners are told about the new view at once.
        mScrollbarView = scrollbarview;
        notifyScrollbarViewChange();
    }

    /**
     * 配置特定searchview用于业务滚动时收缩
     *
     * @param searchViewId 配置特定的搜索视图ID
     */
    public void setSearchView(int searchViewId) {
        // Ignored until the top container has a top pattern.
        if (mTopContainer.getTopPattern() == null) {
            return;
        }
        mTopContainer.getTopPattern().setSearchView(searchViewId);
    }

    /**
     * 设置搜索框是否自动收缩
     *
     * @param searchViewAutoHide <strong>true</strong>  设置搜索框自动收缩
     *                           <strong>false</strong> 设置搜索框不自动收缩
     */
    public void setSearchViewAutoHide(boolean searchViewAutoHide) {
        HnLogger.info(LOG_TAG, "setSearchViewAutoHide= " + searchViewAutoHide);
        // When true, setScrollableViewPosition skips the scroll adjustment.
        mSearchViewAutoHide = searchViewAutoHide;
    }

    public void setShowStatusBarLandscape(boolean showStatusBarLandscape) {
        // Only the two landscape rotation branches of the padding computation read this mode.
        if (showStatusBarLandscape) {
            mStatusBarMode = SHOW_STATUS_BAR_LANDSCAPE;
        } else {
            mStatusBarMode = SHOW_STATUS_BAR_PORTRAIT;
        }
    }

    /**
     * 设置模糊背板顶部背板是否开启模糊
     *
     * @param enable <strong>true</strong>  开启模糊背板顶部背板的高斯模糊功能
     *               <strong>false</strong> 关闭模糊背板顶部背板的高斯模糊功能
     */
    public void setTopBlurEnabled(boolean enable) {
        // Forwarded to the first controller only.
        mBlurController.setTopBlurEnabled(enable);
    }

    /**
     * 设置模糊遮罩蒙版
     *
     * @param color 模糊遮罩的颜色
     */
    public void setTopBlurMaskColor(int color) {
        mTopBlurMaskColor = color;
        mBlurController.setTopBlurMaskColor(color);
    }

    /**
     * 设置系统对顶部进行模糊的开关
     *
     * @param isBlurred <strong>true</strong> 开启模糊
     *                  <strong>false</strong> 关闭模糊
     */
    public void setTopBlurred(boolean isBlurred) {
        // Posted like setBlurred, with selector 2.
        post(new BlurPatternTask(this, isBlurred, 2));
    }

    /**
     * 设置顶部模糊效果透明度
     *
     * @param alpha 顶部背板alpha值
     */
    public void setTopMaskColorAlpha(float alpha) {
        mTopMaskColorAlpha = alpha;
        // The stored bottom alpha is passed along, so it is kept.
        mBlurController.setBlurMaskColorAlpha(alpha, mBottomMaskColorAlpha);
    }

    /**
     * 设置顶部背板原始背景
     *
     * @param originalBackground 原始背景
     */
    public void setTopOriginalBackground(Drawable originalBackground) {
        mTopContainer.setBackground(originalBackground);
        // The original background is written straight into the container's field.
        mTopContainer.mOriginalBackground = originalBackground;
    }

    /**
     * 设置WebView模糊回调
     *
     * @param webViewCallBack WebView
     */
    public void setWebViewBlurCallBack(HnWebViewBlurCallBack webViewCallBack) {
        HnPatternHelper.printDebugLog(LOG_TAG,
                "setWebViewBlurCallBack callBack = " + webViewCallBack);
        mWebViewBlurCallBack = webViewCallBack;
    }

    /**
     * 设置锚点位置，用于滚动组件位置调整时的位置记忆
     *
     * @param position item position
     */
    public void setupAnchorPosition(int position) {
        HnLogger.info(LOG_TAG, "setupAnchorPosition:" + position);
        // Applies only while a padding adjustment is pending and the scrollable view is a
        // RecyclerView. The holder's item view must still be a child of that view.
        if (mIsAdjustScrollableViewPosition) {
            if (mScrollableView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) mScrollableView;
                Object holder = recyclerView.findViewHolderForAdapterPosition(
                        position);
                if (holder != null
                        && ((RecyclerView.ViewHolder) holder).itemView.getParent()
                        == mScrollableView) {
                    // The item's current top and adapter position become the reference that
                    // checkAnchorPosition compares against.
                    mAnchorView = ((RecyclerView.ViewHolder) holder).itemView;
                    mAnchorChildTop = mAnchorView.getTop();
                    mAnchorPosition = position;
                    HnLogger.info(LOG_TAG,
                            "Anchor holder:" + holder + " mAnchorChildTop:"
                                    + mAnchorChildTop);
                }
            }
        }
    }

    /**
     * 设置底部bar是否需要一直使用透明导航栏
     *
     * @param use 是否需要一直使用透明导航栏
     */
    public void useTransparentNav(boolean use) {
        YoYoBysideHelper helper = mYoYoBysideHelper;
        if (helper != null) {
            HnLogger.info("YoYoBysideHelper", "useTransparentNav: " + use);
            // The helper's flag is written first. The bottom blur is then reapplied with a forced
            // update, but only where the helper reports support.
            helper.transparentNav = use;
            if (YoYoBysideHelper.isSupported(helper.context)) {
                HnPatternHelper.printDebugLog("YoYoBysideHelper",
                        "updateBottomBlurView mIsBottomBlurEnabled is " + helper.enabled
                                + ", forceUpdate true");
                setBottomBlurEnabled(helper.enabled, true);
            }
        }
    }

    private WindowInsets handleWindowInsets(View appStatusView, WindowInsets windowInsets) {
        computeAroundPadding(windowInsets);
        // The insets are returned unchanged, so the listener does not consume them.
        return windowInsets;
    }

    /**
     * For example, with a top radius of 24 and a top container spanning 0 to 1080, the divider
     * spans 24 to 1056. Under a content header the offset is 0.
     */
    private void drawTopDivider(Canvas canvas) {
        // 分割线绘制在contentHeader底部，若不存在则绘制在topContainer底部
        View view = getContentHeaderFromViewTag(mScrollableView);
        boolean hasContentHeader = view != null;
        if (!hasContentHeader) {
            view = mTopContainer;
        }
        View divideAnchorView = view;

        // 绘制在topContainer底部时按顶部圆角缩进
        float offset = hasContentHeader ? 0 : mTopCornerRadius;

        // The divider lies just below the anchor view and is as tall as the drawable's intrinsic
        // height.
        if (mDivider != null && divideAnchorView != null) {
            mDividerRect.left = (int) (divideAnchorView.getLeft() + offset);
            mDividerRect.right = (int) (divideAnchorView.getRight() - offset);
            mDividerRect.top = divideAnchorView.getBottom();
            mDividerRect.bottom = divideAnchorView.getBottom() + mDivider.getIntrinsicHeight();
            mDivider.setBounds(mDividerRect);
            mDivider.draw(canvas);
        }
    }

    private void updateScrollbarMargin() {
        // 大标题模式下，scrollBarView按右侧避让设置右边距
        if (mScrollbarView != null && mAroundPaddingHelper != null) {

            // Only MarginLayoutParams are changed. The right margin is set to the right avoidance,
            // or 0 when the scrollbar should not avoid the right side.
            ViewGroup.LayoutParams layoutParams = mScrollbarView.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                int rightMargin = mScrollBarNeedAvoidRight ? mAroundPaddingHelper.getRight() : 0;
                ((MarginLayoutParams) layoutParams).rightMargin = rightMargin;
            }
        }
    }

    /**
     * 获取Activity的窗口模式
     *
     * @param context Context
     * @return int
     */
    private int getWindowMode(Context context) {
        return getWindowMode(context, false);
    }

    /**
     * Non-Activity contexts, a missing class and non-Integer results all give INVALID_VALUE. The
     * mode comes from a reflective static call on ActivityManagerEx with the Activity as the only
     * argument.
     */
    private int getWindowMode(Context context, boolean filterInGMS) {
        if (!(context instanceof Activity)) {
            return INVALID_VALUE;
        }
        Object windowModeObject = null;
        try {
            Object[] object = {(Activity) context};
            windowModeObject = HwReflectUtil.callMethod(null, GET_ACTIVITY_WINDOW_MODE,
                    new Class[]{Class.forName(ACTIVITY_CLASS_NAME)}, object, ACTIVITY_MANAGER_EX_CLASS_NAME);
        } catch (ClassNotFoundException exception) {
            return INVALID_VALUE;
        }
        if (windowModeObject instanceof Integer) {
            return (int) windowModeObject;
        }
        return INVALID_VALUE;
    }

    private void applySystemWindowPadding(int screenRotate, int left, int top, int right, int bottom) {
        // In portrait rotations only top and bottom are avoided. A 90 degree rotation avoids all
        // four sides, and 270 degrees avoids all but the left. In landscape, the top depends on
        // mStatusBarMode.
        if (screenRotate == Surface.ROTATION_0 || screenRotate == Surface.ROTATION_180) {
            mAroundPaddingHelper.rect.left = 0;
            mAroundPaddingHelper.rect.right = 0;
            mAroundPaddingHelper.rect.bottom = bottom;
            mAroundPaddingHelper.rect.top = top;
        } else if (screenRotate == Surface.ROTATION_90) {
            if (mStatusBarMode == SHOW_STATUS_BAR_LANDSCAPE) {
                mAroundPaddingHelper.rect.top = top;
            } else if (mStatusBarMode == SHOW_STATUS_BAR_PORTRAIT) {
                mAroundPaddingHelper.rect.top = 0;
            } else {
                mAroundPaddingHelper.rect.top = top;
            }
            mAroundPaddingHelper.rect.right = right;
            mAroundPaddingHelper.rect.bottom = bottom;
            mAroundPaddingHelper.rect.left = left;
        } else if (screenRotate == Surface.ROTATION_270) {
            // For example, at 270 degrees with a right inset of 120 and a bottom inset of 0, the
            // rectangle becomes left 0, right 120, bottom 0.
            mAroundPaddingHelper.rect.left = 0;
            if (mStatusBarMode == SHOW_STATUS_BAR_LANDSCAPE) {
                mAroundPaddingHelper.rect.top = top;
            } else if (mStatusBarMode == SHOW_STATUS_BAR_PORTRAIT) {
                mAroundPaddingHelper.rect.top = 0;
            } else {
                mAroundPaddingHelper.rect.top = top;
            }
            mAroundPaddingHelper.rect.bottom = bottom;
            mAroundPaddingHelper.rect.right = right;
        }
    }

    private void applyInsetsPadding(int screenRotate, Insets statusBarInsets,
                   Insets naviBarInsets, Insets cutOutInsets, Insets systemWindowInsets, WindowInsets windowInsets) {
        // Horizontal avoidance is dropped only when the window is split and split avoidance is
        // turned off.
        boolean avoidHorizontal = mNeedAvoidHorizontalWhenSplit || !isInSplitWindow(mContext);
        int waterFallLeft = 0;
        int waterFallRight = 0;
        // The waterfall edges start at 0 and stay 0 when the reflective lookup fails, because it
        // then returns an empty Rect.
        if (isAvoidWaterfall()) {
            Rect resultRect = getWaterfallRect(windowInsets);
            if (resultRect != null) {
                waterFallLeft = resultRect.left;
                waterFallRight = resultRect.right;
            }
            HnLogger.debug(LOG_TAG, "waterfallRect = " + resultRect);
        }
        // AOSP
        if (screenRotate == Surface.ROTATION_0 ||
                screenRotate == Surface.ROTATION_180) {
            // In portrait the top is the largest of the system, status bar and cutout insets. For
            // example, 96, 96 and 110 give 110. The sides are the waterfall edges.
            mAroundPaddingHelper.rect.left = waterFallLeft;
            mAroundPaddingHelper.rect.right = waterFallRight;
            mAroundPaddingHelper.rect.bottom = naviBarInsets.bottom;
            mAroundPaddingHelper.rect.top = Math.max(systemWindowInsets.top,
                    Math.max(statusBarInsets.top, cutOutInsets.top));
        } else if (screenRotate == Surface.ROTATION_90) {
            // modify for fix statusbarheight,when need to show statusbar on landscape
            if (mStatusBarMode == SHOW_STATUS_BAR_LANDSCAPE) {
                mAroundPaddingHelper.rect.top = Math.max(systemWindowInsets.top, statusBarInsets.top);
            } else if (mStatusBarMode == SHOW_STATUS_BAR_PORTRAIT) {
                mAroundPaddingHelper.rect.top = 0;
            } else {
                mAroundPaddingHelper.rect.top = systemWindowInsets.top;
            }
            // At 90 degrees the right side takes the larger of the navigation bar and waterfall
            // insets. The cutout is added on the left only when horizontal avoidance applies.
            mAroundPaddingHelper.rect.right =  Math.max(naviBarInsets.right, waterFallRight);
            mAroundPaddingHelper.rect.bottom = naviBarInsets.bottom;
            mAroundPaddingHelper.rect.left = !avoidHorizontal ? waterFallLeft
                    : Math.max(cutOutInsets.left, waterFallLeft);
        } else if (screenRotate == Surface.ROTATION_270) {
            mAroundPaddingHelper.rect.left = waterFallLeft;
            if (mStatusBarMode == SHOW_STATUS_BAR_LANDSCAPE) {
                mAroundPaddingHelper.rect.top = Math.max(systemWindowInsets.top, statusBarInsets.top);
            } else if (mStatusBarMode == SHOW_STATUS_BAR_PORTRAIT) {
                mAroundPaddingHelper.rect.top = 0;
            } else {
                mAroundPaddingHelper.rect.top = systemWindowInsets.top;
            }
            mAroundPaddingHelper.rect.bottom = naviBarInsets.bottom;
            // At 270 degrees the cutout is added on the right side, again only when horizontal
            // avoidance applies.
            mAroundPaddingHelper.rect.right = !avoidHorizontal ? Math.max(naviBarInsets.right,
                    waterFallRight) : Math.max(Math.max(naviBarInsets.right, waterFallRight), cutOutInsets.right);
        }

        // 自由窗口下顶部避让为0时，使用状态栏高度
        if (mAroundPaddingHelper.getTop() == 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && isInFreeformWindow(mContext)) {
            // From API 34, a freeform window whose top avoidance came out as 0 falls back to the
            // status bar height.
            mAroundPaddingHelper.rect.top = HnPatternHelper.getStatusBarHeight(mContext);
        }
    }

    private Rect getWaterfallRect(WindowInsets windowInsets) {
        // Every failed step returns an empty Rect, so callers never receive null.
        if (windowInsets == null) {
            HnLogger.warning(LOG_TAG, "getWaterFallRect, windowInsets is null!");
            return new Rect();
        }
        final String targetClassPath = "com.hihonor.android.view.WindowManagerEx$LayoutParamsEx";
        final String methodGetDisplaySideRegionMethod = "getDisplaySideRegion";
        // Two reflective steps follow: a static call on the LayoutParamsEx class maps the insets
        // to a side-region object, and getSafeInsets on that object yields the Rect.
        Method methodGetDisplaySideRegion = HwReflectUtil.getMethod(methodGetDisplaySideRegionMethod,
            new Class[] {WindowInsets.class}, targetClassPath);
        if (methodGetDisplaySideRegion == null) {
            HnLogger.warning(LOG_TAG, "getWaterFallRect, methodGetDisplaySideRegion is null!");
            return new Rect();
        }
        final Object resultDisplaySideRegionEx = HwReflectUtil.invokeMethod(
            null, methodGetDisplaySideRegion, new Object[] {windowInsets});
        if (resultDisplaySideRegionEx == null) {
            HnLogger.warning(LOG_TAG, "getWaterFallRect, resultDisplaySideRegionEx is null!");
            return new Rect();
        }
        final String targetClassPathStep2 = "com.hihonor.android.view.DisplaySideRegionEx";
        final String methodGetSafeInsets = "getSafeInsets";
        Method methodGetSafeInsetsRes = HwReflectUtil.getMethod(methodGetSafeInsets,
            null, targetClassPathStep2);
        if (methodGetSafeInsetsRes == null) {
            HnLogger.warning(LOG_TAG, "getWaterFallRect, methodGetSafeInsets is null!");
            return new Rect();
        }
        final Object resultRect = HwReflectUtil.invokeMethod(resultDisplaySideRegionEx, methodGetSafeInsetsRes, null);
        if (resultRect instanceof Rect) {
            return (Rect) resultRect;
        }
        HnLogger.warning(LOG_TAG, "getWaterFallRect, resultRect not instanceof Rect!");
        return new Rect();
    }

    /**
     * 根据锚点视图的位置变化修正滚动距离
     *
     * @param delta 顶部padding变化量
     * @return 需要滚动的距离
     */
    private int checkAnchorPosition(int delta) {
        HnLogger.info(LOG_TAG, "checkAnchorPosition: delta:" + delta);
        // The anchor is consumed here, so each saved anchor is checked only once.
        View anchorView = mAnchorView;
        mAnchorView = null;
        // Without an anchor nothing is scrolled. A detached anchor or a changed bound position
        // gives the full delta instead.
        if (anchorView == null) {
            HnLogger.info(LOG_TAG, "checkAnchorPosition: anchor is null, don't scroll.");
            return 0;
        }
        ViewParent parent = anchorView.getParent();
        if (parent != mScrollableView) {
            HnLogger.info(LOG_TAG, "anchor has detached!");
            return delta;
        }
        if (mScrollableView instanceof RecyclerView) {
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) mScrollableView).getChildViewHolder(anchorView);
            if (viewHolder != null) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (mAnchorPosition != adapterPosition) {
                    HnLogger.info(LOG_TAG,
                            "Binding position has changed, prev:" + mAnchorPosition + " now:" + adapterPosition);
                    return delta;
                }
            }
        } else if (mScrollableView instanceof ListView) {
            ListView listView = (ListView) mScrollableView;
            int positionForView = listView.getPositionForView(anchorView);
            if (mAnchorPosition != positionForView) {
                HnLogger.info(LOG_TAG,
                        "Binding position has changed, prev:" + mAnchorPosition + " now:" + positionForView);
                return delta;
            }
        }
        // The anchor's own movement is subtracted from the delta. For example, with a delta of
        // 200, an anchor that moved from 0 to 200 gives 0, and one that moved 50 px gives 150.
        int anchorChange = anchorView.getTop() - mAnchorChildTop;
        HnLogger.info(LOG_TAG, "anchor change:" + anchorChange);
        return delta - anchorChange;
    }

    /**
     * 保存滚动组件首个子视图作为锚点，记录其Top值与位置
     */
    private void saveAnchorViewTopBeforeAroundChange() {
        // Only a ViewGroup with at least one child can supply an anchor.
        if (!(mScrollableView instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) mScrollableView;
        if (group.getChildCount() <= 0) {
            return;
        }
        // The first attached child becomes the anchor. Its top, and for RecyclerView and ListView
        // its position, are recorded; other ViewGroups keep the previous position value.
        mAnchorView = group.getChildAt(0);
        mAnchorChildTop = mAnchorView.getTop();
        HnLogger.info(LOG_TAG, "anchorView: " + mAnchorView);
        if (mScrollableView instanceof RecyclerView) {
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) mScrollableView).getChildViewHolder(mAnchorView);
            if (viewHolder != null) {
                mAnchorPosition = viewHolder.getAdapterPosition();
            }
            HnLogger.info(LOG_TAG, "recyclerView holder:" + viewHolder + " anchorPosition:" + mAnchorPosition);
        } else if (mScrollableView instanceof ListView) {
            mAnchorPosition = ((ListView) mScrollableView).getPositionForView(mAnchorView);
            HnLogger.info(LOG_TAG, "listview anchorPosition:" + mAnchorPosition);
        }
    }

    /**
     * 四周避让padding变化时更新缓存并重新布局
     */
    private void updateAroundPaddingCache() {
        // Layout is requested only when some side actually changed, so repeated identical insets
        // cause no extra layout.
        if (mAroundPadding == null) {
            mAroundPadding = new Rect();
        }
        if (mAroundPadding.left != mAroundPaddingHelper.getLeft()
                || mAroundPadding.top != mAroundPaddingHelper.getTop()
                || mAroundPadding.right != mAroundPaddingHelper.getRight()
                || mAroundPadding.bottom != mAroundPaddingHelper.getBottom()) {
            mAroundPadding.left = mAroundPaddingHelper.getLeft();
            mAroundPadding.top = mAroundPaddingHelper.getTop();
            mAroundPadding.right = mAroundPaddingHelper.getRight();
            mAroundPadding.bottom = mAroundPaddingHelper.getBottom();
            requestLayout();
        }
    }

    private boolean isFreeformMode(int windowModel) {
        return windowModel == WINDOW_MODE_FREEFORM;
    }

    private boolean isInFreeformWindow(Context context) {
        int windowMode = getWindowMode(context, true);
        return isFreeformMode(windowMode);
    }

    private void notifyAroundPaddingChange() {
        if (mBlurHeaderListeners != null) {
            // Each listener receives its own new Rect holding the current around padding.
            for (int i = 0, head = mBlurHeaderListeners.size(); i < head; i++) {
                HnBlurHeaderFrameLayoutListener listener = mBlurHeaderListeners.get(i);
                if (listener != null) {
                    Rect aroundPadding = new Rect(mAroundPaddingHelper.getLeft(), mAroundPaddingHelper.getTop(),
                            mAroundPaddingHelper.getRight(), mAroundPaddingHelper.getBottom());
                    listener.aroundPaddingChange(aroundPadding);
                }
            }
        }
    }

    private boolean isSplitMode(int windowMode) {
        // 非分屏分栏适配
        if (windowMode == WINDOW_MODE_FULLSCREEN) {
            return false;
        }
        return windowMode != INVALID_VALUE
                && windowMode != WINDOW_MODE_FREEFORM && windowMode != WINDOW_MODE_PINNED;
    }

    private boolean isInSplitWindow(Context context) {
        int windowMode = getWindowMode(context, true);
        return isSplitMode(windowMode);
    }

    private void notifyScrollbarViewChange() {
        if (mBlurHeaderListeners != null) {
            for (int i = 0, headlistener = mBlurHeaderListeners.size(); i < headlistener; i++) {
                HnBlurHeaderFrameLayoutListener headerFrameLayoutListener = mBlurHeaderListeners.get(i);
                if (headerFrameLayoutListener != null) {
                    headerFrameLayoutListener.setScrollbarView(mScrollbarView);
                }
            }
        }
    }

    /**
     * 获取导航栏高度
     *
     * @return int 获取导航栏高度
     */
    private int getNavBarHeight() {
        if (mContext == null) {
            return -1;
        }
        Resources resources = mContext.getResources();
        // The framework dimension navigation_bar_height is looked up by name in the android
        // package.
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height",
                "dimen", "android"));
    }

    private void notifySearchViewLayoutChange() {
        if (mBlurHeaderListeners != null) {
            for (int i = 0, searchListener = mBlurHeaderListeners.size(); i < searchListener; i++) {
                HnBlurHeaderFrameLayoutListener headerFrameLayoutListener = mBlurHeaderListeners.get(i);
                if (headerFrameLayoutListener != null) {
                    headerFrameLayoutListener.searchViewLayoutChange();
                }
            }
        }
    }

    /**
     * 分屏分栏避让分隔条时，顶部至少避让状态栏高度
     */
    private void avoidSplitBarTop() {
        // In a split window with split-bar avoidance on, the top avoidance is at least the status
        // bar height. For example, a top of 0 with a 96 px status bar becomes 96.
        if (!mAvoidSplitBar) {
            return;
        }
        if (!isInSplitWindow(mContext)) {
            return;
        }
        int statusBarHeight = HnPatternHelper.getStatusBarHeight(mContext);
        mAroundPaddingHelper.rect.top = Math.max(mAroundPaddingHelper.getTop(), statusBarHeight);
    }

    /**
     * 设置各视图padding后测量内容区域与遮罩
     */
    private void measureContentViews(int parentWidthSpec, int parentHeightSpec) {
        // The callback runs first, then the padding of the extra view, scrollbar and scrollable
        // views, then the measure of the content and the mask.
        if (mContainerMeasuredCallBack != null) {
            mContainerMeasuredCallBack.onFinishMeasure();
        }
        // The extra view is skipped when it is the scrollable view, because the next lines pad
        // that view anyway. A null view is ignored by setViewPaddingParams.
        if (mPaddingForView != mScrollableView) {
            setViewPaddingParams(mPaddingForView);
        }
        setViewPaddingParams(mScrollbarView);
        setViewPaddingParams(mScrollableView);
        setViewPaddingParams(mSecondScrollableView);
        if (mContentView != null) {
            setContentViewPadding();
            measureChildView(mContentView, parentWidthSpec, parentHeightSpec);
        }
        if (mMaskContainer != null) {
            measureChildView(mMaskContainer, parentWidthSpec, parentHeightSpec);
        }
        if (mScrollableView != null) {
            // The cache is overwritten with the padding the scrollable view actually has after
            // this pass.
            mScrollablePaddingTopCache = mScrollableView.getPaddingTop();
        }
    }

    /**
     * 测量子视图并累计最大宽高与测量状态
     */
    private void measureChildView(View view, int parentWidthSpec, int parentHeightSpec) {
        // Gone views are measured to 0 by 0 and do not count toward the largest size, although
        // their measured state is still combined.
        if (view.getVisibility() == View.GONE) {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // No space is reserved, because every child shares the whole area of the pattern.
            measureChildWithMargins(view, parentWidthSpec, 0, parentHeightSpec, 0);
            MarginLayoutParams layoutParams = (HnBlurBasePattern.LayoutParams) view.getLayoutParams();
            mMaxChildWidth = Math.max(mMaxChildWidth,
                    view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
            mMaxChildHeight = Math.max(mMaxChildHeight,
                    view.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
        }
        mMeasuredState = combineMeasuredStates(mMeasuredState, view.getMeasuredState());
    }

    private void setBottomContainerPadding() {
        Rect rect = new Rect();
        if (mBottomContainer == null) {
            HnLogger.warning(LOG_TAG,
                    "setBottomContainerPadding,mBottomContainer is null.");
            return;
        }
        // The top padding is kept. With the helper, the sides and bottom come from the around
        // padding; without it, the bottom is the navigation bar height or the container's own
        // bottom padding.
        rect.top = mBottomContainer.getPaddingTop();
        if (mAroundPaddingHelper != null) {
            rect.left = mAroundPaddingHelper.getLeft();
            rect.right = mAroundPaddingHelper.getRight();
            rect.bottom = mAroundPaddingHelper.getBottom();
        } else {
            rect.left = mBottomContainer.getPaddingLeft();
            rect.right = mBottomContainer.getPaddingRight();
            rect.bottom =  mNeedAvoidVertical ? mNavigationBarHeight : mBottomContainer.getPaddingBottom();
        }
        if (mManualBottomPadding) {
            rect.bottom = mBottomContainer.getPaddingBottom();
        }

        // setPadding is called only when the helper reports a difference, so unchanged values lead
        // to no extra padding writes.
        boolean paddingChanged = HnPatternHelper.checkPaddingChanged(
                mBottomContainer, rect.left, rect.top, rect.right, rect.bottom);
        if (paddingChanged) {
            mBottomContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }
        HnPatternHelper.printDebugLog(LOG_TAG, "BottomContainer:paddingLeft:" + rect.left
                + "paddingTop:" + rect.top + "paddingRight:" + rect.right
                        + "paddingBottom:" + rect.bottom);
    }

    private void setContentViewPadding() {
        Rect rect = new Rect();

        if (mPaddingContentView == null) {
            HnLogger.warning(LOG_TAG,
                    "setContentViewPadding,mPaddingContentView is null.");
            return;
        }
        // Only the sides are managed; top and bottom stay as the view already has them.
        rect.top = mPaddingContentView.getPaddingTop();
        rect.bottom = mPaddingContentView.getPaddingBottom();

        if (mAroundPaddingHelper != null) {
            rect.left = mAroundPaddingHelper.getLeft();
            rect.right = mAroundPaddingHelper.getRight();
        } else {
            rect.left = mPaddingContentView.getPaddingLeft();
            rect.right = mPaddingContentView.getPaddingRight();
        }

        // 模糊背板子视图的contentView需要清除左右padding配置
        if (mClearContentViewPaddingH) {
            rect.left = 0;
            rect.right = 0;
        }
        boolean paddingChanged = HnPatternHelper.checkPaddingChanged(
                mPaddingContentView, rect.left, rect.top, rect.right, rect.bottom);
        if (paddingChanged) {
            mPaddingContentView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }
        HnPatternHelper.printDebugLog(LOG_TAG, "ContentView:paddingLeft:" + rect.left
                + "paddingTop:" + rect.top + "paddingRight:" + rect.right + "paddingBottom:"
                + rect.bottom);
    }

    private void setTopContainerPadding() {
        Rect rect = new Rect();
        if (mTopContainer == null) {
            HnLogger.warning(LOG_TAG,
                    "setTopContainerPadding,mTopContainer is null.");
            return;
        }

        // The bottom padding is kept. The top comes from the helper unless the original-padding
        // flag is set; without a helper it is the status bar height when vertical avoidance is on.
        rect.bottom = mTopContainer.getPaddingBottom();
        if (mAroundPaddingHelper != null) {
            rect.left = mAroundPaddingHelper.getLeft();
            rect.top = mEnableTopContainerOriginPadding ?
                    mTopContainer.getPaddingTop() : mAroundPaddingHelper.getTop();
            rect.right = mAroundPaddingHelper.getRight();
        } else {
            rect.left = mTopContainer.getPaddingLeft();
            rect.top = mNeedAvoidVertical ? mStatusBarHeight : mTopContainer.getPaddingTop();
            rect.right = mTopContainer.getPaddingRight();
        }

        boolean paddingChanged = HnPatternHelper.checkPaddingChanged(
                mTopContainer, rect.left, rect.top, rect.right, rect.bottom);
        if (paddingChanged) {
            mTopContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        }
        HnPatternHelper.printDebugLog(LOG_TAG, "TopContainer:paddingLeft:" + rect.left
                + "paddingTop:" + rect.top + "paddingRight:" + rect.right + "paddingBottom:"
                + rect.bottom);
    }

    private void updateContainersBlurState() {
        // 用户已设置模糊状态时不再更新
        if (mIsSetBlurState) {
            return;
        }

        // 重置容器模糊计数后按控制器状态累加
        mTopContainer.mCountableBlurState = 0;
        mBottomContainer.mCountableBlurState = 0;
        mBlurController.updateContainerBlurState();
        mBlurController.updateControllerParams();
        mTopContainer.mCountableBlurState += mBlurController.mTopBlurStateAsInt;
        mBottomContainer.mCountableBlurState += mBlurController.mBottomBlurStateAsInt;

        // 如果是双滚动模式，需要累加第二个控制器的模糊状态
        if (mSecondBlurController != null) {
            mSecondBlurController.updateContainerBlurState();
            mSecondBlurController.updateControllerParams();
            mTopContainer.mCountableBlurState += mSecondBlurController.mTopBlurStateAsInt;
            mBottomContainer.mCountableBlurState += mSecondBlurController.mBottomBlurStateAsInt;
        }
    }

    private void setClipToPaddingInner(View view) {
        if (view instanceof ViewGroup) {
            // Clipping is turned off when transparent navigation is requested, supported and the
            // package is not in the theme. Otherwise it is on only when blur is off both for the
            // pattern and on the device, so with blur enabled content draws into the padding under
            // the containers.
            if (mBottomUseTransparentNav && YoYoBysideHelper.isSupported(mContext)
                    && !HnBlurSwitch.isPackageInTheme(mContext.getResources(), mContext.getPackageName())) {
                ((ViewGroup) view).setClipToPadding(false);
            } else {
                ((ViewGroup) view).setClipToPadding(!isBlurEnabled()
                        && !HnBlurSwitch.isDeviceBlurAbilityOn(mContext));
            }
        }
    }

    private void setScrollableViewPosition(View view) {
        HnLogger.info(LOG_TAG, "mIsSearchViewAutoHide = " + mSearchViewAutoHide);
        // The pending flag is cleared before the early returns, so a failed check still consumes
        // the adjustment.
        mIsAdjustScrollableViewPosition = false;
        if (view instanceof ListView) {
            ListView listview = (ListView) view;
            if (listview.getAdapter() == null) {
                return;
            }
            int listviewCount = listview.getAdapter().getCount();
            // An anchor whose position is beyond the adapter's item count stops the adjustment,
            // and no scroll happens.
            if (mAnchorView != null && listview.indexOfChild(mAnchorView) != -1) {
                int positionForView = listview.getPositionForView(mAnchorView);
                if (positionForView >= listviewCount) {
                    HnLogger.error(LOG_TAG, "positionForView = " + positionForView + " listviewCount = " + listviewCount +
                    " The position of anchor view is greater than itemcount");
                    return;
                }
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (mAnchorView != null && recyclerView.indexOfChild(mAnchorView) != -1) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(mAnchorView);
                if (viewHolder != null) {
                    int rvPosition = viewHolder.getAdapterPosition();
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    if (rvPosition >= itemCount) {
                        HnLogger.error(LOG_TAG, "rvPosition = " + rvPosition + " itemCount = " + itemCount +
                        " The position of anchor view is greater than itemcount");
                        return;
                    }
                }
            }
        }

        // 开启搜索框收缩时View滚动调整则不进行
        if (!mSearchViewAutoHide) {
            // The delta is the change in top padding since the baseline, corrected by how far the
            // anchor has already moved. For example, 200 minus 0 with an unmoved anchor scrolls by
            // 200.
            HnPatternHelper.adjustScrollableViewPosition(view,
                    checkAnchorPosition(mScrollablePaddingTopCache - mOriginalPaddingTop));
        }
    }

    /**
     * 添加头部模糊监听变化
     *
     * @param listener 头部模糊监听{@link HnBlurHeaderFrameLayoutListener}
     */
    public void addBlurHeaderFrameLayoutListener(HnBlurHeaderFrameLayoutListener listener) {
        // Duplicates are allowed, and a listener added twice is notified twice.
        if (mBlurHeaderListeners == null) {
            mBlurHeaderListeners = new ArrayList<>();
        }
        mBlurHeaderListeners.add(listener);
    }

    /**
     * HnBlurBasePattern的布局参数
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Plain margin parameters. The pattern reads only the margins when it measures and places
         * children.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
