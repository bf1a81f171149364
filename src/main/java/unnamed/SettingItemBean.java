/*
 * Value object for one settings list row: label, description, optional switch state, item id,
 * grouping and item type. Its equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingItemBean {
    public final String contentDescription;
    public final String description;
    public final String grouping;
    public final String label;
    public final Integer itemId;
    public final int itemType;
    /**
     * The only mutable field, yet it takes part in equals and hashCode, so changing it while the
     * bean is a hash key or set member makes the bean unfindable.
     */
    public Boolean switchValue;

    public SettingItemBean(String label, String description, Boolean switchValue, Integer itemId, String grouping, int itemType) {
        this.label = label;
        this.description = description;
        this.switchValue = switchValue;
        this.itemId = itemId;
        this.grouping = grouping;
        this.itemType = itemType;
        // This constructor always leaves contentDescription null.
        this.contentDescription = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingItemBean)) {
            return false;
        }
        SettingItemBean settingItemBean = (SettingItemBean) obj;
        // Every field is compared null-safely through Intrinsics.areEqual, so two beans that
        // differ only in switch state are unequal.
        return Intrinsics.areEqual(this.label, settingItemBean.label) && Intrinsics.areEqual(this.description, settingItemBean.description) && Intrinsics.areEqual(this.switchValue, settingItemBean.switchValue) && Intrinsics.areEqual(this.itemId, settingItemBean.itemId) && Intrinsics.areEqual(this.grouping, settingItemBean.grouping) && this.itemType == settingItemBean.itemType && Intrinsics.areEqual(this.contentDescription, settingItemBean.contentDescription);
    }

    @Override
    public final int hashCode() {
        // label is dereferenced without a null check, so hashCode requires a non-null label even
        // though equals accepts null. Each absent optional field contributes 0.
        int result = this.label.hashCode() * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        Boolean switchValue = this.switchValue;
        result = (result + (switchValue == null ? 0 : switchValue.hashCode())) * 31;
        Integer itemId = this.itemId;
        result = (result + (itemId == null ? 0 : itemId.hashCode())) * 31;
        String grouping = this.grouping;
        result = MapFactory.hashCombine(this.itemType, (result + (grouping == null ? 0 : grouping.hashCode())) * 31, 31);
        String contentDescription = this.contentDescription;
        return result + (contentDescription != null ? contentDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Boolean switchValue = this.switchValue;
        // For label A, no description, switch on and id 3, the text starts
        // SettingItemBean(label=A, description=null, switchValue=true, itemId=3, and
        // contentDescription comes last.
        return StringUtils3.appendPairAndBuild(new StringBuilder("SettingItemBean(label=").append(this.label).append(", description=").append(this.description)
                .append(", switchValue=").append(switchValue).append(", itemId=").append(this.itemId).append(", grouping=").append(this.grouping)
                .append(", itemType=").append(this.itemType).append(", contentDescription="), this.contentDescription, ")");
    }
}
