/*
 * Mutable holder for a service name and a list, with equality, hash and text all built from both
 * fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能服务信息
 *
 */
public final class ServiceInfo2 {
    
    public String serviceName;
    
    public List countryBean;
    
    @Override
    public final boolean equals(Object other) {
        // Fields are compared null-safely, so two instances with both fields null are equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceInfo2)) {
            return false;
        }
        ServiceInfo2 that = (ServiceInfo2) other;
        if (!Intrinsics.areEqual(this.serviceName, that.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryBean, that.countryBean)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        String serviceName = this.serviceName;
        // The hash is 31 times the name's hash plus the list's hash, with null counting as 0; for
        // example, both fields null gives 0. Changing either public field changes the hash, so
        // don't change an instance kept in a hash set or map.
        int result = (serviceName == null ? 0 : serviceName.hashCode()) * 31;
        List countryBean = this.countryBean;
        return result + (countryBean == null ? 0 : countryBean.hashCode());
    }
    
    @Override
    public final String toString() {
        // The text starts with ServiceInfo(, not with the class name.
        StringBuilder stringBuilder = new StringBuilder("ServiceInfo(serviceName=").append(this.serviceName).append(
            ", countryBean=");
        return stringBuilder.append(this.countryBean).append(')').toString();
    }
}
