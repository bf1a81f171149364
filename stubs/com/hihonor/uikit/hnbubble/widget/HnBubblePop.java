// Stand-in for the device maker's uikit HnBubblePop, which no registry serves: a tip bubble. The view holds the message (or the children a layout gives it) and is shown in a PopupWindow below its anchor view.
package com.hihonor.uikit.hnbubble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class HnBubblePop extends FrameLayout {
    public interface OnBubbleDismissListener {
        void onDismissed();
    }

    private final int bubbleStyle;
    private TextView messageView;
    private View anchorView;
    private int anchorX = -1;
    private int anchorY = -1;
    private PopupWindow popupWindow;
    private OnBubbleDismissListener dismissListener;
    /**
     * The arrow direction is only stored and returned here: no arrow is drawn and show() places
     * the window the same way whatever direction is set, unlike the uikit bubble, which draws an
     * arrow toward its anchor on the side the direction chooses.
     */
    private HnBubbleStyle.ArrowDirection arrowDirection = HnBubbleStyle.ArrowDirection.AUTO;
    private boolean showAnim = true;
    private boolean focusable;
    private boolean outsideTouchable = true;
    private boolean rtlLayout;
    private boolean arrowInCenter;
    private boolean applySafeInsets = true;
    private int arrowPointSpace;
    private int arrowOffset;
    private int maxWidth = Integer.MAX_VALUE;
    private int edgeSpace;

    public HnBubblePop(Context context) {
        this(context, null, 0, 0);
    }

    public HnBubblePop(Context context, int style) {
        this(context, null, 0, style);
    }

    public HnBubblePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public HnBubblePop(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    private HnBubblePop(Context context, AttributeSet attrs, int defStyle, int style) {
        super(context, attrs, defStyle);
        this.bubbleStyle = style;
        if (attrs == null) {
            messageView = new com.hihonor.uikit.phone.hwtextview.widget.HwTextView(context);
            int textId = context.getResources().getIdentifier("popup_text", "id", context.getPackageName());
            if (textId != 0) {
                messageView.setId(textId);
            }
            int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
            messageView.setPadding(pad, pad, pad, pad);
            addView(messageView);
        }
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setMessageColor(int color) {
        if (messageView != null) {
            messageView.setTextColor(color);
        }
    }

    public void setBubbleColor(int color) {
        setBackgroundColor(color);
    }

    public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    public View getAnchorView() {
        return anchorView;
    }

    /** A screen point to show the bubble at instead of below the anchor. */
    public void setAnchorLocation(int x, int y) {
        this.anchorX = x;
        this.anchorY = y;
    }

    public void setArrowDirection(HnBubbleStyle.ArrowDirection direction) {
        this.arrowDirection = direction;
    }

    public HnBubbleStyle.ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setIsShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void setBubbleFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
    }

    public void setIsRtlLayout(boolean rtl) {
        this.rtlLayout = rtl;
        setLayoutDirection(rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void setArrowInCenter(boolean center) {
        this.arrowInCenter = center;
    }

    public void setApplySafeInsets(boolean apply) {
        this.applySafeInsets = apply;
    }

    public void setArrowPointSpace(int space) {
        this.arrowPointSpace = space;
    }

    /** Moves the bubble along its anchor by offset pixels (added to the edge space). */
    public void setArrowOffset(int offset) {
        this.arrowOffset = offset;
    }

    /** The bubble is never measured wider than maxWidth. */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth != Integer.MAX_VALUE && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(widthMeasureSpec) > maxWidth)) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBubbleEdgeSpace(int space) {
        this.edgeSpace = space;
    }

    public void setOnBubbleDismissListener(OnBubbleDismissListener listener) {
        this.dismissListener = listener;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /** The window the bubble shows in, made on first use so callers can set it up before show. */
    public PopupWindow getBubbleWindow() {
        return popup();
    }

    /** With support on, the bubble follows the layout direction of its configuration. */
    public void setSupportRTL(boolean support) {
        if (support) {
            setIsRtlLayout(getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public static boolean isPopShowing(HnBubblePop pop) {
        return pop.isShowing();
    }

    private PopupWindow popup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            popupWindow.setOnDismissListener(() -> {
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
            });
        }
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setAnimationStyle(showAnim ? -1 : 0);
        return popupWindow;
    }

    /** Shows the bubble below its anchor (or at the anchor location when one is set). */
    public void show() {
        if (anchorView == null || anchorView.getWindowToken() == null || isShowing()) {
            return;
        }
        if (anchorX >= 0 && anchorY >= 0) {
            popup().showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorX + edgeSpace + arrowOffset, anchorY + arrowPointSpace);
        } else {
            popup().showAsDropDown(anchorView, edgeSpace + arrowOffset, arrowPointSpace);
        }
    }

    public void showAsDropDown() {
        show();
    }

    /** Re-positions a shown bubble after its anchor moved. */
    public void updateBubble() {
        if (isShowing() && anchorView != null) {
            popupWindow.update(anchorView, edgeSpace + arrowOffset, arrowPointSpace, -1, -1);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
