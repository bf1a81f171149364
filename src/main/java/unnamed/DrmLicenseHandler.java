/*
 * Bundles several unrelated helpers in one type. Each constructor sets kind and stores its
 * arguments in the shared Object fields source, data and sharedState, and each method casts those
 * fields back to what its matching constructor stored, so a method only suits instances built by
 * that constructor. The DRM license and provisioning methods build a header map and then POST
 * through executeRequest or executeLegacyRequest, which follow redirects and wrap failures. get
 * builds a Glide registry behind a reentrancy flag. getDownloadFile and abort act on a cache entry
 * under its editor's lock, and writeFields streams extension entries from an iterator that its
 * constructor primes.
 */
package unnamed;

import android.net.Uri;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage;

public final class DrmLicenseHandler implements ValueProvider3, ListenerHost {

    /**
     * Role chosen by the constructor; abort and getDownloadFile branch on 2 versus any other
     * value.
     */
    public int kind;
    /**
     * Role-dependent value: the default license URL, the Glide module list, per-value write flags,
     * a matrix, a fixed id string, or the current extension entry (null once none are left).
     */
    public Object data;
    public final Object source;
    /**
     * For the license roles this is the header map that setRequestProperty fills and that both key
     * request methods copy under its lock.
     */
    public final Object sharedState;
    /**
     * Forces the default license URL in the license roles, guards get against reentry in the Glide
     * role, and selects the message-set layout in writeFields.
     */
    public boolean flag;

    public DrmLicenseHandler(String licenseUrl, boolean forceDefaultLicenseUrl, DataSource.Factory dataSourceFactory) {
        this.kind = 0;
        // A forced default URL must be non-empty, because a forced request never looks at the URL
        // carried by the request itself.
        MediaAssertions.checkArgument(forceDefaultLicenseUrl == false || !TextUtils.isEmpty(licenseUrl));
        this.source = dataSourceFactory;
        this.data = licenseUrl;
        this.flag = forceDefaultLicenseUrl;
        sharedState = new HashMap<>();
    }

    public DrmLicenseHandler(ReportManager brain, ListenerDispatcher receivers) {
        this.kind = 3;
        this.sharedState = new NetworkChangeCallback(this);
        this.data = brain;
        this.source = receivers;
    }

    public DrmLicenseHandler(Glide glide, List modules, RegistryComponents registry) {
        this.kind = 1;
        this.source = glide;
        this.data = modules;
        this.sharedState = registry;
    }

    /**
     * Same license role as the kind 0 constructor, but for the legacy player data source types
     * used by executeKeyRequest and provisionRequest.
     */
    public DrmLicenseHandler(String licenseUrl, boolean forceDefaultLicenseUrl, LegacyHttpSourceFactory dataSourceFactory) {
        this.kind = 4;
        ExoAssertions.checkArgument(forceDefaultLicenseUrl == false || !TextUtils.isEmpty(licenseUrl));
        this.source = dataSourceFactory;
        this.data = licenseUrl;
        this.flag = forceDefaultLicenseUrl;
        sharedState = new HashMap<>();
    }

    public DrmLicenseHandler(CacheEditor editor, CacheEntry entry, int fileIndex) {
        this(editor, entry);
        this.kind = 7;
    }

    public DrmLicenseHandler(CacheEditor editor, CacheEntry entry) {
        this.kind = 7;
        this.sharedState = editor;
        this.source = entry;
        // A per-value write flag array exists only for an entry that was not yet readable;
        // getDownloadFile sets index 0 of it when it hands out the file.
        this.data = entry.readable ? (boolean[]) null : new boolean[editor.valueCount];
    }

    public DrmLicenseHandler(DiskCacheEditor editor, DiskCacheEntry entry, int fileIndex) {
        this(editor, entry);
        this.kind = 2;
    }

    public DrmLicenseHandler(DiskCacheEditor editor, DiskCacheEntry entry) {
        this.kind = 2;
        this.sharedState = editor;
        this.source = entry;
        this.data = entry.readable ? (boolean[]) null : new boolean[editor.valueCount];
    }

    public DrmLicenseHandler(int i) {
        this.kind = 6;
        this.data = "ca-app-pub-0000000000000000~0000000000";
        this.source = new Bundle();
        this.sharedState = new SettingsBuilder(4).build();
    }

    public DrmLicenseHandler(ExtendableMessage immutableMessageSchema) {
        this(immutableMessageSchema, 0);
        this.kind = 8;
    }

