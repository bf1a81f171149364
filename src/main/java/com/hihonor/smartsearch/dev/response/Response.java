/*
 * Immutable base for service responses, holding a success flag, code, message, elapsed time and
 * timeout flag that a self-typed builder collects and the constructor copies. executionVars
 * travels with the object but stays out of Gson output and input, because it is transient and
 * marked @Expose with both directions off. timeOf wraps the creation of any response and
 * overwrites its took with the measured duration. The builder's fromJson fills the common fields
 * from a JSON object string and leaves the builder's other values as they were.
 */
package com.hihonor.smartsearch.dev.response;

import com.google.gson.annotations.Expose;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.TimeTracker;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public abstract class Response implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final int code;

    private final String message;

    private final boolean successful;

    private final boolean timeOut;
    @Expose(deserialize = false, serialize = false)
    private transient Map<String, Object> executionVars;
    /**
     * Not final, unlike the other fields, so that timeOf can stamp the measured duration after the
     * object is built.
     */
    private long took;

    public Response(AbstractBuilder<?> builder) {
        successful = builder.successful;
        code = builder.code;
        message = builder.message;
        took = builder.took;
        timeOut = builder.timeOut;
        // A null builder map becomes an empty HashMap, so executionVars() never returns null.
        // Otherwise the builder's own map is kept, not copied, so later puts through the builder
        // also show up here.
        executionVars = builder.executionVars == null
                ? new HashMap<>()
                : builder.executionVars;
    }


    /**
     * Uses raw types so that timeOf's generic supplier fits the lambda. The cast throws
     * ClassCastException if the supplier yields something that is not a Response. The
     * AtomicReference carries the result out of the lambda, which can only capture effectively
     * final locals.
     */
    private static void fillReference(AtomicReference reference, Supplier supplier) {
        reference.set((Response) supplier.get());
    }


    /**
     * Runs the supplier under TimeTracker.ofMillis and replaces the built response's took with
     * that duration. For example, a builder took of 0 and a run measured at 120 give took() ==
     * 120. If the supplier returns null, null is returned and nothing is stamped.
     */
    public static <T extends Response> T timeOf(Supplier<T> supplier) {
        AtomicReference<T> ref = new AtomicReference<>();
        long durationMillis = TimeTracker.ofMillis(() -> fillReference(ref, supplier));
        Response res = ref.get();
        if (res != null) {
            res.took = durationMillis;
        }
        return (T) res;
    }

    public int code() {
        return code;
    }

    /**
     * 执行参数集合.
     */
    public Map<String, Object> executionVars() {
        return this.executionVars;
    }

    public String message() {
        return message;
    }

    public boolean successful() {
        return successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean timeOut() {
        return timeOut;
    }

    public long took() {
        return took;
    }

    /**
     * Self-typed builder: each concrete subclass supplies self() returning itself, so chained
     * setters keep the subclass type.
     */
    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends WithJsonObjectBuilderBase<BuilderT> {

        private int code;
        @Expose(deserialize = false, serialize = false)
        private transient Map<String, Object> executionVars;
        private String message;
        private boolean successful;
        private boolean timeOut;
        private long took;

        public BuilderT executionVars(Map<String, Object> map) {
            this.executionVars = ObjectBuilderBase.mapPutAll(executionVars, map);
            return self();
        }

        /**
         * Creates the map lazily on first use. Putting a key that already exists overwrites its
         * earlier value.
         */
        public BuilderT executionVars(String key, Object value) {
            if (this.executionVars == null) {
                this.executionVars = new HashMap<>();
            }

            executionVars.put(key, value);
            return self();
        }


        public final BuilderT code(int code) {
            this.code = code;
            return self();
        }

        public final BuilderT message(String message) {
            this.message = message;
            return self();
        }

        public final BuilderT successful(boolean successful) {
            this.successful = successful;
            return self();
        }

        public final BuilderT timeOut(boolean timeOut) {
            this.timeOut = timeOut;
            return self();
        }

        public final BuilderT took(long took) {
            this.took = took;
            return self();
        }

        /** Takes the common response fields (successful, code, message, took, timeOut) from json. */
        public final BuilderT fromJson(String json) {
            // Throws if the text is not a JSON object. A key that is absent leaves the builder's
            // current value. A JSON null is skipped only for message; for example "code": null
            // fails in Gson's getAsInt instead of being ignored.
            com.google.gson.JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            if (object.has("successful")) {
                successful(object.get("successful").getAsBoolean());
            }
            if (object.has("code")) {
                code(object.get("code").getAsInt());
            }
            if (object.has("message") && !object.get("message").isJsonNull()) {
                message(object.get("message").getAsString());
            }
            if (object.has("took")) {
                took(object.get("took").getAsLong());
            }
            if (object.has("timeOut")) {
                timeOut(object.get("timeOut").getAsBoolean());
            }
            return self();
        }
    }


    /**
     * Outcome of a write or form request.
     */
    public enum Result {
        Created,
        Updated,
        Deleted,
        Migrated
    }
}
