/*
 * Converts BodyTemplateContent to and from JSON objects with the keys resultId, references and
 * keyWords. Each value is handed to an adapter that Moshi supplies for String, for a List of
 * BodyReferences or for a List of BodyKeyword. toJson writes the three keys in a fixed order.
 * fromJson reads keys in any order, skips unknown ones and records in a bitmask which of the three
 * it saw. When all three were present it calls the three-argument constructor directly; otherwise
 * it looks up, caches and invokes a constructor that takes the mask, so absent properties get
 * their defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class BodyTemplateContentJsonAdapter extends JsonAdapter<BodyTemplateContent> {
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<List<BodyReferences>> nullableListOfBodyReferencesAdapter;

    private final JsonAdapter<List<BodyKeyword>> nullableListOfBodyKeywordAdapter;

    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson depend on this order: resultId is 0, references is 1 and keyWords is 2.
     */
    private final Options options = Options.of(
        "resultId", "references", "keyWords");

    /**
     * Filled on the first read that lacks a key. It is volatile so other threads see the stored
     * reference; a race only means the same lookup runs twice and stores an equivalent
     * Constructor.
     */
    private volatile Constructor<BodyTemplateContent> constructorRef;

    /**
     * Delegate adapters are fetched from Moshi once here and reused on every call; all three are
     * nullable, so a JSON null is accepted under any key.
     */
    public BodyTemplateContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "resultId");
        this.nullableListOfBodyReferencesAdapter = moshi.adapter(Types.newParameterizedType(List.class,
                                                                                          BodyReferences.class), emptySet, "references");
        this.nullableListOfBodyKeywordAdapter = moshi.adapter(Types.newParameterizedType(List.class,
                                                                                        BodyKeyword.class), emptySet, "keyWords");
    }

    /**
     * Writes the three keys in this order; a null property still goes through its nullable
     * adapter, and whether it appears as null follows the writer's serializeNulls setting.
     */
    @Override
    public void toJson(JsonWriter writer, BodyTemplateContent value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The object itself must be non-null: a null value fails here with NullPointerException
        // instead of being written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("resultId");
        this.nullableStringAdapter.toJson(writer, value.getResultId());
        writer.name("references");
        this.nullableListOfBodyReferencesAdapter.toJson(writer,
                                                        value.getReferences());
        writer.name("keyWords");
        this.nullableListOfBodyKeywordAdapter.toJson(writer,
                                                     value.getKeyWords());
        writer.endObject();
    }

    /**
     * Reads one JSON object; if a key appears twice, the later value overwrites the earlier one
     * and its mask bit simply stays cleared.
     */
    @Override
    public BodyTemplateContent fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was read; the others take their default values.
            int mask0 = -1;
            String resultId = null;
            List<BodyReferences> references = null;
            List<BodyKeyword> keyWords = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // selectName gives -1 for a name not in options and leaves that name unread, so
                // the else branch has to skip both the name and its value.
                if (selectName != -1) {
                    if (selectName == 0) {
                        resultId = this.nullableStringAdapter.fromJson(reader);
                        // Clearing bit 0 turns -1 into -2; references clears bit 1 with & -3 and
                        // keyWords clears bit 2 with & -5.
                        mask0 = (mask0 & -2);
                    }
                    if (selectName == 1) {
                        references = this.nullableListOfBodyReferencesAdapter.fromJson(reader);
                        mask0 = (mask0 & -3);
                    }
                    if (selectName == 2) {
                        keyWords = this.nullableListOfBodyKeywordAdapter.fromJson(reader);
                        mask0 = (mask0 & -5);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, meaning every key was read, so the plain
            // constructor needs no defaults. Example: a body holding only resultId leaves mask0 at
            // -2 and goes to the reflective path.
            if (mask0 == -8) {
                return new BodyTemplateContent(resultId, references, keyWords);
            }
            Constructor<BodyTemplateContent> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the three properties followed by the int mask and the marker
                // class that identify the defaults constructor; a mismatch makes the lookup throw
                // NoSuchMethodException.
                constructor = BodyTemplateContent.class.getDeclaredConstructor(String.class, List.class,
                                                                               List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyTemplateContent::cla…his.constructorRef = it }");
            }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
            // trailing null fills the marker slot.
            BodyTemplateContent newInstance = constructor.newInstance(resultId, references, keyWords,
                                                                      mask0, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Checked exceptions from reading or reflection leave unchanged and unwrapped, so a
            // caller can receive IOException although fromJson declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyTemplateContent)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
