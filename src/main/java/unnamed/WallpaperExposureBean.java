/*
 * Immutable value object for one wallpaper exposure record, with equality, hashing and text form
 * over all nine fields. Only requestScene is checked for null at construction. The other strings
 * may be null, and equals and hashCode accept null for them. isTimeout and isChange are held as
 * strings, not booleans.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperExposureBean {
    public final boolean darkMode;

    public final String wallpaperId;

    public final String requestScene;

    public final String requestResult;

    public final String rspFrom;

    public final String isTimeout;

    public final String isChange;

    public final String compareResult;

    public final boolean digitalHuman;

    /**
     * Throws if requestScene is null. Every other argument is stored as given.
     */
    public WallpaperExposureBean(boolean darkMode, String wallpaperId, String requestScene, String requestResult, String rspFrom, String isTimeout, String isChange, String compareResult, boolean digitalHuman) {
        Intrinsics.checkNotNullParameter(requestScene, "requestScene");
        this.darkMode = darkMode;
        this.wallpaperId = wallpaperId;
        this.requestScene = requestScene;
        this.requestResult = requestResult;
        this.rspFrom = rspFrom;
        this.isTimeout = isTimeout;
        this.isChange = isChange;
        this.compareResult = compareResult;
        this.digitalHuman = digitalHuman;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperExposureBean)) {
            return false;
        }
        WallpaperExposureBean wallpaperExposureBean = (WallpaperExposureBean) obj;
        // Strings are compared with null-safe equality, so two null values match. The booleans are
        // compared directly.
        if (this.darkMode != wallpaperExposureBean.darkMode || !Intrinsics.areEqual(this.wallpaperId, wallpaperExposureBean.wallpaperId) || !Intrinsics.areEqual(this.requestScene, wallpaperExposureBean.requestScene) || !Intrinsics.areEqual(this.requestResult, wallpaperExposureBean.requestResult) || !Intrinsics.areEqual(this.rspFrom, wallpaperExposureBean.rspFrom) || !Intrinsics.areEqual(this.isTimeout, wallpaperExposureBean.isTimeout) || !Intrinsics.areEqual(this.isChange, wallpaperExposureBean.isChange) || !Intrinsics.areEqual(this.compareResult, wallpaperExposureBean.compareResult)) {
            return false;
        }
        return this.digitalHuman == wallpaperExposureBean.digitalHuman;
    }

    @Override
    public final int hashCode() {
        // Hashing runs in field order. It starts from darkMode's hash times 31 and folds each
        // string in through StringHelpers.hashCombine with 31. digitalHuman's hash is added last.
        // Objects that are equal therefore produce the same hash.
        int iHashCombine = StringHelpers.hashCombine(this.requestScene, StringHelpers.hashCombine(this.wallpaperId, Boolean.hashCode(this.darkMode) * 31, 31), 31);
        return Boolean.hashCode(this.digitalHuman) + StringHelpers.hashCombine(this.compareResult, StringHelpers.hashCombine(this.isChange, StringHelpers.hashCombine(this.isTimeout, StringHelpers.hashCombine(this.rspFrom, StringHelpers.hashCombine(this.requestResult, iHashCombine, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        boolean z = this.darkMode;
        String str = this.wallpaperId;
        String str2 = this.requestScene;
        String str3 = this.requestResult;
        String str4 = this.rspFrom;
        String str5 = this.isTimeout;
        String str6 = this.isChange;
        String str7 = this.compareResult;
        boolean z2 = this.digitalHuman;
        StringBuilder sb = new StringBuilder("WallpaperExposureBean(darkMode=");
        sb.append(z);
        sb.append(", wallpaperId=");
        sb.append(str);
        sb.append(", requestScene=");
        sb.append(str2);
        sb.append(", requestResult=");
        sb.append(str3);
        sb.append(", rspFrom=");
        sb.append(str4);
        sb.append(", isTimeout=");
        sb.append(str5);
        sb.append(", isChange=");
        sb.append(str6);
        sb.append(", compareResult=");
        sb.append(str7);
        sb.append(", digitalHuman=");
        // Appends the final boolean and the closing parenthesis, then builds the string.
        return StringUtils3.appendBooleanAndBuild(sb, z2, ")");
    }
}
