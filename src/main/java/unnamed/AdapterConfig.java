/*
 * Immutable record of one adapter's configuration: the adapter class name, a timestamp, optional
 * extra info, a credentials Bundle, and two name/id pairs for the adapter and its instance.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterConfig {
    public final String adapterClassName;
    public final long timestamp;
    public final ExtraInfo extra;
    public final Bundle credentials;
    public final String name;
    public final String id;
    public final String instanceName;
    public final String instanceId;

    /**
     * Every reference argument except extra is null-checked first, so a missing one throws before
     * any field is assigned. Extra may be null, and timestamp is a primitive.
     */
    public AdapterConfig(String adapterClassName, long timestamp, ExtraInfo extra, Bundle credentials, String name, String id, String instanceName, String instanceId) {
        Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        this.adapterClassName = adapterClassName;
        this.timestamp = timestamp;
        this.extra = extra;
        this.credentials = credentials;
        this.name = name;
        this.id = id;
        this.instanceName = instanceName;
        this.instanceId = instanceId;
    }
}
