/*
 * Reads and writes ModulePriority as a JSON object with the nullable integer fields moduleType and
 * priority, using one shared Integer adapter for both. fromJson records in a bit mask which names
 * appeared and uses the primary constructor only when both did. Otherwise it calls the Kotlin
 * defaults constructor, which is found by reflection once and cached in constructorRef.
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

public final class AssociatePageCfg_ModulePriorityJsonAdapter extends JsonAdapter<AssociatePageCfg.ModulePriority> {
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing on the first lookup only repeat it.
     */
    private volatile Constructor<AssociatePageCfg.ModulePriority> constructorRef;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonReader.Options options;

    public AssociatePageCfg_ModulePriorityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("moduleType", "priority");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"moduleType\", \"priority\")");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "moduleType");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class\u2026emptySet(), \"moduleType\")");
        this.nullableIntAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, AssociatePageCfg.ModulePriority modulePriority) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws instead of being written as JSON null.
        if (modulePriority != null) {
            writer.beginObject();
            writer.name("moduleType");
            this.nullableIntAdapter.toJson(writer, modulePriority.getModuleType());
            writer.name("priority");
            this.nullableIntAdapter.toJson(writer, modulePriority.getPriority());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public AssociatePageCfg.ModulePriority fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer num = null;
            Integer num2 = null;
            // All bits start set, and a bit is cleared when its field's name is read: bit 0 for
            // moduleType and bit 1 for priority. A name present with a JSON null still clears its
            // bit, so the null is kept rather than replaced by a default.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        num = this.nullableIntAdapter.fromJson(reader);
                        i &= -2;
                    } else if (selectName == 1) {
                        num2 = this.nullableIntAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    // Names not in options are skipped along with their values, so extra fields
                    // never fail the read.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 is all bits set except bits 0 and 1, meaning both names were read. For example,
            // input with only moduleType leaves the mask at -2 and takes the reflective path
            // below.
            if (i == -4) {
                return new AssociatePageCfg.ModulePriority(num, num2);
            }
            Constructor<AssociatePageCfg.ModulePriority> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = AssociatePageCfg.ModulePriority.class.getDeclaredConstructor(new Class[]{Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "AssociatePageCfg.ModuleP\u2026his.constructorRef = it }");
            }
            // The mask tells the defaults constructor which arguments to replace with their
            // declared defaults; the trailing null fills the marker parameter.
            AssociatePageCfg.ModulePriority newInstance = constructor.newInstance(new Object[]{num, num2, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AssociatePageCfg.ModulePriority)";
    }

    // Rethrows any throwable unchecked, so reflection exceptions pass through as they are.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
