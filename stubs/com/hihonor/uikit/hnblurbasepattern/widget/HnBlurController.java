// Stand-in for the device maker's uikit HnBlurController, which no registry serves: the blur state of a blur pattern: whether the top and bottom bars are blurred (content scrolled under them), their mask colours and the divider flags. The device draws no blur (HnBlurSwitch), so the bars keep their mask colour as a plain background.
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;

public class HnBlurController {
    public static final int BLURRED = 1;
    public static final int NOT_BLURRED = 0;

    private final Context context;
    private View pattern;
    private View topContainer;
    private View bottomContainer;
    private ViewGroup scrollableView;
    private View contentHeader;
    private final Rect blurRect = new Rect();
    private int blurType;
    private boolean blurEnabled;
    private boolean topBlurEnabled = true;
    private boolean bottomBlurEnabled = true;
    private boolean topBlurred;
    private boolean bottomBlurred;
    private boolean singleMode = true;
    private int topMaskColor;
    private int bottomMaskColor;
    private int topMaskAlpha = 255;
    private int bottomMaskAlpha = 255;
    private int contentHeight;
    private int scrollTopDistance;
    private int topHeight;

    /** Counted by the pattern to know how many controllers have each bar blurred. */
    public int mTopBlurStateAsInt;
    public int mBottomBlurStateAsInt;
    public boolean mIsTopHasUpdated;
    public boolean mIsBottomHasUpdated;

    public HnBlurController(Context context) {
        this.context = context;
    }

    public void bindContainers(View pattern, View topContainer, View bottomContainer) {
        this.pattern = pattern;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public void setScrollableView(ViewGroup view) {
        this.scrollableView = view;
        updateBlurState();
    }

    public void setBlurContentHeader(View header) {
        this.contentHeader = header;
    }

    public void setBlurRect(Rect rect) {
        if (rect != null) {
            blurRect.set(rect);
        }
    }

    public int getBlurType() {
        return blurType;
    }

    public void setBlurType(int type) {
        this.blurType = type;
    }

    public boolean isDeviceBlurAbilityOn() {
        return HnBlurSwitch.isDeviceBlurAbilityOn(context);
    }

    public boolean isBlurEnabled() {
        return blurEnabled;
    }

    public void setBlurEnabled(boolean enabled, boolean forceUpdate) {
        this.blurEnabled = enabled;
        if (forceUpdate) {
            updateContainerBlurState();
        }
    }

    public boolean isTopBlurEnabled() {
        return topBlurEnabled;
    }

    public void setTopBlurEnabled(boolean enabled) {
        this.topBlurEnabled = enabled;
    }

    public boolean isBottomBlurEnabled() {
        return bottomBlurEnabled;
    }

    public void setBottomBlurEnabled(boolean enabled, boolean forceUpdate) {
        this.bottomBlurEnabled = enabled;
        if (forceUpdate) {
            updateContainerBlurState();
        }
    }

    public boolean isTopBlurred() {
        return topBlurred;
    }

    public void setTopBlurred(boolean blurred) {
        mIsTopHasUpdated = topBlurred != blurred;
        topBlurred = blurred;
        mTopBlurStateAsInt = blurred ? BLURRED : NOT_BLURRED;
    }

    public void setBottomBlurred(boolean blurred) {
        mIsBottomHasUpdated = bottomBlurred != blurred;
        bottomBlurred = blurred;
        mBottomBlurStateAsInt = blurred ? BLURRED : NOT_BLURRED;
    }

    public void setBlurred(boolean blurred) {
        setBlurred(blurred, blurred);
    }

    public void setBlurred(boolean topBlurred, boolean bottomBlurred) {
        setTopBlurred(topBlurred);
        setBottomBlurred(bottomBlurred);
    }

    /** Blur state per bar as a number: 0 not blurred, any other value blurred. */
    public void setBlurred(int topBlurred, int bottomBlurred) {
        setBlurred(topBlurred != 0, bottomBlurred != 0);
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setBlurMaskColor(int topColor, int bottomColor) {
        this.topMaskColor = topColor;
        this.bottomMaskColor = bottomColor;
    }

    public void setTopBlurMaskColor(int color) {
        this.topMaskColor = color;
    }

    public void setBottomBlurMaskColor(int color, boolean forceUpdate) {
        this.bottomMaskColor = color;
        if (forceUpdate) {
            updateContainerBlurState();
        }
    }

    /** The mask colours' opacity, each 0 (clear) to 1 (opaque). */
    public void setBlurMaskColorAlpha(float topAlpha, float bottomAlpha) {
        this.topMaskAlpha = Math.round(Math.max(0f, Math.min(1f, topAlpha)) * 255);
        this.bottomMaskAlpha = Math.round(Math.max(0f, Math.min(1f, bottomAlpha)) * 255);
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
    }

    public void setScrollTopDistance(int distance) {
        this.scrollTopDistance = distance;
    }

    public void setTopHeight(int height) {
        this.topHeight = height;
    }

    /** A divider shows under the top bar while content is scrolled beneath it. */
    public boolean isDrawTopDivider() {
        return topBlurEnabled && topBlurred;
    }

    /** A divider shows over the bottom bar while content continues beneath it. */
    public boolean isDrawBottomDivider() {
        return bottomBlurEnabled && bottomBlurred;
    }

    /** Reads from the scrollable view whether content lies under the top and bottom bars. */
    public void updateBlurState() {
        if (scrollableView == null) {
            setBlurred(false, false);
            return;
        }
        setBlurred(scrollableView.canScrollVertically(-1), scrollableView.canScrollVertically(1));
    }

    public void onScrollChange(View view, int scrollStateX, int scrollStateY, int scrollX, int scrollY) {
        updateBlurState();
        updateContainerBlurState();
    }

    /** Paints each bar with its mask colour (no blur is drawn on this device). */
    public void updateContainerBlurState() {
        if (!blurEnabled) {
            return;
        }
        if (topContainer != null && topBlurEnabled) {
            topContainer.setBackgroundColor(withAlpha(topMaskColor, topMaskAlpha));
        }
        if (bottomContainer != null && bottomBlurEnabled) {
            bottomContainer.setBackgroundColor(withAlpha(bottomMaskColor, bottomMaskAlpha));
        }
    }

    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    public void updateControllerParams() {
        updateBlurState();
    }

    public void refreshBlurLayout() {
        updateContainerBlurState();
        if (pattern != null) {
            pattern.invalidate();
        }
    }
}
