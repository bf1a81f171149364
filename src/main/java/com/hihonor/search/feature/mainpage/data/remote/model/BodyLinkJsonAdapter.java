/*
 * Moshi adapter for BodyLink, a JSON object whose only key is web. Its nullable BodyWeb value is
 * handled by an adapter from Moshi. While reading, a mask bit records whether web appeared. When
 * it did, BodyLink is constructed directly. When it did not, the defaults constructor is fetched
 * by reflection once, cached, and called with the mask.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class BodyLinkJsonAdapter extends JsonAdapter<BodyLink> {
    private volatile Constructor<BodyLink> constructorRef;
    private final JsonAdapter<BodyWeb> nullableBodyWebAdapter;
    private final JsonReader.Options options;

    public BodyLinkJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("web");
        // Delegates the nested web object to Moshi's adapter for BodyWeb, so its fields are parsed
        // there.
        this.nullableBodyWebAdapter = moshi.adapter(BodyWeb.class, EmptySet.INSTANCE, "web");
    }

    @Override
    public BodyLink fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            BodyWeb bodyWeb = null;
            // Bit 0 stays set until web is read, marking it as missing.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    // Keys other than web are skipped with their values.
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    // An explicit JSON null for web clears the bit just like an object does.
                    bodyWeb = this.nullableBodyWebAdapter.fromJson(jsonReader);
                    i &= -2;
                }
            }
            jsonReader.endObject();
            // -2 means web was present. An empty object {} keeps i at -1 and goes to reflection.
            if (i == -2) {
                return new BodyLink(bodyWeb);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class cls = BodyLink.class;
                // The signature is BodyWeb, the int mask and the marker. It is resolved only once
                // and then cached.
                constructor = cls.getDeclaredConstructor(new Class[]{BodyWeb.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyLink::class.java.get\u2026his.constructorRef = it }");
            }
            // With bit 0 set, the null bodyWeb argument is replaced by the parameter's default.
            Object newInstance = constructor.newInstance(new Object[]{bodyWeb, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (BodyLink) newInstance;
        } catch (Throwable e) {
            // Rethrows reflection and parsing failures unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BodyLink bodyLink) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null BodyLink fails here. Wrap the adapter with nullSafe() to write JSON null.
        Objects.requireNonNull(bodyLink, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("web");
        this.nullableBodyWebAdapter.toJson(jsonWriter, bodyLink.getWeb());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyLink)";
    }

    // Rethrows checked exceptions from reflection and reading without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
