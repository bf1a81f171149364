/*
 * Moshi adapter that maps AdsCpBrand to and from a JSON object with keys cpIconUrl, cpName, isIsv
 * and eshopLinkedList. The constructor resolves a String adapter, an Integer adapter and a
 * List-of-Link adapter from the Moshi instance. fromJson fills whichever of the four fields
 * appear, and toJson writes all four in table order. No field is required: an absent key stays
 * null, and unknown keys are skipped.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.CommonUtils;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class AdsCpBrandJsonAdapter extends JsonAdapter {
    /**
     * Uses boxed Integer rather than the primitive type, so isIsv can hold null.
     */
    private final JsonAdapter nullableIntAdapter;
    private final JsonAdapter nullableListOfLinkAdapter;
    private final JsonAdapter nullableStringAdapter;
    /**
     * Positions 0 to 3 correspond to the fromJson branches: cpIconUrl, cpName, isIsv,
     * eshopLinkedList.
     */
    private final JsonReader.Options options;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AdsCpBrand)";
    }

    public AdsCpBrandJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("cpIconUrl", "cpName", "isIsv", "eshopLinkedList");
        this.options = selectOptions;
        // Fetched under the cpIconUrl name but reused for cpName too.
        JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "cpIconUrl");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "isIsv");
        this.nullableIntAdapter = intAdapter;
        // Builds the List<Link> type so each element is read and written by the Link adapter
        // registered in the Moshi instance.
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Link.class), EmptySet.INSTANCE, "eshopLinkedList");
        this.nullableListOfLinkAdapter = listAdapter;
    }

    @Override
    public AdsCpBrand fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cpIconUrl = null;
        String cpName = null;
        Integer num = null;
        List eshopLinkedList = null;
        // Reads keys in whatever order they arrive; a duplicate key replaces the value read
        // earlier.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    cpIconUrl = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    cpName = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 2) {
                    num = (Integer) this.nullableIntAdapter.fromJson(reader);
                } else if (index == 3) {
                    eshopLinkedList = (List) this.nullableListOfLinkAdapter.fromJson(reader);
                }
            } else {
                // For an unrecognised key, the name and its full value, nested objects included,
                // are discarded.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"cpName":"a","isIsv":1} gives AdsCpBrand(null, "a", 1, null).
        return new AdsCpBrand(cpIconUrl, cpName, num, eshopLinkedList);
    }

    public void toJson(JsonWriter writer, AdsCpBrand adsCpBrand) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null brand is rejected; wrap with nullSafe to write JSON null instead.
        Objects.requireNonNull(adsCpBrand, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("cpIconUrl");
        this.nullableStringAdapter.toJson(writer, adsCpBrand.getCpIconUrl());
        writer.name("cpName");
        this.nullableStringAdapter.toJson(writer, adsCpBrand.getCpName());
        writer.name("isIsv");
        // The Integer getter's value, null included, is passed straight to the Integer adapter.
        this.nullableIntAdapter.toJson(writer, adsCpBrand.isIsv());
        writer.name("eshopLinkedList");
        this.nullableListOfLinkAdapter.toJson(writer, adsCpBrand.getEshopLinkedList());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Casts and delegates, so passing a value that is not an AdsCpBrand throws
        // ClassCastException.
        toJson(writer, (AdsCpBrand) value);
    }
}
