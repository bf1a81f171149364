/*
 * Holds an application's name, its cache-control value and a map of named ServiceBean entries, and
 * logs each service as it is added.
 */
package unnamed;

import com.hihonor.framework.common.Logger;

import java.util.HashMap;

public final class ApplicationBean {

    /**
     * The map starts with capacity 16.
     */
    public final HashMap services = new HashMap<>(16);
    public String name;
    public long cacheControl;

    /**
     * put replaces any service already registered under the same name, and the log line prints
     * both values through their toString.
     */
    public final void addService(String serviceName, ServiceBean service) {
        Logger.d(
                "ApplicationBean",
                "addService serviceName: "
                        + serviceName
                        + " service:"
                        + service);
        services.put(serviceName, service);
    }

    @Override
    public final String toString() {
        return "ApplicationBean{"
                + "name='"
                + this.name
                + '\''
                + ", cacheControl="
                + this.cacheControl
                + ", services="
                + this.services
                + '}';
    }
}
