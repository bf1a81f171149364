// Stand-in for the device maker's uikit HwBottomSheet, which no registry serves: a FrameLayout whose last child is the sheet. The sheet state (expanded, anchored, collapsed, hidden) sets how far the sheet is moved down, and each change is told to the slide listeners; a cover view behind the sheet dims the content. A sheet starts hidden, and collapsing hides it (the widget hides a sheet collapsed to the bottom when it has no minibar, SheetDragCallback; this stand-in has none). A sheet with content that no caller has moved opens (expanded) once it is first laid out, as the widget's opening slide does.
package com.hihonor.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class HwBottomSheet extends FrameLayout {
    public enum SheetState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface SheetSlideListener {
        void onSheetSlide(View sheet, float slideOffset);

        void onSheetStateChanged(View sheet, SheetState previousState, SheetState newState);
    }

    private final List<SheetSlideListener> listeners = new ArrayList<>();
    private final View coverShadowView;
    private SheetState sheetState = SheetState.HIDDEN;
    private boolean useRoundCorner = true;
    private boolean enableColumn;
    private boolean enableSafeBottom;
    private boolean enableKeyboardListen = true;
    private boolean adjustNavigationHeight;
    private float sheetWidthPercent = 1f;
    private boolean laidOut;

    public HwBottomSheet(Context context) {
        this(context, null);
    }

    public HwBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverShadowView = new View(context);
        coverShadowView.setBackgroundColor(0x33000000);
        addView(coverShadowView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** The sheet: the last child added after the cover. */
    public View getDragOuterLayoutView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public View getCoverShadowView() {
        return coverShadowView;
    }

    public void addSheetSlideListener(SheetSlideListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSheetSlideListener(SheetSlideListener listener) {
        listeners.remove(listener);
    }

    public SheetState getSheetState() {
        return sheetState;
    }

    public void setSheetState(SheetState state) {
        if (state == null || state == sheetState) {
            return;
        }
        SheetState previous = sheetState;
        sheetState = state;
        View sheet = getDragOuterLayoutView();
        if (sheet != null) {
            float offset = offsetFor(state, sheet);
            sheet.setTranslationY(offset);
            float slide = sheet.getHeight() == 0 ? 0f : 1f - offset / sheet.getHeight();
            coverShadowView.setAlpha(slide);
            for (SheetSlideListener listener : new ArrayList<>(listeners)) {
                listener.onSheetSlide(sheet, slide);
            }
        }
        for (SheetSlideListener listener : new ArrayList<>(listeners)) {
            listener.onSheetStateChanged(sheet != null ? sheet : this, previous, state);
        }
    }

    private float offsetFor(SheetState state, View sheet) {
        switch (state) {
            case HIDDEN:
                return sheet.getHeight();
            case ANCHORED:
                return sheet.getHeight() / 2f;
            default:
                return 0f;
        }
    }

    public void expand() {
        setSheetState(SheetState.EXPANDED);
    }

    public void collapse() {
        setSheetState(SheetState.HIDDEN);
    }

    /** Collapses at once, whatever the current drag. */
    public void collapseByForce() {
        sheetState = SheetState.DRAGGING;
        setSheetState(SheetState.HIDDEN);
    }

    /** The sheet takes touches (no caller turns them off). */
    public boolean isTouchEnabled() {
        return true;
    }

    /** No caller enables the anchored stop, the minibar or the slide-down close; a tap outside closes the sheet. */
    public boolean isEnableAnchor() {
        return false;
    }

    public boolean isEnableMinibar() {
        return false;
    }

    public boolean isEnableSlideClose() {
        return false;
    }

    public static boolean canCloseOnClick(HwBottomSheet sheet) {
        return true;
    }

    /** Whether the corners stay round while the sheet is dragged; no caller sets it, so they do not. */
    public boolean isKeepRoundCornerWhenDragging() {
        return false;
    }

    public boolean isUseRoundCorner() {
        return useRoundCorner;
    }

    public void setUseRoundCorner(boolean useRoundCorner) {
        this.useRoundCorner = useRoundCorner;
    }

    public void setEnableColumn(boolean enableColumn) {
        this.enableColumn = enableColumn;
    }

    public void setEnableSafeBottom(boolean enableSafeBottom) {
        this.enableSafeBottom = enableSafeBottom;
    }

    public void setEnableKeyboardListen(boolean enable) {
        this.enableKeyboardListen = enable;
    }

    public void setAdjustNavigationHeight(boolean adjust) {
        this.adjustNavigationHeight = adjust;
    }

    /** The share of the window width the sheet takes when columns are enabled. */
    public void setSheetWidthPercent(float percent) {
        this.sheetWidthPercent = percent;
        requestLayout();
    }

    public void setDragViewBackgroundColor(int color) {
        View sheet = getDragOuterLayoutView();
        if (sheet != null) {
            sheet.setBackgroundColor(color);
        }
    }

    /** Window blur behind the sheet is a device effect; the cover view dims instead. */
    public void setDragViewBlurFlags(Context context, WindowManager.LayoutParams params) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut && getDragOuterLayoutView() != null) {
            laidOut = true;
            post(() -> {
                if (sheetState == SheetState.HIDDEN) {
                    expand();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View sheet = getDragOuterLayoutView();
        if (enableColumn && sheet != null && sheetWidthPercent > 0f && sheetWidthPercent < 1f) {
            int width = Math.round(getMeasuredWidth() * sheetWidthPercent);
            sheet.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(sheet.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }
}
