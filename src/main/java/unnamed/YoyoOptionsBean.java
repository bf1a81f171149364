/*
 * Value holder for a title, item id and group id, each nullable; equals, hashCode and toString all
 * use the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class YoyoOptionsBean {

    public final String title;

    public final Integer itemId;

    public final Integer groupId;

    public YoyoOptionsBean(String title, Integer itemId, Integer num) {
        this.title = title;
        this.itemId = itemId;
        this.groupId = num;
    }

    /**
     * Each field is compared null-safely, so two beans with all fields null are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YoyoOptionsBean)) {
            return false;
        }
        YoyoOptionsBean yoyoOptionsBean = (YoyoOptionsBean) other;
        return Intrinsics.areEqual(this.title, yoyoOptionsBean.title) && Intrinsics.areEqual(this.itemId, yoyoOptionsBean.itemId) && Intrinsics.areEqual(this.groupId, yoyoOptionsBean.groupId);
    }

    /**
     * Hash is (h(title) * 31 + h(itemId)) * 31 + h(groupId), with null counting 0; e.g. title
     * null, itemId 1, groupId 2 gives (0 + 1) * 31 + 2 = 33.
     */
    public final int hashCode() {
        String str = this.title;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.itemId;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.groupId;
        return iHashCode2 + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        return "YOYOOptionsBean(title=" + this.title + ", itemId=" + this.itemId + ", groupId=" + this.groupId + ")";
    }
}
