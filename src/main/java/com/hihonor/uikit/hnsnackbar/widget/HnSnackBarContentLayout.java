/*
 * Lays out a snack bar card: a message, up to two action buttons in an ActionContainer, and a
 * close button that sits either after the actions or after the message, all inside a LinearLayout
 * that is a row or a column. onMeasure measures first, then uses the measured width, the message
 * line count and any ellipsis to decide whether the actions stack below the message, adjusting
 * orientation, margins, padding and close-button placement. It measures again whenever the shared
 * layoutChanged flag records a change. dispatchTouchEvent turns touches into Callback events
 * (touch, release, horizontal swipe), and both close buttons hand clicks to CloseClickListener.
 * ActionContainer separately caps each button's width when a label is ellipsized.
 */
package com.hihonor.uikit.hnsnackbar.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.uikit.hnsnackbar.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hweffect.engine.HnShadowLayout;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * 自定义视图类，用于实现SnackBar的视图布局。
 */
public class HnSnackBarContentLayout extends HnShadowLayout {
    /**
     * TWO_COLUMN_DIVISOR
     */
    private static final int TWO_COLUMN_DIVISOR = 2;

    /**
     * THREE_COLUMN_DIVISOR
     */
    private static final int THREE_COLUMN_DIVISOR = 3;

    /**
     * VELOCITY_UNITS
     */
    private static final int VELOCITY_UNITS = 1000;

    /**
     * SHADOW_LEVEL
     */
    private static final int SHADOW_LEVEL = 2;

    /**
     * SHADOW_BASE_TYPE
     */
    private static final int SHADOW_BASE_TYPE = 1;

    /**
     * MESSAGE_MAX_LINES
     */
    private static final int MESSAGE_MAX_LINES = 2;

    /**
     * ACTION_MAX_LINES
     */
    private static final int ACTION_MAX_LINES = 2;

    /**
     * 用于处理触摸、滑动及关闭事件的回调监听器。
     */
    private Callback callback;

    /**
     * 消息视图，用于显示消息内容。
     */
    private final HwTextView messageView;

    /**
     * 第一个操作按钮。
     */
    private final HwButton firstActionButton;

    /**
     * 第二个操作按钮。
     */
    private final HwButton secondActionButton;

    /**
     * 包含操作按钮的视图。
     */
    private final ActionContainer actionContainer;

    /**
     * 包含消息视图与操作按钮的容器视图。
     */
    private final LinearLayout viewContainer;

    /**
     * 用于跟踪触摸滑动的工具类。
     */
    private VelocityTracker velocityTracker;

    /**
     * 触摸按下的X坐标。
     */
    private int touchDownX;

    /**
     * 上下文对象，用于访问应用程序特定资源和类。
     */
    private final Context context;

    /**
     * 捕获字体缩放
     */
    private final float fontScale;

    /**
     * 上下偏移量的数值
     */
    private final int verticalOffsetLarge;

    /**
     * 边距basicMargin宽度。
     */
    private final int basicMargin;

    /**
     * 边距doubleButtonMargin。
     */
    private final int doubleButtonMargin;

    /**
     * 关闭按钮的上边距
     */
    private final int closeIconMarginTop;

    /**
     * 多个按钮间的边距
     */
    private final int multiActionMargin;

    /**
     * 上下内边距大间隔
     */
    private final int verticalPaddingLarge;

    /**
     * 上下内边距中间隔
     */
    private final int verticalPaddingMiddle;

    /**
     * 判定为滑动的最小距离。
     */
    private final int touchSlop;

    /**
     * 最大滑动速度。
     */
    private final int maxFlingVelocity;

    /**
     * 最小滑动速度。
     */
    private final int minFlingVelocity;

    /**
     * 内容宽度
     */
    private int contentWidth;

    /**
     * actionContainer的布局宽度
     */
    private int actionContainerWidth;

    /**
     * messageView的行数。
     */
    private int messageLineCount;

    /**
     * 是否应该显示关闭图标
     */
    private boolean showCloseIcon = false;

    /**
     * 测量的宽度
     */
    private int measuredScreenWidth;

    /**
     * 是否栈式
     */
    private boolean actionsStacked;

