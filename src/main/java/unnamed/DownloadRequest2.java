/*
 * Mutable download request: an identifier, a target URI, payload bytes, resume and
 * network-permission flags, a network-type map and a priority list.
 */
package unnamed;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.UUID;

public final class DownloadRequest2 {
    public UUID uuid;
    public Uri uri;
    public byte[] payload;
    public boolean resumable;
    public boolean allowCellular;
    public boolean allowRoaming;
    public ImmutableMap networkType;
    public ImmutableList priority;

    public DownloadRequest2(int n) {
        ImmutableMap emptyMap = ImmutableMap.of();
        // Either branch gives networkType an empty map and priority an empty list, whatever n is.
        if (n != 1) {
            this.networkType = emptyMap;
            this.priority = ImmutableList.of();
        } else {
            this.networkType = emptyMap;
            this.priority = ImmutableList.of();
        }
    }

    /**
     * Leaves every field at its default, so networkType and priority start as null.
     */
    public DownloadRequest2() {
    }
}
