package com.hihonor.uikit.hwrecyclerview.card;

/**
 * 卡片分组类型回调接口。
 */
public interface HnGroupTypeCallback {
    /**
     * 卡片表示普通的item项(非分类)
     */
    int NORMAL_GROUP = 0;

    /**
     * 卡片类表示分类的item项(非普通的item)
     */
    int RELATION_GROUP = 1;

    /**
     * Defines a callback that returns group type.
     * The default value is {@link #NORMAL_GROUP}.
     *
     * @param position Value to query
     * @return An integer that represents the group type
     */
    default int getGroupType(int position) {
        // Default for callers that pass a position; implementations may instead treat the argument
        // as a group id, as HnAbsCardAdapter does.
        return NORMAL_GROUP;
    }

    /**
     * Get group type of the item at the position.
     *
     * @param position Adapter position of the item
     * @return Group type, either NORMAL_GROUP or RELATION_GROUP
     */
    default int getGroupTypeByPosition(int position) {
        // Default treats every item as a plain item, so adapters that never override this get no
        // category styling.
        return NORMAL_GROUP;
    }
}
