/*
 * A ConstraintLayout list item that rearranges its children from horizontal to vertical when its
 * width falls below a dp threshold. It reads the pattern type and left-icon flag from XML
 * attributes and wraps them in an HnConstraintLayoutParamsManager inside an HnProcessHelper. While
 * attached, it serves as both the helper's callback and its view lookup. A width change marks a
 * pending move; the next dispatchDraw runs the move process instead of drawing and invalidates, so
 * children are drawn in the following frame with the new constraints. The left icon's layout size
 * is captured when the icon is added and restored in horizontal mode.
 */
package com.hihonor.uikit.hwlistpattern.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwlistpattern.R;

import unnamed.CoverLoadRunnable;

public class HnMoveSupportLayout extends ConstraintLayout implements HnOnMoveCallback, HnConstraintHelper {
    /**
     * private TAG.
     */
    private static final String TAG = "HnMoveSupportLayout";

    /**
     * Minimum height in dp for one line.
     */
    private static final int LAYOUT_MIN_HEIGHT_TYPE_ONE_LINE = 48;

    /**
     * Minimum height in dp for two lines.
     */
    private static final int LAYOUT_MIN_HEIGHT_TYPE_TWO_LINE = 64;

    /**
     * Minimum height in dp for three lines.
     */
    private static final int LAYOUT_MIN_HEIGHT_TYPE_THREE_LINE = 96;

    /**
     * BASE_WINDOW_WIDTH_THRESHOLD.
     */
    private static final int BASE_WINDOW_WIDTH_THRESHOLD = 260;

    /**
     * BASE_WINDOW_HEIGHT_THRESHOLD.
     */
    private static final int BASE_WINDOW_HEIGHT_THRESHOLD = 480;

    /**
     * Holds the icon's layout width and height captured in onViewAdded. Both stay 0 until an icon
     * view is added.
     */
    private final ViewHolder viewHolder = new ViewHolder();

    private HnProcessHelper processHelper;

    /**
     * Set by onSizeChanged on a width change and consumed by the next dispatchDraw.
     */
    private boolean moveProcessPending = false;

    /**
     * Set only when the width crosses the threshold. adjustIconTextSpace clears it, so the spacing
     * is recomputed once per crossing.
     */
    private boolean iconSpaceDirty = false;

    /**
     * MoveSupportLayout.
     *
     * @param context the context
     */
    public HnMoveSupportLayout(Context context) {
        this(context, null);
    }

