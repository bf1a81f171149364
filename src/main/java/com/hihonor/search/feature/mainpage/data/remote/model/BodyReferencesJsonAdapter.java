/*
 * Moshi adapter for BodyReferences with four JSON keys: link, index, title and exposureStatus. The
 * first three are nullable and delegate to adapters for BodyLink, Integer and String.
 * exposureStatus uses a primitive boolean adapter and rejects JSON null. While reading, each key
 * clears its own bit in a mask. Only when all four keys were seen is the constructor called
 * directly. Any other combination goes through the cached reflective defaults constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class BodyReferencesJsonAdapter extends JsonAdapter<BodyReferences> {
    private volatile Constructor<BodyReferences> constructorRef;
    private final JsonAdapter<BodyLink> nullableBodyLinkAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonReader.Options options;

    public BodyReferencesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 to 3 in this key order, and each index maps to bit 0 to 3 of the
        // mask.
        this.options = JsonReader.Options.of("link", "index", "title", "exposureStatus");
        Class cls = BodyLink.class;
        Set emptySet = EmptySet.INSTANCE;
        this.nullableBodyLinkAdapter = moshi.adapter(cls, emptySet, "link");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "index");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "title");
        // The primitive Boolean.TYPE adapter is non-nullable, so exposureStatus cannot be read as
        // null.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "exposureStatus");
    }

    @Override
    public BodyReferences fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Placeholder used only while the key is absent. In that case bit 3 stays set and the
            // constructor's default replaces it.
            Boolean bool = Boolean.FALSE;
            BodyLink bodyLink = null;
            Integer num = null;
            // Mask of missing fields: bit 0 is link, bit 1 is index, bit 2 is title and bit 3 is
            // exposureStatus.
            int i = -1;
            String str = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        bodyLink = this.nullableBodyLinkAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        num = this.nullableIntAdapter.fromJson(jsonReader);
                        i &= -3;
                    } else if (selectName == 2) {
                        str = this.nullableStringAdapter.fromJson(jsonReader);
                        i &= -5;
                    } else if (selectName == 3) {
                        bool = this.booleanAdapter.fromJson(jsonReader);
                        // A JSON null for exposureStatus fails the whole read with an
                        // unexpected-null error instead of being stored.
                        if (bool == null) {
                            throw Util.unexpectedNull("exposureStatus", "exposureStatus", jsonReader);
                        }
                        // Clears bit 3 (-9 is ...11110111).
                        i &= -9;
                    }
                } else {
                    // Unlisted keys are skipped along with their values.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -16 is ...11110000, meaning all four keys were read. For example, only link and
            // title give -1 & -2 & -5 = -6, which takes the reflective path so index and
            // exposureStatus get their defaults.
            if (i == -16) {
                return new BodyReferences(bodyLink, num, str, bool.booleanValue());
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class cls = BodyReferences.class;
                // The six-parameter signature is the four fields (exposureStatus as a primitive
                // boolean), the int mask and the marker. It is looked up once.
                constructor = cls.getDeclaredConstructor(new Class[]{BodyLink.class, Integer.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyReferences::class.ja\u2026his.constructorRef = it }");
            }
            // bool is passed boxed, and reflection unboxes it for the primitive parameter.
            Object newInstance = constructor.newInstance(new Object[]{bodyLink, num, str, bool, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (BodyReferences) newInstance;
        } catch (Throwable e) {
            // The original exception is rethrown without wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BodyReferences bodyReferences) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null BodyReferences is refused. Use nullSafe() when null output is needed.
        Objects.requireNonNull(bodyReferences, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("link");
        this.nullableBodyLinkAdapter.toJson(jsonWriter, bodyReferences.getLink());
        jsonWriter.name("index");
        this.nullableIntAdapter.toJson(jsonWriter, bodyReferences.getIndex());
        jsonWriter.name("title");
        this.nullableStringAdapter.toJson(jsonWriter, bodyReferences.getTitle());
        jsonWriter.name("exposureStatus");
        // The primitive getter result is boxed for the Boolean adapter, so this value is never
        // null.
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(bodyReferences.getExposureStatus()));
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyReferences)";
    }

    // Rethrows checked exceptions from reflection and reading without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
