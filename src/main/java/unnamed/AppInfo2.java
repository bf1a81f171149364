/*
 * Holds an app name and a service list, and compares, hashes and prints them field by field, so
 * instances with equal fields act alike as map keys or set members.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo2 {
    public String appName;

    public List service;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo2)) {
            return false;
        }
        AppInfo2 appInfo2 = (AppInfo2) obj;
        if (!Intrinsics.areEqual(this.appName, appInfo2.appName)) {
            return false;
        }
        return Intrinsics.areEqual(this.service, appInfo2.service);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the name's hash plus the list's hash, with null counting as 0. A
        // null name with an empty list gives 0 * 31 + 1 = 1.
        int hash = (this.appName == null ? 0 : this.appName.hashCode()) * 31;
        List list = this.service;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AppInfo(appName=").append(this.appName).append(", service=").append(this.service).append(')').toString();
    }
}
