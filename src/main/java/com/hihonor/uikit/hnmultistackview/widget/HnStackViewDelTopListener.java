package com.hihonor.uikit.hnmultistackview.widget;

/**
 * 顶层卡片删除监听接口
 *
 * 负责订阅顶层卡片外部删除的开始和结束，以便产生动效
 */
public interface HnStackViewDelTopListener {
    /**
     * 顶层卡片外部删除的开始监听
     * @param stackItem 顶层卡片内部组成部分
     */
    void onDelTopStart(StackItem stackItem);

    /**
     * 顶层卡片外部删除的结束监听
     * @param stackItem 顶层卡片内部组成部分
     */
    void onDelTopFinish(StackItem stackItem);
}
