/*
 * Static helpers that connect scrollable views to an HnBlurBasePattern and its HnBlurController,
 * and that move those views on the controller's behalf. The bind methods reject a null argument or
 * a view the pattern already holds. They then register the view with the pattern, set the
 * controller's single mode and install scroll, over-scroll and fast-scroll listeners; the
 * scrollbar variants also attach an HwScrollbarView. Other helpers turn a progress value or a
 * pixel delta into a scroll, cache a view's first-seen padding in view tags, and read system bar
 * heights, screen rotation and the vertical scroll range. The only mutable shared state is the
 * reflected method, resolved once when the class loads.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnblurbasepattern.R;
import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurContentInterface;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwoverscrolllayout.widget.HwOverScrollLayout;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.BlurOverScrollListener;
import unnamed.BlurScrollListener;
import unnamed.ControllerScrollListener;
import unnamed.ScrollProgressListener;
import unnamed.ScrollbarOverScrollListener;
import unnamed.SharedViewCallback;

/**
 * HnBlurPattern的内部使用工具类
 *
 */
public class HnPatternHelper {
    /**
     * 缓存的初始PaddingLeft的KEY
     */
    public static final int PADDING_LEFT = R.id.view_origin_paddingleft;

    /**
     * 缓存的初始PaddingTop的KEY
     */
    public static final int PADDING_TOP = R.id.view_origin_paddingtop;

    /**
     * 缓存的初始PaddingRight的KEY
     */
    public static final int PADDING_RIGHT = R.id.view_origin_paddingright;

    /**
     * 缓存的初始PaddingBottom的KEY
     */
    public static final int PADDING_BOTTOM = R.id.view_origin_paddingbottom;

    /**
     * Returned by getVerticalScrollRange when the range cannot be read.
     */
    private static final int INVALID_VALUE = -1;

    private static final String TAG = "HnPatternHelper";

    /**
     * Stays null if the lookup in the static block fails; getVerticalScrollRange then always
     * returns INVALID_VALUE.
     */
    private static Method computeVerticalScrollRangeMethod;

    static {
        try {
            // getDeclaredMethod is needed because computeVerticalScrollRange is protected in View,
            // and getMethod finds only public members.
            computeVerticalScrollRangeMethod =
                View.class.getDeclaredMethod("computeVerticalScrollRange");
        } catch (NoSuchMethodException e) {
            computeVerticalScrollRangeMethod = null;
            HnLogger.warning(TAG, "NoSuchMethodException computeVerticalScrollRange");
        }
    }

    private HnPatternHelper() {
    }

    /**
     * 根据scrollableView的类型滚动控件，滚动结果与预期不一致时进行补差
     *
     * @param scrollableView View
     * @param position int
     */
    public static void adjustScrollableViewPosition(final View scrollableView, int position) {
        // 记录前后差异
        View topChild = getEdgeChild(scrollableView, position);
        // The edge child's position before the scroll. For position 30 this is the first child's
        // top; for position -30 it is the last child's bottom.
        int lastPos = getEdgeOffset(topChild, position);

        scrollScrollableView(scrollableView, position);

        int newPos = getEdgeOffset(topChild, position);
        HnLogger.info(TAG, "lastPos = " + lastPos + " newPos = " + newPos + " delta = " + position);

        // Integer.MIN_VALUE means there was no child to measure (the view is not a ViewGroup, or
        // it is empty), so no correction is tried.
        if (newPos == Integer.MIN_VALUE) {
            return;
        }
        // The goal is for the edge child to move by exactly position pixels. Example: position 30,
        // lastPos 100 and newPos 110 give adjustDelta 100 - 110 + 30 = 20, the part that did not
        // happen. A newPos of 130 instead returns early below.
        int adjustDelta = lastPos - newPos + position;
        if (newPos - lastPos == position) {
            return;
        }
        // HnBlurContentInterface控件直接补差，其他控件在下一帧补差
        if (scrollableView instanceof HnBlurContentInterface) {
            scrollScrollableView(scrollableView, adjustDelta);
        } else {
            // The lambda captures adjustDelta as measured now, so the deferred scroll uses this
            // value even if other scrolling happens before it runs.
            scrollableView.post(() -> scrollScrollableView(scrollableView, adjustDelta));
        }
    }

