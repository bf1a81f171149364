/*
 * Mutable pair of a country string and a list, with value equality over both fields and a matching
 * hash and text form.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CountryInfo {
    public String country;
    public List rootInfo;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryInfo)) {
            return false;
        }
        CountryInfo countryInfo = (CountryInfo) obj;
        if (!Intrinsics.areEqual(this.country, countryInfo.country)) {
            return false;
        }
        return Intrinsics.areEqual(this.rootInfo, countryInfo.rootInfo);
    }

    @Override
    public final int hashCode() {
        String str = this.country;
        int i = 0;
        // The country hash is multiplied by 31 before the list hash is added, and a null field
        // adds 0. Example: country "a" (hash 97) with an empty list (hash 1) gives 97*31 + 1 =
        // 3008.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List list = this.rootInfo;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CountryInfo(country=").append(this.country).append(", rootInfo=").append(this.rootInfo).append(')').toString();
    }
}
