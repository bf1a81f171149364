/*
 * Moshi adapter that converts BodyDisplayTemplates to and from a JSON object with the keys
 * templateType and templateContent. Each value is handled by a nullable adapter obtained from
 * Moshi. While reading, a bit mask records which keys appeared. When both appeared, the
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up by
 * reflection once, cached, and passed the mask so that absent fields take their declared defaults.
 * Writing emits both keys in a fixed order through the same adapters.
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

public final class BodyDisplayTemplatesJsonAdapter extends JsonAdapter<BodyDisplayTemplates> {
    /**
     * Cached reflective constructor. It is volatile so a lookup made on one thread is visible to
     * others, and a race only repeats the lookup.
     */
    private volatile Constructor<BodyDisplayTemplates> constructorRef;
    private final JsonAdapter<BodyTemplateContent> nullableBodyTemplateContentAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public BodyDisplayTemplatesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key order defines the selectName results: 0 for templateType and 1 for
        // templateContent.
        this.options = JsonReader.Options.of("templateType", "templateContent");
        Class cls = String.class;
        Set emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(cls, emptySet, "templateType");
        this.nullableBodyTemplateContentAdapter = moshi.adapter(BodyTemplateContent.class, emptySet, "templateContent");
    }

    @Override
    public BodyDisplayTemplates fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            BodyTemplateContent bodyTemplateContent = null;
            // Mask of missing fields. It starts as all ones; bit 0 is cleared when templateType is
            // read and bit 1 when templateContent is read.
            int i = -1;

            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // An unknown key is skipped together with its value, so extra JSON fields
                        // are ignored.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A repeated key overwrites the earlier value. A JSON null is stored as
                        // null but still counts as present.
                        str = this.nullableStringAdapter.fromJson(jsonReader);
                        i &= -2;
                        break;
                    case 1:
                        bodyTemplateContent = this.nullableBodyTemplateContentAdapter.fromJson(jsonReader);
                        i &= -3;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -4 is ...11111100, meaning both bits were cleared. For example, {"templateType":"a"}
            // leaves i at -2 and takes the reflective path.
            if (i == -4) {
                return new BodyDisplayTemplates(str, bodyTemplateContent);
            }
            Constructor constructor = this.constructorRef;
            // Looked up only on first need. The signature is the two fields, the int mask and the
            // constructor marker.
            if (constructor == null) {
                Class cls = BodyDisplayTemplates.class;
                constructor = cls.getDeclaredConstructor(new Class[]{String.class, BodyTemplateContent.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyDisplayTemplates::cl…his.constructorRef = it }");
            }
            // Each set bit makes the constructor replace the null passed for that parameter with
            // its default. The marker argument is always null.
            Object newInstance = constructor.newInstance(new Object[]{str, bodyTemplateContent, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (BodyDisplayTemplates) newInstance;
        } catch (Throwable e) {
            // The original throwable is rethrown unwrapped, so reflection and read errors reach
            // callers as they are.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BodyDisplayTemplates bodyDisplayTemplates) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null object is rejected outright. Callers that need JSON null must wrap the adapter
        // with nullSafe().
        Objects.requireNonNull(bodyDisplayTemplates, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("templateType");
        this.nullableStringAdapter.toJson(jsonWriter, bodyDisplayTemplates.getTemplateType());
        jsonWriter.name("templateContent");
        this.nullableBodyTemplateContentAdapter.toJson(jsonWriter, bodyDisplayTemplates.getTemplateContent());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyDisplayTemplates)";
    }

    // Rethrows checked exceptions from reflection and reading without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
