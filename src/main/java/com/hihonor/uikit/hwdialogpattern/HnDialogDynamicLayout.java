package com.hihonor.uikit.hwdialogpattern;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * com.hihonor.uikit.hwdialogpattern#HnDialogDynamicLayout
 *
 */
public class HnDialogDynamicLayout {
    /**
     * Sentinel for an attribute not set in XML; with it, the matching adjustment is never applied.
     */
    private static final int UNSET = -1;
    /**
     * apply to hwdialogpattern_short_display_height
     */
    private Context context;

    /**
     * host layout,supported LinearLayout,ScrollView,FrameLayout
     */
    private View host;

    /**
     * Min height after shortening
     * shorten to hwdialogpattern_short_display_height
     */
    private int smallHeight;

    /**
     * padding after narrowing
     * shorten to hwdialogpattern_short_display_height
     */
    private int smallPaddingVertical;

    /**
     * normal min height
     */
    private int minimumHeight;

    /**
     * normal paddingTop
     */
    private int paddingTop;

    /**
     * normal paddingBottom
     */
    private int paddingBottom;

    /**
     * One-shot flags set just before the helper calls a host setter, so the host's override does
     * not record the shortened value as the normal one.
     */
    private boolean skipMinHeightUpdate;
    private boolean skipPaddingUpdate;

    public HnDialogDynamicLayout(View hostView) {
        host = hostView;
        context = host.getContext();
        minimumHeight = host.getMinimumHeight();
        paddingTop = host.getPaddingTop();
        paddingBottom = host.getPaddingBottom();
    }

    private boolean hasSmallHeight() {
        return smallHeight != UNSET;
    }

    private boolean hasSmallPadding() {
        return smallPaddingVertical != UNSET;
    }

    /**
     * The display is short when its pixel height is below the hwdialogpattern_short_display_height
     * dimension.
     */
    private boolean isShortDisplay() {
        return context.getResources().getDisplayMetrics().heightPixels
                < context.getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_short_display_height);
    }

    /**
     * According to the screen height, host set height and padding.
     */
    public void determineHostSize() {
        if (isShortDisplay()) {
            if (hasSmallHeight()) {
                // Set before the call because setMinimumHeight calls back into
                // updateHostMinimumHeight, which clears the flag.
                skipMinHeightUpdate = true;
                host.setMinimumHeight(smallHeight);
            }
            if (hasSmallPadding()) {
                skipPaddingUpdate = true;
                // A side whose normal padding is 0 stays at 0; only non-zero sides shrink to
                // smallPaddingVertical.
                host.setPaddingRelative(host.getPaddingStart(), (paddingTop != 0) ? smallPaddingVertical : 0,
                        host.getPaddingEnd(), (paddingBottom != 0) ? smallPaddingVertical : 0);
            }
        } else {
            if (hasSmallHeight()) {
                skipMinHeightUpdate = true;
                // Restores the recorded normal value, so switching back from a short display
                // undoes the shrink.
                host.setMinimumHeight(minimumHeight);
            }
            if (hasSmallPadding()) {
                skipPaddingUpdate = true;
                host.setPaddingRelative(host.getPaddingStart(), paddingTop, host.getPaddingEnd(), paddingBottom);
            }
        }
    }

    /**
     * attrs set to local variable
     *
     * @param context context
     * @param attrs attributeSet
     */
    public void resolveAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HnDialogDynamicLayout);
        try {
            smallHeight = a.getDimensionPixelOffset(R.styleable.HnDialogDynamicLayout_hnDialogSmallHeight, UNSET);
            smallPaddingVertical = a.getDimensionPixelOffset(R.styleable.HnDialogDynamicLayout_hnDialogSmallPaddingVertical, UNSET);
        } finally {
            a.recycle();
        }
    }

    /**
     * Records the host minimum height, unless the change was made by determineHostSize.
     * @param minHeight hostMinHeight
     */
    public void updateHostMinimumHeight(int minHeight) {
        if (skipMinHeightUpdate) {
            // Consumes the flag set by determineHostSize; the next external call is recorded
            // again.
            skipMinHeightUpdate = false;
        } else {
            this.minimumHeight = minHeight;
        }
    }

    /**
     * Records the host vertical padding, unless the change was made by determineHostSize.
     * @param top paddingTop
     * @param bottom paddingBottom
     */
    public void updateHostPadding(int top, int bottom) {
        if (skipPaddingUpdate) {
            skipPaddingUpdate = false;
        } else {
            paddingTop = top;
            paddingBottom = bottom;
        }
    }
}
