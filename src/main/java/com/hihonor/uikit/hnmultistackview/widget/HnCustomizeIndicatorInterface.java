package com.hihonor.uikit.hnmultistackview.widget;

/**
 * 设置自定义的堆叠分页接口
 */
public interface HnCustomizeIndicatorInterface {
    /**
     * 渐变显示。
     */
    void appear();

    /**
     * 渐变消失。
     */
    void disappear();

    /**
     * 设置堆叠分页器的大小(图片数量)。
     * @param count 大小(图片数量)
     */
    void setIndicatorDotsCount(int count);

    /**
     * 设置堆叠分页器的当前页(选中)。
     * @param position 当前页
     */
    void setSelectedPage(int position);
}
