/*
 * Moshi adapter for BodyKeyword, read and written as a JSON object with a single nullable string
 * key, text. Reading tracks whether text appeared. If it did, the constructor is called directly.
 * If it did not, the reflectively found defaults constructor is cached and called with the mask so
 * text gets its declared default. Writing always emits the text key through the string adapter.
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

public final class BodyKeywordJsonAdapter extends JsonAdapter<BodyKeyword> {
    private volatile Constructor<BodyKeyword> constructorRef;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public BodyKeywordJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("text");
        // A nullable String adapter, so a JSON null is accepted for text.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
    }

    @Override
    public BodyKeyword fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            // Bit 0 marks text as missing until it is read.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    // Any key other than text is skipped along with its value.
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    // If text occurs more than once, the last value wins.
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                    i &= -2;
                }
            }
            jsonReader.endObject();
            // -2 means the key was read. For example, {"other":1} leaves i at -1 and goes through
            // the defaults constructor.
            if (i == -2) {
                return new BodyKeyword(str);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class cls = BodyKeyword.class;
                // Found once by reflection. The parameters are the string, the int mask and the
                // marker.
                constructor = cls.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyKeyword::class.java.…his.constructorRef = it }");
            }
            // The mask bit is still set here, so the null str is replaced by the default for text.
            Object newInstance = constructor.newInstance(new Object[]{str, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (BodyKeyword) newInstance;
        } catch (Throwable e) {
            // Checked reflection exceptions escape undeclared and unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BodyKeyword bodyKeyword) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null values are refused. Wrapping the adapter with nullSafe() is needed to write JSON
        // null.
        Objects.requireNonNull(bodyKeyword, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("text");
        this.nullableStringAdapter.toJson(jsonWriter, bodyKeyword.getText());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyKeyword)";
    }

    // Rethrows checked exceptions from reflection and reading without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