    /**
     * Extension writer role: walks the schema's extension fields, wrapping the entry iterator in
     * LazyEntryIterator when lazy fields are present.
     */
    public DrmLicenseHandler(ExtendableMessage immutableMessageSchema, int i) {
        this.kind = 8;
        this.sharedState = immutableMessageSchema;
        MessageSerializer extensions = immutableMessageSchema.extensions;
        FieldMap fields = extensions.fields;
        Iterator iterator;
        if (extensions.hasLazyField) {
            Iterator entries = ((EntryCollection) fields.entrySet()).iterator();
            LazyEntryIterator lazyIterator = new LazyEntryIterator();
            iterator = lazyIterator;
            lazyIterator.delegate = entries;
        } else {
            iterator = ((EntryCollection) fields.entrySet()).iterator();
        }
        this.source = iterator;
        // Primes data with the first entry so that writeFields can check its field number before
        // consuming it; an empty map leaves data null, and writeFields then writes nothing.
        if(((Iterator) this.source).hasNext()) {
            this.data = (Map.Entry)((Iterator) this.source).next();
        }

        this.flag = false;
    }

    public DrmLicenseHandler() {
        this.kind = 5;
        this.source = new float[16];
        this.data = new float[16];
        IndexHolder ai = new IndexHolder(1);
        this.sharedState = ai;
    }


    /**
     * Writes into rornm a rotation about the Y axis that is taken only from elements 8 and 10 of
     * rov, normalised to unit length. For example, rov[8]=3 and rov[10]=4 give length 5, so
     * rornm[0] and rornm[10] are 0.8, rornm[2] is 0.6 and rornm[8] is -0.6. The other entries stay
     * at identity; if both inputs are zero, the normalised entries become NaN.
     */
    public static void setRotationMatrix(float[] rornm, float[] rov) {
        Matrix.setIdentityM(rornm, 0);
        float z = rov[10];
        float x = rov[8];
        float length = (float) Math.sqrt(x * x + z * z);
        float v6 = rov[10];
        rornm[0] = v6 / length;
        float v8 = rov[8];
        rornm[2] = v8 / length;
        rornm[8] = -v8 / length;
        rornm[10] = v6 / length;
    }

