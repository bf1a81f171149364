/*
 * Reads and writes QuickServiceStyle as a JSON object with a nullable title and the nullable
 * integers appMaxCounts and associateWordMaxCounts, which share one Integer adapter. fromJson
 * tracks only the title in its bit mask. So whether it uses the primary constructor or the
 * reflective defaults constructor depends only on whether a title name was read; the defaults
 * constructor is cached in constructorRef after the first lookup.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewResultPageCfg_QuickServiceStyleJsonAdapter extends JsonAdapter<NewResultPageCfg.QuickServiceStyle> {
    /**
     * Filled on the first read that lacks a title and reused afterwards; volatile so the cached
     * constructor is visible across threads.
     */
    private volatile Constructor<NewResultPageCfg.QuickServiceStyle> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public NewResultPageCfg_QuickServiceStyleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("title", "appMaxCounts", "associateWordMaxCounts");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"title\", \"appMaxCount\u2026\"associateWordMaxCounts\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026     emptySet(), \"title\")");
        this.nullableStringAdapter = adapter;
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.class, SetsKt.emptySet(), "appMaxCounts");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Int::class\u2026ptySet(), \"appMaxCounts\")");
        this.nullableIntAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, NewResultPageCfg.QuickServiceStyle value_) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writes all three names in a fixed order; a null value throws instead of being written as
        // JSON null.
        if (value_ != null) {
            jsonWriter.beginObject();
            jsonWriter.name("title");
            this.nullableStringAdapter.toJson(jsonWriter, value_.getTitle());
            jsonWriter.name("appMaxCounts");
            this.nullableIntAdapter.toJson(jsonWriter, value_.getAppMaxCounts());
            jsonWriter.name("associateWordMaxCounts");
            this.nullableIntAdapter.toJson(jsonWriter, value_.getAssociateWordMaxCounts());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public NewResultPageCfg.QuickServiceStyle fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            Integer num = null;
            Integer num2 = null;
            // Bit 0 is cleared when title is read. The integer fields leave the mask alone, so
            // after the loop it is either -1 or -2.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = this.nullableStringAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        num = this.nullableIntAdapter.fromJson(jsonReader);
                    } else if (selectName == 2) {
                        num2 = this.nullableIntAdapter.fromJson(jsonReader);
                    }
                } else {
                    // Unknown names are skipped together with their values.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -2 means title was read. For example, {"title":"a","appMaxCounts":3} leaves the mask
            // at -2 and calls the primary constructor. {"appMaxCounts":3} leaves it at -1 and goes
            // through reflection with a null title.
            if (i == -2) {
                return new NewResultPageCfg.QuickServiceStyle(str, num, num2);
            }
            Constructor<NewResultPageCfg.QuickServiceStyle> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the three field types followed by the int mask and the
                // default constructor marker. If no such constructor exists, the
                // NoSuchMethodException leaves fromJson.
                constructor = NewResultPageCfg.QuickServiceStyle.class.getDeclaredConstructor(new Class[]{String.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "NewResultPageCfg.QuickSe\u2026his.constructorRef = it }");
            }
            // A mask of -1 passes every bit as set, so the defaults constructor may substitute
            // defaults for any parameter that declares one.
            NewResultPageCfg.QuickServiceStyle newInstance = constructor.newInstance(new Object[]{str, num, num2, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NewResultPageCfg.QuickServiceStyle)";
    }

    // Rethrows any throwable unchecked, so reflection exceptions pass through as they are.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
