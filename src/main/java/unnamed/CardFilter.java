/*
 * An immutable holder for six nullable card criteria, with equals, hashCode and toString all
 * derived from every field. equals and hashCode visit the fields in the same order, so filters
 * whose fields are all equal get equal hashes. Nulls are allowed everywhere: two null values
 * compare equal and hash as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardFilter {
    /**
     * Every field may be null. The version and API level are kept as strings, so equals compares
     * them as text, and "10" and "010" differ.
     */
    public final Integer cardType;

    public final String serviceKey;

    public final String cardShowPkgName;

    public final String cardShowClassName;

    public final String cardMinVersion;

    public final String cardMinAndroidApiLevel;

    public CardFilter(Integer cardType, String serviceKey,
                      String cardShowPkgName,
                      String cardShowClassName,
                      String cardMinVersion,
                      String cardMinAndroidApiLevel) {
        this.cardType = cardType;
        this.serviceKey = serviceKey;
        this.cardShowPkgName = cardShowPkgName;
        this.cardShowClassName = cardShowClassName;
        this.cardMinVersion = cardMinVersion;
        this.cardMinAndroidApiLevel = cardMinAndroidApiLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof CardFilter)) {
            return false;
        }

        CardFilter o = (CardFilter) other;

        // Intrinsics.areEqual is a null-safe equals: two nulls match, and a null never matches a
        // non-null value.
        if (!Intrinsics.areEqual(this.cardType, o.cardType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceKey, o.serviceKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardShowPkgName, o.cardShowPkgName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardShowClassName, o.cardShowClassName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardMinVersion, o.cardMinVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.cardMinAndroidApiLevel, o.cardMinAndroidApiLevel);
    }

    @Override
    public int hashCode() {
        // The result is ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, with int overflow wrapping and
        // null counted as 0. For example, cardType = 1 with every other field null gives 1 * 31^5
        // = 28629151.
        Integer code1 = this.cardType;

        int intCode1 = 0;

        if (code1 != null) {
            intCode1 = code1.hashCode();
        }

        int result = intCode1 * 31;

        String code2 = this.serviceKey;
        int intCode2 = 0;

        if (code2 != null) {
            intCode2 = code2.hashCode();
        }

        result += intCode2;
        result *= 31;

        String code3 = this.cardShowPkgName;
        int intCode3 = 0;

        if (code3 != null) {
            intCode3 = code3.hashCode();
        }

        result += intCode3;
        result *= 31;

        String code4 = this.cardShowClassName;
        int intCode4 = 0;

        if (code4 != null) {
            intCode4 = code4.hashCode();
        }

        result += intCode4;
        result *= 31;

        String code5 = this.cardMinVersion;
        int intCode5 = 0;

        if (code5 != null) {
            intCode5 = code5.hashCode();
        }

        result += intCode5;
        result *= 31;

        String code6 = this.cardMinAndroidApiLevel;
        int intCode6 = 0;

        if (code6 != null) {
            intCode6 = code6.hashCode();
        }

        result += intCode6;
        return result;
    }

    @Override
    public String toString() {
        // Produces text of the form "CardFilter(cardType=1, serviceKey=null, ...)", with null
        // fields printed as "null".
        StringBuilder sb = new StringBuilder("CardFilter(cardType=");
        sb.append(this.cardType);

        sb.append(", serviceKey=");
        sb.append(this.serviceKey);

        sb.append(", cardShowPkgName=");
        sb.append(this.cardShowPkgName);

        sb.append(", cardShowClassName=");
        sb.append(this.cardShowClassName);

        sb.append(", cardMinVersion=");
        sb.append(this.cardMinVersion);

        sb.append(", cardMinAndroidApiLevel=");
        return StringBuilderHelper.appendAndBuild(sb, this.cardMinAndroidApiLevel, ')');
    }
}
