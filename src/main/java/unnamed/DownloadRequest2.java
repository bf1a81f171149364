package unnamed;

import android.net.Uri;

import java.util.UUID;

/**
 * Plain mutable request holder; only the int constructor initialises the map and list fields.
 */
public final class DownloadRequest2 {
    public UUID uuid;
    public Uri uri;
    public byte[] payload;
    public boolean resumable;
    public boolean allowCellular;
    public boolean allowRoaming;
    public ImmutableMap networkType;
    public ImmutableList priority;

    /**
     * Both branches do the same thing: any n gives an empty networkType map and an empty priority
     * list.
     */
    public DownloadRequest2(int n) {
        ImmutableHashMap emptyMap = ImmutableHashMap.EMPTY;
        if (n != 1) {
            this.networkType = emptyMap;
            ListIndexedSource listIndexedSource = ImmutableList.INDEXED_SOURCE;
            this.priority = ImmutableArrayList.EMPTY;
        } else {
            this.networkType = emptyMap;
            ListIndexedSource listIndexedSource = ImmutableList.INDEXED_SOURCE;
            this.priority = ImmutableArrayList.EMPTY;
        }
    }

    /**
     * Leaves networkType and priority null, unlike the int constructor.
     */
    public DownloadRequest2() {
    }
}
