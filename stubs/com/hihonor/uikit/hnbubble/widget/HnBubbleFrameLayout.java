// Stand-in for the device maker's uikit HnBubbleFrameLayout, which no registry serves: the base of the
// tip bubbles (HnBubbleView). A plain FrameLayout that holds the bubble's content (inflated from
// mLayoutId), its anchor, and the offsets at which the bubble sits below its anchor in window
// coordinates; no arrow and no device blur are drawn, and show/dismiss play no animation.
package com.hihonor.uikit.hnbubble.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;

public class HnBubbleFrameLayout extends FrameLayout {
    /** Layout of the bubble's content; 0 for none. */
    protected int mLayoutId;
    /** Bubble position (start and top margin in the decor view) that updateBubbleLayout computes. */
    protected int mBubbleOffsetX;
    protected int mBubbleOffsetY;
    protected View mAnchorView;
    protected final RectF mAnchorRectF = new RectF();
    protected FrameLayout mDecorView;
    protected boolean mIsShowAnim;
    protected long mAnimDuration = 200L;
    private float cornerRadius;

    public HnBubbleFrameLayout(Context context) {
        this(context, null);
    }

    public HnBubbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnBubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 16f * context.getResources().getDisplayMetrics().density;
    }

    public String getHonorWidgetName() {
        return HnBubbleFrameLayout.class.getName();
    }

    /** Replaces the children with the content of mLayoutId. */
    protected void inflateBubbleLayout() {
        removeAllViews();
        if (mLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(mLayoutId, this, true);
        }
    }

    public void setAnchorView(View anchorView) {
        mAnchorView = anchorView;
    }

    public View getAnchorView() {
        return mAnchorView;
    }

    public void setIsShowAnim(boolean showAnim) {
        mIsShowAnim = showAnim;
    }

    /** A bubble with an anchor shows only while the anchor is attached to a window. */
    public boolean isCanShowBubble() {
        return mAnchorView == null || mAnchorView.isAttachedToWindow();
    }

    public boolean isShowAnimRunning() {
        return false;
    }

    public boolean isDismissAnimRunning() {
        return false;
    }

    /** Puts the bubble below its anchor, start-aligned with it (window coordinates). */
    public void updateBubbleLayout(boolean isRtl) {
        if (mAnchorView == null) {
            return;
        }
        int[] location = new int[2];
        mAnchorView.getLocationInWindow(location);
        mAnchorRectF.set(location[0], location[1], location[0] + mAnchorView.getWidth(),
                location[1] + mAnchorView.getHeight());
        mBubbleOffsetX = location[0];
        mBubbleOffsetY = (int) mAnchorRectF.bottom;
    }

    public void show() {
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void dismiss() {
    }

    public void setBubbleAlpha(float alpha) {
        setAlpha(alpha);
    }

    /** No device blur here. */
    public HnBlurSwitch getBlurSwitch() {
        return null;
    }

    public boolean getBlurStatus() {
        return false;
    }

    /** The bubble's outline: a rounded rectangle over its bounds. */
    public static Path a(HnBubbleFrameLayout layout) {
        Path path = new Path();
        path.addRoundRect(0f, 0f, layout.getWidth(), layout.getHeight(), layout.cornerRadius,
                layout.cornerRadius, Path.Direction.CW);
        return path;
    }
}
