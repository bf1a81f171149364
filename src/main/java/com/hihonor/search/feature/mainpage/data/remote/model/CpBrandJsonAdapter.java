/*
 * Moshi adapter that maps CpBrand to and from a JSON object with keys cpName, iconUrl, isV and
 * cpBrandLinkList. The constructor resolves a String adapter, an Integer adapter and a
 * List-of-Link adapter from the Moshi instance. fromJson fills the fields it finds by key index
 * and builds CpBrand with null for any absent key. toJson writes all four keys in table order.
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

public final class CpBrandJsonAdapter extends JsonAdapter {
    private final JsonAdapter nullableIntAdapter;
    private final JsonAdapter nullableListOfLinkAdapter;
    /**
     * Fetched under the cpName name but used for iconUrl as well.
     */
    private final JsonAdapter nullableStringAdapter;
    /**
     * Positions: 0 cpName, 1 iconUrl, 2 isV, 3 cpBrandLinkList.
     */
    private final JsonReader.Options options;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CpBrand)";
    }

    public CpBrandJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("cpName", "iconUrl", "isV", "cpBrandLinkList");
        this.options = selectOptions;
        JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "cpName");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "isV");
        this.nullableIntAdapter = intAdapter;
        // Each list element is handled by the Link adapter registered in the Moshi instance.
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Link.class), EmptySet.INSTANCE, "cpBrandLinkList");
        this.nullableListOfLinkAdapter = listAdapter;
    }

    @Override
    public CpBrand fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cpName = null;
        String iconUrl = null;
        Integer num = null;
        List cpBrandLinkList = null;
        // Key order does not matter, and a duplicate key overwrites the earlier value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    cpName = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    iconUrl = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 2) {
                    // Boxed Integer, so isV stays null when absent or null in the JSON.
                    num = (Integer) this.nullableIntAdapter.fromJson(reader);
                } else if (index == 3) {
                    cpBrandLinkList = (List) this.nullableListOfLinkAdapter.fromJson(reader);
                }
            } else {
                // An unrecognised name and its value are skipped so the loop can continue.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"iconUrl":"u","isV":0} gives CpBrand(null, "u", 0, null).
        return new CpBrand(cpName, iconUrl, num, cpBrandLinkList);
    }

    public void toJson(JsonWriter writer, CpBrand cpBrand) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null CpBrand is rejected; wrap the adapter with nullSafe to allow null.
        Objects.requireNonNull(cpBrand, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("cpName");
        this.nullableStringAdapter.toJson(writer, cpBrand.getCpName());
        writer.name("iconUrl");
        this.nullableStringAdapter.toJson(writer, cpBrand.getIconUrl());
        writer.name("isV");
        this.nullableIntAdapter.toJson(writer, cpBrand.isV());
        writer.name("cpBrandLinkList");
        this.nullableListOfLinkAdapter.toJson(writer, cpBrand.getCpBrandLinkList());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Untyped entry point; the cast throws ClassCastException for non-CpBrand values.
        toJson(writer, (CpBrand) value);
    }
}
