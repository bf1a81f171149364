/*
 * Converts MessageSubTitle objects to and from single-key JSON objects of the form {"content":
 * ...}, using a string adapter from the given Moshi instance. Reading tracks in one mask bit
 * whether content appeared. It picks the direct constructor when content did appear, or a cached
 * reflected one given the mask when it didn't; writing always emits the content key.
 */
package com.hihonor.search.feature.mainpage.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Objects;

@SuppressWarnings("all")
public final class MessageSubTitleJsonAdapter extends JsonAdapter {
    public MessageSubTitleJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("content");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "content");
        this.contentAdapter = adapter;
    }

    public final JsonReader.Options options;
    /**
     * Reused across reads once looked up; volatile so the reference stored by one thread is
     * visible to others.
     */
    public volatile Constructor constructorRef;
    public final JsonAdapter contentAdapter;


    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            String content = null;
            reader.beginObject();
            // Mask values: -1 before content is read, -2 after.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Other keys are skipped, name and value, so extra input fields are
                        // tolerated.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        content = (String) this.contentAdapter.fromJson(reader);
                        // A second content key overwrites the first and clears the same bit again,
                        // leaving -2.
                        mask0 &= -2;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            if (mask0 == -2) {
                return new MessageSubTitle(content);
            }
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = MessageSubTitle.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Only reached with mask -1, so content is null and the mask marks it as missing; null
            // fills the marker slot.
            Object newInstance = localConstructor.newInstance(content, mask0, null);
            return (MessageSubTitle) newInstance;
        } catch (Throwable thrown) {
            // Exceptions leave unchanged, even checked ones the method signature doesn't list.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        MessageSubTitle value = (MessageSubTitle) object;
        // Null input throws NullPointerException before any output.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("content");
        this.contentAdapter.toJson(writer, value.getContent());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(MessageSubTitle)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
