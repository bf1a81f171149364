package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingBannerBean {
    public final Integer bigImgRes;
    public final String title;
    public final String titleDesc;
    public final Integer itemId;

    /**
     * itemId is always null from this constructor, yet still takes part in equals, hashCode and
     * toString.
     */
    public SettingBannerBean(Integer num, String str, String str2) {
        this.bigImgRes = num;
        this.title = str;
        this.titleDesc = str2;
        this.itemId = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingBannerBean)) {
            return false;
        }
        SettingBannerBean settingBannerBean = (SettingBannerBean) obj;
        if (Intrinsics.areEqual(this.bigImgRes, settingBannerBean.bigImgRes) && Intrinsics.areEqual(this.title, settingBannerBean.title) && Intrinsics.areEqual(this.titleDesc, settingBannerBean.titleDesc) && Intrinsics.areEqual(this.itemId, settingBannerBean.itemId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.bigImgRes;
        // Standard 31-multiplier hash over the four fields in declaration order, with null
        // counting as 0, matching the fields compared in equals.
        int i = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int u = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.titleDesc;
        int hashCode = (u + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.itemId;
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "YOYOSettingBannerBean(bigImgRes=" + this.bigImgRes + ", title=" + this.title + ", titleDesc=" + this.titleDesc + ", itemId=" + this.itemId + ")";
    }
}