    /**
     * Posts httpBody (HTTP method 2 in DataSpec) and returns the whole response body. A 307 or 308
     * response is retried against the first Location value, keeping the body and headers. Any
     * failure inside the loop is rethrown as MediaDrmCallbackException, built from the first spec
     * and from the counting source's last URI, response headers and bytes read.
     */
    public static byte[] executeRequest(DataSource.Factory dataSourceFactory, String url, byte[] httpBody, Map requestProperties) throws MediaDrmCallbackException {
        CountingDataSource dataSource = new CountingDataSource(dataSourceFactory.createDataSource());
        Collections.emptyMap();
        Uri postUri = Uri.parse(url);
        if(postUri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        DataSpec dataSpec = new DataSpec(postUri, 0L, 2, httpBody, requestProperties, 0L, -1L, null, 1, null);

        int redirectCount = 0;
        DataSpec currentSpec = dataSpec;
        try {
            while (true) {
                DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, currentSpec);
                try {
                    return ArrayUtil.readFully(inputStream);
                } catch (HttpDataSource.InvalidResponseCodeException responseException) {
                    int responseCode = responseException.responseCode;
                    String newLocation = null;
                    // Follow at most five temporary or permanent redirects
                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                        Map headers = responseException.headerFields;
                        if (headers != null) {
                            List locations = (List) headers.get("Location");
                            if (locations != null && !locations.isEmpty()) {
                                newLocation = (String) locations.get(0);
                            }
                        }
                    }
                    // redirectCount reaches 5 after five followed redirects, so a sixth 307 or 308
                    // leaves newLocation null and is rethrown like any other bad status.
                    if (newLocation == null) {
                        throw responseException;
                    }
                    redirectCount++;
                    androidx.media3.datasource.DataSpec.Builder builder = currentSpec.toBuilder();
                    builder.uri = Uri.parse(newLocation);
                    currentSpec = builder.build();
                } finally {
                    // The stream is closed after every attempt, including one that is redirected,
                    // so the next pass of the loop reopens the same source with the new spec.
                    ArrayUtil.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            throw new MediaDrmCallbackException(dataSpec, Objects.requireNonNull(dataSource.lastOpenedUri), dataSource.upstream.getResponseHeaders(), dataSource.bytesRead, e);
        }
    }

    /**
     * Legacy player twin of executeRequest, with the same POST, redirect and wrapping rules,
     * reporting failures as DataLoadException.
     */
    public static byte[] executeLegacyRequest(com.google.android.exoplayer2.upstream.DataSource.Factory exoDataSourceFactory, String url, byte[] body, Map requestProperties) throws DataLoadException {
        com.google.android.exoplayer2.upstream.StatsDataSource dataSource = new com.google.android.exoplayer2.upstream.StatsDataSource(exoDataSourceFactory.createDataSource());
        Collections.emptyMap();
        Uri postUri = Uri.parse(url);
        Intrinsics.checkNotNull(postUri, "The uri must be set.");
        com.google.android.exoplayer2.upstream.DataSpec dataSpec = new com.google.android.exoplayer2.upstream.DataSpec(postUri, 0L, 2, body, requestProperties, 0L, -1L, null, 1, null);

        int redirectCount = 0;
        com.google.android.exoplayer2.upstream.DataSpec currentSpec = dataSpec;
        try {
            while (true) {
                com.google.android.exoplayer2.upstream.DataSourceInputStream inputStream = new com.google.android.exoplayer2.upstream.DataSourceInputStream(dataSource, currentSpec);
                try {
                    return BinarySearch.readFully(inputStream);
                } catch (com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException responseException) {
                    int responseCode = responseException.responseCode;
                    String newLocation = null;
                    // Follow at most five temporary or permanent redirects
                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                        Map headers = responseException.headerFields;
                        if (headers != null) {
                            List locations = (List) headers.get("Location");
                            if (locations != null && !locations.isEmpty()) {
                                newLocation = (String) locations.get(0);
                            }
                        }
                    }
                    if (newLocation == null) {
                        throw responseException;
                    }
                    redirectCount++;
                    com.google.android.exoplayer2.upstream.DataSpec.Builder builder = currentSpec.toBuilder();
                    builder.uri = Uri.parse(newLocation);
                    currentSpec = builder.buildLegacy();
                } finally {
                    BinarySearch.closeQuietly(inputStream);
                }
            }
        } catch (Exception e) {
            throw new DataLoadException(dataSpec, Objects.requireNonNull(dataSource.lastOpenedUri), dataSource.upstream.getResponseHeaders(), dataSource.bytesRead, e);
        }
    }

    /**
     * Ends the edit without success by passing false to the editor's commit; kind 2 uses
     * DiskCacheEditor and every other kind is treated as a CacheEditor.
     */
    public final void abort() {
        switch (kind) {
            case 2:  {
                DiskCacheEditor.commit(((DiskCacheEditor) this.sharedState), this, false);
                break;
            }
            default: {
                CacheEditor.commit(((CacheEditor) this.sharedState), this, false);
                break;
            }
        }
    }

