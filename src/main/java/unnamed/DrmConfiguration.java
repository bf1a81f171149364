/*
 * Immutable value object built from a DownloadRequest2, copying eight of its fields under
 * different names and checking one rule between two of them. The byte payload is copied, so later
 * changes to the request's array do not reach this object. equals and hashCode use the same eight
 * fields, so instances behave consistently as map keys or set members.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import androidx.media3.common.util.Util;

import android.net.Uri;

import java.util.Arrays;
import java.util.UUID;

public final class DrmConfiguration {
    public final ImmutableMap keyRequestFactory;
    public final Uri licenseUri;
    public final boolean multiSession;
    public final ImmutableList keyCallback;
    public final boolean forceDefaultLicenseUri;
    public final boolean playClearContentWithoutKey;
    public final byte[] keySetId;
    public final UUID uuid;

    public DrmConfiguration(DownloadRequest2 request) {
        super();
        // If request.resumable is true, request.uri must be non-null or checkArgument throws
        // IllegalArgumentException; when resumable is false, a null uri is accepted.
        com.google.common.base.Preconditions.checkArgument(!request.resumable || request.uri != null);

        UUID uuid = request.uuid;
        // getClass() throws NullPointerException on a null uuid, so uuid is never null after
        // construction.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseUri = request.uri;
        this.keyRequestFactory = request.networkType;
        this.multiSession = request.allowCellular;
        this.forceDefaultLicenseUri = request.resumable;
        this.playClearContentWithoutKey = request.allowRoaming;
        this.keyCallback = request.priority;
        byte[] payload = request.payload;
        this.keySetId = payload != null ? Arrays.copyOf(payload, payload.length) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmConfiguration)) {
            return false;
        }
        DrmConfiguration drmConfiguration = (DrmConfiguration) obj;
        UUID uuid = drmConfiguration.uuid;
        // keySetId is compared by content through Arrays.equals. licenseUri and keyRequestFactory
        // go through Util.areEqual, which treats two nulls as equal.
        return this.uuid.equals(uuid) && Util.areEqual(this.licenseUri, drmConfiguration.licenseUri) && Util.areEqual(this.keyRequestFactory, drmConfiguration.keyRequestFactory) && this.multiSession == drmConfiguration.multiSession && this.forceDefaultLicenseUri == drmConfiguration.forceDefaultLicenseUri && this.playClearContentWithoutKey == drmConfiguration.playClearContentWithoutKey && this.keyCallback.equals(drmConfiguration.keyCallback) && Arrays.equals(this.keySetId, drmConfiguration.keySetId);
    }

    @Override
    public final int hashCode() {
        int j = this.uuid.hashCode() * 31;
        Uri uri = this.licenseUri;
        // Folds in uuid, then licenseUri (0 when null), keyRequestFactory, the three booleans as 1
        // or 0, keyCallback and finally the content hash of keySetId, multiplying by 31 at each
        // step.
        return Arrays.hashCode(this.keySetId) + ((this.keyCallback.hashCode() + (((((((((j + (uri != null ? uri.hashCode() : 0)) * 31) + this.keyRequestFactory.hashCode()) * 31) + (this.multiSession ? 1 : 0)) * 31) + (this.forceDefaultLicenseUri ? 1 : 0)) * 31) + (this.playClearContentWithoutKey ? 1 : 0)) * 31)) * 31;
    }
}