    /**
     * 按给定差值反向滚动控件
     *
     * @param scrollableView View
     * @param delta int
     */
    public static void scrollScrollableView(View scrollableView, int delta) {
        // Both branches negate delta, so a positive value scrolls back toward the start. Views of
        // any other type are not scrolled.
        if (scrollableView instanceof HnBlurContentInterface) {
            ((HnBlurContentInterface) scrollableView).scrollViewBy(0, -delta);
        } else if (scrollableView instanceof AbsListView) {
            ((AbsListView) scrollableView).scrollListBy(-delta);
        }
    }

    private static void doScrollScrollableView(View scrollableView, int delta) {
        scrollScrollableView(scrollableView, delta);
    }

    private static View getEdgeChild(View scrollableView, int position) {
        View edgeChild = null;
        View target = scrollableView;

        if (target instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) target;
            int childCount = vg.getChildCount();
            if (childCount > 0) {
                // Uses the last child for a negative position and the first child otherwise,
                // including position 0.
                edgeChild = position < 0 ? vg.getChildAt(childCount - 1) : vg.getChildAt(0);
            }
        }
        return edgeChild;
    }

    private static int getEdgeOffset(View view, int position) {
        if (view == null) {
            return Integer.MIN_VALUE;
        }

        return position < 0 ? view.getBottom() : view.getTop();
    }

    /**
     * 绑定HwOverScrollLayout，并设置对应的scrollableView
     *
     * @param overScrollLayout HwOverScrollLayout
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindHwOverScrollLayout(HwOverScrollLayout overScrollLayout,
        HnBlurBasePattern pattern) {
        // canBindScrollableView returns false for a null view or pattern and for the view the
        // pattern already holds, so binding the same view twice leaves its listeners as they were.
        if (!canBindScrollableView(overScrollLayout, pattern)) {
            return false;
        }
        bindPattern(overScrollLayout, pattern);
        return true;
    }

    /**
     * 绑定ListView，并设置对应的scrollableView
     *
     * @param listView ListView
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindListView(AbsListView listView, HnBlurBasePattern pattern) {
        if (!canBindScrollableView(listView, pattern)) {
            return false;
        }
        bindPattern(listView, pattern);
        return true;
    }

    /**
     * 绑定NestedScrollView，并设置对应的scrollableView
     *
     * @param nestedScrollView NestedScrollView
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindNestedScrollView(NestedScrollView nestedScrollView,
        HnBlurBasePattern pattern) {
        if (!canBindScrollableView(nestedScrollView, pattern)) {
            return false;
        }
        bindPattern(nestedScrollView, pattern);
        return true;
    }

    /**
     * 绑定ScrollView，并设置对应的scrollableView
     *
     * @param scrollView ScrollView
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindScrollView(ScrollView scrollView, HnBlurBasePattern pattern) {
        if (!canBindScrollableView(scrollView, pattern)) {
            return false;
        }
        bindPattern(scrollView, pattern);
        return true;
    }

    /**
     * 绑定WebView，并设置对应的scrollableView，WebView不设置OnScrollChangeListener
     *
     * @param webView WebView
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindWebView(WebView webView, HnBlurBasePattern pattern) {
        // bindPattern still sets single mode and the scrollable view for a WebView, but it
        // installs no OnScrollChangeListener on it.
        if (!canBindScrollableView(webView, pattern)) {
            return false;
        }
        bindPattern(webView, pattern);
        return true;
    }

    /**
     * 绑定通用的scrollableView
     *
     * @param view scrollableView类型view
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindNormalView(View view, HnBlurBasePattern pattern) {
        if (!canBindScrollableView(view, pattern)) {
            return false;
        }
        // Only records the view on the pattern. Unlike the typed bind methods, it changes no
        // controller mode and installs no listeners.
        pattern.setScrollableView(view);
        return true;
    }

    private static void bindPattern(View scrollView, HnBlurBasePattern pattern) {
        HnBlurController controller = pattern.getBlurController();
        // Single mode is switched on here; bindScrollableViews switches it off on both
        // controllers.
        controller.setSingleMode(true);
        pattern.setScrollableView(scrollView);
        // A View holds one OnScrollChangeListener, so this replaces any listener set on the view
        // before.
        if (!(scrollView instanceof WebView)) {
            scrollView.setOnScrollChangeListener(new ControllerScrollListener(
                    controller,
                    0));
        }
        // 为滚动控件设置OverScroller监听器，滚动控件触发OverScroll时会回调
        if (scrollView instanceof HnBlurContentInterface) {
            ((HnBlurContentInterface) scrollView).setViewOverScrollListenerForScrollBar(
                    new BlurOverScrollListener(controller,
                    scrollView, 2));
        }
    }

    /**
     * 绑定双scrollableView模式的scrollableView
     *
     * @param backScrollableView 后一个scrollableView
     * @param frontScrollableView 前一个scrollableView
     * @param pattern HnBlurBasePattern
     */
    public static void bindScrollableViews(View backScrollableView, View frontScrollableView,
        HnBlurBasePattern pattern) {
        // There are no null or already-bound checks here. Both views and the pattern must be
        // non-null, and getSecondBlurController must return a controller.
        HnBlurController backController = pattern.getBlurController();
        HnBlurController frontController = pattern.getSecondBlurController();
        // Both controllers leave single mode. Each view then reports to its own controller: the
        // back view to getBlurController and the front view to getSecondBlurController.
        backController.setSingleMode(false);
        frontController.setSingleMode(false);
        pattern.setScrollableViews(backScrollableView, frontScrollableView);
        backScrollableView.setOnScrollChangeListener(new ControllerScrollListener(backController,
                1));
        frontScrollableView.setOnScrollChangeListener(new ControllerScrollListener(frontController,
                2));
        // 为滚动控件设置OverScroller监听器，滚动控件触发OverScroll时会回调
        if (backScrollableView instanceof HnBlurContentInterface) {
            ((HnBlurContentInterface) backScrollableView).setViewOverScrollListenerForScrollBar(
                    new BlurOverScrollListener(backController,
                    backScrollableView, 0));
        }
        // 为滚动控件设置OverScroller监听器，滚动控件触发OverScroll时会回调
        if (frontScrollableView instanceof HnBlurContentInterface) {
            ((HnBlurContentInterface) frontScrollableView).setViewOverScrollListenerForScrollBar(
                    new BlurOverScrollListener(frontController,
                    frontScrollableView,
                    1));
        }
    }

    /**
     * 检查控件的padding与传入的数值是否一致
     *
     * @param view View
     * @param left int
     * @param top int
     * @param right int
     * @param bottom int
     * @return boolean
     */
    public static boolean checkPaddingChanged(View view, int left, int top, int right, int bottom) {
        // Returns true at the first side that differs, checking left, top, right, then bottom;
        // four matching sides give false.
        if (view.getPaddingLeft() != left) {
            return true;
        }

        if (view.getPaddingTop() != top) {
            return true;
        }

        if (view.getPaddingRight() != right) {
            return true;
        }

        return view.getPaddingBottom() != bottom;
    }

    /**
     * 清除控件origin padding记录
     *
     * @param view View
     */
    public static void clearOriginPadding(View view) {
        if (view == null) {
            HnLogger.error(TAG, "clearOriginPadding: view is null");
            return;
        }

        // Clearing the tags lets the next saveViewOriginPadding record the current padding as the
        // new origin, since that method writes only empty tags.
        if (view.getTag(PADDING_LEFT) != null) {
            view.setTag(PADDING_LEFT, null);
        }

        if (view.getTag(PADDING_TOP) != null) {
            view.setTag(PADDING_TOP, null);
        }

        if (view.getTag(PADDING_RIGHT) != null) {
            view.setTag(PADDING_RIGHT, null);
        }

        if (view.getTag(PADDING_BOTTOM) != null) {
            view.setTag(PADDING_BOTTOM, null);
        }
    }

    /**
     * 事件分发的方法
     *
     * @param controller HnBlurController
     * @param scrollableView View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param scrollX int
     * @param scrollY int
     */
    private static void dispatchControllerScroll(HnBlurController controller, View scrollableView,
        int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        // Passes every argument to the controller unchanged.
        controller.onScrollChange(scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    /**
     * 事件转发的方法
     *
     * @param blurController HnBlurController
     * @param scrollableView View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param scrollX int
     * @param scrollY int
     */
    private static void relayControllerScroll(HnBlurController blurController, View scrollableView,
        int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        blurController.onScrollChange(scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    private static void forwardControllerScroll(HnBlurController blurController, View scrollableView,
        int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        blurController.onScrollChange(scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    /**
     * 将滚动事件转交给控制器
     *
     * @param controller HnBlurController
     * @param scrollableView View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param scrollX int
     * @param scrollY int
     */
    public static void relayScrollToController(HnBlurController controller, View scrollableView,
        int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        // Public entry that reaches controller.onScrollChange through relayControllerScroll, with
        // the arguments unchanged.
        relayControllerScroll(controller, scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    /**
     * 将滚动事件转交给控制器
     *
     * @param controller HnBlurController
     * @param scrollableView View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param scrollX int
     * @param scrollY int
     */
    public static void forwardScrollToController(HnBlurController controller, View scrollableView,
        int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        // Public entry that reaches controller.onScrollChange through forwardControllerScroll,
        // with the arguments unchanged.
        forwardControllerScroll(controller, scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    /**
     * 由于部分控件在UI线程执行滚动操作后，其真实位置需要在下一次渲染时才会改变，为了规避该问题，可以将滚动动作置于UI线程的末尾执行
     *
     * @param contentInterface HnBlurContentInterface
     * @param view View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param progress float
     */
    private static void postContentScroll(HnBlurContentInterface contentInterface, View view,
        int scrollStateX, int scrollStateY, float progress) {
        // The offsets are sampled now, before the posted task runs, so the task can subtract
        // whatever the view moved by itself in between.
        int lastViewScrollOffsetX = contentInterface.computeViewHorizontalScrollOffset();
        int lastViewScrollOffsetY = contentInterface.computeViewVerticalScrollOffset();

        view.post(
            () -> scrollableViewScrollToLocation(contentInterface, scrollStateX, lastViewScrollOffsetX,
                scrollStateY, lastViewScrollOffsetY));
    }

    /**
     * HnBlurContentInterface控件更新进度最终调用的接口
     *
     * @param contentInterface HnBlurContentInterface
     * @param view View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param progress float
     */
    public static void applyContentScrollProgress(HnBlurContentInterface contentInterface, View view,
        int scrollStateX, int scrollStateY, float progress) {
        // The scroll runs in a later UI-thread task, not before this method returns.
        postContentScroll(contentInterface, view, scrollStateX, scrollStateY, progress);
    }

    /**
     * ListView更新进度最终调用的接口
     *
     * @param listView AbsListView
     * @param scrollStateX int
     * @param scrollStateY int
     * @param progress float
     */
    public static void applyListViewProgress(AbsListView listView, int scrollStateX, int scrollStateY,
        float progress) {
        scrollListViewToProgress(listView, scrollStateX, scrollStateY, progress);
    }

    /**
     * ScrollView更新进度最终调用的接口
     *
     * @param scrollView ScrollView
     * @param scrollStateX int
     * @param scrollStateY int
     * @param progress float
     */
    public static void applyScrollViewProgress(ScrollView scrollView, int scrollStateX,
        int scrollStateY, float progress) {
        // smoothScrollBy animates a move of scrollStateX and scrollStateY pixels relative to the
        // current position.
        smoothScrollScrollView(scrollView, scrollStateX, scrollStateY, progress);
    }

    /**
     * 打印日志
     *
     * @param TAG String
     * @param logcat String
     */
    public static void printDebugLog(String TAG, String logcat) {
        // The parameter TAG shadows the class constant, so the caller's tag is the one logged.
        HnLogger.debug(TAG, logcat);
    }

    /**
     * 按给定差值滚动控件
     *
     * @param position int
     * @param view View
     */
    public static void scrollViewWithPosition(int position, View view) {
        // The arguments arrive as (position, view) and are passed on in the other order; the delta
        // is negated as in scrollScrollableView.
        doScrollScrollableView(view, position);
    }

    /**
     * 在控件上记录下初始的Padding值
     *
     * @param view View
     */
    public static void saveViewOriginPadding(View view) {
        if (view == null) {
            HnLogger.error(TAG, "saveViewOriginPadding: view is null");
            return;
        }

        // Each side is written only while its tag is empty, so repeated calls keep the first
        // padding seen. Call clearOriginPadding to record it again.
        if (view.getTag(PADDING_LEFT) == null) {
            // The int is stored as a boxed Integer, which is the type getOriginPadding checks for.
            view.setTag(PADDING_LEFT, view.getPaddingLeft());
            HnLogger.info(TAG, "saveViewOriginPadding: left" + view.getPaddingLeft() + ", view=" + view);
        }

        if (view.getTag(PADDING_TOP) == null) {
            view.setTag(PADDING_TOP, view.getPaddingTop());
            HnLogger.info(TAG, "saveViewOriginPadding: top" + view.getPaddingTop() + ", view=" + view);
        }

        if (view.getTag(PADDING_RIGHT) == null) {
            view.setTag(PADDING_RIGHT, view.getPaddingRight());
            HnLogger.info(TAG, "saveViewOriginPadding: right" + view.getPaddingRight() + ", view=" + view);
        }

        if (view.getTag(PADDING_BOTTOM) == null) {
            view.setTag(PADDING_BOTTOM, view.getPaddingBottom());
            HnLogger.info(TAG, "saveViewOriginPadding: bottom" + view.getPaddingBottom() + ", view=" + view);
        }
    }

    /**
     * 控件获取初始padding值
     *
     * @param view View
     * @param padding int
     * @return int
     */
    public static int getOriginPadding(View view, int padding) {
        // padding is a tag key such as PADDING_TOP, not a pixel value. A missing or non-Integer
        // tag yields 0, which cannot be told apart from a saved padding of 0.
        Object obj = view.getTag(padding);
        return obj instanceof Integer ? (int) obj : 0;
    }

    private static boolean canBindScrollableView(View scrollableView, HnBlurBasePattern pattern) {
        if (scrollableView == null || pattern == null) {
            return false;
        }
        // Identity comparison, so any other instance counts as a new view.
        return pattern.getScrollableView() != scrollableView;
    }

    private static boolean isScrollableViewChanged(View scrollableView,
        View scrollbarView, HnBlurBasePattern pattern) {
        if (scrollableView == null || pattern == null || scrollbarView == null) {
            return false;
        }
        return pattern.getScrollableView() != scrollableView;
    }

    private static boolean isScrollableViewChangedWithScrollbar(View scrollableView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView) {
        // Same rule as canBindScrollableView, except that a null scrollbar also yields false.
        if (scrollableView == null || scrollbarView == null || pattern == null) {
            return false;
        }
        return pattern.getScrollableView() != scrollableView;
    }

    /**
     * 获取状态栏高度
     *
     * @param context Context
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework dimension by name. getIdentifier returns 0 when the name is
        // absent, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取navigationBar高度
     *
     * @param context Context
     * @return int
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        // Same lookup as getStatusBarHeight, using the navigation bar dimension; the result is 0
        // when that dimension is not defined.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * getVerticalScrollRange
     *
     * @param view View
     * @return int
     */
    public static int getVerticalScrollRange(View view) {
        if (view != null && computeVerticalScrollRangeMethod != null) {
            try {
                // setAccessible is needed because the method is protected. invoke dispatches
                // virtually, so a subclass's own override supplies the range.
                computeVerticalScrollRangeMethod.setAccessible(true);
                Object object = computeVerticalScrollRangeMethod.invoke(view);
                if (object instanceof Integer) {
                    return (Integer) object;
                }
            } catch (IllegalAccessException ex) {
                HnLogger.warning(TAG, "IllegalAccessException computeVerticalScrollRange");
            } catch (InvocationTargetException ex) {
                HnLogger.warning(TAG, "InvocationTargetException computeVerticalScrollRange");
            }
        }
        // Reached when the view is null, the method was not resolved, the result is not an
        // Integer, or the call throws.
        return INVALID_VALUE;
    }

    /**
     * 获取当前屏幕旋转方向
     *
     * @param context Context
     * @return int
     */
    public static int getScreenRotate(Context context) {
        if (context != null) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                // Returns a Surface.ROTATION_* constant. The fallback 0 for a null context or
                // manager equals ROTATION_0.
                return manager.getDefaultDisplay().getRotation();
            }
        }
        return 0;
    }

    private static void setListSelectionFromTop(AbsListView listView, int i, int top) {
        // i is the adapter position, and top is the offset of that item's top from the list's top
        // padding edge; a negative value puts the item partly above it.
        listView.setSelectionFromTop(i, top);
    }

    private static void smoothScrollScrollView(ScrollView scrollView, int i, int j, float progress) {
        scrollView.smoothScrollBy(i, j);
    }

    private static void scrollListViewToProgress(AbsListView listView, int scrollStateX,
        int scrollStateY, float progress) {
        // Float.compare tests exact values, so only 0f and 1f take the jump branches. Anything
        // else, such as 0.5f, falls through to a relative scroll by scrollStateY.
        if (Float.compare(progress, 0f) == 0) {
            listView.setSelection(0);
            return;
        } else if (Float.compare(progress, 1f) == 0) {
            Adapter adapter = listView.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // The last child currently laid out supplies the height used for the final item.
                View bottomChild = listView.getChildAt(listView.getChildCount() - 1);
                if (bottomChild == null) {
                    // With no laid-out child the method returns without scrolling.
                    return;
                }
                // The space inside the paddings minus that child's height. Example: height 1000
                // with paddings 40 and 60 leaves 900. A 300-pixel child gives 600, so the item
                // fits and setSelection is enough. A 1200-pixel child gives -300, and selecting it
                // at -300 lines its bottom up with the bottom of the padded area.
                int diffHeight =
                    listView.getHeight() - listView.getPaddingTop() - listView.getPaddingBottom()
                        - bottomChild.getHeight();
                int lastChildPosition = adapter.getCount() - 1;
                if (diffHeight >= 0) {
                    listView.setSelection(lastChildPosition);
                } else {
                    setListSelectionFromTop(listView, lastChildPosition, diffHeight);
                }
                return;
            }
        }
        // Also reached at progress 1f when the adapter is null or empty.
        listView.scrollListBy(scrollStateY);
    }

    private static void scrollableViewScrollToLocation(HnBlurContentInterface scrollableInterface,
        int scrollStateX, int current, int scrollStateY, int lastViewScrollOffsetY) {
        // Scrolls by the requested amount minus what the view already moved since the offsets were
        // sampled. Example: scrollStateY 50, sampled offset 200 and current offset 220 give 50 -
        // (220 - 200) = 30, so the total move from the sample is 50.
        scrollableInterface.scrollViewBy(scrollStateX - (scrollableInterface.computeViewHorizontalScrollOffset()
            - current), scrollStateY - (scrollableInterface.computeViewVerticalScrollOffset() - lastViewScrollOffsetY));
    }

    /**
     * 对控件绑定控制器滚动监听
     *
     * @param controller HnBlurController
     * @param scrollableView View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param scrollX int
     * @param scrollY int
     */
    public static void applyControllerScroll(HnBlurController controller, View scrollableView,
        int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        // Public entry to dispatchControllerScroll; the arguments pass through unchanged.
        dispatchControllerScroll(controller, scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    private static void dispatchScrollbarControllerScroll(HnBlurController controller,
        HwScrollbarView scrollbarView, View scrollableView, int scrollStateX, int scrollStateY,
        int scrollX, int scrollY) {
        controller.onScrollChange(scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
        // The controller is notified before the scrollbar, and both get identical arguments.
        scrollbarView.onScrollChanged(scrollableView, scrollStateX, scrollStateY, scrollX, scrollY);
    }

    /**
     * 对控件绑定控制器滚动监听
     *
     * @param controller HnBlurController
     * @param scrollbarView HwScrollbarView
     * @param scrollableView View
     * @param scrollStateX int
     * @param scrollStateY int
     * @param scrollX int
     * @param scrollY int
     */
    public static void notifyScrollbarControllerScroll(HnBlurController controller,
        HwScrollbarView scrollbarView, View scrollableView, int scrollStateX, int scrollStateY,
        int scrollX, int scrollY) {
        dispatchScrollbarControllerScroll(controller, scrollbarView, scrollableView, scrollStateX,
            scrollStateY, scrollX, scrollY);
    }

    /**
     * bindListView
     *
     * @param listView AbsListView
     * @param pattern HnBlurBasePattern
     * @param scrollbarView HwScrollbarView
     * @return boolean
     */
    public static boolean bindListView(AbsListView listView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView) {
        // Same as the four-argument form with needAdapt set to true.
        return bindListView(listView,
            pattern,
            scrollbarView,
            true);
    }

    /**
     * bindListView
     *
     * @param scrollableView AbsListView
     * @param pattern HnBlurBasePattern
     * @param scrollbarView HwScrollbarView
     * @param needAdapt boolean
     * @return boolean
     */
    public static boolean bindListView(AbsListView scrollableView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView, boolean needAdapt) {
        // Returns false, installing nothing, when the view, pattern or scrollbar is null, or when
        // the view is already the pattern's scrollable view.
        if (!isScrollableViewChangedWithScrollbar(scrollableView, pattern, scrollbarView)) {
            return false;
        }
        bindScrollbarPattern(scrollableView, pattern, scrollbarView, needAdapt);
        scrollbarView.setOnFastScrollListener(new ScrollProgressListener(scrollableView,
                25));
        addSharedScrollbar(scrollableView, scrollbarView);
        return true;
    }

    /**
     * bindScrollView
     *
     * @param scrollView ScrollView
     * @param pattern HnBlurBasePattern
     * @param scrollbarView HwScrollbarView
     * @return boolean
     */
    public static boolean bindScrollView(ScrollView scrollView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView) {
        // Same as the four-argument form with needAdapt set to true.
        return bindScrollView(scrollView,
            pattern,
            scrollbarView,
            true);
    }

    /**
     * bindScrollView
     *
     * @param scrollView ScrollView
     * @param pattern HnBlurBasePattern
     * @param scrollbarView HwScrollbarView
     * @param needAdapt boolean
     * @return boolean
     */
    public static boolean bindScrollView(ScrollView scrollView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView, boolean needAdapt) {
        if (!isScrollableViewChangedWithScrollbar(scrollView, pattern, scrollbarView)) {
            return false;
        }
        bindScrollbarPattern(scrollView, pattern, scrollbarView, needAdapt);
        scrollbarView.setOnFastScrollListener(new ScrollProgressListener(scrollView, 24));
        addSharedScrollbar(scrollView, scrollbarView);
        return true;
    }

    /**
     * bindRecyclerView
     *
     * @param recyclerView View
     * @param pattern HnBlurBasePattern
     * @return boolean
     */
    public static boolean bindRecyclerView(View recyclerView, HnBlurBasePattern pattern) {
        // Only RecyclerView instances are accepted; anything else is logged and rejected before
        // the duplicate check.
        if (!(recyclerView instanceof RecyclerView)) {
            HnLogger.error(TAG, "The view is not RecyclerView, view = " + recyclerView);
            return false;
        }

        if (!canBindScrollableView(recyclerView, pattern)) {
            return false;
        }
        bindPattern(recyclerView, pattern);
        return true;
    }

    /**
     * bindRecyclerView
     *
     * @param recyclerView View
     * @param pattern HnBlurBasePattern
     * @param scrollbarView HwScrollbarView
     * @return boolean
     */
    public static boolean bindRecyclerView(View recyclerView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView) {
        // Same as the four-argument form with needAdapt set to true.
        return bindRecyclerView(recyclerView,
            pattern,
            scrollbarView,
            true);
    }

    /**
     * bindRecyclerView
     *
     * @param scrollableView View
     * @param pattern HnBlurBasePattern
     * @param scrollbarView HwScrollbarView
     * @param needAdapt boolean
     * @return boolean
     */
    public static boolean bindRecyclerView(View scrollableView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView, boolean needAdapt) {
        // This variant checks for HnBlurContentInterface rather than RecyclerView. A RecyclerView
        // that lacks the interface is rejected, while a view of another class that implements it
        // is accepted.
        if (!(scrollableView instanceof HnBlurContentInterface)) {
            HnLogger.error(TAG, "The scrollableView is not HwRecyclerView, scrollableView = " + scrollableView);
            return false;
        }

        if (!isScrollableViewChangedWithScrollbar(scrollableView, pattern, scrollbarView)) {
            return false;
        }
        bindScrollbarPattern(scrollableView, pattern, scrollbarView, needAdapt);
        HnBlurContentInterface scrollableInterface = (HnBlurContentInterface) scrollableView;
        scrollbarView.setOnFastScrollListener(new BlurScrollListener(
            scrollableInterface, scrollableView,
            0));
        addSharedScrollbar(scrollableView, scrollbarView);
        return true;
    }

    /**
     * Shared by the three scrollbar bind methods. It sets single mode, records both views on the
     * pattern and points the scrollbar at the scrollable view, then installs the listeners.
     */
    private static void bindScrollbarPattern(View scrollableView, HnBlurBasePattern pattern,
        HwScrollbarView scrollbarView, boolean needAdapt) {
        HnBlurController blurController = pattern.getBlurController();
        blurController.setSingleMode(true);
        pattern.setScrollableView(scrollableView);
        pattern.setScrollbarView(scrollbarView);
        scrollbarView.setScrollableView(scrollableView, needAdapt);
        // 为滚动控件设置OnScrollChange监听器，滚动控件触发滚动时会回调
        scrollableView.setOnScrollChangeListener(new ControllerScrollListener(
            blurController,
            scrollbarView,
            1));
        // 为滚动控件设置OverScroller监听器，滚动控件触发OverScroll时会回调
        if (scrollableView instanceof HnBlurContentInterface) {
            ((HnBlurContentInterface) scrollableView).setViewOverScrollListenerForScrollBar(
                    new ScrollbarOverScrollListener(
                    blurController, scrollableView, scrollbarView));
        }
    }

    private static void addSharedScrollbar(View scrollableView, HwScrollbarView scrollbarView) {
        // Only views that implement SharedViewCallback receive the scrollbar; for other views this
        // does nothing.
        if (scrollableView instanceof SharedViewCallback) {
            ((SharedViewCallback)scrollableView).addSharedView(
                scrollbarView, 1);
        }
    }

}
