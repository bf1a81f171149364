/*
 * Converts BodyWeb to and from a JSON object with the single key url, using a nullable String
 * adapter from Moshi. fromJson clears bit 0 of a mask when url is read. With url present it calls
 * the one-argument constructor; without it, it uses a cached reflective constructor that receives
 * the mask, so url takes its default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class BodyWebJsonAdapter extends JsonAdapter<BodyWeb> {
    private final JsonAdapter<String> nullableStringAdapter;

    private final Options options = Options.of("url");

    /**
     * Cached after the first object read without a url key.
     */
    private volatile Constructor<BodyWeb> constructorRef;

    public BodyWebJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "url");
    }

    @Override
    public void toJson(JsonWriter writer, BodyWeb value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null BodyWeb; the url inside it may still be null and is passed to the
        // nullable adapter.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("url");
        this.nullableStringAdapter.toJson(writer, value.getUrl());
        writer.endObject();
    }

    @Override
    public BodyWeb fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was read; the others take their default values.
            int mask0 = -1;
            String url = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // Unknown names are skipped together with their values; a repeated url key
                // overwrites the earlier value.
                if (selectName != -1) {
                    if (selectName == 0) {
                        url = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -2);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, so url was present, even if as JSON null; an empty
            // object {} leaves mask0 at -1 and falls through.
            if (mask0 == -2) {
                return new BodyWeb(url);
            }
            Constructor<BodyWeb> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = BodyWeb.class.getDeclaredConstructor(String.class, Integer.TYPE,
                                                                   Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyWeb::class.java.getD…his.constructorRef = it }");
            }
            // With mask0 still -1, the constructor applies the default for url; the final null
            // fills the marker parameter.
            BodyWeb newInstance = constructor.newInstance(url, Integer.valueOf(mask0), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Reflection failures such as NoSuchMethodException are rethrown unchanged and
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyWeb)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
