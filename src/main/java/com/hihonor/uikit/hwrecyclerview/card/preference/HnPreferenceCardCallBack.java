package com.hihonor.uikit.hwrecyclerview.card.preference;

/**
 * 用于设置偏好设置选项的内容。
 */
public interface HnPreferenceCardCallBack {
    /**
     * 回调偏好选项的卡片类型。
     *
     * @return 偏好选项的卡片类型
     */
    int getCardType();

    /**
     * 回调分割线结束边缘内边距。
     *
     * @return 分割线结束边缘内边距
     */
    int getDividerPaddingEnd();

    /**
     * 回调分割线起始边缘内边距。
     *
     * @return 分割线起始边缘内边距
     */
    int getDividerPaddingStart();

    /**
     * 获取卡片样式分组。
     *
     * @return 偏好卡片使用的卡片样式分组
     */
    int getGroupType();
}
