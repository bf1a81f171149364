package com.hihonor.uikit.hnmultistackview.widget;

/**
 * 动画相关的监听器
 */
public interface HnStackViewAnimatorListener {
    /**
     * 动画开始的时候
     *
     * @param animationType: 动画类型
     * @param stackItemAtStart: start Item
     */
    void onAnimationStart(int animationType, StackItem stackItemAtStart);

    /**
     * 动画结束的时候
     *
     * @param animationType: 动画类型
     */
    void onAnimationEnd(int animationType);
}
