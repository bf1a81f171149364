/*
 * Immutable value holder for an app card: the item data, its app list, an optional binding and
 * style, span count and page size, and four strings. Equality and hashing both cover all ten
 * fields, so two cards built from equal arguments match as map keys and in diffing.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CardData {
    public final AppItemData2 data;
    public final List apps;
    public final CardDataBinding sourceData;
    public final String cardStyle;
    public final int spanCount;
    public final int pageSize;
    public final String appName;
    public final String sourcePkgName;
    public final String moduleName;
    public final String clickType;

    /**
     * cardStyle, sourceData and clickType may be null here; hashCode treats a null cardStyle,
     * sourceData or clickType as 0.
     */
    public CardData(AppItemData2 appItemData2, List list, CardDataBinding cardDataBinding, String str, int i, int i2, String str2, String str3, String str4, String str5) {
        // Only data, apps, appName, sourcePkgName and moduleName are checked. A null in any of
        // them throws a NullPointerException here, before any field is assigned.
        Intrinsics.checkNotNullParameter(appItemData2, "data");
        Intrinsics.checkNotNullParameter(list, "apps");
        Intrinsics.checkNotNullParameter(str2, "appName");
        Intrinsics.checkNotNullParameter(str3, "sourcePkgName");
        Intrinsics.checkNotNullParameter(str4, "moduleName");
        this.data = appItemData2;
        this.apps = list;
        this.sourceData = cardDataBinding;
        this.cardStyle = str;
        this.spanCount = i;
        this.pageSize = i2;
        this.appName = str2;
        this.sourcePkgName = str3;
        this.moduleName = str4;
        this.clickType = str5;
    }

    public final boolean equals(Object obj) {
        // A card equals itself at once. Otherwise the other object must be a CardData, and its
        // fields are compared in declaration order, stopping at the first mismatch.
        // Intrinsics.areEqual lets two nulls match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardData)) {
            return false;
        }
        CardData cardData = (CardData) obj;
        return Intrinsics.areEqual(this.data, cardData.data) && Intrinsics.areEqual(this.apps, cardData.apps) && Intrinsics.areEqual(this.sourceData, cardData.sourceData) && Intrinsics.areEqual(this.cardStyle, cardData.cardStyle) && this.spanCount == cardData.spanCount && this.pageSize == cardData.pageSize && Intrinsics.areEqual(this.appName, cardData.appName) && Intrinsics.areEqual(this.sourcePkgName, cardData.sourcePkgName) && Intrinsics.areEqual(this.moduleName, cardData.moduleName) && Intrinsics.areEqual(this.clickType, cardData.clickType);
    }

    public final int hashCode() {
        // The value is built from the inside out. It starts at data.hashCode() * 31, and each
        // helper is passed the next field, the running value and 31, in declaration order up to
        // moduleName. clickType's hash is then added to the result rather than folded in. data is
        // dereferenced directly, which holds because the constructor rejects a null data.
        return (this.clickType == null ? 0 : this.clickType.hashCode()) + HashUtils.hashCombine(this.moduleName, HashUtils.hashCombine(this.sourcePkgName, HashUtils.hashCombine(this.appName, StringHelpers.combineHashInt(this.pageSize, StringHelpers.combineHashInt(this.spanCount, StringHelpers.hashCombine(this.cardStyle, StringHelpers.hashCombine(this.sourceData, StringHelpers.hashCombine(this.apps, this.data.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The fields are written in declaration order with a label each.
        StringBuilder L = new StringBuilder("CardData(data=");
        L.append(this.data);
        L.append(", apps=");
        L.append(this.apps);
        L.append(", sourceDara=");
        L.append(this.sourceData);
        L.append(", cardStyle=");
        L.append(this.cardStyle);
        L.append(", spanCount=");
        L.append(this.spanCount);
        L.append(", pageSize=");
        L.append(this.pageSize);
        L.append(", appName=");
        L.append(this.appName);
        L.append(", sourcePkgName=");
        L.append(this.sourcePkgName);
        L.append(", moduleName=");
        L.append(this.moduleName);
        L.append(", clickType=");
        // The helper appends clickType and the closing parenthesis and returns the finished
        // string.
        return StringUtils3.appendPairAndBuild(L, this.clickType, ")");
    }
}
