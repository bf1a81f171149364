/*
 * Value object for one banner page of a settings screen. The full form has a kind, a title, a
 * description, five lines, five small pictures and a big picture. The short form has only the big
 * picture, title and description. Equality and hashing cover every field, while toString shows
 * only four of them.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SettingBannerBean {
    /**
     * Resource id of the big picture; both constructors set it.
     */
    public final Integer bigImgRes;
    public final String title;
    public final String titleDesc;
    /**
     * Neither constructor sets this, so it is always null.
     */
    public final Integer itemId;
    /** OTHER_TYPE_SMALL_ITEM (a page of five small pictures with a line each) or OTHER_TYPE_BIG_ITEM (one big picture). */
    public final Integer type;
    /**
     * text1 to text5 and smallImgRes1 to smallImgRes5 are filled only by the full constructor.
     */
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final Integer smallImgRes1;
    public final Integer smallImgRes2;
    public final Integer smallImgRes3;
    public final Integer smallImgRes4;
    public final Integer smallImgRes5;

    /**
     * A banner page of the AI search settings (YOYOAiSearchSettingActivity): its kind, title and
     * description (titleDesc), up to five lines and small pictures, and the big picture.
     */
    public SettingBannerBean(Integer type, String title, String describe, String text1, String text2, String text3,
            String text4, String text5, Integer smallImgRes1, Integer smallImgRes2, Integer smallImgRes3,
            Integer smallImgRes4, Integer smallImgRes5, Integer bigImgRes) {
        // bigImgRes is the last argument but is assigned first; itemId stays null.
        this.type = type;
        this.bigImgRes = bigImgRes;
        this.title = title;
        this.titleDesc = describe;
        this.itemId = null;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.smallImgRes1 = smallImgRes1;
        this.smallImgRes2 = smallImgRes2;
        this.smallImgRes3 = smallImgRes3;
        this.smallImgRes4 = smallImgRes4;
        this.smallImgRes5 = smallImgRes5;
    }

    /**
     * Short form for a big-picture page. The arguments are big picture, title and description in
     * that order, and every other field is null, including type.
     */
    public SettingBannerBean(Integer num, String str, String str2) {
        this.bigImgRes = num;
        this.title = str;
        this.titleDesc = str2;
        this.itemId = null;
        this.type = null;
        this.text1 = null;
        this.text2 = null;
        this.text3 = null;
        this.text4 = null;
        this.text5 = null;
        this.smallImgRes1 = null;
        this.smallImgRes2 = null;
        this.smallImgRes3 = null;
        this.smallImgRes4 = null;
        this.smallImgRes5 = null;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof SettingBannerBean)) {
            return false;
        }
        SettingBannerBean settingBannerBean = (SettingBannerBean) obj;
        // All fifteen fields are compared null-safely, so two fields that are both null count as
        // equal.
        if (Intrinsics.areEqual(this.bigImgRes, settingBannerBean.bigImgRes) && Intrinsics.areEqual(this.title, settingBannerBean.title) && Intrinsics.areEqual(this.titleDesc, settingBannerBean.titleDesc) && Intrinsics.areEqual(this.itemId, settingBannerBean.itemId)
                && Intrinsics.areEqual(this.type, settingBannerBean.type) && Intrinsics.areEqual(this.text1, settingBannerBean.text1) && Intrinsics.areEqual(this.text2, settingBannerBean.text2) && Intrinsics.areEqual(this.text3, settingBannerBean.text3) && Intrinsics.areEqual(this.text4, settingBannerBean.text4) && Intrinsics.areEqual(this.text5, settingBannerBean.text5)
                && Intrinsics.areEqual(this.smallImgRes1, settingBannerBean.smallImgRes1) && Intrinsics.areEqual(this.smallImgRes2, settingBannerBean.smallImgRes2) && Intrinsics.areEqual(this.smallImgRes3, settingBannerBean.smallImgRes3) && Intrinsics.areEqual(this.smallImgRes4, settingBannerBean.smallImgRes4) && Intrinsics.areEqual(this.smallImgRes5, settingBannerBean.smallImgRes5)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.bigImgRes;
        // Standard 31-multiplier hash over the first four fields in declaration order, with null
        // counting as 0, then combined with the remaining fields, matching the fields compared in equals.
        int i = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int u = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.titleDesc;
        int hashCode = (u + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.itemId;
        // For beans from the short constructor the last twelve fields are all null, so their
        // hashes differ only through the big picture, title and description.
        return 31 * (hashCode + (num2 != null ? num2.hashCode() : 0)) + Objects.hash(this.type, this.text1, this.text2, this.text3, this.text4, this.text5, this.smallImgRes1, this.smallImgRes2, this.smallImgRes3, this.smallImgRes4, this.smallImgRes5);
    }

    @Override
    public final String toString() {
        // Lists only bigImgRes, title, titleDesc and itemId. The kind, the lines and the small
        // pictures are left out, so two unequal beans can print alike.
        return "YOYOSettingBannerBean(bigImgRes=" + this.bigImgRes + ", title=" + this.title + ", titleDesc=" + this.titleDesc + ", itemId=" + this.itemId + ")";
    }
}
