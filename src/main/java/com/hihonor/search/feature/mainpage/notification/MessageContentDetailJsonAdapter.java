/*
 * Converts MessageContentDetail objects to and from JSON objects holding one key, content, whose
 * string value goes through an adapter from the given Moshi instance. fromJson uses the
 * one-argument constructor when content was read and otherwise a reflected constructor that
 * receives a presence mask; toJson writes the content key every time.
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
public final class MessageContentDetailJsonAdapter extends JsonAdapter {
    public MessageContentDetailJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("content");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "content");
        this.contentAdapter = adapter;
    }

    public final JsonReader.Options options;
    /**
     * Cached reflected constructor, filled only when an object without content is read, then
     * reused by later reads.
     */
    public volatile Constructor constructorRef;
    public final JsonAdapter contentAdapter;


    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            String content = null;
            reader.beginObject();
            // Bit 0 stays set until content is read, so -1 means absent and -2 means present.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Any other key and its value are passed over without error.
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
            // An empty object {} keeps the mask at -1 and falls through to the reflected
            // constructor below.
            if (mask0 == -2) {
                return new MessageContentDetail(content);
            }
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = MessageContentDetail.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Receives content, still null on this path, with mask -1, and null for the marker
            // parameter.
            Object newInstance = localConstructor.newInstance(content, mask0, null);
            return (MessageContentDetail) newInstance;
        } catch (Throwable thrown) {
            // Failures propagate unchanged, including checked reflection exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        MessageContentDetail value = (MessageContentDetail) object;
        // Rejects a null object with NullPointerException before the JSON object is started.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("content");
        this.contentAdapter.toJson(writer, value.getContent());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(MessageContentDetail)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
