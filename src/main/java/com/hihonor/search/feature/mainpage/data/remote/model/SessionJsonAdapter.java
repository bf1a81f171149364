/*
 * Converts Session objects to and from a JSON object with the single key sessionId. fromJson reads
 * every name, keeps sessionId if it appears and skips every other name. When sessionId was seen,
 * it calls the one-argument constructor. Otherwise it passes a mask to a Kotlin defaults
 * constructor, which is looked up once by reflection and cached in a volatile field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class SessionJsonAdapter extends JsonAdapter {
    private volatile Constructor<Session> constructorRef;
    private final Options options = Options.of("sessionId");
    private final JsonAdapter nullableStringAdapter;

    public SessionJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sessionId");
    }

    @Override
    public Session fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            int mask = -1;
            // Stays null if the key is absent; in that case the defaults constructor, not this
            // null, decides the stored value.
            String sessionId = null;
            while (reader.hasNext()) {
                int selected = reader.selectName(options);
                if (selected != -1) {
                    if (selected != 0) {
                        continue;
                    }
                    sessionId = (String) nullableStringAdapter.fromJson(reader);
                    // Clearing bit 0 marks sessionId as supplied, even when its JSON value is
                    // null.
                    mask &= ~1;
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -2 means sessionId was present, so the plain constructor receives exactly the parsed
            // value.
            if (mask == -2) {
                return new Session(sessionId);
            }
            Constructor<Session> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = Session.class.getDeclaredConstructor(String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "Session::class.java.getD\u2026his.constructorRef = it }");
            }
            // For input without sessionId, the mask is -1, so bit 0 is set and the constructor
            // uses sessionId's declared default.
            Object result = constructorRef.newInstance(sessionId, mask, null);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (Session) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, Session session) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null session fails here with a NullPointerException carrying this message; callers
        // that may pass null must use nullSafe().
        Objects.requireNonNull(session, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sessionId");
        nullableStringAdapter.toJson(writer, session.getSessionId());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (Session) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Session)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
