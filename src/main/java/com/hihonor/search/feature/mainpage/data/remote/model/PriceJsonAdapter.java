/*
 * Converts Price to and from a JSON object with two optional string keys, price and delPrice, both
 * kept as strings rather than numbers. One Moshi String adapter handles both keys in each
 * direction. Reading tolerates unknown, missing, repeated or null-valued keys, and writing emits
 * price before delPrice.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class PriceJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public PriceJsonAdapter(Moshi moshi) {
        // In fromJson, index 0 reads price and index 1 reads delPrice.
        this.options = Options.of("price", "delPrice");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "price");
    }

    @Override
    public Price fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String price = null;
        String delPrice = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    delPrice = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // The String adapter also accepts a JSON number and keeps its text form, so
                // {"price":12} gives price "12".
                price = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new Price(price, delPrice);
    }

    public void toJson(JsonWriter writer, Price price) throws IOException {
        // A null Price throws NullPointerException. A null price or delPrice is handed to the
        // adapter and is either written as null or dropped, depending on the writer's
        // serializeNulls setting.
        Objects.requireNonNull(price, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("price");
        this.nullableStringAdapter.toJson(writer, price.getPrice());
        writer.name("delPrice");
        this.nullableStringAdapter.toJson(writer, price.getDelPrice());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (Price) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Price)";
    }
}
