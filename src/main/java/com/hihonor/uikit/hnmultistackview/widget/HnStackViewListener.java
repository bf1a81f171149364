package com.hihonor.uikit.hnmultistackview.widget;

/**
 * 多卡容器监听类
 *
 */
public interface HnStackViewListener {
    /**
     * 卡片滑动开始的监听
     *
     * @param topItem 顶层卡片
     */
    void swipeCardStart(StackItem topItem);

    /**
     * 卡片滑动结束的监听
     *
     * @param topItem 顶层卡片
     */
    void swipeCardEnd(StackItem topItem);

    /**
     * 卡片滑动中的删除判断
     *
     * @param stackItem 滑动的卡片
     * @param deleteCardType 滑动删除方向
     * @return true 删除成功
     */
    boolean swipeDeleteCard(StackItem stackItem, HnMultiStackView.DeleteCardType deleteCardType);

    /**
     * 取消滑动
     */
    void onSwipedCancel();

    /**
     * 多卡容器切置顶操作
     *
     * @param movePosition 当前需要切至顶部的卡片index
     */
    void swipeSwitchCard(int movePosition);

    /**
     * 提示删除逻辑
     *
     * @param stackItem 待删除的卡片
     * @param deleteCardType 删除方式
     * @return true 允许删除
     */
    boolean isShowNotify(StackItem stackItem, HnMultiStackView.DeleteCardType deleteCardType);

    /**
     * 缩略态胶囊点击事件
     * 用户点击缩略态的胶囊时触发
     *
     * @param compactRectClick 用户是否点击缩略态胶囊
     */
    default void onCapsuleClick(boolean compactRectClick) {
    }

    /**
     * 前一卡片向上滑动的回调
     *
     * @param stackRollOverDistance 是否上滑超过界限
     */
    void verticalRollingUp(int stackRollOverDistance);

    /**
     * 绘制开始接口
     */
    default void onBeforeDraw() {
    }

    /**
     * 绘制结束接口
     */
    default void onEndDraw() {
    }

    /**
     * 删除卡片，将顶部可删除的卡片添加到已删除的数据集合中
     */
    void doBeforeSwapUp();

    /**
     * 判断不可删除卡片，负责在一定场景下，禁止胶囊上滑删除卡片
     *
     * @param stackItem 卡片内部组成部分
     * @return true 不可删除
     */
    boolean canDelete(StackItem stackItem);
}