    /**
     * 位于消息后面的关闭按钮
     */
    private View closeButtonBehindMessage;

    /**
     * 位于操作后面的关闭按钮
     */
    private View closeButtonBehindActions;

    /**
     * 布局是否已经改变
     */
    private boolean layoutChanged;

    /**
     * Both close buttons share this listener, so a click on either one reaches the same handler.
     */
    private final OnClickListener clickListener = new CloseClickListener(this);

    /**
     * HnSnackBarContentLayout
     *
     * @param context context
     */
    public HnSnackBarContentLayout(Context context) {
        this(context, null);
    }

    /**
     * HnSnackBarContentLayout
     *
     * @param context context
     * @param attrs   attrs
     */
    public HnSnackBarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation must come first, because every findViewById below looks up children that the
        // included layout attaches to this view.
        inflate(context, R.layout.hn_layout_snackbar_include, this);
        closeButtonBehindMessage = findViewById(R.id.btn_close_behind_message);
        closeButtonBehindActions = findViewById(R.id.btn_close_behind_actions);
        messageView = (HwTextView) findViewById(R.id.snackbar_text);
        firstActionButton = (HwButton) findViewById(R.id.snackbar_action_first);
        secondActionButton = (HwButton) findViewById(R.id.snackbar_action_second);
        actionContainer = (ActionContainer) findViewById(R.id.action_container);
        viewContainer = (LinearLayout) findViewById(R.id.view_container);
        // fontScale is read once here and kept final, so updateMessageLayout goes on seeing the
        // scale that was in effect when this view was built.
        Configuration configuration = context.getResources().getConfiguration();
        fontScale = configuration.fontScale;
        verticalOffsetLarge = context.getResources().getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_large);
        basicMargin = context.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_content_basic_margin);
        doubleButtonMargin = context.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_content_double_button_margin);
        closeIconMarginTop = viewContainer.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_close_icon_vertical_margin_top);
        multiActionMargin = context.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_multi_action_margin);
        // Reads the same dimension as verticalOffsetLarge.
        verticalPaddingLarge = context.getResources().getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_large);
        verticalPaddingMiddle = context.getResources().getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // Sets the corner radius and shadow on the HnShadowLayout base, and reads context, so it
        // runs after that field is assigned.
        initShadow();
        closeButtonBehindMessage.setOnClickListener(clickListener);
        closeButtonBehindActions.setOnClickListener(clickListener);
    }

    /**
     * 获取Callback
     *
     * @param contentLayout contentLayout
     * @return Callback
     */
    public static Callback getCallback(HnSnackBarContentLayout contentLayout) {
        // Returns null until setCallback has been called.
        return contentLayout.callback;
    }

    /**
     * 是否处于超过最大行数的省略的状态
     *
     * @param textView textView
     * @return boolean
     */
    public static boolean isMessageEllipsized(TextView textView) {
        return hasEllipsizedLine(textView);
    }

    /**
     * 设置文本框的最大宽度
     *
     * @param view     view
     * @param maxWidth maxWidth
     * @return hasChanged
     */
    public static boolean applyMaxWidth(TextView view, int maxWidth) {
        return setMaxWidthIfChanged(view, maxWidth);
    }

    /**
     * 保存最大的文本宽度
     */
    private static boolean setMaxWidthIfChanged(TextView view, int maxWidth) {
        // Reporting whether the width changed lets callers OR several results into one re-measure
        // flag instead of always measuring again.
        boolean maxHasChanged = false;
        if (view.getMaxWidth() != maxWidth) {
            view.setMaxWidth(maxWidth);
            maxHasChanged = true;
        }
        return maxHasChanged;
    }

    /**
     * Sets the container's visibility from the two buttons. With neither visible, the container is
     * hidden and the message margins are cleared. With both visible, the first button gets an end
     * margin of multiActionMargin, and with one visible that margin is cleared. Each change is
     * ORed into layoutChanged, which is also returned, so a caller that assigns the result back
     * keeps the earlier flags.
     */
    private boolean updateActionMargins() {
        if (firstActionButton.getVisibility() != VISIBLE
                && secondActionButton.getVisibility() != VISIBLE) {
            layoutChanged |= setVisibilityIfChanged(actionContainer, GONE);
            layoutChanged |= setMarginsIfChanged(messageView, 0, 0, 0, 0);
        } else if (firstActionButton.getVisibility() == VISIBLE
                && secondActionButton.getVisibility() == VISIBLE) {
            layoutChanged |= setVisibilityIfChanged(actionContainer, VISIBLE);
            layoutChanged |= setMarginsIfChanged(getFirstActionView(), 0, multiActionMargin, 0, 0);
        } else {
            layoutChanged |= setVisibilityIfChanged(actionContainer, VISIBLE);
            layoutChanged |= setMarginsIfChanged(getFirstActionView(), 0, 0, 0, 0);
        }
        return layoutChanged;
    }

    /**
     * 仅在与当前值不同时更新给定视图的MarginLayoutParams边距，
     * 参数start、end表示起始边距和结束边距的值。
     *
     * @param view  view
     * @param start 起始边距
     * @param end   结束边距
     * @return hasChanged
     */
    private static boolean setMarginsIfChanged(View view, int start, int end, int top, int bottom) {
        // Views whose params are not MarginLayoutParams are left alone and report no change. The
        // params object is edited in place without setLayoutParams, so the new margins take effect
        // at the next measure, which onMeasure runs when the result is true.
        boolean marginsHasChanged = false;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
            if (marginLayoutParams.getMarginStart() != start) {
                marginLayoutParams.setMarginStart(start);
                marginsHasChanged = true;
            }
            if (marginLayoutParams.getMarginEnd() != end) {
                marginLayoutParams.setMarginEnd(end);
                marginsHasChanged = true;
            }
            if (marginLayoutParams.topMargin != top) {
                marginLayoutParams.topMargin = top;
                marginsHasChanged = true;
            }
            if (marginLayoutParams.bottomMargin != bottom) {
                marginLayoutParams.bottomMargin = bottom;
                marginsHasChanged = true;
            }
        }
        return marginsHasChanged;
    }

    /**
     * 是否处于有超过最大行数的省略的状态
     *
     * @param textView textView
     * @return 最后一行是否被省略
     */
    private static boolean hasEllipsizedLine(TextView textView) {
        // Only the last line's ellipsis count is read. A view with no Layout yet, or with zero
        // lines, counts as not ellipsized.
        final Layout layout = textView.getLayout();
        if (layout != null) {
            final int lineCount = layout.getLineCount();
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean setVisibilityIfChanged(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            return true;
        }
        return false;
    }

    /**
     * Pins the message-side close button to top|start, with start margin multiActionMargin and top
     * margin closeIconMarginTop. It is called only when the actions are stacked and the close icon
     * is on, and the cast requires the button's parent to be a LinearLayout.
     */
    private boolean alignCloseButtonTop() {
        boolean isAligned = false;
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) closeButtonBehindMessage.getLayoutParams();
        if (linearParams.gravity != (Gravity.TOP | Gravity.START)) {
            linearParams.gravity = Gravity.TOP | Gravity.START;
            closeButtonBehindMessage.setLayoutParams(linearParams);
            isAligned = true;
        }
        isAligned |= setMarginsIfChanged(closeButtonBehindMessage, multiActionMargin, 0, closeIconMarginTop, 0);
        return isAligned;
    }

    /**
     * Chooses the message's height mode. A font scale other than 1, or text on more than one line,
     * gets WRAP_CONTENT with hnsnackbar_content_margin_horizontal as top and bottom padding. One
     * line at scale 1 in a row gets the fixed one-line height and no vertical padding. It returns
     * false only for one line at scale 1 with stacked actions, where nothing is touched; otherwise
     * it returns true even when nothing differed.
     */
    private boolean updateMessageLayout(boolean oneLine) {
        if (fontScale != 1 || !oneLine) {
            int contentMargin = getResources().getDimensionPixelSize(R.dimen.hnsnackbar_content_margin_horizontal);
            ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            messageView.setLayoutParams(layoutParams);
            setVerticalPadding(messageView, contentMargin, contentMargin);
            messageView.setGravity(Gravity.CENTER_VERTICAL);
            return true;
        } else if (!actionsStacked) {
            int singleLineHeight = getResources().getDimensionPixelSize(R.dimen.hnsnackbar_text_one_line_height);
            ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
            layoutParams.height = singleLineHeight;
            messageView.setLayoutParams(layoutParams);
            setVerticalPadding(messageView, 0, 0);
            messageView.setGravity(Gravity.CENTER_VERTICAL);
            return true;
        }
        return false;
    }

    /**
     * Stacked actions switch the container to a column, with firstLinePadding on top and
     * lastLinePadding at the bottom; otherwise it is a row with firstLinePadding on both sides.
     * The incoming flag is passed through, so the result is true if it was already true or if the
     * orientation update changed anything.
     */
    private boolean updateMessagePadding(boolean isLayoutChanged, boolean actionStacked,
                                         int firstLinePadding, int lastLinePadding) {
        boolean state = isLayoutChanged;
        if (actionStacked) {
            if (updateMessageOrientation(LinearLayout.VERTICAL, firstLinePadding,
                    lastLinePadding)) {
                state = true;
            }
        } else if (updateMessageOrientation(LinearLayout.HORIZONTAL, firstLinePadding, firstLinePadding)) {
            state = true;
        }
        return state;
    }

    /**
     * Applies the orientation, the message padding and the two-line cap, and reports whether
     * anything changed. In a column with the close icon on, the visible close button moves from
     * after the actions to after the message.
     */
    private boolean updateMessageOrientation(int orientation, int edgePadding, int centerPadding) {
        boolean isLayoutChanged = false;
        if (orientation == LinearLayout.VERTICAL && showCloseIcon) { // 竖向排列时关闭按钮移到消息后面
            isLayoutChanged = setVisibilityIfChanged(closeButtonBehindMessage, View.VISIBLE);
            if (setVisibilityIfChanged(closeButtonBehindActions, View.GONE)) {
                isLayoutChanged = true;
            }
        }

        if (orientation != viewContainer.getOrientation()) {
            viewContainer.setOrientation(orientation);
            isLayoutChanged = true;
        }
        // Both paddings are compared so that setVerticalPadding, which always rewrites them, runs
        // only on a real difference.
        if (messageView.getPaddingTop() != edgePadding
                || messageView.getPaddingBottom() != centerPadding) {
            setVerticalPadding(messageView, edgePadding, centerPadding);
            isLayoutChanged = true;
        }
        if (messageView.getMaxLines() != MESSAGE_MAX_LINES) {
            messageView.setMaxLines(MESSAGE_MAX_LINES);
            isLayoutChanged = true;
        }
        return isLayoutChanged;
    }

    /**
     * 设置视图的上下内边距
     *
     * @param view      view
     * @param firstRow  firstRow
     * @param lastRrow lastRrow
     */
    private void setVerticalPadding(View view, int firstRow, int lastRrow) {
        // Relative padding keeps the start and end values so right-to-left layouts stay mirrored;
        // otherwise left and right are kept.
        if (view.isPaddingRelative()) {
            view.setPaddingRelative(view.getPaddingStart(), firstRow, view.getPaddingEnd(), lastRrow);
        } else {
            view.setPadding(view.getPaddingLeft(), firstRow, view.getPaddingRight(), lastRrow);
        }
    }

    private void initShadow() {
        int corner = context.getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_large);
        setCornerRadius(corner);
        setShadowBaseType(SHADOW_BASE_TYPE);
        setShadowLevel(SHADOW_LEVEL);
    }

    /**
     * Must run after a measure pass, because it reads measured widths and messageView.getLayout().
     * Stacking is considered only when the message wraps or is ellipsized. With two buttons it
     * stacks when the container is wider than half of contentWidth, and with one button when it is
     * wider than a third. Example: with contentWidth 900, a 350 px container and a two-line
     * message stay in a row for two buttons (350 ≤ 450) but stack for one (350 > 300).
     */
    private void updateLayoutState() {
        actionsStacked = false;
        actionContainerWidth = actionContainer.getMeasuredWidth();
        messageLineCount = messageView.getLayout().getLineCount();
        if (firstActionButton.getVisibility() == VISIBLE
                || secondActionButton.getVisibility() == VISIBLE) {
            if (firstActionButton.getVisibility() == VISIBLE
                    && secondActionButton.getVisibility() == VISIBLE) {
                if (messageLineCount > 1 || hasEllipsizedLine(messageView)) {
                    actionsStacked = actionContainerWidth > (contentWidth / TWO_COLUMN_DIVISOR);
                }
                if (actionsStacked) {
                    // A stacked container gets a bottom margin of basicMargin.
                    layoutChanged |= setMarginsIfChanged(actionContainer, 0, 0, 0,
                            basicMargin);
                }
                // In a row, the message keeps multiActionMargin at its end as the gap before the
                // actions; when stacked, the gap is dropped.
                layoutChanged |= setMarginsIfChanged(messageView, 0,
                        actionsStacked ? 0 : multiActionMargin, 0, 0);
                layoutChanged |= updateMessagePadding(layoutChanged, actionsStacked,
                        verticalPaddingLarge, verticalPaddingMiddle);
            } else {
                if (messageLineCount > 1 || hasEllipsizedLine(messageView)) {
                    actionsStacked =
                            actionContainerWidth > (contentWidth / THREE_COLUMN_DIVISOR);
                }
                if (actionsStacked) {
                    layoutChanged |= setMarginsIfChanged(actionContainer, 0, 0, 0, basicMargin);
                }

                layoutChanged |= setMarginsIfChanged(messageView, 0,
                        actionsStacked ? 0 : multiActionMargin, 0, 0);
                layoutChanged |= updateMessagePadding(layoutChanged, actionsStacked,
                        verticalPaddingLarge, verticalPaddingMiddle);
            }
        } else {
            // With no visible action, the message always sits in a row with the large padding on
            // top and bottom.
            int verticalPadding = verticalPaddingLarge;
            if (updateMessageOrientation(LinearLayout.HORIZONTAL, verticalPadding, verticalPadding)) {
                layoutChanged = true;
            }
        }
        if (actionsStacked && showCloseIcon) {
            layoutChanged |= alignCloseButtonTop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The tracker is obtained on the first event of a gesture and recycled on up or cancel, so
        // each gesture starts with a fresh one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
        int action = motionEvent.getAction();
        // 按下时记录位置，抬起或取消时判断是否滑动
        if (action == MotionEvent.ACTION_DOWN) {
            // Only X is recorded, since only horizontal swipes are detected. onTouch lets
            // SnackBarContentCallback pause the auto-dismiss timer.
            touchDownX = (int) motionEvent.getX();
            if (callback != null) {
                callback.onTouch();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Movement within touchSlop counts as a tap and does not swipe. A swipe in either
            // direction also needs a speed above minFlingVelocity, with motion and velocity
            // pointing the same way.
            if (Math.abs(motionEvent.getX() - touchDownX) > touchSlop) {
                // Units of 1000 give the velocity in pixels per second, the same unit as the
                // scaled fling thresholds.
                velocityTracker.computeCurrentVelocity(VELOCITY_UNITS);
                float velocityX = velocityTracker.getXVelocity();
                // Example: with touchSlop 24 and minFlingVelocity 150, a 60 px rightward drag
                // ending at +800 px/s calls onSwipe. The same drag ending at -800 px/s does not,
                // and neither does a drag at +100 px/s.
                if ((Math.abs(velocityX) > minFlingVelocity && motionEvent.getX() - touchDownX > 0
                        && velocityX > 0)
                        || (Math.abs(velocityX) > minFlingVelocity && motionEvent.getX() - touchDownX < 0
                        && velocityX < 0)) {
                    if (callback != null) {
                        callback.onSwipe(velocityX);
                    }
                }
            }
            // Recycling happens on cancel as well as up. onReleaseTouch fires after every up or
            // cancel, whether or not a swipe was reported.
            velocityTracker.recycle();
            velocityTracker = null;
            if (callback != null) {
                // 手指释放
                callback.onReleaseTouch();
            }
        }
        // Events still reach the children after the callbacks run, so the buttons keep receiving
        // their clicks.
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * 获取actionContainer中第一个操作按钮firstActionButton
     *
     * @return firstActionButton
     */
    public HwButton getFirstActionView() {
        return firstActionButton;
    }

    /**
     * 返回特定名称
     *
     * @return HnSnackBarContentLayout.class.getName()
     */
    @Override
    public String getHonorWidgetName() {
        return HnSnackBarContentLayout.class.getName();
    }

    /**
     * 获取信息文本框messageView
     *
     * @return messageView
     */
    public TextView getMessageView() {
        return messageView;
    }

    /**
     * 获取SnackBar的第二个操作按钮的实例
     *
     * @return secondActionButton
     */
    public HwButton getSecondActionView() {
        return secondActionButton;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (callback != null) {
            // The view does not re-lay itself out here; any reaction is left to the callback.
            callback.onConfigurationChange(newConfig);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Once the container is a column, later passes measure once and skip every update below,
        // so the stacked arrangement and the stored flags stay as the last row pass left them.
        if (viewContainer.getOrientation() == LinearLayout.VERTICAL) {
            return;
        }
        measuredScreenWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The horizontal content margin is removed on both sides; for example, a 1080 px spec with
        // a 48 px margin gives 984.
        contentWidth = measuredScreenWidth
                - getResources().getDimensionPixelSize(R.dimen.hnsnackbar_content_margin_horizontal) * 2;
        // 每次测量前重置布局改变标记
        layoutChanged = false;
        // updateActionMargins ORs into layoutChanged and returns it, so assigning the result keeps
        // the reset value plus its own changes.
        layoutChanged = updateActionMargins();
        // With the action container hidden, a shown close icon is made visible beside the message.
        if (showCloseIcon && actionContainer.getVisibility() == View.GONE) {
            closeButtonBehindMessage.setVisibility(View.VISIBLE);
        }
        // This measure produces the sizes and the text Layout that updateLayoutState reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateLayoutState();
        // Re-measures so that margin, orientation and padding changes take effect before the line
        // count is read again.
        if (layoutChanged) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            layoutChanged = false;
        }
        // Read again because the previous measure may have changed the message width and so its
        // wrapping.
        messageLineCount = messageView.getLayout().getLineCount();
        if (!actionsStacked) {
            // Only row layouts get the height rule, and updateMessageLayout returns true in most
            // cases, so a further measure usually follows.
            layoutChanged |= updateMessageLayout(messageLineCount == 1);
        }
        if (layoutChanged) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // If the fixed one-line height was applied but the new measure wrapped the text onto
            // more lines, the message switches to WRAP_CONTENT with padding and is measured once
            // more. For example, one line that becomes two takes this path.
            if (messageView.getLayout().getLineCount() > messageLineCount && messageLineCount == 1) {
                if (updateMessageLayout(false)) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 此处拦截touch事件向下层传递
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        // 背景色设置到内容容器上
        viewContainer.setBackgroundColor(color);
    }

    /**
     * 设置触摸、滑动及关闭事件相关的回调处理程序。
     *
     * @param callback 设置的回调。
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 设置是否显示关闭图标
     *
     * @param show show
     */
    public void setShowCloseIcon(boolean show) {
        // The default place is after the actions. The message-side button is shown later by
        // onMeasure or updateMessageOrientation when the actions are hidden or stacked, and
        // turning the icon off hides both buttons.
        showCloseIcon = show;
        if (show) {
            closeButtonBehindActions.setVisibility(View.VISIBLE);
            closeButtonBehindMessage.setVisibility(View.GONE);
        } else {
            closeButtonBehindMessage.setVisibility(View.GONE);
            closeButtonBehindActions.setVisibility(View.GONE);
        }
    }

    /**
     * 该接口定义了一组与特定触摸事件相关的回调方法。
     */
    public interface Callback {
        /**
         * 当接触事件被触发时调用的回调方法。
         */
        void onTouch();

        /**
         * 接触释放时要调用的回调方法。
         */
        void onReleaseTouch();

        /**
         * 在检测到滑动手势时调用的回调方法。
         *
         * @param velocityX X轴上手势的速度。
         */
        void onSwipe(float velocityX);

        /**
         * 在关闭点击事件发生时调用的回调方法
         */
        void onCloseClick();

        /**
         * 配置发生变化时调用的回调方法
         *
         * @param newConfig 新的系统配置信息
         */
        void onConfigurationChange(Configuration newConfig);
    }

    /**
     * 用于自定义操作视图的类。
     */
    public static class ActionContainer extends LinearLayout {
        /**
         * Container width at the last balancing pass; a pass at the same width skips balancing.
         */
        private int lastMeasuredWidth = 0;

        /**
         * Set in onFinishInflate only if the first two children are TextViews. onMeasure uses both
         * without a null check, so the layout must supply them.
         */
        private TextView firstTextView;

        private TextView secondTextView;

        public ActionContainer(Context context) {
            super(context);
        }

        public ActionContainer(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public ActionContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
        }

        /**
         * Returns true to skip balancing in any of these cases: the parent is a LinearLayout that
         * is not vertical; the two buttons are not both visible; the width equals
         * lastMeasuredWidth; either button has no Layout; the width is not positive; or either
         * button already has a positive max width other than Integer.MAX_VALUE. Because of the
         * last case, caps that were applied once are not recomputed here.
         */
        private boolean shouldSkipMeasure(boolean flag) {
            if (getParent() instanceof LinearLayout
                    && ((LinearLayout) getParent()).getOrientation() != LinearLayout.VERTICAL) {
                return true;
            }
            if (!flag) {
                return true;
            }
            int width = getMeasuredWidth();
            if (width == lastMeasuredWidth) {
                return true;
            }
            Layout firstLayout = firstTextView.getLayout();
            Layout secondLayout = secondTextView.getLayout();
            if (firstLayout == null || secondLayout == null || width <= 0) {
                return true;
            }
            return (firstTextView.getMaxWidth() > 0
                    && firstTextView.getMaxWidth() != Integer.MAX_VALUE)
                    || (secondTextView.getMaxWidth() > 0 && secondTextView.getMaxWidth() != Integer.MAX_VALUE);
        }

        @Override
        public void onFinishInflate() {
            super.onFinishInflate();
            if (getChildAt(0) instanceof TextView) {
                firstTextView = (TextView) getChildAt(0);
            }
            if (getChildAt(1) instanceof TextView) {
                secondTextView = (TextView) getChildAt(1);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The first measure always runs; balancing follows only if one of the labels is
            // ellipsized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            boolean needReMeasure = false;
            // 当前两个textView都可见的时候需要测量的其他情况则跳过,第一个TextView和第二个TextView可见的时候为true
            if (shouldSkipMeasure(firstTextView.getVisibility() == VISIBLE
                    && secondTextView.getVisibility() == VISIBLE)) {
                return;
            }
            int width = getMeasuredWidth();
            if (isMessageEllipsized(firstTextView) || isMessageEllipsized(secondTextView)) {
                // Measures with both buttons visible to read the first button's width, then with
                // the first GONE so the second reports its width with the space to itself.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int firstMeasuredWidth = firstTextView.getMeasuredWidth();
                firstTextView.setVisibility(GONE); // 为测量第二个按钮的宽度先隐藏第一个TextView
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int secondMeasureWidth = secondTextView.getMeasuredWidth();
                firstTextView.setVisibility(VISIBLE); // 测量第二个按钮的宽度后重新显示第一个TextView
                // Widths are shared out of the container width minus the gap between the buttons.
                // Example: a width of 600 and a 16 px gap leave 584, so the half is 292. Labels of
                // 400 and 350 both get capped at 292, while labels of 200 and 500 cap the second
                // at 384.
                int availableSpace = width - getResources().getDimensionPixelSize(R.dimen.hnsnackbar_multi_action_margin);
                int halfSpace = availableSpace / TWO_COLUMN_DIVISOR;
                if (firstMeasuredWidth >= halfSpace && secondMeasureWidth >= halfSpace) {
                    // 均分
                    needReMeasure = needReMeasure | applyMaxWidth(firstTextView, halfSpace);
                    needReMeasure = needReMeasure | applyMaxWidth(secondTextView, halfSpace);
                } else if (firstMeasuredWidth < secondMeasureWidth) {
                    needReMeasure |= applyMaxWidth(secondTextView, availableSpace - firstMeasuredWidth);
                } else {
                    needReMeasure |= applyMaxWidth(firstTextView, availableSpace - secondMeasureWidth);
                }
            }
            // Recorded even when no cap changed, so the next pass at this width returns early.
            lastMeasuredWidth = width;
            // Re-measures only when a max width actually changed, so the new caps apply to this
            // layout.
            if (needReMeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
