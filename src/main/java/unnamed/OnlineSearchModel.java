/*
 * Value holder for a top card, a tag and a jump tag type. Equality and hashing go field by field,
 * and any field may be null.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.TagsVo;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineSearchModel {
    /**
     * topCardModel can be reassigned, and doing so changes hashCode. An instance should not be
     * changed while it sits in a hash-based set or map.
     */
    public TopCardData topCardModel;
    public final TagsVo tagModel;
    public final Integer jumpTagType;

    public OnlineSearchModel(TopCardData topCard, TagsVo tag, Integer jumpType) {
        this.topCardModel = topCard;
        this.tagModel = tag;
        this.jumpTagType = jumpType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineSearchModel)) {
            return false;
        }
        OnlineSearchModel onlineSearchModel = (OnlineSearchModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise.
        if (!Intrinsics.areEqual(this.topCardModel, onlineSearchModel.topCardModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagModel, onlineSearchModel.tagModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpTagType, onlineSearchModel.jumpTagType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TopCardData topCard = this.topCardModel;
        // Each null field contributes 0, and the running total is multiplied by 31 before the next
        // field is added. A null top card, a null tag and jump type 5 give ((0·31)+0)·31+5 = 5.
        int i = (topCard == null ? 0 : topCard.hashCode()) * 31;
        TagsVo tag = this.tagModel;
        int i1 = (i + (tag == null ? 0 : tag.hashCode())) * 31;
        Integer jumpType = this.jumpTagType;
        return i1 + (jumpType != null ? jumpType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnlineSearchModel(topCardModel=" + this.topCardModel + ", tagModel=" + this.tagModel + ", jumpTagType=" + this.jumpTagType + ")";
    }
}
