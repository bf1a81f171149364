/*
 * Converts MessageTitle objects to and from JSON objects with the single key content, reading and
 * writing its string through an adapter from the given Moshi instance. fromJson calls the
 * one-argument constructor when content was present. Otherwise it calls a reflected constructor,
 * cached in constructorRef, that receives a presence mask; toJson always writes content.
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
public final class MessageTitleJsonAdapter extends JsonAdapter {
    public MessageTitleJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("content");
        this.options = of;
        // Created once per adapter so every read and write reuses the same string adapter.
        JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "content");
        this.contentAdapter = adapter;
    }

    public final JsonReader.Options options;
    public volatile Constructor constructorRef;
    public final JsonAdapter contentAdapter;


    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            String content = null;
            reader.beginObject();
            // Only bit 0 is used; it stays set unless content is read.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are ignored along with their values.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        content = (String) this.contentAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -2 means the content key was read.
            if (mask0 == -2) {
                return new MessageTitle(content);
            }
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Parameters: String for content, int for the mask, and Moshi's marker type last.
                localConstructor = MessageTitle.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // For an object like {} this gets content as null and mask -1.
            Object newInstance = localConstructor.newInstance(content, mask0, null);
            return (MessageTitle) newInstance;
        } catch (Throwable thrown) {
            // Errors propagate as thrown, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        MessageTitle value = (MessageTitle) object;
        // Null objects are rejected before the writer is touched.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("content");
        this.contentAdapter.toJson(writer, value.getContent());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Fixed label shown when the adapter is printed.
        return "GeneratedJsonAdapter(MessageTitle)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
