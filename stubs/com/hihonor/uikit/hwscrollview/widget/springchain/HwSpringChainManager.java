// Stand-in for the device maker's uikit HwSpringChainManager, which no registry serves: the state a spring chain
// keeps for a scroll view's children: the chain's layout, its controlling child, the scroll view, the last spring
// value the children were placed for and the scroll range. The spring-chain engine itself (its chain, animations
// and over-control parameters, which the tree's SpringChainMoveListener and SpringChainThresholdListener also
// name) is not rebuilt, so its f and g accessors are left out.
package com.hihonor.uikit.hwscrollview.widget.springchain;

import android.view.View;
import android.view.ViewGroup;

public class HwSpringChainManager {
    private final ViewGroup chainLayout;
    private final View controlView;
    private final View scrollView;
    private float lastValue;

    public HwSpringChainManager(ViewGroup chainLayout, View controlView, View scrollView) {
        this.chainLayout = chainLayout;
        this.controlView = controlView;
        this.scrollView = scrollView;
    }

    public static ViewGroup a(HwSpringChainManager manager) {
        return manager.chainLayout;
    }

    public static View b(HwSpringChainManager manager) {
        return manager.controlView;
    }

    public static View c(HwSpringChainManager manager) {
        return manager.scrollView;
    }

    public static float d(HwSpringChainManager manager) {
        return manager.lastValue;
    }

    /** How far the scroll view can scroll: its content's height beyond its own. */
    public static int e(HwSpringChainManager manager) {
        View scroll = manager.scrollView;
        if (!(scroll instanceof ViewGroup) || ((ViewGroup) scroll).getChildCount() == 0) {
            return 0;
        }
        View content = ((ViewGroup) scroll).getChildAt(0);
        return Math.max(0, content.getHeight() - (scroll.getHeight() - scroll.getPaddingTop() - scroll.getPaddingBottom()));
    }

    public static void a(HwSpringChainManager manager, float value) {
        manager.lastValue = value;
    }

    /** Takes a child's leftover translation back into the scroll view's scroll, so the child sits in its place. */
    public static void a(HwSpringChainManager manager, View child, int index, float value) {
        manager.scrollView.scrollBy(0, (int) -child.getTranslationY());
        child.setTranslationY(0f);
    }
}
