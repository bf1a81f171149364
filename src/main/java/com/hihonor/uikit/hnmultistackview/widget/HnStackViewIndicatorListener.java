package com.hihonor.uikit.hnmultistackview.widget;

/**
 * 指示器列表监听器
 */
public interface HnStackViewIndicatorListener {
    /**
     * 显示分页指示器
     */
    void onShowIndicator();

    /**
     * 隐藏分页指示器
     *
     * @param fromDismissImmediately 是否立即隐藏
     */
    default void onHideIndicator(boolean fromDismissImmediately) {
    }

    /**
     * 隐藏分页指示器
     */
    default void onHideIndicator() {
    }
}