    /**
     * MoveSupportLayout.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public HnMoveSupportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * MoveSupportLayout.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyleAttr the def style attr
     */
    public HnMoveSupportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Missing attributes default to pattern 0, which changes no constraints and reports 0
        // lines, and to a visible icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HnMoveSupportLayout);
        int patternType = typedArray.getInteger(R.styleable.HnMoveSupportLayout_hnPatternType, 0);
        boolean isHideLeftIcon =
                typedArray.getBoolean(R.styleable.HnMoveSupportLayout_hnIsHideLeftIcon, false);
        createProcessHelper(patternType, isHideLeftIcon);
        typedArray.recycle();
    }

    private void createProcessHelper(int patternType, boolean isHideLeftIcon) {
        // The null guard keeps a single helper per layout.
        if (processHelper == null) {
            processHelper = new HnProcessHelper.Builder()
                    .constraintsManager(new HnConstraintLayoutParamsManager(patternType, isHideLeftIcon))
                    .build();
        }
    }

    private void updateViewVisibility(View view, boolean isHideLeftIcon) {
        // Hides the view only when the layout is already vertical and hiding is requested. This
        // matches the rule in the constraints manager, where horizontal mode always shows the
        // icon.
        view.setVisibility(processHelper.isAfterMove() && isHideLeftIcon
                ? View.GONE
                : View.VISIBLE);
    }

    /**
     * ViewHolder.
     */
    public static class ViewHolder {
        /**
         * icon view ID
         */
        public static final int ICON_ID = R.id.hwlistpattern_icon;

        /**
         * Title view ID.
         */
        public static final int TITLE_ID = R.id.hwlistpattern_title;

        /**
         * Button view ID.
         */
        public static final int BUTTON_ID = R.id.hwlistpattern_button;

        /**
         * Text1 view ID.
         */
        public static final int TEXT1_ID = R.id.hwlistpattern_text1;

        /**
         * Text2 view ID.
         */
        public static final int TEXT2_ID = R.id.hwlistpattern_text2;

        /**
         * Right text view ID.
         */
        public static final int RIGHT_TEXT_ID = R.id.hwlistpattern_text_right;

        /**
         * Second right text view ID.
         */
        public static final int RIGHT_TEXT2_ID = R.id.hwlistpattern_text2_right;

        /**
         * SUMMARY_ID.
         */
        public static final int SUMMARY_ID = R.id.hwlistpattern_summary;

        /**
         * GUIDELINE_ID.
         */
        public static final int GUIDELINE_ID = R.id.hwlistpattern_guide_vertical;

        /**
         * These hold raw layout param values, so they may be the MATCH_PARENT or WRAP_CONTENT
         * constants rather than pixels.
         */
        private int width;

        private int height;

        public ViewHolder() {
        }

        /**
         * bindView.
         *
         * @param viewHolder the view holder
         * @param view the view
         */
        public static void bindView(ViewHolder viewHolder, View view) {
            viewHolder.captureLayoutSize(view);
        }

        /**
         * getWidth.
         *
         * @param viewHolder the view holder
         * @return width width
         */
        public static int getWidth(ViewHolder viewHolder) {
            return viewHolder.width;
        }

        /**
         * getHeight.
         *
         * @param viewHolder the view holder
         * @return height height
         */
        public static int getHeight(ViewHolder viewHolder) {
            return viewHolder.height;
        }

        /**
         * Reads layout params rather than the measured size, so it records the declared size. The
         * view must already have params, which holds in onViewAdded.
         */
        private void captureLayoutSize(View typefaceView) {
            ViewGroup.LayoutParams params = typefaceView.getLayoutParams();
            width = params.width;
            height = params.height;
        }
    }

    /**
     * setViewVisibility.
     *
     * @param layout the move support layout
     * @param targetView the target view
     * @param isHideLeftIcon the is hide left icon?
     */
    public static void setViewVisibility(HnMoveSupportLayout layout, View targetView, boolean isHideLeftIcon) {
        layout.updateViewVisibility(targetView, isHideLeftIcon);
    }

    @Override
    public void adjustIconTextSpace(boolean isVertical) {
        // Acts only after a threshold crossing flagged in onSizeChanged. The flag is cleared
        // first, so a template without an icon or text still consumes it.
        if (!iconSpaceDirty) {
            return;
        }
        iconSpaceDirty = false;
        View icon = getViewById(ViewHolder.ICON_ID);
        if (icon == null) {
            HnLogger.info(TAG, "The layout template don't contains a left icon.");
            return;
        }
        // Falls back to TEXT1 for patterns that have no title.
        View textView = getViewById(ViewHolder.TITLE_ID);
        if (textView == null) {
            textView = getViewById(ViewHolder.TEXT1_ID);
        }
        if (textView == null) {
            return;
        }
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (!(params instanceof ConstraintLayout.LayoutParams)) {
            HnLogger.warning(TAG, "the layoutParams is not a Constraint LayoutParams.");
            return;
        }
        // The argument here is the width-threshold result: narrow widths use padding_l and wide
        // widths use margin_l. goneStartMargin is zeroed, so no gap is added when the view the
        // text starts from is GONE.
        Resources resources = getResources();
        ((ConstraintLayout.LayoutParams) params)
                .setMarginStart(resources.getDimensionPixelSize(isVertical ? R.dimen.hwlistpattern_padding_l :
                        R.dimen.hwlistpattern_margin_l));
        ((ConstraintLayout.LayoutParams) params).goneStartMargin = 0;
        textView.setLayoutParams(params);
    }

    @Override
    public void adjustMinHeight(int lineCount) {
        // Maps 1, 2 and 3 lines to 48, 64 and 96 dp. Any other count, such as 0 from an unknown
        // pattern, leaves the minimum height unchanged.
        int dpHeight;
        switch (lineCount) {
            case 1:
                dpHeight = LAYOUT_MIN_HEIGHT_TYPE_ONE_LINE;
                break;
            case 2:
                dpHeight = LAYOUT_MIN_HEIGHT_TYPE_TWO_LINE;
                break;
            case 3:
                dpHeight = LAYOUT_MIN_HEIGHT_TYPE_THREE_LINE;
                break;
            default:
                return;
        }
        // For example, 64 dp at density 2.75 gives 176 px after truncation.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight,
                getResources().getDisplayMetrics());
        setMinHeight(px);
    }

    @Override
    public void adjustSafePadding(int safePadding) {
        Resources res = getResources();
        // safePadding is a dimension resource id. The same size goes to the top and bottom, and
        // the left and right padding are kept.
        int paddingSize = res.getDimensionPixelSize(safePadding);
        setPadding(getPaddingLeft(), paddingSize, getPaddingRight(), paddingSize);
    }

    @Override
    public boolean containsMultiLinesText() {
        // Once vertical, this reports multiline. That keeps multiLineState true, so onMoveProcess
        // does not switch back just because the stacked text no longer wraps.
        if (processHelper.isAfterMove()) {
            return true;
        }
        int childCount = getChildCount();
        // Only direct TextView children are checked; TextViews nested deeper are not.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (textView.getLineCount() > 1) {
                    return true;
                }
                Layout layout = textView.getLayout();
                // Before a layout exists, compares the unwrapped text width to the view width. For
                // example, 300 px of text in a 250 px view counts as multiline.
                if (layout == null) {
                    float textWidth = textView.getPaint().measureText(textView.getText()
                            .toString());
                    if (textWidth > textView.getWidth()) {
                        return true;
                    }
                } else {
                    // Otherwise, an ellipsis on the first line means the text was cut, and that is
                    // treated like wrapping.
                    int ellipsisCount = layout.getEllipsisCount(0);
                    if (ellipsisCount > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Runs every frame, so multiLineState and spacing are refreshed before any move decision.
        processHelper.onSafePaddingChangedProcess();
        if (moveProcessPending) {
            // 本帧只调整布局，重绘后再绘制子视图
            moveProcessPending = false;
            // Skipping super.dispatchDraw leaves this frame's children undrawn. invalidate
            // schedules another frame, in which the flag is false and children draw with the
            // updated constraints.
            processHelper.onMoveProcess();
            invalidate();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public String getHonorWidgetName() {
        return HnMoveSupportLayout.class.getName();
    }

    @Override
    public int getIconOriginalSize(boolean isWidth) {
        // Returns the captured raw params, or 0 if no icon was added.
        return isWidth ? ViewHolder.getWidth(viewHolder) : ViewHolder.getHeight(viewHolder);
    }

    /**
     * Display height in pixels from the previous isWindowHeightChanged call, 0 before the first
     * call.
     */
    private int lastWindowHeight;

    @Override
    public boolean isWindowHeightChanged() {
        // Reports a change only when the cached and current display heights fall on opposite sides
        // of 480 dp. Each call updates the cache, so two calls in a row with no display change
        // return false the second time. On the first call the cache is 0, so a tall display
        // reports true.
        float target = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BASE_WINDOW_HEIGHT_THRESHOLD,
                getResources().getDisplayMetrics());
        int cache = lastWindowHeight;
        lastWindowHeight = getResources().getDisplayMetrics().heightPixels;
        return (!underWindowHeightThreshold() && cache < target) ||
                underWindowHeightThreshold() && cache >= target;
    }

    @Override
    public Context obtainContext() {
        return getContext();
    }

    @Override
    public View obtainViewById(int id) {
        return getViewById(id);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this layout as both callback and view helper, which also gives the constraints
        // manager its Context. The helper's process methods return early until this runs.
        processHelper.setCallback(this, this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the callback stops both process methods and sets the manager's helper to null.
        processHelper.setCallback(null, null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes do not trigger the move process.
        if (w == oldw) {
            return;
        }
        moveProcessPending = true;
        float target = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BASE_WINDOW_WIDTH_THRESHOLD,
                getResources().getDisplayMetrics());
        // A crossing in either direction counts. For example, 800 px to 700 px with a 780 px
        // threshold marks the icon spacing for recomputation.
        boolean affect = w < target && oldw >= target || w >= target && oldw < target;
        if (affect) {
            iconSpaceDirty = true;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Captures the icon size when it is added, before any vertical arrangement overwrites its
        // width and height.
        if (child.getId() == ViewHolder.ICON_ID) {
            ViewHolder.bindView(viewHolder, child);
        }
    }

    /**
     * setHideLeftIcon.
     *
     * @param isHide the is hide?
     */
    public void setHideLeftIcon(boolean isHide) {
        // Acts only when the flag changed. The icon update is posted to this view's message queue,
        // so it runs later on the UI thread.
        if (processHelper.setHideLeftIcon(isHide)) {
            View icon = getViewById(ViewHolder.ICON_ID);
            if (icon == null) {
                HnLogger.info(TAG, "The layout does not contains a left icon.");
                return;
            }
            post(new CoverLoadRunnable(this, icon, isHide, 4));
        }
    }

    @Override
    public boolean underWidthThreshold() {
        float target = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BASE_WINDOW_WIDTH_THRESHOLD,
                getResources().getDisplayMetrics());
        // Compares this view's width, not the window's. Before layout the width is 0, so the check
        // reads as under the threshold.
        return getWidth() < target;
    }

    @Override
    public boolean underWindowHeightThreshold() {
        DisplayMetrics display = getResources().getDisplayMetrics();
        float target = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BASE_WINDOW_HEIGHT_THRESHOLD, display);
        // Uses the display height, not this view's height.
        return display.heightPixels < target;
    }
}
