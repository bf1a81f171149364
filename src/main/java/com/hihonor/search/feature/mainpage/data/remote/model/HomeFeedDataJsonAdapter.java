/*
 * Converts HomeFeedData to and from a JSON object with androidVersion, verCodeOfAG, verCodeOfHms,
 * isTrackingEnabled and networkInfo. All five keys are required and none may be null, so no
 * constructor defaults, bitmask or reflection are involved: fromJson collects values in locals and
 * then calls the five-argument constructor. One string adapter serves the three text keys, an int
 * adapter serves isTrackingEnabled and a NetworkInfo adapter serves the last key. toJson writes
 * the keys in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class HomeFeedDataJsonAdapter extends JsonAdapter<HomeFeedData> {
    /**
     * Shared by androidVersion, verCodeOfAG and verCodeOfHms, as all three hold plain non-null
     * strings.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<NetworkInfo> networkInfoAdapter;

    /**
     * The order fixes the indexes 0 to 4 tested in fromJson and must be changed together with
     * them.
     */
    private final Options options;

    public HomeFeedDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("androidVersion", "verCodeOfAG", "verCodeOfHms", "isTrackingEnabled", "networkInfo");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "androidVersion");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "isTrackingEnabled");
        this.networkInfoAdapter = moshi.adapter(NetworkInfo.class, noAnnotations, "networkInfo");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public HomeFeedData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String androidVersion = null;
        String verCodeOfAG = null;
        String verCodeOfHms = null;
        // Boxed so that null can mean "not seen"; a primitive int would make a missing key
        // indistinguishable from 0.
        Integer trackingEnabled = null;
        NetworkInfo networkInfo = null;
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; if a known key repeats, the later value is
            // kept.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    androidVersion = this.stringAdapter.fromJson(reader);
                    if (androidVersion == null) {
                        throw Util.unexpectedNull("androidVersion", "androidVersion", reader);
                    }
                } else if (index == 1) {
                    verCodeOfAG = this.stringAdapter.fromJson(reader);
                    if (verCodeOfAG == null) {
                        throw Util.unexpectedNull("verCodeOfAG", "verCodeOfAG", reader);
                    }
                } else if (index == 2) {
                    verCodeOfHms = this.stringAdapter.fromJson(reader);
                    if (verCodeOfHms == null) {
                        throw Util.unexpectedNull("verCodeOfHms", "verCodeOfHms", reader);
                    }
                } else if (index == 3) {
                    // An explicit JSON null is rejected here, which is separate from the key being
                    // absent, reported after the loop.
                    trackingEnabled = this.intAdapter.fromJson(reader);
                    if (trackingEnabled == null) {
                        throw Util.unexpectedNull("isTrackingEnabled", "isTrackingEnabled", reader);
                    }
                } else if (index == 4) {
                    networkInfo = this.networkInfoAdapter.fromJson(reader);
                    if (networkInfo == null) {
                        throw Util.unexpectedNull("networkInfo", "networkInfo", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in constructor order, so when several keys are missing only the first of them
        // in this order is reported.
        if (androidVersion == null) {
            throw Util.missingProperty("androidVersion", "androidVersion", reader);
        } else if (verCodeOfAG == null) {
            throw Util.missingProperty("verCodeOfAG", "verCodeOfAG", reader);
        } else if (verCodeOfHms == null) {
            throw Util.missingProperty("verCodeOfHms", "verCodeOfHms", reader);
        } else if (trackingEnabled == null) {
            throw Util.missingProperty("isTrackingEnabled", "isTrackingEnabled", reader);
        } else {
            int intValue = trackingEnabled.intValue();
            if (networkInfo != null) {
                return new HomeFeedData(androidVersion, verCodeOfAG, verCodeOfHms, intValue, networkInfo);
            }
            throw Util.missingProperty("networkInfo", "networkInfo", reader);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, HomeFeedData homeFeedData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null HomeFeedData is rejected; use nullSafe() on this adapter where nulls may occur.
        Objects.requireNonNull(homeFeedData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("androidVersion");
        this.stringAdapter.toJson(writer, homeFeedData.getAndroidVersion());
        writer.name("verCodeOfAG");
        this.stringAdapter.toJson(writer, homeFeedData.getVerCodeOfAG());
        writer.name("verCodeOfHms");
        this.stringAdapter.toJson(writer, homeFeedData.getVerCodeOfHms());
        writer.name("isTrackingEnabled");
        // The int is boxed so the shared Integer adapter can write it under the isTrackingEnabled
        // key.
        this.intAdapter.toJson(writer, Integer.valueOf(homeFeedData.isTrackingEnabled()));
        writer.name("networkInfo");
        this.networkInfoAdapter.toJson(writer, homeFeedData.getNetworkInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HomeFeedData)";
    }
}