    /**
     * Sets Content-Type by scheme: text/xml plus a SOAPAction header for PLAYREADY_UUID,
     * application/json for CLEARKEY_UUID, otherwise application/octet-stream. It then posts the
     * request data to the chosen URL.
     */
    public final byte[] executeKeyRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest keyRequest) throws DataLoadException {
        String licenseUrl = keyRequest.name;
        // For example, with flag false an empty request URL falls back to data, while with flag
        // true even a non-empty request URL is ignored.
        if (this.flag || TextUtils.isEmpty(licenseUrl)) {
            // Forced, or no URL in the request: use the default license URL
            licenseUrl = (String) this.data;
        }
        if (!TextUtils.isEmpty(licenseUrl)) {
            HashMap customRequestProperties = new HashMap<>();
            customRequestProperties.put("Content-Type", LegacyDrmSchemes.PLAYREADY_UUID.equals(uuid) ? "text/xml" : LegacyDrmSchemes.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
            if (LegacyDrmSchemes.PLAYREADY_UUID.equals(uuid)) {
                customRequestProperties.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
            // SharedState is a hashMap
            synchronized ((Map)this.sharedState) {
                // The copy runs under the map's lock so that concurrent setRequestProperty calls
                // cannot change the map mid-copy. It also runs last, so a stored Content-Type or
                // SOAPAction overrides the scheme default.
                customRequestProperties.putAll(((Map)this.sharedState));
            }
            return DrmLicenseHandler.executeLegacyRequest(((com.google.android.exoplayer2.upstream.DataSource.Factory)this.source), licenseUrl, keyRequest.data, customRequestProperties);
        } else {
            // With no URL from either source, nothing is sent; the call fails with an empty GET
            // spec (method 1) and a No license URL cause.
            Map requestProperties = Collections.emptyMap();
            Uri uri = Uri.EMPTY;
            Intrinsics.checkNotNull(uri, "The uri must be set.");
            com.google.android.exoplayer2.upstream.DataSpec dataSpec = new com.google.android.exoplayer2.upstream.DataSpec(uri, 0L, 1, null, requestProperties, 0L, -1L, null, 0, null);
            throw new DataLoadException(dataSpec, uri, CompactImmutableMap.EMPTY, 0L, new IllegalStateException("No license URL"));
        }
    }

    /**
     * Media3 counterpart of executeKeyRequest, with the same URL choice, headers and failure, sent
     * through executeRequest.
     */
    public final byte[] executeRequestWith(UUID uuid, NamedData mediaDrmCallback) throws MediaDrmCallbackException {
        String licenseUrl = mediaDrmCallback.name;
        if (this.flag || TextUtils.isEmpty(licenseUrl)) {
            // Forced, or no URL in the request: use the default license URL
            licenseUrl = (String) this.data;
        }
        if (!TextUtils.isEmpty(licenseUrl)) {
            HashMap customRequestProperties = new HashMap<>();
            customRequestProperties.put("Content-Type", DrmSchemes.PLAYREADY_UUID.equals(uuid) ? "text/xml" : DrmSchemes.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
            if (DrmSchemes.PLAYREADY_UUID.equals(uuid)) {
                customRequestProperties.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
            // SharedState is a hashMap
            synchronized ((Map)this.sharedState) {
                customRequestProperties.putAll(((Map)this.sharedState));
            }
            return DrmLicenseHandler.executeRequest(((DataSource.Factory)this.source), licenseUrl, mediaDrmCallback.data, customRequestProperties);
        } else {
            Map requestProperties = Collections.emptyMap();
            Uri uri = Uri.EMPTY;
            if (uri != null) {
                DataSpec dataSpec = new DataSpec(uri, 0L, 1, null, requestProperties, 0L, -1L, null, 0, null);
                throw new MediaDrmCallbackException(dataSpec, uri, CompactImmutableMap.EMPTY, 0L, new IllegalStateException("No license URL"));
            } else {
                throw new IllegalStateException("The uri must be set.");
            }
        }
    }

    /**
     * flag stays set while createRegistry runs, so a nested get during creation throws instead of
     * recursing. The finally clears flag and ends the trace section even when creation throws,
     * which lets a later call try again.
     */
    @Override
    public final Object get() {
        if (this.flag) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        } else {
            Trace.beginSection("Glide registry");
            this.flag = true;

            try {
                return ActivityUtils.createRegistry(((Glide)this.source), ((List)this.data), ((RegistryComponents)this.sharedState));
            } finally {
                this.flag = false;
                Trace.endSection();
            }
        }
    }

    /**
     * Appends the payload bytes, decoded as UTF-8, to the URL as a signedRequest parameter and
     * posts with no body and no extra headers; the leading & expects label to already hold a query
     * string.
     */
    public final byte[] provisionRequest(ByteArrayPayload pi) throws DataLoadException {
        String url = pi.label;
        int apiLevel = BinarySearch.apiLevel;
        Charset charset = TextCharsets.UTF_8;
        String requestUrl = url + "&signedRequest=" + new String(pi.bytes, charset);
        return DrmLicenseHandler.executeLegacyRequest((com.google.android.exoplayer2.upstream.DataSource.Factory)this.source, requestUrl, null, Collections.emptyMap());
    }


    /**
     * Under the editor's lock, throws IllegalStateException unless this is still the entry's
     * current editor. For an entry that is not yet readable it marks value 0 as written, then
     * returns the first file after creating the cache directory so that the caller can write it.
     */
    public final File getDownloadFile() {
        File file = null;
        switch (kind) {
            case 2: {
                synchronized (((DiskCacheEditor)this.sharedState)) {
                    if ((((DiskCacheEntry)this.source).currentEditor) != this) {
                        throw new IllegalStateException();
                    }

                    else {
                        if (!((DiskCacheEntry)this.source).readable) {
                            ((boolean[])this.data)[0] = true;
                        }
                        file = ((DiskCacheEntry)this.source).files[0];
                        ((DiskCacheEditor)this.sharedState).directory.mkdirs();
                    }
                    break;
                }
            }
            default: {
                synchronized (((CacheEditor)this.sharedState)) {
                    if ((((CacheEntry)this.source).currentEditor) != this) {
                        throw new IllegalStateException();
                    }

                    else {
                        if (!((CacheEntry)this.source).readable) {
                            ((boolean[])this.data)[0] = true;
                        }
                        file = ((CacheEntry)this.source).files[0];
                        ((CacheEditor)this.sharedState).directory.mkdirs();
                    }
                    break;
                }
            }
        }
        return file;
    }

    /**
     * Media3 version of provisionRequest, with the same URL building, sent through executeRequest.
     */
    public final byte[] provisionRequestV2(TypedBytes qi) throws MediaDrmCallbackException {
        String url = qi.label;
        int apiLevel = ArrayUtil.apiLevel;
        Charset charset = TextCharsets.UTF_8;
        String requestUrl = url + "&signedRequest=" + new String(qi.bytes, charset);
        return DrmLicenseHandler.executeRequest((DataSource.Factory)this.source, requestUrl, null, Collections.emptyMap());
    }

    /**
     * The getClass calls throw NullPointerException for a null name or value before the map is
     * touched, and a repeated name replaces its old value; both branches do the same thing.
     */
    public final void setRequestProperty(String name, String value) {
        switch (this.kind) {
            case 0:
                name.getClass();
                value.getClass();
                synchronized ((Map)this.sharedState) {
                    ((Map)this.sharedState).put(name, value);
                }
                break;
            default:
                name.getClass();
                value.getClass();
                synchronized ((Map)this.sharedState) {
                    ((Map)this.sharedState).put(name, value);
                }
                break;
        }
    }

    /**
     * Writes, in iterator order, each extension entry whose field number (priority) is below
     * limit, and stops at the first entry that is not. The cursor in data and source persists
     * between calls, so calls with rising limits can interleave extensions with other fields. For
     * example, entries 3, 7 and 12 with limit 10 write 3 and 7 and leave 12 in data.
     */
    public final void writeFields(int limit, ProtoWriter output) {
        while (this.data != null && ((FieldDescriptor) ((Map.Entry)this.data).getKey()).priority < limit) {
            FieldDescriptor m = (FieldDescriptor) ((Map.Entry)this.data).getKey();
            // Message-set layout: group 1 is opened (wire type 3), the field number is written as
            // varint field 2, the message as field 3, and then group 1 is closed (wire type 4).
            if(this.flag && m.item.kind == FieldType.MESSAGE && !(m.isRepeated)) {
                // Written as a group holding the field number and the message
                ProtoMessage mi = (ProtoMessage) ((Map.Entry)this.data).getValue();
                output.writeTag(1, 3);
                output.writeTag(2, 0);
                output.writeUInt32NoTag(m.priority);
                output.writeMessage(3, mi);
                output.writeTag(1, 4);
            }

            else {
                Object value = ((Map.Entry)this.data).getValue();
                MessageSerializer defaultInstance = MessageSerializer.INSTANCE;
                FieldKind n = m.item;
                int priority = m.priority;

                if(!m.isRepeated) {
                    MessageSerializer.writeField(output, n, priority, value);
                }

                else {
                    int size = 0;
                    List values = (List)value;
                    if(!m.isPacked) {
                        for(Object o : values) {
                            MessageSerializer.writeField(output, n, priority, o);
                        }
                    }

                    else {
                        // Packed layout: one length-delimited tag, then the summed byte size of
                        // all values, then the values without tags; the sizes are summed first
                        // because the length comes before the data.
                        output.writeTag(priority, 2);
                        for(Object o : values) {
                            size += MessageSerializer.computeSizeOf(n, o);
                        }

                        output.writeUInt32NoTag(size);
                        for(Object o : values) {
                            MessageSerializer.writeValue(output, n, o);
                        }
                    }
                }
            }

            // Moves the cursor on; once the iterator is exhausted, data becomes null and the loop
            // ends.
            if(((Iterator)this.source).hasNext()) {
                this.data = (Map.Entry)((Iterator)this.source).next();
                continue;
            }

            this.data = null;
        }
    }

}
